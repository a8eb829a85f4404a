// Stand-in for the Google Play services Tasks API (OnFailureListener), under the obfuscated name the app imports.
package c.a.b.a.g;

public interface e {
    /** onFailure */
    void d(Exception e);
}

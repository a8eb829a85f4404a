// Stand-in for the Google Play services Tasks API (OnSuccessListener), under the obfuscated name the app imports.
package c.a.b.a.g;

public interface f<TResult> {
    /** onSuccess */
    void b(TResult result);
}

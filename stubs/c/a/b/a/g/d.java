// Stand-in for the Google Play services Tasks API (OnCompleteListener), under the obfuscated name the app imports.
package c.a.b.a.g;

public interface d<TResult> {
    /** onComplete */
    void a(h<TResult> task);
}

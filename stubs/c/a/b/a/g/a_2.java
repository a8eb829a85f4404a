// Stand-in for the Google Play services Tasks API (Continuation), under the obfuscated name the app imports.
package c.a.b.a.g;

public interface a_2<TResult, TContinuationResult> {
    /** then */
    TContinuationResult a(h<TResult> task) throws Exception;
}

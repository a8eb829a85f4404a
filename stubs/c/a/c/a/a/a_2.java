// Stand-in for Guava's ListenableFuture, under the obfuscated name the app bundled.
package c.a.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Adds to Future one method taking a Runnable and an Executor.
 */
public interface a_2<V> extends Future<V> {
    void j(Runnable listener, Executor executor);
}

// Stand-in for the Google Play services Tasks API (Task), under the obfuscated name the app imports.
package c.a.b.a.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A result that becomes available later. Tasks are made with call(), which runs the work on the
 * main looper. Every listener is called on the main looper too, also when it is added after the
 * task completed.
 */
public final class h<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> callbacks = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    private h() {
    }

    /**
     * Posts work to the main looper. The task succeeds with what it returns, or fails with what it
     * throws.
     */
    public static <T> h<T> call(Callable<T> work) {
        h<T> task = new h<>();
        post(() -> {
            T value;
            try {
                value = work.call();
            } catch (Exception e) {
                task.finish(null, e);
                return;
            }
            task.finish(value, null);
        });
        return task;
    }

    /** getResult. Throws while the task is running, and wraps the failure of a failed task. */
    public TResult m() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** isSuccessful */
    public boolean p() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** getException: null while running or after success. */
    public Exception l() {
        synchronized (lock) {
            return exception;
        }
    }

    /** addOnCompleteListener */
    public h<TResult> c(d<TResult> listener) {
        addCallback(null, () -> listener.a(this));
        return this;
    }

    /** addOnCompleteListener bound to an Activity: dropped if the Activity is destroyed by then. */
    public h<TResult> b(Activity activity, d<TResult> listener) {
        addCallback(activity, () -> listener.a(this));
        return this;
    }

    /** addOnSuccessListener */
    public h<TResult> g(f<? super TResult> listener) {
        addCallback(null, () -> {
            if (p()) {
                listener.b(result);
            }
        });
        return this;
    }

    /** addOnFailureListener */
    public h<TResult> e(e listener) {
        addCallback(null, () -> {
            Exception failure = l();
            if (failure != null) {
                listener.d(failure);
            }
        });
        return this;
    }

    /**
     * continueWithTask: once this task completes, successfully or not, the continuation runs on
     * the main looper, and the returned task ends as the task it returns ends.
     */
    public <R> h<R> j(a_2<TResult, h<R>> continuation) {
        h<R> next = new h<>();
        addCallback(null, () -> {
            h<R> inner;
            try {
                inner = continuation.a(this);
            } catch (Exception e) {
                next.finish(null, e);
                return;
            }
            if (inner == null) {
                next.finish(null, new NullPointerException("Continuation returned null"));
                return;
            }
            inner.c(done -> next.finish(done.result, done.exception));
        });
        return next;
    }

    private void addCallback(Activity activity, Runnable callback) {
        Runnable guarded = callback;
        if (activity != null) {
            guarded = () -> {
                if (!activity.isDestroyed()) {
                    callback.run();
                }
            };
        }
        synchronized (lock) {
            if (!complete) {
                callbacks.add(guarded);
                return;
            }
        }
        post(guarded);
    }

    private void finish(TResult value, Exception failure) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable callback : toRun) {
            post(callback);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

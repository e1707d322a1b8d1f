// Stand-in for Play Services Tasks' Task (obfuscated name): a completable result with listeners and continuations.
package b.f.b.b.i;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> whenComplete = new ArrayList<>();

    /** isSuccessful() */
    public synchronized boolean n() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        // Gives null when the task is pending or has failed, whereas Play Services throws
        // IllegalStateException when pending and RuntimeExecutionException when failed.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(r);
                return;
            }
        }
        r.run();
    }

    /** addOnCompleteListener: the listener runs on the main thread. */
    public i_2<T> b(d_2<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        whenDone(() -> main.post(() -> listener.onComplete(this)));
        return this;
    }

    /** addOnSuccessListener */
    public i_2<T> e(Executor executor, OnSuccessListener<? super T> listener) {
        whenDone(() -> {
            if (n()) {
                executor.execute(() -> listener.onSuccess(getResult()));
            }
        });
        return this;
    }

    /** continueWithTask */
    public <R> i_2<R> i(Executor executor, Continuation<T, i_2<R>> continuation) {
        i_2<R> next = new i_2<>();
        whenDone(() -> executor.execute(() -> {
            try {
                continuation.then(this).pipe(next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    /** onSuccessTask */
    public <R> i_2<R> o(SuccessContinuation<T, R> continuation) {
        i_2<R> next = new i_2<>();
        // Runs the continuation on the thread that completes this task, or on the caller's thread
        // if it is already complete, whereas Play Services runs it on the main thread.
        whenDone(() -> {
            if (!n()) {
                next.setException(getException());
                return;
            }
            try {
                continuation.then(getResult()).pipe(next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private void pipe(i_2<T> target) {
        whenDone(() -> {
            if (n()) {
                target.setResult(getResult());
            } else {
                target.setException(getException());
            }
        });
    }
}

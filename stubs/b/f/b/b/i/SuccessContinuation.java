// Stand-in for Play Services Tasks' SuccessContinuation.
package b.f.b.b.i;

public interface SuccessContinuation<T, R> {
    i_2<R> then(T result) throws Exception;
}

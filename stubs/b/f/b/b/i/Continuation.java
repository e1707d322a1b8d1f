// Stand-in for Play Services Tasks' Continuation.
package b.f.b.b.i;

public interface Continuation<T, R> {
    R then(i_2<T> task) throws Exception;
}

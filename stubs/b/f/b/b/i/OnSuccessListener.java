// Stand-in for Play Services Tasks' OnSuccessListener.
package b.f.b.b.i;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

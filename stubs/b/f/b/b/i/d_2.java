// Stand-in for Play Services Tasks' OnCompleteListener (obfuscated name).
package b.f.b.b.i;

public interface d_2<T> {
    void onComplete(i_2<T> task);
}

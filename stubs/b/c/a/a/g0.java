// Stand-in for Play Billing's acknowledge timeout (obfuscated): the acknowledgement answers with a timeout.
package b.c.a.a;

public class g0 implements Runnable {
    public final b_2 listener;

    public g0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.n);
    }
}

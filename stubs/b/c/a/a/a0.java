// Stand-in for Play Billing's sku details query timeout (obfuscated): the query answers with a timeout.
package b.c.a.a;

public class a0 implements Runnable {
    public final i_2 listener;

    public a0(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.n, null);
    }
}

// Stand-in for Play Billing's BillingClientStateListener (obfuscated): setup finished / service disconnected.
package b.c.a.a;

public interface e_2 {
    void a(g_2 result);

    void b();
}

// Stand-in for Play Billing's BillingResults (obfuscated): the fixed results the client answers with.
package b.c.a.a;

public class t {
    public static final g_2 b_4 = result(-2, "Client does not support acknowledging purchases.");
    public static final g_2 g = result(5, "SKU type can't be empty.");
    public static final g_2 h = result(-2, "Client does not support extra params.");
    public static final g_2 i = result(-2, "Client does not support subscriptions.");
    public static final g_2 j = result(5, "Invalid purchase token.");
    public static final g_2 k = result(6, "An internal error occurred.");
    public static final g_2 l = result(0, "");
    public static final g_2 m = result(-1, "Service connection is disconnected.");
    public static final g_2 n = result(-3, "Timeout communicating with service.");
    public static final g_2 o = result(-2, "Client does not support subscriptions.");
    public static final g_2 p = result(-2, "Client does not support subscription update.");

    static g_2 result(int code, String message) {
        g_2.a_2 builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}

// Stand-in for Play Billing's internal helper (obfuscated): logging and reading a store answer Bundle.
package b.f.b.b.e.g;

import android.os.Bundle;
import android.util.Log;

public class b_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    /** The answer's response code: 0 when absent, 6 (error) when unreadable. */
    public static int a(Bundle answer, String tag) {
        if (answer == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = answer.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer || code instanceof Long) {
            return ((Number) code).intValue();
        }
        f(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The answer's debug message, or "". */
    public static String e(Bundle answer, String tag) {
        Object message = answer == null ? null : answer.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}

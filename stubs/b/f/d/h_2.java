// Stand-in for FirebaseApp (obfuscated name): holds the app's components, here the remote config.
package b.f.d;

import android.content.Context;

public class h_2 {
    private static h_2 instance;
    private final Context application;
    public final ComponentContainer g;

    private h_2(Context application) {
        this.application = application;
        g = new ComponentContainer(application);
    }

    /** initializeApp: one app per application (a new application is a new process) */
    public static synchronized h_2 g(Context context) {
        // Unlike FirebaseApp, this needs no options file and replaces the stored app when the
        // application context changes.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new h_2(context.getApplicationContext());
        }
        return instance;
    }

    /** getInstance */
    public static synchronized h_2 c() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** checkNotDeleted */
    public void a() {
    }
}

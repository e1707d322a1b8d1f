/*
 * Test host that points the app's remote config and every http/https URL of the JVM at the local
 * backend, seeds preferences and waits on the main looper. start has to run before the screens
 * open URLs; the tests reach it through seedPrefs in @Before. The router reads backend.port on
 * each connection, so changing that property redirects traffic at once. A JVM accepts only one URL
 * stream handler factory, which is why installing it is guarded.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.online.activity.DetailMoviesActivity;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import backend.Backend;

/** The host's part for tests: the backend replacement, every http/https URL routed to it, and waiting on the main looper. */
public final class Host {
    /**
     * Non-null once the factory is installed; the backend.routed system property also covers this
     * class being loaded afresh in the same JVM, where base would be null but the factory is
     * already set.
     */
    private static URL base;

    private Host() {
    }

    /** Starts the backend replacement, points the remote config setting at it and routes every URL to it. */
    public static synchronized Backend start() {
        // Both properties are set on every call, so they always name the current backend's port
        // and config URL.
        Backend backend = Backend.get();
        System.setProperty("backend.port", String.valueOf(backend.port));
        System.setProperty("remote.config.url", backend.base() + "/config");
        if (base == null && System.getProperty("backend.routed") == null) {
            try {
                // Created before the factory is installed, so it keeps the JDK's own http handler;
                // Router uses it as context, and a same-protocol URL built on it takes that
                // handler, so the routed connection opens directly instead of looping back into
                // Router.
                base = new URL("http://127.0.0.1/");
                // http and https get a Router; returning null for other protocols leaves the JDK
                // defaults in place. A second call to setURLStreamHandlerFactory throws an Error,
                // hence the guard above.
                URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) || "https".equals(protocol) ? new Router(base) : null);
                System.setProperty("backend.routed", "1");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** Copies the remote config into the package-named preferences, as the splash does. */
    public static Backend seedPrefs(Context context) {
        Backend backend = start();
        // Each config entry is stored as a string; commit writes synchronously, so the values are
        // in place before a screen is built.
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : backend.config().entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.commit();
        return backend;
    }

    public static void pref(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void flag(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /** The view of a list's row at position, bound as the list binds it. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder of the row's view type is created and bound at position, whatever the
        // list has laid out; it is never attached to the list, but clicks on it run the adapter's
        // listeners for that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The detail screen of a post, once its list is set. */
    public static DetailMoviesActivity detail(String id, String type) {
        DetailMoviesActivity a = Robolectric.buildActivity(DetailMoviesActivity.class,
                new Intent().putExtra("id", id).putExtra("type", type)).setup().get();
        // setup() has already run through resume; the wait covers recyclerView being assigned
        // later.
        waitFor(() -> a.recyclerView != null);
        return a;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // Idles the main looper before each check so that callbacks posted by background loads
        // run, and sleeps 20 ms between rounds; the condition is always checked at least once, and
        // an AssertionError follows once 10 000 ms have passed.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Percent-encodes what Android's client would not send raw (spaces, '|', non-ASCII). */
    private static String escape(String path) {
        StringBuilder out = new StringBuilder();
        for (byte b : path.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            // Masking turns Java's signed byte into 0 to 255: 0xC3 would read as -61 and becomes
            // 195.
            int c = b & 0xff;
            // Control bytes, space, non-ASCII bytes and the listed characters are encoded: 'é'
            // becomes %C3%A9, space %20 and '|' %7C. '%' passes unchanged, so paths that are
            // already encoded are not encoded twice.
            if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
                out.append(String.format("%%%02X", c));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    /** Sends every request to the local backend; other hosts keep their name in the path: /_host/NAME/PATH. */
    private static final class Router extends URLStreamHandler {
        private final URL base;

        Router(URL base) {
            this.base = base;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            // Read on every connection, so a test that changes backend.port redirects traffic
            // straight away.
            String port = System.getProperty("backend.port");
            // getFile includes the query; an empty file, as in a bare host URL, becomes "/".
            String file = u.getFile().isEmpty() ? "/" : u.getFile();
            boolean local = "127.0.0.1".equals(u.getHost()) && String.valueOf(u.getPort()).equals(port);
            String path = local ? file : "/_host/" + u.getHost() + file;
            return new URL(base, "http://127.0.0.1:" + port + escape(path)).openConnection();
        }
    }
}

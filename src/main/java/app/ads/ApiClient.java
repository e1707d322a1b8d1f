/*
 * Runs each request on a new thread, reads the whole response body into memory and decodes it as
 * UTF-8, then posts exactly one callback to the main looper. Any exception leaves the body null
 * and becomes onError. That includes timeouts, bad URLs and error status codes, which make
 * getInputStream throw. Otherwise onSuccess receives the text. The named entry points below all
 * delegate to request.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests off the main thread; the answer body (or the failure) is handed to the
 * callback on the main looper, so callers may touch views and toasts directly.
 */
public class ApiClient {

    public interface LoadCallback {
        void onSuccess(String data);

        void onError();
    }

    /**
     * Bound to the main looper when the client is constructed, so results always arrive on the UI
     * thread, whichever thread made the request.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void request(final String url, final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading each wait at most 15 seconds, so a stalled server
                    // ends in onError instead of a worker thread that never finishes.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    connection.disconnect();
                    body = out.toString("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local because the posted Runnable can only capture
                // effectively final variables.
                final String data = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty body still counts as success; only a failure leaves data null.
                        if (data != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }).start();
    }

    public void fetch(String url, LoadCallback callback) {
        request(url, callback);
    }

    public void load(String url, LoadCallback callback) {
        request(url, callback);
    }

    public void get(String url, LoadCallback callback) {
        request(url, callback);
    }

    public void post(String url, LoadCallback callback) {
        request(url, callback);
    }
}

/*
 * Click handler that builds a store search URL limited to apps, with the row's key as the query,
 * and starts it from the view's context.
 */
package app.movies.core.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The more button of an app-store row: opens the store's search for the row's key.
 */
public class AppStoreClickListener implements View.OnClickListener {
    public final AppStoreView view;
    public final String key;

    public AppStoreClickListener(AppStoreView view, String key) {
        this.view = view;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // Uri.encode escapes the key, so spaces or ampersands stay inside q instead of splitting
        // the query; e.g. "a b" becomes "a%20b".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?c=apps&q=" + Uri.encode(key)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}

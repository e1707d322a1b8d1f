/*
 * Click handler for one AppStoreAdapter row. It builds a view intent for the store details page of
 * the row's package name and starts it through the adapter's context.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.ServerInfo;

/**
 * Opens the store page of an AppStoreAdapter row's app.
 */
public class AppStoreClickListener implements View.OnClickListener {
    public final AppStoreAdapter adapter;
    public final ServerInfo item;

    public AppStoreClickListener(AppStoreAdapter adapter, ServerInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.packageName));
        // This flag lets the start succeed even when the adapter holds a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}

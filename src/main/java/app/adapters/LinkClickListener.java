/*
 * Forwards a watch-button tap to the adapter's LinkCallback, with the TrackInfo captured when the
 * row was bound; the callback field is read at click time.
 */
package app.adapters;

import android.view.View;

import app.model.TrackInfo;

public class LinkClickListener implements View.OnClickListener {

    public final TrackInfo link;
    public final LinkAdapter adapter;

    public LinkClickListener(LinkAdapter adapter, TrackInfo link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onLinkSelected(link);
    }

}

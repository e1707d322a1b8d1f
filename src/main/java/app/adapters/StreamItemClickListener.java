/*
 * Forwards a row tap to its StreamAdapter's OnStreamClickListener with the MovieInfo captured when
 * the row was bound.
 */
package app.adapters;

import android.view.View;

import app.model.MovieInfo;

public class StreamItemClickListener implements View.OnClickListener {
    public final StreamAdapter adapter;
    public final MovieInfo item;

    public StreamItemClickListener(StreamAdapter adapter, MovieInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onItemClick(item);
    }
}

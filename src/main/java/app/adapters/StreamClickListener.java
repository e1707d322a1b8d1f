/*
 * Passes a row tap to the owning StreamAdapter2's callback with the KeyValue captured at bind
 * time; the callback field is read at click time.
 */
package app.adapters;

import android.view.View;

import app.model.KeyValue;

public class StreamClickListener implements View.OnClickListener {

    public final KeyValue stream;
    public final StreamAdapter2 adapter;

    public StreamClickListener(StreamAdapter2 adapter, KeyValue stream) {
        this.adapter = adapter;
        this.stream = stream;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onStreamSelected(stream);
    }

}

/*
 * Lists KeyValue streams by name and reports a tapped row to a StreamCallback through a
 * StreamClickListener, which carries the row's KeyValue. The list is held by reference, so
 * getItemCount follows its current size, and the context argument is not kept.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quick.mycalculator.R;

import java.util.ArrayList;

import app.model.KeyValue;

public class StreamAdapter2 extends RecyclerView.Adapter {
    public StreamCallback callback;
    public ArrayList<KeyValue> streams = new ArrayList<>();

    public StreamAdapter2(Context context, ArrayList<KeyValue> streams, StreamCallback callback) {
        this.streams = streams;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns StreamViewHolder.
        StreamViewHolder streamViewHolder = (StreamViewHolder) holder;
        KeyValue stream = streams.get(position);

        try {

            streamViewHolder.title.setText(stream.name);
            // The whole row is the tap target, not a separate button.
            streamViewHolder.root.setOnClickListener(new StreamClickListener(this, stream));


        } catch (Exception e) {
            // Binding errors are printed and swallowed, so one bad entry does not stop the list.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        //Inflate the layout, initialize the View Holder

        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stream, parent, false);
        return new StreamViewHolder(root);
    }


    /**
     * Receives the KeyValue of the tapped row.
     */
    public interface StreamCallback {
        void onStreamSelected(KeyValue stream);
    }


    public class StreamViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup root;
        public TextView title;

        public StreamViewHolder(ViewGroup container) {
            super(container);
            this.root = container;
            ImageView banner = container.findViewById(R.id.imgbanner);
            this.title = container.findViewById(R.id.tvTitle);


        }
    }
}

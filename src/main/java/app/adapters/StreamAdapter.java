/*
 * Lists MovieInfo entries by title from layout_stream and hands taps back to the caller: each
 * bound row gets a StreamItemClickListener that calls this adapter's OnStreamClickListener with
 * that row's item.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MovieInfo;
import app.util.AppUtils;
import com.quick.mycalculator.R;

import java.util.ArrayList;

public class StreamAdapter extends RecyclerView.Adapter {

    public ArrayList<MovieInfo> items = new ArrayList<>();
    /**
     * Receives every row tap; it must be non-null by the time a row is tapped, since the click is
     * forwarded without a check.
     */
    public OnStreamClickListener itemListener;

    public StreamAdapter(Context context, ArrayList<MovieInfo> items, OnStreamClickListener listener) {
        this.items = items;
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StreamHolder viewHolder = (StreamHolder) holder;
        MovieInfo item = items.get(position);
        try {
            viewHolder.titleText.setText(item.title);
            // Set again on each bind so a recycled row reports the item it now shows.
            viewHolder.rootView.setOnClickListener(new StreamItemClickListener(this, item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) AppUtils.inflate(parent, R.layout.layout_stream, parent, false);
        return new StreamHolder(view);
    }

    public class StreamHolder extends RecyclerView.ViewHolder {
        public ViewGroup rootView;
        public TextView titleText;

        public StreamHolder(ViewGroup itemView) {
            super(itemView);
            rootView = itemView;
            ImageView imageBanner = itemView.findViewById(R.id.imgbanner);
            titleText = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Callback the caller supplies; onItemClick gets the MovieInfo object stored in items for the
     * tapped row.
     */
    public interface OnStreamClickListener {
        void onItemClick(MovieInfo item);
    }
}

/*
 * Shows a list of TrackInfo entries as rows, each with a title built from the entry's label and a
 * watch button. A button tap goes through a LinkClickListener, which passes the row's TrackInfo to
 * the adapter's LinkCallback. The adapter keeps no selection state, and it holds the list by
 * reference, so getItemCount follows the list's current size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quick.mycalculator.R;

import java.util.ArrayList;

import app.model.TrackInfo;

public class LinkAdapter extends RecyclerView.Adapter {
    public LinkCallback callback;
    public ArrayList<TrackInfo> links = new ArrayList<>();

    /**
     * The context argument is not stored, and the given list replaces the field's initial empty
     * list.
     */
    public LinkAdapter(Context context, ArrayList<TrackInfo> links, LinkCallback callback) {
        this.links = links;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LinkViewHolder instances.
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        TrackInfo link = links.get(position);

        try {

            // For a label of "English" the title reads "Player 1 (Recommend) - Subtitle English";
            // a null label shows as "null".
            linkViewHolder.title.setText("Player 1 (Recommend) - Subtitle " + link.label);
            linkViewHolder.watchButton.setOnClickListener(new LinkClickListener(this, link));


        } catch (Exception e) {
            // Any exception is printed and swallowed, so one bad entry does not stop the other
            // rows from binding.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        //Inflate the layout, initialize the View Holder

        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_selectlink, parent, false);
        return new LinkViewHolder(root);
    }


    /**
     * Receives the TrackInfo of the row whose watch button was tapped.
     */
    public interface LinkCallback {
        void onLinkSelected(TrackInfo link);
    }


    public class LinkViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup root;
        public Button watchButton;
        public TextView title;

        public LinkViewHolder(ViewGroup container) {
            super(container);
            this.root = container;

            // Both views must exist in layout_selectlink; otherwise findViewById returns null and
            // binding fails inside the try block.
            this.title = container.findViewById(R.id.tvTitle);
            this.watchButton = container.findViewById(R.id.btnWatch);


        }
    }
}

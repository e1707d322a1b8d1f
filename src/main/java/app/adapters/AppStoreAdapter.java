/*
 * Shows a list of ServerInfo rows, each with a banner image loaded through Glide, a title and a
 * description, inflated from layout_appstore. onCreateViewHolder builds an AppStoreHolder that
 * looks up the child views once, and onBindViewHolder fills them for a position and attaches an
 * AppStoreClickListener carrying this adapter and that row's item. The constructor keeps the
 * caller's list itself, so later edits to that list must be followed by the usual RecyclerView
 * notify calls.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ServerInfo;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.quick.mycalculator.R;

import java.util.ArrayList;

public class AppStoreAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ServerInfo> items = new ArrayList<>();

    public AppStoreAdapter(Context context, ArrayList<ServerInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppStoreHolder viewHolder = (AppStoreHolder) holder;
        ServerInfo item = items.get(position);
        try {
            viewHolder.rootView.setOnClickListener(new AppStoreClickListener(this, item));
            // Recycled holders keep their old bitmap, so a null icon clears the ImageView instead
            // of leaving the previous row's banner; the empty-string branches below do the same
            // for the texts.
            if (item.icon != null) {
                Glide.with(context).load(item.icon).override(500, 800).into(viewHolder.bannerImage);
            } else {
                Glide.with(context).clear(viewHolder.bannerImage);
            }

            if (item.title != null) {
                // Turns the two HTML numeric entities for a right single quote and an en dash into
                // plain ASCII, e.g. "Don&#8217;t" becomes "Don't"; any other entity is left as is.
                viewHolder.titleText.setText(item.title.replaceAll("&#8217;", "'").replaceAll("&#8211;", "-"));
            } else {
                viewHolder.titleText.setText("");
            }

            if (item.description != null) {
                try {
                    viewHolder.descriptionText.setText(item.description);
                } catch (Exception ignored) {
                }
            } else {
                viewHolder.descriptionText.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) AppUtils.inflate(parent, R.layout.layout_appstore, parent, false);
        return new AppStoreHolder(view);
    }

    public class AppStoreHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView titleText, descriptionText;
        public ViewGroup rootView;

        public AppStoreHolder(ViewGroup itemView) {
            super(itemView);
            rootView = itemView;
            bannerImage = itemView.findViewById(R.id.imgBanner);
            titleText = itemView.findViewById(R.id.tvTitle);

            TextView tvRating = itemView.findViewById(R.id.tvEpisode);
            descriptionText = itemView.findViewById(R.id.tvDescription);

            LinearLayout layoutItem = itemView.findViewById(R.id.layout_item);
        }
    }
}

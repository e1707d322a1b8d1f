/*
 * Lists KeyValue categories by name from layout_category, and each row's tap goes to a
 * CategoryClickListener that receives this adapter and the bound category. The holder caches the
 * root and title views, and the constructor keeps the caller's list, so later edits to it need a
 * notify call.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.KeyValue;
import app.util.AppUtils;
import com.quick.mycalculator.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<KeyValue> categories = new ArrayList<>();
    public Context context;

    public CategoryAdapter(Context context, ArrayList<KeyValue> items) {
        this.categories = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryHolder viewHolder = (CategoryHolder) holder;
        final KeyValue category = categories.get(position);
        // Errors while binding, such as a null titleText when the layout lacks tvTitle, are
        // printed and leave that row partly bound instead of crashing the list.
        try {
            viewHolder.titleText.setText(category.name);
            // Set again on each bind so a recycled row opens the category it now shows.
            viewHolder.rootView.setOnClickListener(new CategoryClickListener(this, category));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) AppUtils.inflate(parent, R.layout.layout_category, parent, false);
        return new CategoryHolder(view);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        public ViewGroup rootView;
        public TextView titleText;

        public CategoryHolder(ViewGroup itemView) {
            super(itemView);
            rootView = itemView;
            ImageView imageBanner = itemView.findViewById(R.id.imgbanner);
            titleText = itemView.findViewById(R.id.tvTitle);
        }
    }
}

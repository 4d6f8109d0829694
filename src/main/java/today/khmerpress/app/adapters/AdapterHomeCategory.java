/*
 * Binds a list of categories to rows of a chosen layout, one view holder per row, and shows each
 * category's name, a formatted station count and an image loaded by Glide. The list is the
 * caller's own ArrayList, read by position at bind time, so changes to it show only after a notify
 * call or setItems. A row tap goes to the one listener set by setOnItemClickListener, with the
 * category and its bound position; with no listener, taps do nothing.
 */
package today.khmerpress.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import today.khmerpress.app.R;
import today.khmerpress.app.models.Category;

/**
 * Shows categories in item_home_category rows, or in another row layout with the same ids
 * (item_category): name, station count and image.
 */
public class AdapterHomeCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Category> items;
    private int layout;

    /**
     * Optional. The field is read when a tap happens, so a listener set after binding still gets
     * taps.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Category obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterHomeCategory(Context context, ArrayList<Category> items) {
        this(context, items, R.layout.item_home_category);
    }

    /**
     * layout is the row: it must have lyt_parent, img_category, txt_category_name and txt_radio_count.
     */
    public AdapterHomeCategory(Context context, ArrayList<Category> items, int layout) {
        this.items = items;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, so viewType is ignored. The row is inflated against the
        // parent for its layout params but not attached, because RecyclerView adds it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position indexes items directly, so the list must not shrink without a notify call or
        // setItems.
        final Category c = items.get(position);
        OriginalViewHolder h = (OriginalViewHolder) holder;

        h.txt_category_name.setText(c.category_name);
        // The count text is a format resource filled with radio_count as given.
        h.txt_radio_count.setText(context.getString(R.string.txt_radio_count, c.radio_count));
        // ic_thumbnail shows until the image arrives. The ALL strategy keeps both the downloaded
        // data and the resized image on disk.
        Glide.with(context)
                .load(c.category_image)
                .placeholder(R.drawable.ic_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(h.img_category);

        // Each bind replaces the listener, so a recycled holder reports the category and position
        // of its latest bind.
        h.lyt_parent.setOnClickListener(view -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, c, position);
        });
    }

    /**
     * Keeps the caller's list itself, like AdapterTV.
     */
    public void setItems(ArrayList<Category> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {

        private View lyt_parent;
        private TextView txt_category_name;
        private TextView txt_radio_count;
        private ImageView img_category;

        public OriginalViewHolder(View v) {
            super(v);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            txt_category_name = v.findViewById(R.id.txt_category_name);
            txt_radio_count = v.findViewById(R.id.txt_radio_count);
            img_category = v.findViewById(R.id.img_category);
        }
    }
}

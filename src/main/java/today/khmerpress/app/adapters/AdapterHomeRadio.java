/*
 * Binds a list of stations to rows of a chosen layout and fills in each row's name, category name
 * and a Glide-loaded image. The caller's ArrayList is read by position on each bind, and setItems
 * swaps it and redraws every row. Two listeners share the OnItemClickListener interface, one for
 * the row and one for its overflow view; each gets the tapped view, the station and its bound
 * position. Subclasses such as AdapterHomeFeatured only pick a different layout through the
 * three-argument constructor.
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
import today.khmerpress.app.models.Radio;

/**
 * Shows stations in item_home_radio rows, or in another row layout with the same ids (item_radio,
 * item_home_featured): name, category and image. A tap on the row and a tap on its overflow button
 * go to their own listeners.
 */
public class AdapterHomeRadio extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Radio> items;
    private int layout;

    /**
     * Row taps. When this is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Overflow taps, using the same interface as row taps. The view passed is the overflow view
     * itself, not the row.
     */
    private OnItemClickListener mOnItemOverflowClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Radio obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnItemOverflowClickListener(final OnItemClickListener mItemOverflowClickListener) {
        this.mOnItemOverflowClickListener = mItemOverflowClickListener;
    }

    public AdapterHomeRadio(Context context, ArrayList<Radio> items) {
        this(context, items, R.layout.item_home_radio);
    }

    /**
     * layout is the row: it must have lyt_parent, img_radio, txt_radio, txt_category and img_overflow.
     */
    public AdapterHomeRadio(Context context, ArrayList<Radio> items, int layout) {
        this.items = items;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, because every row inflates the same layout. The row is inflated
        // against the parent but not attached, because RecyclerView adds it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position must be within items, so the list must not shrink without a notify call or
        // setItems.
        final Radio r = items.get(position);
        OriginalViewHolder h = (OriginalViewHolder) holder;

        h.txt_radio.setText(r.radio_name);
        h.txt_category.setText(r.category_name);
        // ic_thumbnail shows until the image arrives. The ALL strategy keeps both the downloaded
        // data and the resized image on disk.
        Glide.with(context)
                .load(r.radio_image)
                .placeholder(R.drawable.ic_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(h.img_radio);

        // Both listeners are set on every bind, so a recycled holder reports its current station.
        // The listener fields are read at tap time, so listeners set later still apply.
        h.lyt_parent.setOnClickListener(view -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, r, position);
        });
        h.img_overflow.setOnClickListener(view -> {
            if (mOnItemOverflowClickListener != null) mOnItemOverflowClickListener.onItemClick(view, r, position);
        });
    }

    /**
     * Keeps the caller's list itself, like AdapterTV.
     */
    public void setItems(ArrayList<Radio> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {

        private View lyt_parent;
        private TextView txt_radio;
        private TextView txt_category;
        private ImageView img_radio;
        /**
         * Kept as a plain View because only its clicks are used.
         */
        private View img_overflow;

        public OriginalViewHolder(View v) {
            super(v);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            txt_radio = v.findViewById(R.id.txt_radio);
            txt_category = v.findViewById(R.id.txt_category);
            img_radio = v.findViewById(R.id.img_radio);
            img_overflow = v.findViewById(R.id.img_overflow);
        }
    }
}

/*
 * Shows TV channels as rows of a RecyclerView, one item_tv row per Channel in the list.
 * onBindViewHolder writes the channel name, hides the count text, loads the image with Glide and
 * wires a row tap to the registered OnItemClickListener. One clicked flag, shared by every row,
 * ignores taps for two seconds after each accepted tap. setItems swaps the list and resetListData
 * empties it; both redraw every row.
 */
package today.khmerpress.app.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import today.khmerpress.app.R;
import today.khmerpress.app.models.Channel;

public class AdapterTV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Channel> items ;
    /**
     * Set by an accepted tap and cleared two seconds later, so it guards all rows at once, not
     * just the one tapped.
     */
    private boolean clicked;

    /**
     * Stays null until setOnItemClickListener is called; taps are still throttled but go nowhere
     * until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Channel obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterTV(Context context, ArrayList<Channel> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false keeps the row out of viewGroup, because the RecyclerView attaches it
        // itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tv, viewGroup, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {

            final Channel c = items.get(position);

            OriginalViewHolder h = (OriginalViewHolder) holder;

            // Only the "&amp;" entity is turned back into "&"; other escaped characters in the
            // name stay as they arrive.
            h.txt_category_name.setText(c.name.replace("&amp;", "&"));
            // This layout is shared with rows that show a count, so channel rows hide it.
            h.txt_radio_count.setVisibility(View.GONE);

            // centerInside scales the image to fit inside the view without cropping.
            RequestOptions requestOptions = new RequestOptions().centerInside();

            // The placeholder shows until loading ends, a 30% size thumbnail comes first, and both
            // the source and the resized image go into the disk cache.
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(c.image)
                    .placeholder(R.drawable.ic_thumbnail)
                    .thumbnail(0.3f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(h.img_category);

            // Ignore repeated taps for two seconds
            h.lyt_parent.setOnClickListener(view -> {
                // A tap within two seconds of the last accepted one returns here, so the listener
                // never hears about it.
                if (clicked) return;
                clicked = true;
                new Handler().postDelayed(() -> clicked = false, 2000);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, c, position);
                }
            });
        }
    }

    public void setItems(ArrayList<Channel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * This clears the list object the adapter was given, so the caller holding that same list sees
     * it emptied too.
     */
    public void resetListData() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lyt_parent;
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

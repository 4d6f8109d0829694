/*
 * Lists the social links from one request and opens a tapped link with a view intent. Its adapter
 * is an anonymous class over FragmentList's items that looks up each row's views at bind time.
 */
package today.khmerpress.app.fragments.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import today.khmerpress.app.Config;
import today.khmerpress.app.R;
import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.fragments.category.FragmentList;
import today.khmerpress.app.models.Social;
import today.khmerpress.app.rests.RestAdapter;

/**
 * Contact screen (drawer): the links from api.php?social in item_social rows; a tap opens the link.
 * It replaces the tabs, so its toolbar carries the drawer toggle.
 */
public class FragmentContact extends FragmentList<Social> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The detail layout is used for its toolbar; the drawer toggle is set up here instead of a
        // back arrow.
        createView(inflater, container, R.layout.fragment_people_detail);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        MainActivity activity = (MainActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(R.string.drawer_contact);
        activity.setupNavigationDrawer(toolbar);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Views are looked up on every bind because this holder keeps no references to
                // them.
                Social s = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(s.name);
                // Glide loads through this fragment, so its requests follow the fragment's
                // lifecycle.
                Glide.with(FragmentContact.this)
                        .load(s.image)
                        .placeholder(R.drawable.ic_thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) holder.itemView.findViewById(R.id.img_icon));
                // Android picks an app that handles the parsed link, such as a browser.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s.url))));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        requestAction();
        return view;
    }

    @Override
    protected void requestPage(int page) {
        // Every link comes in one answer, so the page argument is unused. Passing 1 as pages turns
        // off paging.
        enqueue(RestAdapter.createAPI().getSocial(Config.API_KEY),
                resp -> displayPage(resp.status, 1, resp.social));
    }
}

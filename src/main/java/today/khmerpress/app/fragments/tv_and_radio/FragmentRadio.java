/*
 * Shows a paged list of radio stations from the API and lets the user play, favourite or share
 * each one. FragmentList supplies items, recyclerView, createView, enqueue and displayPage.
 * onCreateView picks the layout and wires the adapter, and requestPage answers each page request
 * with the radios call. A tap copies items into Constant.item_radio and Constant.position, which
 * RadioPlayerService later reads to play and to step next or previous. It then starts the service
 * with the PLAY action.
 */
package today.khmerpress.app.fragments.tv_and_radio;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import today.khmerpress.app.Config;
import today.khmerpress.app.R;
import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.adapters.AdapterHomeRadio;
import today.khmerpress.app.database.dao.AppDatabase;
import today.khmerpress.app.database.dao.DAO;
import today.khmerpress.app.database.dao.RadioEntity;
import today.khmerpress.app.fragments.category.FragmentList;
import today.khmerpress.app.models.Radio;
import today.khmerpress.app.rests.RestAdapter;
import today.khmerpress.app.services.RadioPlayerService;
import today.khmerpress.app.utils.Constant;
import today.khmerpress.app.utils.Tools;

/**
 * Stations from radios.php, paged, in item_radio rows. A tap plays the station with this list as
 * the play list; the overflow button opens the favourite / share popup. The category and search
 * screens extend it and only change the request.
 */
public class FragmentRadio extends FragmentList<Radio> {

    /**
     * id: "42" most viewed, "43" best of the week, else all stations. isTab: shown as a tab of
     * FragmentTabLayout (no toolbar); false for a screen of its own with a back arrow and title.
     */
    public static FragmentRadio newInstance(String id, String title, boolean isTab) {
        // The values go into the arguments Bundle rather than fields, so they survive when the
        // system recreates the fragment.
        FragmentRadio fragment = new FragmentRadio();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        args.putBoolean("tab", isTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isTab = getArguments().getBoolean("tab");
        // A tab gets the plain list layout; a screen of its own gets the detail layout, which is
        // the one that receives the toolbar below.
        createView(inflater, container, isTab ? R.layout.fragment_people : R.layout.fragment_people_detail);
        if (!isTab) setupToolbar(getArguments().getString("title"));
        // The adapter is attached before requestAction, so recyclerView already has somewhere to
        // show rows when a page answers.
        showRadios();
        requestAction();
        return view;
    }

    @Override
    protected void requestPage(int page) {
        // Sends the id from the arguments, COUNT rows per page, the page number and the key; the
        // response's status, page count and posts go straight to displayPage.
        enqueue(RestAdapter.createAPI().getRadios(getArguments().getString("id"), COUNT, page, Config.API_KEY),
                resp -> displayPage(resp.status, resp.pages, resp.posts));
    }

    protected void showRadios() {
        AdapterHomeRadio adapter = new AdapterHomeRadio(getActivity(), items, R.layout.item_radio);
        adapter.setOnItemClickListener((v, obj, position) -> {
            // Clearing and then copying gives the player a list of its own, so later pages loaded
            // into items do not change the list the service is walking. It also drops the previous
            // play list.
            Constant.item_radio.clear();
            Constant.item_radio.addAll(items);
            Constant.position = position;
            Intent intent = new Intent(getActivity(), RadioPlayerService.class);
            // initialize must run before startService: it puts the station into the service's
            // static field, which play() reads once onStartCommand receives the intent.
            RadioPlayerService.createInstance().initialize(getActivity(), Constant.item_radio.get(position));
            // The action must equal RadioPlayerService.ACTION_PLAY character for character, or
            // onStartCommand ignores the intent and nothing plays.
            intent.setAction("com.radiokhmer.th_radios.action.PLAY");
            getActivity().startService(intent);
        });
        adapter.setOnItemOverflowClickListener((v, obj, position) -> addFavorite(v, obj));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The popup of FragmentHome.addFavorite: adds or removes the station from the favourites
     * (behind Tools.checkPermission), or shares it.
     */
    private void addFavorite(View view, final Radio obj) {
        DAO db = AppDatabase.getDb(getContext()).get();
        // Looked up once when the popup opens; both the menu title and the action taken on click
        // use this snapshot.
        final boolean favorite = db.getRadio(obj.radio_id) != null;
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_popup, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_context_favorite).setTitle(favorite ? R.string.option_unset_favorite : R.string.option_set_favorite);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_context_favorite) {
                if (Tools.checkPermission(getActivity())) {
                    if (favorite) {
                        db.deleteRadio(obj.radio_id);
                    } else {
                        db.insertRadio(RadioEntity.entity(obj));
                    }
                    Toast.makeText(getActivity(), favorite ? R.string.favorite_removed : R.string.favorite_added, Toast.LENGTH_SHORT).show();
                    // Keeps the player's star in step when the station toggled is the current one.
                    if (Constant.item_radio.size() > Constant.position) {
                        ((MainActivity) getActivity()).changeFav(Constant.item_radio.get(Constant.position));
                    }
                }
                return true;
            } else if (item.getItemId() == R.id.menu_context_share) {
                // fromHtml turns entities in the stored name into text, e.g. "&amp;" becomes "&",
                // before it goes into the shared message.
                String titleRadio = Html.fromHtml(obj.getRadio_name()).toString();
                String text = Html.fromHtml(getString(R.string.share_content)).toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, titleRadio + "\n\n" + text + "\n\nhttps://play.google.com/store/apps/details?id=com.radiokhmer.th_radios");
                intent.setType("text/plain");
                startActivity(intent);
                return true;
            }
            // Other items return false so the menu's default handling still applies.
            return false;
        });
        popupMenu.show();
    }
}

/*
 * Runs the app's main screen: a navigation drawer, a fragment container, a sliding player panel
 * that shows and controls the station held by RadioPlayerService, a sleep timer, favorites stored
 * through the DAO, and banner and native ads. The player buttons do not play audio here; clickPlay
 * and togglePlayPosition send action intents to the service. Public methods such as
 * changePlayPause, changeSongName, setBuffer and seekBarUpdate redraw the panel. Playback state is
 * shared through static Constant fields (item_radio, position, radio_type, is_playing, metadata,
 * simpleExoPlayer). Views are bound in initComponent, which onResume calls on every resume, so a
 * recreated activity gets its panel wired before it is shown.
 */
package today.khmerpress.app.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import today.khmerpress.app.R;
import today.khmerpress.app.data.DataManager;
import today.khmerpress.app.database.dao.AppDatabase;
import today.khmerpress.app.database.dao.DAO;
import today.khmerpress.app.database.dao.RadioEntity;
import today.khmerpress.app.database.prefs.AdsPref;
import today.khmerpress.app.database.prefs.SharedPref;
import today.khmerpress.app.database.prefs.ThemePref;
import today.khmerpress.app.fragments.home.FragmentSearch;
import today.khmerpress.app.fragments.home.FragmentTabLayout;
import today.khmerpress.app.fragments.menu.FragmentContact;
import today.khmerpress.app.models.Radio;
import today.khmerpress.app.services.RadioPlayerService;
import today.khmerpress.app.utils.AppBarLayoutBehavior;
import today.khmerpress.app.utils.Constant;
import today.khmerpress.app.utils.NativeTemplateStyle;
import today.khmerpress.app.utils.RelativePopupWindow;
import today.khmerpress.app.utils.SleepTimeReceiver;
import today.khmerpress.app.utils.StatusBarView;
import today.khmerpress.app.utils.TemplateView;
import today.khmerpress.app.utils.Tools;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // index to identify current nav menu item
    private static int selectedIndex;
    /**
     * Assigned in initComponent and used by the drawer handler, loadFrag and onBackPressed, so
     * those paths need initComponent to have run first.
     */
    private FragmentManager fragmentManager;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle actionBarDrawerToggle;

    private SlidingUpPanelLayout slidingUpPanelLayout;
    /**
     * Set only at the ends of a slide: false when the panel reaches offset 0, true at offset 1.
     * Between those, it tells onPanelSlide which way the panel started from.
     */
    private Boolean isExpand = false;

    private ImageView img_radio, img_music_background;
    private RoundedImageView img_player;
    private TextView txt_radio_expand, txt_radio_music_song, txt_name, txt_song, txt_duration, txt_total_duration, txt_song_expand;
    private ProgressBar progressBar, progressBarCollapse;
    private ImageButton img_share, img_timer, img_previous_expand, img_previous, img_next, img_play, img_favorite, img_volume, img_collapse, img_next_expand;
    private FloatingActionButton fab_play_expand;
    private RelativeLayout lyt_expand, lyt_collapse;

    private View lyt_music_screen;
    private RelativeLayout lyt_seek_bar;
    private AlertDialog dialog;
    private boolean isFavorite;
    private StatusBarView statusBarView;
    private LinearLayout lyt_play_collapse, lyt_player_expand, lyt_collapse_color;
    private AlertDialog.Builder alert;
    /**
     * Holds the theme name last picked in the theme dialog. It is seeded with the current theme,
     * so pressing OK without a new pick re-applies the same theme.
     */
    private String single_choice_selected;
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    private static final int COLLAPSING_TOOLBAR = 0;
    private static final String COLLAPSING_TOOLBAR_FRAGMENT_TAG = "";

    final int PERMISSIONS_REQUEST = 102;

    private SeekBar seek_bar_song;
    private static final String SELECTED_TAG = "selected_index";
    /**
     * Drives the once-a-second seek bar refresh through the run Runnable.
     */
    private Handler seekHandler = new Handler();

    /**
     * Drives the sleep timer countdown. Its callbacks are cleared when the countdown dialog closes
     * and in onDestroy.
     */
    private Handler handler = new Handler();
    private EqualizerView equalizerView;
    private SharedPref sharedPref;
    AdsPref adsPref;
    private DAO db;
    Tools tools;
    private FrameLayout adContainerView,adContainerViewPlayer;
    private AdView adView,adViewPlayer;
    private com.facebook.ads.AdView metaAdView;
    private Boolean isCancelled = false;
    /**
     * Filled from the notification extras in pushNotificationHandler. They stay at 0 and empty
     * when the activity was opened without a notification.
     */
    long id = 0;
    String page_url = "", title = "";
    ThemePref themePref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tools.getTheme runs before setContentView, so whatever it changes is already in place
        // when activity_main is inflated.
        super.onCreate(savedInstanceState);

        Tools.getTheme(this);
        adsPref = new AdsPref(this);

        setContentView(R.layout.activity_main);

        // The DAO serves the favorite checks, inserts and deletes on the player panel.
        db = AppDatabase.getDb(this).get();
        themePref = new ThemePref(this);

        AppBarLayout app_bar_layout = findViewById(R.id.tab_appbar_layout);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) app_bar_layout.getLayoutParams();
        // Swaps in a custom scrolling behavior for the app bar inside the CoordinatorLayout.
        layoutParams.setBehavior(new AppBarLayoutBehavior());

        // seekBarUpdate reads this flag before touching the seek bar, and onDestroy clears it.
        Constant.is_app_open = true;
        sharedPref = new SharedPref(this);
        sharedPref.setCheckSleepTime();
        tools = new Tools(this);

        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);

        // The drawer's permission entry is only useful while READ_PHONE_STATE is missing, so it is
        // hidden once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            navigationView.getMenu().findItem(R.id.drawer_permission).setVisible(false);
        }

        // On recreation the fragment manager restores the fragments itself, so only the checked
        // drawer item is restored, by its saved position in the menu. The panel is still wired
        // because onResume always calls initComponent.
        if (savedInstanceState != null) {
            navigationView.getMenu().getItem(savedInstanceState.getInt(SELECTED_TAG)).setChecked(true);
        } else {
            selectedIndex = 0;
            // First launch: shows the tab layout fragment, then binds the panel, handles a
            // possible notification launch and applies theme colors.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FragmentTabLayout(), COLLAPSING_TOOLBAR_FRAGMENT_TAG).commit();
            statusBarView = findViewById(R.id.statusBar);
            initComponent();
            pushNotificationHandler();
            themeColor();
        }
        // The banners are views of this activity's layout, so a recreated activity loads them again.
        initAdNetwork();
    }

    /***
     * Handles the push notification and open the desired page when user opens the notification
     */
    public void pushNotificationHandler() {
        // A notification launch carries "nid", "cat_name" and "external_link". Without "nid" the
        // fields keep their defaults.
        if (getIntent().hasExtra("nid")) {
            id = getIntent().getLongExtra("nid", 0);
            title = getIntent().getStringExtra("cat_name");
            page_url = getIntent().getStringExtra("external_link");
        }
        // The check runs 100 ms later on the main thread and only while isCancelled is false.
        new Handler().postDelayed(() -> {
            if (!isCancelled) {
                // Only an id of 0 leads anywhere. The link must be non-null, non-empty and not
                // "no_url", and it is trimmed before parsing; a nonzero id does nothing in this
                // method.
                if (id == 0) {
                    if (page_url != null && !page_url.equals("") && !page_url.equals("no_url")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page_url.trim()));
                        startActivity(intent);
                    } else {
                        Log.d("NOTIF", "do nothing");
                    }
                }
            }
        }, 100);
    }

    /**
     * Looks up every player view and installs all panel listeners. It is called from onCreate and
     * again from each onResume, so every call replaces the previous listeners on the same views.
     */
    public void initComponent() {
        fragmentManager = getSupportFragmentManager();
        slidingUpPanelLayout = findViewById(R.id.sliding_layout);

        lyt_music_screen = findViewById(R.id.layout_music_player);

        img_music_background = findViewById(R.id.img_music_background);
        equalizerView = findViewById(R.id.equalizer_view);
        progressBar = findViewById(R.id.progress_bar);
        progressBarCollapse = findViewById(R.id.progress_bar_collapse);
        seek_bar_song = findViewById(R.id.seek_bar_song);
        img_share = findViewById(R.id.img_share);
        img_timer = findViewById(R.id.img_timer);
        img_player = findViewById(R.id.img_cover_small);
        img_previous = findViewById(R.id.img_player_previous);
        img_previous_expand = findViewById(R.id.img_previous_expand);
        img_next = findViewById(R.id.img_player_next);
        img_next_expand = findViewById(R.id.img_next_expand);
        img_play = findViewById(R.id.img_player_play);
        img_favorite = findViewById(R.id.img_favorite);
        img_volume = findViewById(R.id.img_volume);
        img_collapse = findViewById(R.id.img_collapse);
        txt_name = findViewById(R.id.txt_radio_name);
        txt_song = findViewById(R.id.txt_metadata);
        fab_play_expand = findViewById(R.id.fab_play);
        img_radio = findViewById(R.id.img_cover_large);
        txt_radio_expand = findViewById(R.id.txt_radio_name_expand);
        txt_radio_music_song = findViewById(R.id.txt_radio_music_expand);
        txt_song_expand = findViewById(R.id.txt_metadata_expand);
        txt_duration = findViewById(R.id.txt_song_duration);
        txt_total_duration = findViewById(R.id.txt_total_duration);
        lyt_player_expand = findViewById(R.id.lyt_player_expand);
        lyt_play_collapse = findViewById(R.id.lyt_play_collapse);

        lyt_seek_bar = findViewById(R.id.lyt_song_seek_bar);
        lyt_collapse = findViewById(R.id.lyt_collapse);
        lyt_collapse_color = findViewById(R.id.lyt_collapse_color);
        lyt_expand = findViewById(R.id.ll_expand);

        // Offline, both titles show the app name. The play buttons later compare txt_name with the
        // app name to tell that no station is selected, so this text also blocks playback.
        if (!tools.isNetworkAvailable()) {
            txt_name.setText(getResources().getString(R.string.app_name));
            txt_radio_expand.setText(getResources().getString(R.string.app_name));
            txt_song.setText(getResources().getString(R.string.internet_not_connected));
            txt_song_expand.setText(getResources().getString(R.string.internet_not_connected));
            lyt_seek_bar.setVisibility(View.GONE);
        }

        // Syncs the panel with a service that may already be playing, for example after the
        // activity was recreated.
        setIfPlaying();

        seek_bar_song.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's progress is used as a percentage of the track. Tools turns it into a
                // position from the current item's duration, and the player seeks there.
                int totalDuration = seekBar.getProgress();
                try {
                    // Any failure, such as no player or an empty station list, is printed and the
                    // seek is dropped.
                    int seek = (int) Tools.getSeekFromPercentage(totalDuration, Tools.calculateTime(Constant.item_radio.get(Constant.position).getDuration()));
                    Constant.simpleExoPlayer.seekTo(seek);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping the collapsed bar opens the full player.
        lyt_collapse.setOnClickListener(v -> {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        });

        lyt_expand.setOnClickListener(v -> {

        });

        // Only the collapsed bar can be dragged; the expanded layout does not start a slide.
        slidingUpPanelLayout.setDragView(lyt_collapse);
        slidingUpPanelLayout.setShadowHeight(0);
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Offset 0 is fully collapsed and 1 fully expanded. At 0.3 the expanded layout has
                // alpha 0.3 and the collapsed bar 0.7, so the two cross-fade as the panel moves.
                if (slideOffset == 0) {
                    isExpand = false;
                    lyt_expand.setVisibility(View.GONE);
                } else if (slideOffset > 0 && slideOffset < 1) {
                    if (isExpand) {
                        lyt_collapse.setVisibility(View.VISIBLE);
                        lyt_expand.setAlpha(slideOffset);
                        lyt_collapse.setAlpha(1 - slideOffset);
                    } else {
                        lyt_expand.setVisibility(View.VISIBLE);
                        lyt_expand.setAlpha(0 + slideOffset);
                        lyt_collapse.setAlpha(1 - slideOffset);
                        // Called on each slide event while opening from the collapsed state. Every
                        // call goes through loadPlayerAd, which replaces the player banner when
                        // ads are enabled.
                        loadPlayerAd();
                    }
                } else {
                    isExpand = true;
                    lyt_collapse.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    Log.d("INFO", "Do nothing");
                }
            }
        });

        // Playback needs a network connection and a selected station. The station is taken from
        // Constant.position and Constant.radio_type, which clickPlay writes back.
        img_play.setOnClickListener(v -> {
            if (!tools.isNetworkAvailable()) {
                Toast.makeText(this, getResources().getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
            } else {
                // txt_name holds the app name only while nothing is selected, as set above for the
                // offline case.
                if (txt_name.getText().equals(getString(R.string.app_name))) {
                    Toast.makeText(this, getResources().getString(R.string.no_radio_selected), Toast.LENGTH_SHORT).show();
                } else {
                    clickPlay(Constant.position, Constant.radio_type);
                }
            }
        });

        fab_play_expand.setOnClickListener(v -> {
            if (!tools.isNetworkAvailable()) {
                Toast.makeText(this, getResources().getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
            } else {
                if (txt_name.getText().equals(getString(R.string.app_name))) {
                    Toast.makeText(this, getResources().getString(R.string.no_radio_selected), Toast.LENGTH_SHORT).show();
                } else {
                    clickPlay(Constant.position, Constant.radio_type);
                }
            }
        });

        // Next and previous, on both the collapsed and the expanded controls, go through
        // togglePlayPosition.
        img_next.setOnClickListener(v -> {
            togglePlayPosition(true);
        });

        img_next_expand.setOnClickListener(v -> {
            togglePlayPosition(true);
        });

        img_previous.setOnClickListener(v -> {
            togglePlayPosition(false);
        });

        img_previous_expand.setOnClickListener(v -> {
            togglePlayPosition(false);
        });

        // The saved sleep timer flag decides the dialog: with a timer running it shows the
        // countdown with a stop button, otherwise a picker that starts one.
        img_timer.setOnClickListener(v -> {
            if (sharedPref.getIsSleepTimeOn()) {
                openTimeDialog();
            } else {
                openTimeSelectDialog();
            }
        });

        // Shares only when a station list is loaded. The text joins the share phrase, the current
        // station name and a store link built from this package name.
        img_share.setOnClickListener(v -> {
            if (Constant.item_radio.size() > 0) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_radio_text) + " - " + Constant.item_radio.get(Constant.position).getRadio_name() + "\n" + getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + this.getPackageName());
                startActivity(share);
            }
        });

        img_collapse.setOnClickListener(v -> {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });

        // Opens the volume popup anchored to this button.
        img_volume.setOnClickListener(v -> changeVolume());

        // Runs only when online and once a station list is loaded. A stored row for the radio id
        // means it is a favorite, so a click toggles between delete and insert.
        img_favorite.setOnClickListener(v -> {
            if (tools.isNetworkAvailable() && Constant.item_radio.size() > 0) {
                Radio radio = Constant.item_radio.get(Constant.position);
                String radio_id = Constant.item_radio.get(Constant.position).getRadio_id();
                isFavorite = db.getRadio(radio_id) != null;

                if (isFavorite) {
                    db.deleteRadio(radio_id);
                    img_favorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_outline));
                    Toast.makeText(getApplicationContext(), getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
                } else {
                    db.insertRadio(RadioEntity.entity(radio));
                    img_favorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_white));
                    Toast.makeText(getApplicationContext(), getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the drawer index so onCreate can check the same menu item after recreation.
        outState.putInt(SELECTED_TAG, selectedIndex);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        // Every handled item returns true and closes the drawer. Some items also hide the
        // keyboard.
        switch (item.getItemId()) {
            case R.id.drawer_recent:
                // Reloads the tab layout every time, even when it is already shown, and makes the
                // player panel visible again.
                loadFrag(new FragmentTabLayout(), fragmentManager);
                lyt_music_screen.setVisibility(View.VISIBLE);
                drawerLayout.closeDrawer(GravityCompat.START);
                hideKeyboard();
                return true;
            case R.id.drawer_contact:
                // The contact fragment is loaded only when its item is not already checked, so a
                // repeated tap does not rebuild it.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    loadFrag(new FragmentContact(), fragmentManager);
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                hideKeyboard();
                return true;
            case R.id.drawer_more:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps))));
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            case R.id.drawer_rate:
                // Tries the market scheme first. ActivityNotFoundException, thrown when no app
                // handles it, falls back to the web store page.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.radiokhmer.th_radios"));
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.radiokhmer.th_radios"));
                    startActivity(intent);
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            // Explains the permission first; OK goes on to checkPermission.
            case R.id.drawer_permission:
                final AlertDialog.Builder permission_dialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.title_about_permission))
                        .setMessage(getString(R.string.sub_title_about_permission))
                        .setPositiveButton(R.string.option_ok, (dialog, which) -> checkPermission())
                        .setNegativeButton(R.string.cancel, null);
                permission_dialog.show();
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            case R.id.drawer_about:
                aboutDialog();
                drawerLayout.closeDrawer(GravityCompat.START);
                hideKeyboard();
                return true;
            case R.id.drawer_privacy:
                // The privacy text comes from the ad preferences as HTML and is rendered through
                // Html.fromHtml.
                final AlertDialog.Builder privacy_policy_dialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.title_about_privacy))
                        .setMessage(Html.fromHtml(adsPref.getPrivacyPolicy()))
                        .setPositiveButton(getString(R.string.option_ok), null);
                privacy_policy_dialog.show();
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            case R.id.drawer_share:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content) + "\nhttps://play.google.com/store/apps/details?id=com.radiokhmer.th_radios");
                share.setType("text/plain");
                startActivity(share);
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
        }
        // Unhandled items return false, so the navigation view does not mark them as selected.
        return false;
    }

    /**
     * Shows the up arrow tinted for the current theme. It needs a support action bar to be set,
     * because getSupportActionBar is used without a null check.
     */
    public void setupBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int backButtonColor;
        // Theme 0 gives grey, themes 1 and 2 give the light color, and any other value gives
        // Color.GRAY.
        if (themePref.getCurrentTheme() == 0) {
            backButtonColor = getResources().getColor(R.color.grey);
        } else if (themePref.getCurrentTheme() == 1) {
            backButtonColor = getResources().getColor(R.color.colorLight);
        } else if (themePref.getCurrentTheme() == 2) {
            backButtonColor = getResources().getColor(R.color.colorLight);
        } else {
            backButtonColor = Color.GRAY;
        }

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back);
        if (upArrow != null) {
            // MULTIPLY scales the drawable's colors by the tint, so a white arrow ends up in the
            // tint color.
            upArrow.setColorFilter(backButtonColor, PorterDuff.Mode.MULTIPLY);
        }
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    public void setupNavigationDrawer(Toolbar toolbar) {
        // Links the drawer to the given toolbar. The overridden open and close callbacks only call
        // through to the superclass.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // Only themes 0, 1 and 2 recolor the hamburger icon; any other value keeps the toggle's
        // default color.
        if (themePref.getCurrentTheme() == 0) {
            actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.grey));
        } else if (themePref.getCurrentTheme() == 1) {
            actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorLight));
        } else if (themePref.getCurrentTheme() == 2) {
            actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorLight));
        }
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState draws the icon for the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    /**
     * When the permission is already granted it shows a toast. Otherwise it requests the
     * permission, but only on API 23 and later, where runtime requests exist.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The result comes back to onRequestPermissionsResult, which only passes it to the
                // superclass.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_permission_granted), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Clears the back stack, then swaps the container's fragment for f1.
     */
    public void loadFrag(Fragment f1, FragmentManager fm) {
        // popBackStack is asynchronous, so the count stays the same during the loop and one pop is
        // queued for each entry. With two entries, two pops are queued before the replace commits.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // replace removes every fragment in the container, including one hidden by searchAction.
        ft.replace(R.id.fragment_container, f1);
        ft.commit();
    }

    /**
     * Does nothing while the station list is empty. Otherwise it makes sure a service instance
     * exists and is initialized with the current station before NEXT or PREVIOUS is delivered.
     */
    private void togglePlayPosition(Boolean isNext) {
        if (Constant.item_radio.size() > 0) {
            if (RadioPlayerService.getInstance() == null) {
                RadioPlayerService.createInstance().initialize(this, Constant.item_radio.get(Constant.position));
            }
            Intent intent = new Intent(this, RadioPlayerService.class);
            if (isNext) {
                intent.setAction("com.radiokhmer.th_radios.action.NEXT");
            } else {
                intent.setAction("com.radiokhmer.th_radios.action.PREVIOUS");
            }
            this.startService(intent);
        }
    }

    /**
     * Records the chosen position and type in Constant, then decides between starting a station
     * and toggling the one already loaded.
     */
    public void clickPlay(int position, Boolean radio_type) {
        Constant.radio_type = radio_type;
        Constant.position = position;

        Radio radio = Constant.item_radio.get(position);
        Intent intent = new Intent(this, RadioPlayerService.class);

        // Three cases lead to PLAY after initialize: no service, a service with no station, or a
        // different station id. The same id only sends TOGGLE_PLAYPAUSE.
        if (RadioPlayerService.getInstance() != null) {
            if (RadioPlayerService.getInstance().getPlayingRadioStation() != null) {
                if (!radio.getRadio_id().equals(RadioPlayerService.getInstance().getPlayingRadioStation().getRadio_id())) {
                    RadioPlayerService.getInstance().initialize(this, radio);
                    intent.setAction("com.radiokhmer.th_radios.action.PLAY");
                } else {
                    intent.setAction("com.radiokhmer.th_radios.action.TOGGLE_PLAYPAUSE");
                }
            } else {
                RadioPlayerService.getInstance().initialize(this, radio);
                intent.setAction("com.radiokhmer.th_radios.action.PLAY");
            }
        } else {
            RadioPlayerService.createInstance().initialize(this, radio);
            intent.setAction("com.radiokhmer.th_radios.action.PLAY");
        }
        // The service gets its work through the intent's action string; startService also creates
        // the service if it is not running.
        MainActivity.this.startService(intent);
    }

    /**
     * When isPlaying is true, the service instance must exist, because it is read without a null
     * check. Only a non-null playing station updates text, star and pause icons. When stopped, the
     * current list item is shown instead, if there is one.
     */
    public void changePlayPause(Boolean isPlaying) {
        Constant.is_playing = isPlaying;
        if (isPlaying) {
            Radio radio = RadioPlayerService.getInstance().getPlayingRadioStation();
            if (radio != null) {
                changeText(radio);
                changeFav(radio);
                img_play.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_white));
                fab_play_expand.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_white));
                equalizerView.animateBars();
            }
        } else {
            if (Constant.item_radio.size() > 0) {
                changeText(Constant.item_radio.get(Constant.position));
                changeFav(Constant.item_radio.get(Constant.position));
            }
            img_play.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow_white));
            fab_play_expand.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow_white));
            equalizerView.stopBars();
        }
    }

    /**
     * Refreshes the star icon for the given station through checkFav.
     */
    public void changeFav(Radio radio) {
        checkFav(radio.getRadio_id());
    }

    /**
     * A station counts as a favorite when the DAO returns a row for its id. The result is also
     * stored in isFavorite.
     */
    private void checkFav(String id) {
        isFavorite = db.getRadio(id) != null;
        if (isFavorite) {
            img_favorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_white));
        } else {
            img_favorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star_outline));
        }
    }

    /**
     * When Constant.radio_type is true, the metadata line and timer are shown and the seek bar is
     * hidden. Otherwise the total duration and the seek bar are shown, and the metadata text is
     * cleared.
     */
    public void changeText(Radio radio) {
        if (Constant.radio_type) {
            changeSongName(Constant.metadata);
            txt_song_expand.setVisibility(View.VISIBLE);
            img_timer.setVisibility(View.VISIBLE);
            lyt_seek_bar.setVisibility(View.GONE);
        } else {
            txt_total_duration.setText(radio.getDuration());
            txt_radio_music_song.setText("");
            txt_song.setText("");
            txt_song_expand.setText(radio.getRadio_name());
            txt_song_expand.setVisibility(View.INVISIBLE);
            img_timer.setVisibility(View.INVISIBLE);
            lyt_seek_bar.setVisibility(View.VISIBLE);
        }
        txt_name.setText(radio.getRadio_name());
        txt_radio_expand.setText(radio.getRadio_name());

        // While not playing, the category name replaces the song line, overriding what the branch
        // above wrote.
        if (!Constant.is_playing) {
            txt_song.setText(radio.getCategory_name());
            txt_song_expand.setText(radio.getCategory_name());
        }

        // Blur radius 20 with sampling 3 gives a soft background from the same artwork loaded into
        // the two cover views below.
        RequestOptions requestOptionsBackground = RequestOptions.bitmapTransform(new BlurTransformation(20, 3));

        Glide.with(getApplicationContext())
                .load(radio.getRadio_image())
                .placeholder(R.drawable.ic_thumbnail)
                .apply(requestOptionsBackground)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_music_background);

        Glide.with(getApplicationContext())
                .load(radio.getRadio_image())
                .placeholder(R.drawable.ic_artwork)
                .into(img_radio);

        Glide.with(getApplicationContext())
                .load(radio.getRadio_image())
                .placeholder(R.drawable.ic_artwork)
                .into(img_player);
    }

    /**
     * Also stores the text in Constant.metadata, so a later changeText call on a station with
     * radio_type true shows it again.
     */
    public void changeSongName(String songName) {
        Constant.metadata = songName;
        txt_song.setText(songName);
        txt_song_expand.setText(songName);
    }

    /**
     * When a service instance exists, it is handed this activity and the play state and seek bar
     * are redrawn from it. Otherwise the panel is drawn as stopped.
     */
    public void setIfPlaying() {
        if (RadioPlayerService.getInstance() != null) {
            RadioPlayerService.initNewContext(this);
            changePlayPause(RadioPlayerService.getInstance().isPlaying());
            seekBarUpdate();
        } else {
            changePlayPause(false);
        }
    }

    /**
     * Only runs when Constant.radio_type is false and the app is open. It sets progress as a
     * percentage of the item's duration, the elapsed time, and the buffered percentage as
     * secondary progress.
     */
    public void seekBarUpdate() {
        try {
            if (!Constant.radio_type) {
                if (Constant.is_app_open) {
                    seek_bar_song.setProgress(Tools.getProgressPercentage(Constant.simpleExoPlayer.getCurrentPosition(), Tools.calculateTime(Constant.item_radio.get(Constant.position).getDuration())));
                    txt_duration.setText(Tools.milliSecondsToTimer(Constant.simpleExoPlayer.getCurrentPosition()));
                    Log.e("duration", "" + Tools.milliSecondsToTimer(Constant.simpleExoPlayer.getCurrentPosition()));
                    seek_bar_song.setSecondaryProgress(Constant.simpleExoPlayer.getBufferedPercentage());
                    // Reschedules itself every 1000 ms only while the service reports playing, so
                    // updates stop on pause. removeCallbacks first keeps a single pending update.
                    if (RadioPlayerService.getInstance().isPlaying()) {
                        seekHandler.removeCallbacks(run);
                        seekHandler.postDelayed(run, 1000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The repeating task posted by seekBarUpdate; a failure is printed and ends the loop.
     */
    private final Runnable run = () -> {
        try {
            seekBarUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * While buffering, the spinners take the place of the expanded and collapsed play controls;
     * otherwise the controls come back.
     */
    public void setBuffer(Boolean isBuffering) {
        if (isBuffering) {
            progressBar.setVisibility(View.VISIBLE);
            lyt_player_expand.setVisibility(View.INVISIBLE);
            progressBarCollapse.setVisibility(View.VISIBLE);
            lyt_play_collapse.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            lyt_player_expand.setVisibility(View.VISIBLE);
            progressBarCollapse.setVisibility(View.INVISIBLE);
            lyt_play_collapse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a popup with a vertical seek bar tinted with the saved first and second colors,
     * anchored to the volume button.
     */
    public void changeVolume() {
        RelativePopupWindow popupWindow = new RelativePopupWindow(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.lyt_volume, null);

        ImageView img_volume_mute, img_volume_loud;
        img_volume_loud = view.findViewById(R.id.img_volume_max);
        img_volume_mute = view.findViewById(R.id.img_volume_min);
        img_volume_loud.setColorFilter(Color.BLACK);
        img_volume_mute.setColorFilter(Color.BLACK);

        VerticalSeekBar seek_bar_volume = view.findViewById(R.id.seek_bar_volume);
        seek_bar_volume.getThumb().setColorFilter(sharedPref.getFirstColor(), PorterDuff.Mode.SRC_IN);
        seek_bar_volume.getProgressDrawable().setColorFilter(sharedPref.getSecondColor(), PorterDuff.Mode.SRC_IN);
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The bar's range is 0 to the music stream's maximum and it starts at the current level,
        // so each position maps to one volume step.
        seek_bar_volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seek_bar_volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        seek_bar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Applies each change at once; flag 0 shows no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(view);
        popupWindow.showOnAnchor(img_volume, 1, 0);
    }

    /**
     * The picker's progress counts minutes. On Set, the end time is stored in preferences and an
     * exact wake-up alarm is scheduled for SleepTimeReceiver.
     */
    public void openTimeSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.sleep_time));

        View dialogView = getLayoutInflater().inflate(R.layout.lyt_dialog_select_time, null);
        builder.setView(dialogView);

        TextView tv_min = dialogView.findViewById(R.id.txt_minutes);
        tv_min.setText("1" + " " + getString(R.string.min));
        SeekBar seekBar = dialogView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tv_min.setText(i + " " + getString(R.string.min));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setPositiveButton(getString(R.string.set), (dialogInterface, i) -> {
            // Progress 75 gives hour "1" and minute "15"; padding makes "01:15", which Tools
            // converts to a duration added to the current time.
            String hour = String.valueOf(seekBar.getProgress() / 60);
            String minute = String.valueOf(seekBar.getProgress() % 60);

            if (hour.length() == 1) {
                hour = "0" + hour;
            }

            if (minute.length() == 1) {
                minute = "0" + minute;
            }

            String time = hour + ":" + minute;
            long duration = tools.convertToMilliSeconds(time);
            long millis = System.currentTimeMillis();
            long endTime = duration + millis;
            // The random number, 0 to 99, is the alarm's request code. It is saved with the end
            // time so openTimeDialog can rebuild the same PendingIntent to cancel it.
            int randomNum = new Random().nextInt(100);

            sharedPref.setSleepTime(true, endTime, randomNum);
            Intent intent1 = new Intent(this, SleepTimeReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), randomNum, intent1, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device, matching endTime built from
            // currentTimeMillis.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, endTime, pendingIntent);
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {

        });

        final Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the time left with a Stop button that cancels the alarm and clears the saved timer.
     */
    public void openTimeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.sleep_time));

        View dialogView = getLayoutInflater().inflate(R.layout.lyt_dialog_time, null);
        builder.setView(dialogView);

        final TextView txt_time = dialogView.findViewById(R.id.txt_time);

        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> { });

        builder.setPositiveButton(getString(R.string.stop), (dialogInterface, i) -> {
            Intent intent1 = new Intent(MainActivity.this, SleepTimeReceiver.class);
            // The saved request code and the same receiver intent rebuild the PendingIntent
            // created in openTimeSelectDialog, which the alarm manager needs in order to cancel
            // it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, sharedPref.getSleepID(), intent1, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The PendingIntent and the alarm are both cancelled, and the preference is then reset
            // to off with end time 0.
            pendingIntent.cancel();
            alarmManager.cancel(pendingIntent);
            sharedPref.setSleepTime(false, 0, 0);
        });

        // Closing the dialog ends updateTimer's loop; the next opening starts a new one.
        builder.setOnDismissListener(dialogInterface -> handler.removeCallbacksAndMessages(null));
        // Fills in the first value before the dialog shows; updateTimer then ticks once a second
        // on handler.
        updateTimer(txt_time, sharedPref.getSleepTime());
        builder.show();
    }

    /**
     * Starts with the current theme's entry checked, because the saved theme index is also the
     * index into the theme array.
     */
    public void openThemeDialog() {
        final String[] single_choice_list = getResources().getStringArray(R.array.dialog_set_theme);
        single_choice_selected = single_choice_list[themePref.getCurrentTheme()];
        int itemSelected = themePref.getCurrentTheme();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.dialog_title_theme).setSingleChoiceItems(single_choice_list, itemSelected, (dialog, selectedIndex) -> single_choice_selected = single_choice_list[selectedIndex]).setPositiveButton(R.string.option_ok, (dialog, which) -> {
            // Maps the chosen name back to a theme index by comparing it with the light, dark and
            // primary strings. A name that matches none of them leaves the saved theme unchanged.
            if (single_choice_selected.equals(getResources().getString(R.string.theme_light))) {
                themePref.updateTheme(0);
            } else if (single_choice_selected.equals(getResources().getString(R.string.theme_dark))) {
                themePref.updateTheme(1);
            } else if (single_choice_selected.equals(getResources().getString(R.string.theme_primary))) {
                themePref.updateTheme(2);
            }
            // Finishes and restarts with the same intent and no animation, so onCreate runs again
            // with the new theme.
            finish();
            startActivity(getIntent());
            overridePendingTransition(0,0);
        }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Repaints the remaining time every second until the end time passes or the timer is switched
     * off. Each tick reads the end time from preferences again.
     */
    private void updateTimer(final TextView txt_time, long endTime) {
        long diff = endTime - System.currentTimeMillis();

        if (diff > 0) {

            // For diff = 3,725,000 ms: 1 hour, 62 % 60 = 2 minutes, 3725 % 60 = 5 seconds, shown
            // as 01:02:05.
            String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(diff), TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(diff) % TimeUnit.MINUTES.toSeconds(1));
            txt_time.setText(time);

            // When the saved flag is off, no new tick is posted and the loop ends.
            handler.postDelayed(() -> {
                if (sharedPref.getIsSleepTimeOn()) {
                    updateTimer(txt_time, sharedPref.getSleepTime());
                }
            }, 1000);
        }
    }

    /**
     * Back closes things in order: the drawer, then an expanded player, then a back-stack
     * fragment, and only then asks about exiting.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (fragmentManager.getBackStackEntryCount() != 0) {

            if (getSupportActionBar() != null) {
                // When there is still some fragments in the stack,
                // update the toolbar title.
                String tag = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1).getTag();
                getSupportActionBar().setTitle(tag);
                super.onBackPressed();
            }
        } else {

            // No fragment left on the stack: ask whether to quit or minimize.
            exitDialog();

        }
    }

    /**
     * With ads on, a custom layout is shown that can hold an AdMob native ad, darkened for theme
     * 1. Otherwise a plain dialog is used. Both offer Quit, Minimize and Cancel and cannot be
     * dismissed by tapping outside.
     */
    public void exitDialog() {

        if (adsPref.getAdStatus().equals("on")) {
            View dialogLayout = LayoutInflater.from(this).inflate(R.layout.custom_exit_dialog, null);
            LinearLayout lyt_dialog_exit = dialogLayout.findViewById(R.id.view_exit_dialog);
            if (themePref.getCurrentTheme() == 1 ) {
                lyt_dialog_exit.setBackgroundResource(R.color.dark_dialog);
            }

            MediaView ad_media_share = dialogLayout.findViewById(R.id.media_view);
            TemplateView admob_native_ad_container = dialogLayout.findViewById(R.id.admob_native_ad_container);
            LinearLayout background = dialogLayout.findViewById(R.id.background);

            // The native ad is requested only for the AdMob type with an id other than "0". The
            // template appears when an ad arrives and is hidden if loading fails.
            if ((adsPref.getAdType().equals("admob")) && (!adsPref.getAdMobNativeId().equals("0"))) {
                AdLoader adLoader = new AdLoader.Builder(this, adsPref.getAdMobNativeId()).forNativeAd(nativeAd -> {
                    if (themePref.getCurrentTheme() == 1) {
                        ColorDrawable colorDrawableDark = new ColorDrawable(ContextCompat.getColor(this, R.color.dark_dialog));
                        admob_native_ad_container.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawableDark).build());
                        background.setBackgroundResource(R.color.dark_dialog);
                    } else {
                        ColorDrawable colorDrawableLight = new ColorDrawable(ContextCompat.getColor(this, R.color.colorLight));
                        admob_native_ad_container.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawableLight).build());
                        background.setBackgroundResource(R.color.colorLight);
                    }

                    ad_media_share.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                    admob_native_ad_container.setNativeAd(nativeAd);
                    admob_native_ad_container.setVisibility(View.VISIBLE);
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admob_native_ad_container.setVisibility(View.GONE);
                    }
                }).build();
                adLoader.loadAd(Tools.getAdRequest(this));
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogLayout);
            builder.setCancelable(false);
            // Quit finishes the activity and, if the player service is running, sends it STOP so
            // playback ends too.
            builder.setPositiveButton(getResources().getString(R.string.dialog_option_quit), (dialog, which) -> {
                finish();
                if (isServiceRunning()) {
                    Intent intent = new Intent(this, RadioPlayerService.class);
                    intent.setAction("com.radiokhmer.th_radios.action.STOP");
                    this.startService(intent);
                    Log.d("RADIO_SERVICE", "Service Running");
                } else {
                    Log.d("RADIO_SERVICE", "Service Not Running");
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_option_minimize), (dialog, which) -> minimizeApp());
            builder.setNeutralButton(getResources().getString(R.string.cancel), (dialog, which) -> {

            });
            builder.show();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage(getResources().getString(R.string.message));
            dialog.setPositiveButton(getResources().getString(R.string.dialog_option_quit), (dialogInterface, i) -> {
                finish();
                if (isServiceRunning()) {
                    Intent intent = new Intent(this, RadioPlayerService.class);
                    intent.setAction("com.radiokhmer.th_radios.action.STOP");
                    this.startService(intent);
                    Log.d("RADIO_SERVICE", "Service Running");
                } else {
                    Log.d("RADIO_SERVICE", "Service Not Running");
                }
            });
            dialog.setNegativeButton(getResources().getString(R.string.dialog_option_minimize), (dialogInterface, i) -> minimizeApp());
            dialog.setNeutralButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> {

            });
            dialog.show();
        }
    }

    /**
     * Goes to the home screen and leaves this task and the service running.
     */
    public void minimizeApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Scans the running services reported by ActivityManager for the RadioPlayerService class
     * name.
     */
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RadioPlayerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the keyboard hidden for this window and closes it if a focused view has a window
     * token. Errors are printed, not thrown.
     */
    public void hideKeyboard() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void aboutDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.custom_dialog_about, null);
        TextView txt_info_dialog = dialogLayout.findViewById(R.id.txt_app_version);
        String versi_name = " 1.0.2";
        String txt_info = getString(R.string.sub_about_app_version) + versi_name;
        txt_info_dialog.setText(txt_info);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.option_ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Adds the search fragment on top of the current one, which is hidden rather than removed.
     * Back then pops the transaction and shows it again.
     */
    public void searchAction() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentSearch fragment = new FragmentSearch();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // findFragmentById returns the fragment currently in the container, which is hidden here.
        transaction.hide(fm.findFragmentById(R.id.fragment_container));
        transaction.add(R.id.fragment_container, fragment, getString(R.string.menu_search));
        transaction.addToBackStack(getString(R.string.menu_search));
        transaction.commit();
    }

    /**
     * Colors the collapsed bar and its controls for theme 0 (light with black icons) or theme 1
     * (dark toolbar with white icons). Other themes keep the layout's colors.
     */
    public void themeColor() {
        if (themePref.getCurrentTheme() == 0) {
            lyt_collapse.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLight));
            img_previous.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
            img_next.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
            img_play.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        } else if (themePref.getCurrentTheme() == 1) {
            lyt_collapse.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorToolbarDark));
            img_previous.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            img_next.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            img_play.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * The AdMob banners are paused only when AdMob banners are enabled.
     */
    @Override
    public void onPause() {
        // Uses the same condition as the banner loading, so only AdMob banners that may exist are
        // paused. The null checks cover banners not yet created by their posted tasks.
        if ((adsPref.getAdStatus().equals("on")) && (adsPref.getAdType().equals("admob")) && (!adsPref.getAdMobBannerId().equals("0"))) {
            if (adView != null) {
                adView.pause();
            }
            if (adViewPlayer != null) adViewPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Rebinds the panel and theme colors on each resume, then resumes the AdMob banners under
        // the same condition as onPause.
        initComponent();
        themeColor();
        if ((adsPref.getAdStatus().equals("on")) && (adsPref.getAdType().equals("admob")) && (!adsPref.getAdMobBannerId().equals("0"))) {
            if (adView != null) {
                adView.resume();
            }
            if (adViewPlayer != null) adViewPlayer.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops seekBarUpdate from touching views after the activity is gone.
        Constant.is_app_open = false;
        if ((adsPref.getAdStatus().equals("on")) && (adsPref.getAdType().equals("admob")) && (!adsPref.getAdMobBannerId().equals("0"))) {
            if (adView != null) {
                adView.destroy();
            }
            if (adViewPlayer != null) adViewPlayer.destroy();
        }
        // The Meta banner is destroyed whenever one was created, whatever the current ad settings.
        if (metaAdView != null) metaAdView.destroy();
        // Drops pending sleep timer ticks so they do not run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns the assets through the activity's resources.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * Sends STOP to the player service only when the service is running.
     */
    private void stop() {
        if (isServiceRunning()) {
            Intent intent = new Intent(this, RadioPlayerService.class);
            intent.setAction("com.radiokhmer.th_radios.action.STOP");
            this.startService(intent);
        }
    }

    /**
     * The toolbar's home button behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Inisialisasi Ad Network
    public void initAdNetwork() {
        // A status of "on" selects the network by type: "admob" or "fb". Any other value loads no
        // banner.
        if ((adsPref.getAdStatus().equals("on")) && (adsPref.getAdType().equals("admob"))) {
            loadAdMobBannerAd();
        } else if ((adsPref.getAdStatus().equals("on")) && (adsPref.getAdType().equals("fb"))) {
            loadMetaBannerAd();
        }
    }

    /**
     * Requested only when AdMob banners are enabled, like the main banner. Posted to the container
     * so it runs after the view is attached. removeAllViews keeps a single banner in the container,
     * and the banner it replaces is destroyed. The container is shown only once an ad loads and is
     * hidden on failure.
     */
    private void loadPlayerAd() {
        if (!adsPref.getAdStatus().equals("on") || !adsPref.getAdType().equals("admob") || adsPref.getAdMobBannerId().equals("0")) return;
        adContainerViewPlayer = findViewById(R.id.admob_banner_view_container_player);
        adContainerViewPlayer.post(() -> {
            // The previous player banner is destroyed before a new one takes its place.
            if (adViewPlayer != null) adViewPlayer.destroy();
            adViewPlayer = new AdView(MainActivity.this);
            adViewPlayer.setAdUnitId(adsPref.getAdMobBannerId());
            adContainerViewPlayer.removeAllViews();
            adContainerViewPlayer.addView(adViewPlayer);
            adViewPlayer.setAdSize(Tools.getAdSize(this));
            adViewPlayer.loadAd(Tools.getAdRequest(this));
            adViewPlayer.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adContainerViewPlayer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adContainerViewPlayer.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

            });
        });
    }

    // Banner Ad AdMob
    public void loadAdMobBannerAd() {
        // An AdMob banner id of "0" means no banner is loaded and the container is left as it is.
        if (!adsPref.getAdMobBannerId().equals("0")) {
            adContainerView = findViewById(R.id.admob_banner_view_container);
            // Posted so the container is laid out before Tools.getAdSize sizes the banner. The
            // container is cleared so it holds only the new banner.
            adContainerView.post(() -> {
                adView = new AdView(MainActivity.this);
                adView.setAdUnitId(adsPref.getAdMobBannerId());
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
                adView.setAdSize(Tools.getAdSize(this));
                adView.loadAd(Tools.getAdRequest(this));
                adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        adContainerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        adContainerView.setVisibility(View.VISIBLE);
                    }
                });
            });
        }
    }

    // Banner Ad Meta
    public void loadMetaBannerAd() {
        // The AdView here is a local, separate from the adView field; it is kept in metaAdView so
        // onDestroy destroys it. The container becomes visible only after onAdLoaded.
        adContainerView = findViewById(R.id.admob_banner_view_container);
        adContainerView.post(() -> {
            // The placement id comes from DataManager, and the size is the 50 dp banner height.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, DataManager.getInstance(this).getBanner(), AdSize.BANNER_HEIGHT_50);
            metaAdView = adView;

            // Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    adContainerView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());

            // The view is added right after the load request. The container stays hidden until
            // onAdLoaded and is hidden again on error.
            adContainerView.addView(adView);
        });
    }

}

/*
 * Drives the radio player of MainActivity through its views under Robolectric. Taps make the
 * activity call startService, which Robolectric only records, so deliver() takes each recorded
 * intent and runs it through a newly built RadioPlayerService. Assertions then read the static
 * Constant fields and the views. Playback and list loading finish asynchronously, hence the
 * waitFor and idle calls from AppTest, and each test begins by stopping any live service.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.database.dao.AppDatabase;
import today.khmerpress.app.database.prefs.SharedPref;
import today.khmerpress.app.services.RadioPlayerService;
import today.khmerpress.app.utils.Constant;

/** The player of MainActivity, driven by taps against the API stand-in. */
public class PlayerTest extends AppTest {
    /**
     * Prefix of the service's intent actions; deliver() strips it, so tests compare bare names
     * such as PLAY or STOP.
     */
    static final String ACTION = "com.radiokhmer.th_radios.action.";
    /**
     * Set by launch(); view, text and icon read it, so they work only after launch or play.
     */
    MainActivity activity;

    @Before
    public void stopService() {
        // Only a live instance is sent STOP; when none exists, no service is built just to stop
        // it.
        if (RadioPlayerService.getInstance() != null) {
            service(new Intent(app, RadioPlayerService.class).setAction(ACTION + "STOP"));
        }
    }

    void launch() {
        // setup() takes the activity through create, start and resume, so its views exist and the
        // home lists begin loading.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Hands an intent to the service as the system would. */
    static void service(Intent intent) {
        // Builds a fresh service on each call and runs onCreate, then onStartCommand with flags 0
        // and start id 1.
        Robolectric.buildService(RadioPlayerService.class, intent).create().startCommand(0, 1);
    }

    /** Hands the next recorded startService intent to the service and returns its action. */
    String deliver() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Fails when nothing was started since the last read; each call consumes one recorded
        // intent, so intents are handled in the order they were started.
        assertNotNull(intent);
        service(intent);
        return intent.getAction().replace(ACTION, "");
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    int icon(int id) {
        // The resource id the current drawable was made from, compared with R.drawable ids such as
        // ic_pause_white.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits for the home lists, then taps row `position` of the list. */
    void tap(int list, int position) {
        RecyclerView rv = view(list);
        // Rows exist only after the list data arrives and is bound, so the tap waits for the row's
        // holder; a row that never appears fails this assertion rather than throwing
        // NullPointerException below.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt_parent).performClick();
    }

    /** Taps a home row and plays it until the player reports playing. */
    void play(int list, int position) {
        launch();
        tap(list, position);
        // The tap must start a PLAY intent; the wait that follows covers the asynchronous stream
        // preparation before is_playing turns true.
        assertEquals("PLAY", deliver());
        assertTrue(waitFor(() -> Constant.is_playing));
    }

    static AlertDialog dialog() {
        // Only the latest dialog is returned, so callers open one just before reading it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog buttons reach their listeners through a Handler message, so the looper is
        // idled before the caller checks the result.
        idle(0);
    }

    @Test
    public void playWithoutStationOrNetworkOnlyToasts() {
        server.empty = true;
        launch();
        assertTrue(waitFor(() -> view(R.id.lyt_no_item).getVisibility() == View.VISIBLE));
        view(R.id.img_player_play).performClick();
        assertEquals(app.getString(R.string.no_radio_selected), ShadowToast.getTextOfLatestToast());
        view(R.id.img_favorite).performClick(); // no station yet: nothing to star
        // Removing the active network makes the fab's connectivity check fail before any start.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        view(R.id.fab_play).performClick();
        assertEquals(app.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void tapPlaysAndPlayerButtonsWork() {
        launch();
        tap(R.id.recyclerViewMost, 1); // most viewed: 8, 3 (live), 10, ...
        assertEquals("PLAY", deliver());
        // Right after PLAY, the collapsed progress bar shows while the stream prepares, and it
        // hides once playback starts.
        assertEquals(View.VISIBLE, view(R.id.progress_bar_collapse).getVisibility());
        assertTrue(waitFor(() -> Constant.is_playing));
        assertEquals(View.INVISIBLE, view(R.id.progress_bar_collapse).getVisibility());
        assertEquals("Mekong Music FM", text(R.id.txt_radio_name));
        assertEquals(R.drawable.ic_pause_white, icon(R.id.img_player_play));
        assertTrue(((EqualizerView) view(R.id.equalizer_view)).isAnimating());
        // the live stream's ICY title shows as the song
        assertTrue(waitFor(() -> text(R.id.txt_metadata).contains(" - Song")));
        assertEquals(text(R.id.txt_metadata), text(R.id.txt_metadata_expand));

        view(R.id.img_player_play).performClick();
        assertEquals("TOGGLE_PLAYPAUSE", deliver());
        assertTrue(waitFor(() -> !Constant.is_playing));
        assertEquals(R.drawable.ic_play_arrow_white, icon(R.id.fab_play));
        assertFalse(((EqualizerView) view(R.id.equalizer_view)).isAnimating());
        view(R.id.fab_play).performClick();
        assertEquals("TOGGLE_PLAYPAUSE", deliver());
        assertTrue(waitFor(() -> Constant.is_playing));

        // Each pair is a button and the position it must lead to, starting from position 1:
        // previous gives 0, previous from 0 wraps to 9, next from 9 wraps to 0, and next gives 1.
        int[][] steps = {{R.id.img_player_previous, 0}, {R.id.img_previous_expand, 9}, {R.id.img_player_next, 0},
                {R.id.img_next_expand, 1}};
        for (int[] step : steps) {
            view(step[0]).performClick();
            // Each button starts one service intent, which is delivered before the position and
            // name are read; its action is not checked.
            deliver();
            assertEquals(step[1], (int) Constant.position);
            assertEquals(Constant.item_radio.get(step[1]).getRadio_name(), text(R.id.txt_radio_name));
        }

        SlidingUpPanelLayout panel = view(R.id.sliding_layout);
        view(R.id.lyt_collapse).performClick();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertEquals(View.VISIBLE, view(R.id.ll_expand).getVisibility());
        idle(0); // ads are off: the expanded player requests no banner
        assertEquals(0, ((ViewGroup) view(R.id.admob_banner_view_container_player)).getChildCount());
        view(R.id.img_collapse).performClick();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
    }

    @Test
    public void draggingTheBarUpExpandsThePlayer() {
        launch();
        assertTrue(waitFor(() -> Constant.item_radio.size() > 0));
        View bar = view(R.id.lyt_collapse);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The gesture starts at the centre of the collapsed bar, in window coordinates.
        float x = at[0] + bar.getWidth() / 2f, y = at[1] + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart slide y evenly from the bar's centre to 0; with a centre at y
            // = 1800, move 5 is at 900 and move 10 is at 0.
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y * (10 - i) / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 0, 0));
        idle(0);
        SlidingUpPanelLayout panel = view(R.id.sliding_layout);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertEquals(View.VISIBLE, view(R.id.ll_expand).getVisibility());
    }

    @Test
    public void miniPlayerPlaysTheFirstStationThenToggles() {
        launch();
        assertTrue(waitFor(() -> Constant.item_radio.size() > 0)); // recent: 12, 11, ...
        // With no station chosen, the mini player's play button starts the first station of the
        // recent list, id 12.
        view(R.id.img_player_play).performClick();
        assertEquals("PLAY", deliver());
        assertEquals("12", RadioPlayerService.getInstance().getPlayingRadioStation().getRadio_id());
        // Now that a station plays, the same button sends a toggle instead of a new PLAY.
        view(R.id.img_player_play).performClick();
        assertEquals("TOGGLE_PLAYPAUSE", deliver());
    }

    @Test
    public void seekBarFollowsAndSeeksAnItem() {
        play(R.id.recyclerViewRecent, 0); // station 12, 01:00
        assertEquals(View.VISIBLE, view(R.id.lyt_song_seek_bar).getVisibility());
        assertEquals("01:00", text(R.id.txt_total_duration));
        SeekBar bar = view(R.id.seek_bar_song);
        assertTrue(waitFor(() -> bar.getProgress() >= 3)); // 1.8 s of 60
        // Elapsed time is m:ss with no leading zero on the minutes, e.g. 0:02.
        assertTrue(text(R.id.txt_song_duration).matches("0:0[1-9]"));

        bar.setProgress(50);
        // The stop-tracking callback runs as it would when a finger lets go of the thumb. Progress
        // is out of 100, so 50 on a 60 s item is 30 000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(Constant.simpleExoPlayer.getCurrentPosition() >= 30_000);
        assertTrue(waitFor(() -> text(R.id.txt_song_duration).startsWith("0:3")));
        assertTrue(bar.getProgress() >= 50);
    }

    @Test
    public void starTogglesTheFavouriteAndShareSendsTheStation() {
        play(R.id.recyclerViewMost, 0); // station 8
        view(R.id.img_favorite).performClick();
        assertNotNull(AppDatabase.getDb(app).get().getRadio("8"));
        assertEquals(R.drawable.ic_star_white, icon(R.id.img_favorite));
        view(R.id.img_favorite).performClick();
        assertNull(AppDatabase.getDb(app).get().getRadio("8"));
        assertEquals(R.drawable.ic_star_outline, icon(R.id.img_favorite));

        view(R.id.img_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Chapei Songs"));
    }

    @Test
    public void volumeBarSetsTheMusicStream() {
        launch();
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        view(R.id.img_volume).performClick();
        // The volume bar lives in a popup window, not among the activity's views.
        SeekBar bar = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.seek_bar_volume);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(1, bar.getProgress());
        // SeekBar.setProgress calls the change listener even when called from code, and that
        // listener writes the stream volume.
        bar.setProgress(4);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void quitStopsTheRunningService() {
        play(R.id.recyclerViewMost, 1);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, RadioPlayerService.class);
        // Lists the player service as running, since this list is empty in Robolectric until it is
        // set.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        activity.onBackPressed();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // The confirmed quit sends STOP; delivering it releases the player and clears is_playing.
        assertEquals("STOP", deliver());
        assertNull(Constant.simpleExoPlayer);
        assertFalse(Constant.is_playing);
    }

    @Test
    public void headsetButtonTogglesPlayPause() {
        play(R.id.recyclerViewMost, 1);
        Intent press = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        // A headset hook press arrives as an ordered media-button broadcast; once idling lets it
        // be handled, the result is a TOGGLE_PLAYPAUSE start.
        app.sendOrderedBroadcast(press, null);
        idle(0);
        assertEquals("TOGGLE_PLAYPAUSE", deliver());
        assertTrue(waitFor(() -> !Constant.is_playing));
    }

    /** img_timer -> the minutes picker -> Set. */
    void setTimer(int minutes) {
        view(R.id.img_timer).performClick();
        AlertDialog picker = dialog();
        ((SeekBar) picker.findViewById(R.id.seekBar)).setProgress(minutes);
        assertEquals(minutes + " min", ((TextView) picker.findViewById(R.id.txt_minutes)).getText().toString());
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void sleepTimerStopsPlaybackAndCanBeCancelled() {
        SharedPref pref = new SharedPref(app);
        // A timer left on that ended a second ago, so the launch must clear it.
        pref.setSleepTime(true, System.currentTimeMillis() - 1000, 7);
        play(R.id.recyclerViewMost, 1);
        assertFalse(pref.getIsSleepTimeOn()); // expired at launch: cleared

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        setTimer(30);
        // The new timer schedules a wake-up alarm at a wall-clock time, the same time that is kept
        // in the pref.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(pref.getIsSleepTimeOn());
        assertEquals(pref.getSleepTime(), alarm.triggerAtTime);
        // Time passes between setting and reading, so the remainder is just under 30 minutes:
        // 29:59 passes, 29:00 does not.
        long left = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue(left > 29 * 60_000 && left <= 30 * 60_000);

        view(R.id.img_timer).performClick();
        AlertDialog countdown = dialog();
        // The text is hh:mm:ss, either 00:29:ss or 00:30:00 when read within the same second.
        assertTrue(((TextView) countdown.findViewById(R.id.txt_time)).getText().toString().matches("00:(29:[0-5]\\d|30:00)"));
        press(countdown, DialogInterface.BUTTON_POSITIVE);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(pref.getIsSleepTimeOn());

        setTimer(1);
        // Firing the alarm at once skips the minute's wait; playback stops and the timer flag
        // clears.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(waitFor(() -> !Constant.is_playing));
        assertFalse(pref.getIsSleepTimeOn());
    }
}

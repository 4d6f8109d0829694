/*
 * Plays stations in the background and reports player events to MainActivity. onStartCommand maps
 * each intent action to play, toggle, next, previous or stop. The station comes from the static
 * radio that initialize sets, and next and previous move through Constant.item_radio from
 * Constant.position. The single player sits in Constant.simpleExoPlayer so the sleep receiver and
 * the activity reach the same object. Its listener sends buffering, play and pause changes and
 * song titles to activity(), which returns null unless the stored context is a MainActivity.
 */
package today.khmerpress.app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import today.khmerpress.app.activities.MainActivity;
import today.khmerpress.app.models.Radio;
import today.khmerpress.app.utils.Constant;

/**
 * Plays the chosen station with ExoPlayer, kept in Constant.simpleExoPlayer.
 * The app calls createInstance().initialize(...) before startService, so the singleton may first be
 * a plain object the system never started. The station and the activity are therefore static: the
 * service the system creates sees what was handed to that object, and becomes the singleton when
 * it gets a command.
 */
public class RadioPlayerService extends Service {

    /**
     * Senders build intents with these exact strings, such as FragmentRadio's PLAY; any other
     * action is silently ignored.
     */
    private static final String ACTION_PLAY = "com.radiokhmer.th_radios.action.PLAY";
    private static final String ACTION_TOGGLE_PLAYPAUSE = "com.radiokhmer.th_radios.action.TOGGLE_PLAYPAUSE";
    private static final String ACTION_NEXT = "com.radiokhmer.th_radios.action.NEXT";
    private static final String ACTION_PREVIOUS = "com.radiokhmer.th_radios.action.PREVIOUS";
    private static final String ACTION_STOP = "com.radiokhmer.th_radios.action.STOP";

    /**
     * Set on every command and cleared by stop, so it may be null before the first command or
     * after STOP.
     */
    private static RadioPlayerService instance;
    private static Context context;
    private static Radio radio;

    public static RadioPlayerService getInstance() {
        return instance;
    }

    /**
     * Returns the existing instance if there is one, so initialize may act on the running service
     * or on a plain object.
     */
    public static RadioPlayerService createInstance() {
        if (instance == null) {
            instance = new RadioPlayerService();
        }
        return instance;
    }

    /**
     * Hands the current activity to the service, so the callbacks reach it.
     */
    public static void initNewContext(Context ctx) {
        context = ctx;
    }

    /**
     * A station without a duration is live (Constant.radio_type true). The last station's song
     * title is cleared.
     */
    public void initialize(Context ctx, Radio station) {
        context = ctx;
        radio = station;
        // For example, a duration of "03:25" sets false (a recording with a seek bar) and "" sets
        // true (a live stream).
        Constant.radio_type = station.getDuration() == null || station.getDuration().isEmpty();
        Constant.metadata = "";
    }

    public Radio getPlayingRadioStation() {
        return radio;
    }

    public boolean isPlaying() {
        // false when no player exists, as before the first PLAY or after STOP.
        return Constant.simpleExoPlayer != null && Constant.simpleExoPlayer.isPlaying();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        // A null intent or unknown action runs no command, but this object still becomes the
        // instance.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_PLAY.equals(action)) {
            play();
        } else if (ACTION_TOGGLE_PLAYPAUSE.equals(action)) {
            togglePlayPause();
        } else if (ACTION_NEXT.equals(action)) {
            skip(1);
        } else if (ACTION_PREVIOUS.equals(action)) {
            skip(-1);
        } else if (ACTION_STOP.equals(action)) {
            stop();
        }
        // If the process is killed, the system does not start the service again, so playback
        // resumes only on a new command.
        return START_NOT_STICKY;
    }

    /**
     * The player is made here, on the main thread, so its listener calls back on the main thread.
     */
    private void play() {
        // The player is built once and then reused, so its listener is added only once and events
        // are not delivered twice.
        if (Constant.simpleExoPlayer == null) {
            Constant.simpleExoPlayer = new ExoPlayer.Builder(this).build();
            Constant.simpleExoPlayer.addListener(listener);
        }
        // setMediaItem replaces the current item, so PLAY while another station is playing
        // switches to the new one.
        Constant.simpleExoPlayer.setMediaItem(MediaItem.fromUri(radio.getRadio_url()));
        Constant.simpleExoPlayer.prepare();
        Constant.simpleExoPlayer.play();
    }

    /**
     * After an error (IDLE) or at the end of an item (ENDED) play() alone would not start again.
     */
    private void togglePlayPause() {
        ExoPlayer player = Constant.simpleExoPlayer;
        if (player == null) {
            play();
            return;
        }
        int state = player.getPlaybackState();
        // Pauses only when playback is wanted and the player is ready or buffering; e.g. READY
        // with playWhenReady false falls through and resumes.
        if (player.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING)) {
            player.pause();
        } else {
            // In IDLE there is no loaded media, so prepare() is needed again; in ENDED play()
            // alone stays at the end, so the position is reset first.
            if (state == Player.STATE_IDLE) {
                player.prepare();
            } else if (state == Player.STATE_ENDED) {
                player.seekToDefaultPosition();
            }
            player.play();
        }
    }

    /**
     * Walks Constant.item_radio from Constant.position, wrapping at both ends.
     */
    private void skip(int step) {
        int size = Constant.item_radio.size();
        if (size == 0) {
            return;
        }
        // Adding size keeps the sum non-negative, because Java's % keeps the sign of the left
        // side: size 5, position 0, step -1 gives (0-1+5)%5 = 4; position 4, step 1 gives 0.
        Constant.position = (Constant.position + step + size) % size;
        // Reuses the stored context so callbacks still reach the activity; this also resets
        // radio_type and the song title for the new station.
        initialize(context, Constant.item_radio.get(Constant.position));
        if (activity() != null) {
            // The title changes before play() so the screen names the new station while it
            // buffers.
            activity().changeText(radio);
        }
        play();
    }

    /**
     * Releasing the player tells no listener, so the activity is told here.
     */
    private void stop() {
        if (Constant.simpleExoPlayer != null) {
            // After release the field is set to null so the next play() builds a new player rather
            // than using a released one.
            Constant.simpleExoPlayer.release();
            Constant.simpleExoPlayer = null;
        }
        if (activity() != null) {
            activity().setBuffer(false);
            activity().changePlayPause(false);
        }
        // Clearing context stops callbacks to the old activity; clearing instance makes the next
        // createInstance build a new object.
        context = null;
        instance = null;
        stopSelf();
    }

    private static MainActivity activity() {
        // instanceof is false for null, so after stop or before any context is given every caller
        // gets null and skips the update.
        return context instanceof MainActivity ? (MainActivity) context : null;
    }

    /**
     * seekBarUpdate only runs for items with a duration, and stops once playback stops.
     */
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (activity() != null) {
                // Any state other than BUFFERING (READY, IDLE, ENDED) hides the buffering
                // indicator.
                activity().setBuffer(state == Player.STATE_BUFFERING);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (activity() != null) {
                activity().changePlayPause(isPlaying);
                // The seek bar loop starts only when playback begins, not on pauses.
                if (isPlaying) {
                    activity().seekBarUpdate();
                }
            }
        }

        @Override
        public void onMetadata(Metadata metadata) {
            // One Metadata may hold several entries; each ICY entry with a title updates the song
            // name, so the last one wins.
            for (int i = 0; i < metadata.length(); i++) {
                if (metadata.get(i) instanceof IcyInfo && ((IcyInfo) metadata.get(i)).title != null && activity() != null) {
                    activity().changeSongName(((IcyInfo) metadata.get(i)).title);
                }
            }
        }
    };
}

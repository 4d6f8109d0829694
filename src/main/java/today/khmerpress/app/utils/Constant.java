/*
 * Process-wide static fields that carry playback state between screens and the service. They are
 * kept only in memory, so they return to these initial values when the process starts again.
 */
package today.khmerpress.app.utils;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;

import today.khmerpress.app.models.Radio;

/**
 * Player state shared by the activity, the fragments and RadioPlayerService.
 */
public class Constant {

    /**
     * The list being played; position indexes it.
     */
    public static ArrayList<Radio> item_radio = new ArrayList<>();
    /**
     * Must be below item_radio.size() before any get(position); FragmentRadio sets it from a
     * tapped row, and skip wraps it.
     */
    public static int position = 0;
    /**
     * true for a live stream, false for an item with a duration.
     */
    public static Boolean radio_type = true;
    public static Boolean is_playing = false;
    public static Boolean is_app_open = false;
    public static String metadata = "";
    /**
     * null until the first PLAY and again after STOP; a single player shared by the service, the
     * sleep receiver and the tests.
     */
    public static ExoPlayer simpleExoPlayer;
}

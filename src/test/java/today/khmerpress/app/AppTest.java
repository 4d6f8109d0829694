/*
 * The base class of the Robolectric tests. One local API server is shared by all tests: before
 * each test its switches and the shared player state are reset, and after each test the player is
 * released. waitFor drives the main looper for answers that arrive on network threads. idle moves
 * only the fake clock, which suits timers.
 */
package today.khmerpress.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ApiServer;
import today.khmerpress.app.rests.ApiHelper;
import today.khmerpress.app.utils.Constant;

/**
 * Base of the app's tests: the API stand-in runs on this machine and the base-URL setting points at it; the
 * app counts as installed from the store unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PacedShadowAudioTrack.class)
public abstract class AppTest {
    protected static ApiServer server;
    protected Application app;

    @Before
    public void startServer() {
        // The server is static, so it starts once per test run; its fields are reset each time so
        // one test's settings do not leak into the next.
        if (server == null) server = ApiServer.start();
        server.failCode = 0;
        server.badStatus = false;
        server.empty = false;
        server.version = 1;
        server.adStatus = "off";
        server.adType = "admob";
        ApiHelper.BASE_URL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // The installer is set to the store's package, so any install-source check treats the app
        // as installed from the store.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // Constant's statics outlive a single test in the same process, so the play list, position
        // and flags are reset here.
        Constant.item_radio.clear();
        Constant.position = 0;
        Constant.is_playing = false;
        Constant.radio_type = true;
    }

    @After
    public void releasePlayer() {
        // Releasing and clearing the player keeps it from carrying over, so the next test's PLAY
        // builds a fresh one.
        if (Constant.simpleExoPlayer != null) {
            Constant.simpleExoPlayer.release();
            Constant.simpleExoPlayer = null;
        }
    }

    /** Runs the main looper and lets the network threads answer until the condition holds (at most 10 s). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the fake clock 10 ms, and the real sleep below gives background
            // threads time to deliver responses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with false, without checking the condition again.
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Advances the fake clock by the given time, running what falls due. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

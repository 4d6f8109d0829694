/*
 * Turns a media button key-down into a play/pause toggle request for RadioPlayerService, but only
 * while that service reports a running instance. Broadcasts with another action, or with no key
 * event, return early; matching ones are aborted whether or not a toggle was sent.
 */
package today.khmerpress.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

// This class is a BroadcastReceiver - it will receive messages sent to it from the operating system.
public class MediaButtonIntentReceiver extends BroadcastReceiver {
    public MediaButtonIntentReceiver() {
        super();
    }

    // Intent receive method - toggle play/pause on the radio player service if it is running
    @Override
    public void onReceive(Context ctx, Intent i) {
        // Shown for every broadcast delivered here, before the action is checked.
        Toast.makeText(ctx, "Received!", Toast.LENGTH_SHORT).show();
        // Get action
        final String intentAction = i.getAction();

        // Only respond to button presses
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
           return;
        }

        // Get event
        final KeyEvent event = i.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return;
        }

        // Consume event if we can
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && RadioPlayerService.getInstance() != null) {
            // Send toggle intent
            Intent intent = new Intent(ctx, RadioPlayerService.class);
            // Only key-down reaches this point, so a press that sends down and then up toggles
            // once.
            intent.setAction("com.radiokhmer.th_radios.action.TOGGLE_PLAYPAUSE");
            ctx.startService(intent);
        }

        // Don't let other apps get the broadcast
        abortBroadcast();
    }
}

/*
 * A Robolectric test of AdapterTV. It binds two channels into a real RecyclerView, checks each
 * row's title and the hidden count label, and checks that one tap blocks further taps for exactly
 * two seconds.
 */
package today.khmerpress.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import today.khmerpress.app.adapters.AdapterTV;
import today.khmerpress.app.models.Channel;

/** AdapterTV: channel rows and the 2 s tap lock. */
public class AdapterTvTest extends AppTest {

    private Channel channel(String name) {
        Channel c = new Channel();
        c.name = name;
        // The image points at the local test server, so image loading in the test does not reach
        // the outside network.
        c.image = server.baseUrl() + "img/tv.png";
        return c;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txt_category_name)).getText().toString();
    }

    @Test
    public void channelRowsShowAndTapsAreLockedForTwoSeconds() {
        DataLayerTest.Host act = Robolectric.buildActivity(DataLayerTest.Host.class).setup().get();
        Channel news = channel("News &amp; Talk"), other = channel("A&lt;B");
        AdapterTV adapter = new AdapterTV(act, new ArrayList<>(Arrays.asList(news, other)));
        List<Object> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((v, obj, position) -> clicks.addAll(Arrays.asList(obj, position)));
        RecyclerView list = new RecyclerView(act);
        list.setLayoutManager(new LinearLayoutManager(act));
        list.setAdapter(adapter);
        act.setContentView(list);
        // Draining the main looper lets the RecyclerView lay out, so getChildAt returns real rows.
        shadowOf(Looper.getMainLooper()).idle();
        View row0 = list.getChildAt(0), row1 = list.getChildAt(1);
        // These two assertions fix the title handling: "&amp;" is shown as "&" while "&lt;" is
        // left as it is.
        assertEquals("News & Talk", name(row0));
        assertEquals("A&lt;B", name(row1));
        assertEquals(View.GONE, row0.findViewById(R.id.txt_radio_count).getVisibility());
        row1.performClick();
        // A tap passes the channel object and its adapter position to the listener.
        assertEquals(Arrays.asList(other, 1), clicks);
        // At 1999 ms the lock still holds and the tap on row 0 is dropped; one more millisecond
        // reaches 2000 ms and the next tap is accepted.
        idle(1999);
        row0.performClick();
        assertEquals(2, clicks.size());
        idle(1);
        row0.performClick();
        assertEquals(Arrays.asList(other, 1, news, 0), clicks);
    }
}

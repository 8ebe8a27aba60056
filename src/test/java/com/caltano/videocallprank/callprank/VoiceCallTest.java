/*
 * Robolectric tests of the voice call screen. They cover ringing, accepting into a timed call,
 * hanging up onto an end panel with call-again and back buttons, and rejecting while the call
 * rings. The mp and mp2 players and the panel views are read directly, and assertVisible checks a
 * group of views against one expected visibility.
 */
package com.caltano.videocallprank.callprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caltano.videocallprank.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    @Before
    public void mediaInfo() {
        // Runs before each test so that the shadow players get a 1000 ms source and can start
        // without real media.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void acceptCountsDownThenHangUpShowsTheEndPanel() {
        VoiceCallActivity call = Robolectric.setupActivity(VoiceCallActivity.class);
        assertEquals(State.STARTED, shadowOf(call.mp).getState());
        assertVisible(call, true, R.id.calling_bare_1, R.id.callings);
        assertVisible(call, false, R.id.call_bare_1, R.id.call_going, R.id.callings_end, R.id.end_call);

        call.findViewById(R.id.accept_button).performClick();
        assertEquals(State.PAUSED, shadowOf(call.mp).getState());
        assertEquals(State.STARTED, shadowOf(call.mp2).getState());
        assertVisible(call, true, R.id.call_bare_1, R.id.call_going);
        assertVisible(call, false, R.id.calling_bare_1, R.id.callings);
        TextView countdown = call.findViewById(R.id.countdown);
        // The first second of main-looper time brings the label to 42 remaining, and the next 43
        // seconds must be enough to reach the ended text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Call Remaining: 42", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(43));
        assertEquals("Call Ended!", countdown.getText().toString());

        // Hanging up pauses the in-call player rather than releasing it, and swaps the in-call
        // views for the end panel.
        call.findViewById(R.id.reject_call_2).performClick();
        assertEquals(State.PAUSED, shadowOf(call.mp2).getState());
        assertVisible(call, true, R.id.callings_end, R.id.end_call);
        assertVisible(call, false, R.id.call_going, R.id.call_bare_1);

        call.findViewById(R.id.call_again).performClick();
        // Call again starts a fresh VoiceCallActivity through an explicit intent.
        assertEquals(VoiceCallActivity.class.getName(),
                shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        call.findViewById(R.id.back_menu).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void rejectWhileRingingClosesTheScreen() {
        VoiceCallActivity call = Robolectric.setupActivity(VoiceCallActivity.class);
        call.findViewById(R.id.reject_call).performClick();
        assertTrue(call.isFinishing());
    }

    private static void assertVisible(VoiceCallActivity call, boolean visible, int... ids) {
        for (int id : ids) {
            // Visibility is checked only as VISIBLE or not, so INVISIBLE and GONE both count as
            // hidden.
            assertEquals(visible, call.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}

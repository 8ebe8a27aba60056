/*
 * Robolectric test that walks all five callers from the video call menu. For each caller, a menu
 * button starts the incoming-call screen, and that screen is then opened three times to check
 * accept, decline and back. ring builds a fresh incoming screen and asserts that its looping
 * ringtone has started. ringtone reads the screen's own field named player by reflection, so every
 * incoming activity must declare that field, readable from this package.
 */
package com.caltano.videocallprank.callprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.VideoView;

import com.caltano.videocallprank.R;
import com.caltano.videocallprank.activity.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Test
    public void eachCallerRingsThenAcceptsDeclinesOrGoesBack() throws Exception {
        // Every media source is reported as 1000 ms long with no preparation delay, so the shadow
        // players can prepare and start without real files.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity menu = Robolectric.setupActivity(VideoCallActivity.class);
        // The four arrays run in parallel: index i pairs a menu button with its incoming screen,
        // its calling screen and the raw video that screen should play.
        int[] buttons = {R.id.btn_satu, R.id.btn_dua, R.id.btn_tiga, R.id.btn_empat, R.id.btn_lima};
        Class<?>[] incoming = {VideoSatuActivity.class, VideoDuaActivity.class, VideoTigaActivity.class,
                VideoEmpatActivity.class, VideoLimaActivity.class};
        Class<?>[] calling = {CallingSatuActivity.class, CallingDuaActivity.class, CallingTigaActivity.class,
                CallingEmpatActivity.class, CallingLimaActivity.class};
        int[] videos = {R.raw.video_satu, R.raw.video_dua, R.raw.video_tiga, R.raw.video_empat, R.raw.video_lima};

        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(incoming[i].getName(), intent.getComponent().getClassName());

            // Accept stops the ringtone and opens this caller's calling screen.
            Activity screen = ring(incoming[i], intent).get();
            MediaPlayer ringtone = ringtone(screen);
            screen.findViewById(R.id.circleAccept).performClick();
            assertEquals(State.STOPPED, shadowOf(ringtone).getState());
            Intent call = shadowOf(screen).getNextStartedActivity();
            assertEquals(calling[i].getName(), call.getComponent().getClassName());
            // The call screen is built from the intent the accept click started, so whatever that
            // intent carries reaches the calling activity.
            Activity callScreen = Robolectric.buildActivity((Class<? extends Activity>) calling[i], call).setup().get();
            ShadowVideoView video = shadowOf((VideoView) callScreen.findViewById(R.id.videoView));
            // The URI ends with the raw resource id, matching the android.resource URI built from
            // the package name and video().
            assertTrue(video.getVideoURIString().endsWith("/" + videos[i]));
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
            callScreen.findViewById(R.id.btn_end_call).performClick();
            assertTrue(callScreen.isFinishing());

            // Decline stops the ringtone and closes the screen; no ad fills here.
            screen = ring(incoming[i], intent).get();
            ringtone = ringtone(screen);
            // Idling first runs work posted to the main looper during setup. InterstitialAd.load,
            // for example, only ever reports a no-fill failure through such a post.
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.circleDecline).performClick();
            assertEquals(State.STOPPED, shadowOf(ringtone).getState());
            assertTrue(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());

            // Back closes the screen, and leaving it pauses the ringtone.
            ActivityController<? extends Activity> controller = ring(incoming[i], intent);
            ringtone = ringtone(controller.get());
            // Finishing does not move the lifecycle on by itself in Robolectric, so the controller
            // drives pause, stop and destroy by hand.
            controller.get().onBackPressed();
            assertTrue(controller.get().isFinishing());
            controller.pause();
            assertEquals(State.PAUSED, shadowOf(ringtone).getState());
            // Closing the screen releases its ringtone.
            controller.stop().destroy();
            // END is the state a MediaPlayer reaches after release, so destroying the screen must
            // release its ringtone.
            assertEquals(State.END, shadowOf(ringtone).getState());
        }
    }

    /**
     * Returns the controller rather than the activity, so the caller can drive the lifecycle
     * later, as the back case does.
     */
    private static ActivityController<? extends Activity> ring(Class<?> type, Intent intent) throws Exception {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
        MediaPlayer ringtone = ringtone(controller.get());
        assertEquals(State.STARTED, shadowOf(ringtone).getState());
        assertTrue(ringtone.isLooping());
        assertFalse(controller.get().isFinishing());
        return controller;
    }

    private static MediaPlayer ringtone(Activity screen) throws Exception {
        return (MediaPlayer) screen.getClass().getDeclaredField("player").get(screen);
    }
}

/*
 * Robolectric tests of the scripted chat. Each of twelve buttons reveals one message at once, and
 * its reply with a sound within 800 ms. The header buttons open the voice call, the video call
 * menu or a restarted chat, or close the chat. The media-info provider records every source a
 * shadow player opens, so played shows exactly which sounds a click produced.
 */
package com.caltano.videocallprank.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.caltano.videocallprank.R;
import com.caltano.videocallprank.activity.VideoCallActivity;
import com.caltano.videocallprank.callprank.VoiceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityTest {
    /**
     * Filled by the provider installed in mediaInfo; JUnit creates a new instance for each test,
     * so the lists of different tests stay separate.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void mediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @Test
    public void eachStepShowsItsMessageThenItsReplyWithTheSound() {
        ChattingActivity chat = Robolectric.setupActivity(ChattingActivity.class);
        // chat.list holds message view ids in pairs, with the message for button k at 2k and its
        // reply at 2k+1, and none of them shows before a click.
        for (int id : chat.list) {
            assertFalse(chat.findViewById(id).isShown());
        }
        DataSource sound = DataSource.toDataSource(chat,
                Uri.parse("android.resource://" + chat.getPackageName() + "/" + R.raw.reply));

        int[] buttons = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
                R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_10, R.id.btn_11};
        for (int k = 0; k < buttons.length; k++) {
            played.clear();
            chat.findViewById(buttons[k]).performClick();
            assertEquals(View.GONE, chat.findViewById(buttons[k]).getVisibility());
            assertEquals(View.VISIBLE, chat.findViewById(chat.list[2 * k]).getVisibility());
            assertEquals(View.GONE, chat.findViewById(chat.list[2 * k + 1]).getVisibility());
            // 800 ms of main-looper time must be enough for the delayed reply and its sound, and
            // that sound must be the reply raw resource, played exactly once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            assertEquals(View.VISIBLE, chat.findViewById(chat.list[2 * k + 1]).getVisibility());
            assertEquals(List.of(sound), played);
        }
        assertEquals(View.GONE, chat.findViewById(R.id.chat25).getVisibility());
    }

    @Test
    public void callStaysOverTheChatWhileVideoRestartAndBackCloseIt() {
        ChattingActivity chat = Robolectric.setupActivity(ChattingActivity.class);
        // The voice call opens on top and leaves the chat alive, while the video call menu and
        // restart both finish the chat after starting their screen.
        assertEquals(VoiceCallActivity.class.getName(), click(chat, R.id.btn_call));
        assertFalse(chat.isFinishing());
        assertEquals(VideoCallActivity.class.getName(), click(chat, R.id.btn_video));
        assertTrue(chat.isFinishing());

        chat = Robolectric.setupActivity(ChattingActivity.class);
        assertEquals(ChattingActivity.class.getName(), click(chat, R.id.btn_restart));
        assertTrue(chat.isFinishing());

        // Each case uses a fresh activity, because the earlier one is already finishing.
        chat = Robolectric.setupActivity(ChattingActivity.class);
        chat.findViewById(R.id.btn_back).performClick();
        assertTrue(chat.isFinishing());
    }

    private static String click(Activity chat, int button) {
        chat.findViewById(button).performClick();
        return shadowOf(chat).getNextStartedActivity().getComponent().getClassName();
    }
}

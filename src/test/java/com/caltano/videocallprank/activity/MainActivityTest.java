/*
 * Robolectric test that launches the app as a launcher would and checks that each start-screen
 * button starts its screen. It then waits for the queued MyWorker run to finish with success.
 * WorkManager is initialized through the startup provider before the activity is built, because
 * MainActivity enqueues work in its onCreate.
 */
package com.caltano.videocallprank.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.caltano.videocallprank.R;
import com.caltano.videocallprank.callprank.VoiceCallActivity;
import com.caltano.videocallprank.chatting.ChattingActivity;
import com.caltano.videocallprank.config.MyWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachScreenAndRunsTheWorker() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host starts the manifest's startup provider, which initializes WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.caltano.videocallprank.androidx-startup");
        // The launch intent is resolved from the manifest, so this also checks that MainActivity
        // is the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] buttons = {R.id.btn_video_call, R.id.btn_voice_call, R.id.btn_chat};
        Class<?>[] screens = {VideoCallActivity.class, VoiceCallActivity.class, ChattingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click adds one intent to the shadow's started-activity queue, and
            // getNextStartedActivity takes the oldest, so the buttons are checked in order.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        WorkManager workManager = WorkManager.getInstance(context);
        WorkInfo.State state = null;
        // Polls for up to ten seconds in 20 ms steps, idling the main looper each pass so that
        // main-thread work gets to run. On timeout, state keeps the last state seen and the final
        // assertion fails.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // OneTimeWorkRequest.from tags the request with the worker's class name, and exactly
            // one such request must exist.
            List<WorkInfo> infos = workManager.getWorkInfosByTag(MyWorker.class.getName()).get();
            assertEquals(1, infos.size());
            state = infos.get(0).getState();
            if (state.isFinished()) {
                break;
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
    }
}

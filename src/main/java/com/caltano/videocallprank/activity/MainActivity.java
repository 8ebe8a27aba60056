/*
 * Start screen that sends each of three buttons to its own screen and, on each creation, queues
 * one run of MyWorker with WorkManager. onCreate inflates the layout, queues the work, then calls
 * open once per button to bind a listener that starts the target activity.
 */
package com.caltano.videocallprank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.caltano.videocallprank.R;
import com.caltano.videocallprank.callprank.VoiceCallActivity;
import com.caltano.videocallprank.chatting.ChattingActivity;
import com.caltano.videocallprank.config.MyWorker;

/**
 * Start screen: opens the video call menu, the voice call or the chat, and enqueues the
 * background job.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the open calls, because findViewById finds the buttons only once this
        // layout is inflated.
        setContentView(R.layout.activity_main);

        // This work is not unique, so every onCreate, a recreation included, queues one more run.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(MyWorker.class));

        open(R.id.btn_video_call, VideoCallActivity.class);
        open(R.id.btn_voice_call, VoiceCallActivity.class);
        open(R.id.btn_chat, ChattingActivity.class);
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}

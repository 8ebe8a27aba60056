/*
 * Menu of five callers. onCreate inflates the layout, then calls open for each button to bind a
 * listener that starts the matching incoming-call activity with an explicit intent. Buttons and
 * activities are paired only by these five open calls, so a new caller needs both a button in the
 * layout and one more call here.
 */
package com.caltano.videocallprank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caltano.videocallprank.R;
import com.caltano.videocallprank.callprank.VideoDuaActivity;
import com.caltano.videocallprank.callprank.VideoEmpatActivity;
import com.caltano.videocallprank.callprank.VideoLimaActivity;
import com.caltano.videocallprank.callprank.VideoSatuActivity;
import com.caltano.videocallprank.callprank.VideoTigaActivity;

/**
 * Video call menu: each button opens the incoming call of one caller.
 */
public class VideoCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before the open calls, since findViewById returns null for an id that is not
        // yet in the view tree.
        setContentView(R.layout.activity_video_call);

        open(R.id.btn_satu, VideoSatuActivity.class);
        open(R.id.btn_dua, VideoDuaActivity.class);
        open(R.id.btn_tiga, VideoTigaActivity.class);
        open(R.id.btn_empat, VideoEmpatActivity.class);
        open(R.id.btn_lima, VideoLimaActivity.class);
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoCallActivity.this, screen));
            }
        });
    }
}

package com.caltano.videocallprank.callprank;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltano.videocallprank.R;

/**
 * Calling screen of the first caller: plays the caller's video until End call closes the screen.
 * The other callers' screens extend it with their own video.
 */
public class CallingSatuActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);

        videoView = findViewById(R.id.videoView);
        // video() is called inside onCreate, so a subclass only overrides it to change the clip.
        // The URI ends in the raw resource ID, which VideoCallTest checks.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + video()));
        videoView.start();

        findViewById(R.id.btn_end_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Default clip, which each other caller's screen overrides.
     */
    int video() {
        return R.raw.video_satu;
    }
}

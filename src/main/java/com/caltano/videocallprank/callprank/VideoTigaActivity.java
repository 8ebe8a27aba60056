/*
 * Shows an incoming-call style screen that loops a sound until the user accepts or declines.
 * onCreate starts an AdMob interstitial load, starts the ringtone and adds a Unity banner. The
 * load callback stores the ad in mInterstitialAd, which the decline handler reads. Accept stops
 * the sound and opens CallingTigaActivity. Decline stops it, closes this screen, shows the AdMob
 * ad if one has loaded or else a ready Unity interstitial, then asks for a fresh AdMob ad. The
 * lifecycle methods pause and release player, so it must be created in onCreate before they run.
 */
package com.caltano.videocallprank.callprank;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.caltano.videocallprank.R;
import com.caltano.videocallprank.config.Setting;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoTigaActivity extends AppCompatActivity {

    CircleImageView circleImageViewAccpet, circleImageViewDecline;
    /**
     * Looping ringtone; stopped by either button, paused in onPause and onStop, and released in
     * onDestroy.
     */
    MediaPlayer player;
    /**
     * Starts true and gates the pauses in onPause and onStop.
     */
    boolean soundon = true;
    /**
     * Set by a load callback on success and set back to null on failure; decline shows it only
     * when it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Built once here and reused for the reload after each decline.
     */
    AdRequest adRequest;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_activity_tiga);

        adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs; a decline
        // before then takes the Unity path.
        InterstitialAd.load(
                this,
                Setting.INTER,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // With the field null, the decline handler falls back to Unity instead of
                        // calling show.
                        mInterstitialAd = null;
                    }
                });


        // create returns a prepared player, so start can run at once; setLooping after start still
        // makes playback repeat.
        player = MediaPlayer.create(this, R.raw.facebook);
        player.start();
        player.setLooping(true);

        circleImageViewAccpet = findViewById(R.id.circleAccept);
        circleImageViewDecline = findViewById(R.id.circleDecline);

        circleImageViewAccpet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing in this class calls start again, so coming back to this screen from the
                // call screen leaves it silent.
                player.stop();
                Intent intent = new Intent(VideoTigaActivity.this, CallingTigaActivity.class);
                startActivity(intent);
            }
        });

        circleImageViewDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                // finish only schedules the close, so the ad shown next can still use this
                // activity as its context.
                finish();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(VideoTigaActivity.this);
                } else {
                    // Unity is tried only when no AdMob ad has loaded and the placement reports
                    // ready; if neither holds, no ad shows and only the log line runs.
                    if (UnityAds.isReady(Setting.Unity_INTER)) {
                        UnityAds.show(VideoTigaActivity.this, Setting.Unity_INTER);
                    }

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // A new load is requested after every decline, whether or not an ad was shown.
                InterstitialAd.load(VideoTigaActivity.this, Setting.INTER, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                Log.i("ContentValues", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.i("ContentValues", loadAdError.getMessage());
                                mInterstitialAd = null;
                            }
                        });
            }
        });

        // unity_banner//
        BannerView bannerView;
        // 320 by 50 banner added to the root layout with no layout rules, so it takes the layout's
        // default position.
        bannerView = new BannerView(this, Setting.Unity_BANNER, new UnityBannerSize(320, 50));
        RelativeLayout layout = findViewById(R.id.mainLayout);
        layout.addView(bannerView);
        bannerView.load();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; no resume callback here restarts the sound.
        if (soundon) {
            player.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (soundon) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; the object must not be used after this.
        player.release();
    }

    @Override
    public void onBackPressed() {
        // Closes directly without any interstitial, unlike the decline button.
        finish();
    }
}

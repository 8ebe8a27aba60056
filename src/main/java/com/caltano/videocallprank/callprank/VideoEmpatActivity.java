/*
 * Shows a fake incoming-call screen that loops a ringtone until the user accepts or declines.
 * Accept stops the ringtone and opens CallingEmpatActivity. Decline stops it, finishes this screen
 * and shows an interstitial. The AdMob interstitial is requested before the player starts and is
 * stored in mInterstitialAd. The decline handler reads it, falls back to a ready Unity
 * interstitial when it is null, then requests a new one. Lifecycle methods pause the ringtone and
 * release it on destroy.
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

public class VideoEmpatActivity extends AppCompatActivity {
    MediaPlayer player;
    /**
     * Checked by onPause and onStop before pausing; no code in this class changes it, so both
     * always pause.
     */
    boolean soundon = true;

    CircleImageView circleImageViewAccpet;
    CircleImageView circleImageViewDecline;
    private FrameLayout adContainerView;
    AdRequest adRequest;

    /**
     * Null until a load succeeds and again after a failed load; the decline handler branches on
     * this to pick AdMob or Unity.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_activity_empat);

        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Setting.INTER, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // A null field routes the next decline to the Unity fallback.
                        mInterstitialAd = null;
                    }
                });

        // The ringtone loops until a click or a lifecycle method stops or pauses it.
        player = MediaPlayer.create(this, R.raw.facebook);
        player.start();
        player.setLooping(true);

        circleImageViewAccpet = findViewById(R.id.circleAccept);
        circleImageViewDecline = findViewById(R.id.circleDecline);

        circleImageViewAccpet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This screen is left running under the call screen because finish() is not called
                // here.
                player.stop();
                Intent i = new Intent(VideoEmpatActivity.this, CallingEmpatActivity.class);
                startActivity(i);
            }
        });

        circleImageViewDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.stop();
                finish();

                // AdMob wins when an ad is held; otherwise Unity shows only if ready, else no ad
                // appears.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(VideoEmpatActivity.this);
                } else {
                    if (UnityAds.isReady(Setting.Unity_INTER)) UnityAds.show(VideoEmpatActivity.this, Setting.Unity_INTER);
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // The same AdRequest is sent again to refill the field for a later decline.
                InterstitialAd.load(VideoEmpatActivity.this, Setting.INTER, adRequest,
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

        // A 320 by 50 Unity banner is appended to the root RelativeLayout and loaded on every
        // creation.
        BannerView bottomBanner = new BannerView(this, Setting.Unity_BANNER, new UnityBannerSize(320, 50));
        ((RelativeLayout)findViewById(R.id.mainLayout)).addView(bottomBanner);
        bottomBanner.load();
    }

    @Override
    public void onPause() {
        super.onPause();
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
        player.release();
    }

    @Override
    public void onBackPressed() {
        // Bypasses super so back ends the screen with no ad; the player is still paused and then
        // released by the lifecycle methods.
        finish();
    }
}

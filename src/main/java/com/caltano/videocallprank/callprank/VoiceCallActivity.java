/*
 * Plays out a voice call on one screen by switching panels with setVisibility. A looping ringtone
 * plays while the incoming panel shows. Accepting switches to the in-call panel, plays a second
 * sound and starts a 43-second countdown, and ending the call shows the call-ended panel. onCreate
 * builds the timer, the AdMob interstitial load, the Unity banner, both players and the button
 * listeners, in that order. Rejecting closes the screen and shows the stored AdMob ad or else a
 * ready Unity one, then reloads. onPause and onStop pause both players, and onDestroy cancels the
 * timer and releases them.
 */
package com.caltano.videocallprank.callprank;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class VoiceCallActivity extends AppCompatActivity {

    /**
     * Ringtone, looping from onCreate until accept pauses it.
     */
    MediaPlayer mp;
    /**
     * Conversation sound, started on accept and paused by the end-call handlers; it is not set to
     * loop.
     */
    MediaPlayer mp2;
    TextView countdown;
    /**
     * Created in onCreate but started only by accept; cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    boolean soundon = true;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicecall);

        countdown = findViewById(R.id.countdown);

        // 43000 ms total with a tick every 1000 ms; millisUntilFinished / 1000 is integer
        // division, so 42999 ms shows "Call Remaining: 42". onFinish only changes the label; the
        // panels and mp2 stay as they are until a button is pressed.
        countDownTimer = new CountDownTimer(43000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown.setText("Call Remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                countdown.setText("Call Ended!");
            }
        };


        // Reused by the reload in the reject handler.
        adRequest = new AdRequest.Builder().build();

//intertisial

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
                        // A null field sends the reject handler to the Unity path.
                        mInterstitialAd = null;
                    }
                });

// unity banner
        BannerView bannerView;
        // 320 by 50 banner added to the root layout with no layout rules.
        bannerView = new BannerView(this, Setting.Unity_BANNER, new UnityBannerSize(320, 50));
        RelativeLayout layout = findViewById(R.id.mainLayout);
        layout.addView(bannerView);
        bannerView.load();


        Button back_menu = findViewById(R.id.back_menu);
        Button call_again = findViewById(R.id.call_again);
        Button accept_button = findViewById(R.id.accept_button);
        Button reject_call_2 = findViewById(R.id.reject_call_2);
        Button reject_call = findViewById(R.id.reject_call);
        LinearLayout calling_bare_1 = findViewById(R.id.calling_bare_1);
        RelativeLayout call_bare_1 = findViewById(R.id.call_bare_1);
        RelativeLayout end_call = findViewById(R.id.end_call);
        LinearLayout call_going = findViewById(R.id.call_going);
        LinearLayout callings_end = findViewById(R.id.callings_end);
        LinearLayout callings = findViewById(R.id.callings);
        //backsound
        mp = MediaPlayer.create(this, R.raw.facebook);
        // Both players are created here, but only mp starts; mp2 waits for accept.
        mp2 = MediaPlayer.create(this, R.raw.conversion);
        mp.start();
        mp.setLooping(true);

        // Pauses the ringtone, starts the conversation sound and timer, and swaps the incoming bar
        // and panel for the in-call bar and panel.
        View.OnClickListener acceptListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.pause();
                mp2.start();
                calling_bare_1.setVisibility(View.GONE);
                call_bare_1.setVisibility(View.VISIBLE);
                countDownTimer.start();
                callings.setVisibility(View.GONE);
                call_going.setVisibility(View.VISIBLE);
            }
        };

        // Pauses the conversation and swaps the in-call views for the call-ended views; the
        // countdown is not cancelled, so it keeps ticking until it finishes or onDestroy cancels
        // it.
        View.OnClickListener endCallListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp2.pause();
                call_going.setVisibility(View.GONE);
                callings_end.setVisibility(View.VISIBLE);
                end_call.setVisibility(View.VISIBLE);
                call_bare_1.setVisibility(View.GONE);
            }
        };

        // Pauses the conversation, hides the in-call panel and closes the screen.
        View.OnClickListener endAndCloseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp2.pause();
                call_going.setVisibility(View.GONE);
                finish();
            }
        };

        // Rejecting does not pause mp here; onPause and onStop silence it as the screen closes,
        // and onDestroy releases it.
        View.OnClickListener rejectListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (mInterstitialAd != null) {
                    // Shown after finish was called, so the ad appears as this screen closes.
                    mInterstitialAd.show(VoiceCallActivity.this);
                } else {
                    // Unity is tried only when no AdMob ad has loaded and its placement reports
                    // ready; otherwise nothing shows.
                    if (UnityAds.isReady(Setting.Unity_INTER)) {
                        UnityAds.show(VoiceCallActivity.this, Setting.Unity_INTER);
                    }
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // A fresh AdMob ad is requested after every reject, whether or not one was shown.
                InterstitialAd.load(VoiceCallActivity.this, Setting.INTER, adRequest,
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
        };

        // Starts a new instance on top without finishing this one, so each retry adds a screen
        // with its own players and timer to the back stack.
        View.OnClickListener callAgainListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), VoiceCallActivity.class);
                startActivity(intent);
            }
        };

        // Returns to the previous screen with no ad.
        View.OnClickListener backMenuListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        reject_call_2.setOnClickListener(endAndCloseListener);
        accept_button.setOnClickListener(acceptListener);
        reject_call.setOnClickListener(rejectListener);
        // A view keeps only the last listener set on it, so reject_call_2 runs endCallListener
        // and not endAndCloseListener.
        reject_call_2.setOnClickListener(endCallListener);
        call_again.setOnClickListener(callAgainListener);
        back_menu.setOnClickListener(backMenuListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both players pause so no sound continues while the screen is covered; nothing in this
        // class resumes them.
        if (soundon) {
            mp.pause();
            mp2.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (soundon) {
            mp2.pause();
            mp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops further ticks from writing to the countdown view after the screen
        // is gone.
        countDownTimer.cancel();
        mp.release();
        mp2.release();
    }

    @Override
    public void onBackPressed() {
        // Closes without the reject handler's ad.
        finish();
    }
}

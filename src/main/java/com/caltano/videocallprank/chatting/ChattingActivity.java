/*
 * Plays a scripted chat in which every message bubble starts hidden, and each of twelve answer
 * buttons hides itself when tapped, shows the next bubble at once and, DURATION_WAITING ms later,
 * slides in the following bubble with a reply sound. The ids in list are used in pairs, so
 * listButtons[k] reveals list[2k] and then list[2k+1], and every reveal is followed by scrolling
 * the ScrollView to the bottom. Full-screen ads come from an interstitial loaded in onCreate and
 * reloaded after every show attempt, with a Unity Ads placement as the fallback when none is
 * loaded; the video call button, the restart button and two answer buttons trigger them. The play
 * field is one MediaPlayer shared by all reply timers and by onResume and onDestroy, which replay
 * or release it.
 */
package com.caltano.videocallprank.chatting;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.caltano.videocallprank.R;
import com.caltano.videocallprank.activity.VideoCallActivity;
import com.caltano.videocallprank.callprank.VoiceCallActivity;
import com.caltano.videocallprank.config.Setting;
import com.unity3d.ads.UnityAds;

/**
 * All conversation progress lives in view visibility: a revealed bubble stays visible and a tapped
 * button stays gone for the life of this instance, while a new instance, such as the one
 * btn_restart starts, begins again with every bubble hidden.
 */
public class ChattingActivity extends AppCompatActivity {
    /**
     * Length in milliseconds of each reply timer below.
     */
    public static final int DURATION_WAITING = 800;
    private FrameLayout adContainerView;
    /**
     * Built once in onCreate and passed to the first interstitial load and to every reload after a
     * show attempt.
     */
    AdRequest adRequest;
    /**
     * Set to this in onCreate. The anonymous listeners and timers use it for the restart intent,
     * for loading the slide animation and for MediaPlayer.create.
     */
    Context ctx;
    /**
     * Bubble view ids in conversation order. Even indices are shown at once by a button tap and
     * odd indices by that tap's reply timer, so listButtons[k] owns list[2k] and list[2k+1]; for k
     * = 11 that is list[22] and list[23], the views chat23 and chat24.
     */
    int[] list = {R.id.chat1, R.id.chat2, R.id.chat3, R.id.chat4, R.id.chat5, R.id.chat6, R.id.chat7, R.id.chat8, R.id.chat9, R.id.chat10, R.id.chat11, R.id.chat12, R.id.chat13, R.id.chat14, R.id.chat15, R.id.chat16, R.id.chat17, R.id.chat18, R.id.chat19, R.id.chat20, R.id.chat21, R.id.chat22, R.id.chat23, R.id.chat24, R.id.chat25, R.id.chat26};
    /**
     * Answer buttons in conversation order. messageClicked binds each one to its own pair of
     * entries in list by index.
     */
    private final int[] listButtons = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_10, R.id.btn_11};
    /**
     * Holds a loaded interstitial or null. It is null from start until the first load succeeds,
     * after any failed load, and right after a show, so one loaded ad is shown at most once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Most recent reply player; null until the first reply timer finishes in this instance.
     */
    private MediaPlayer play;
    /**
     * Found in onCreate. Every reveal scrolls it to the bottom so the newest bubble is on screen.
     */
    ScrollView scrollView;
    boolean soundon = true;

    int i;
    /**
     * Milliseconds before the repeated fullScroll after each reveal, long enough for the layout
     * pass that includes the newly visible bubble to run first.
     */
    int SCROLL_DELAY = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls here, in invisibleMessage and in messageClicked,
        // which would otherwise find no views.
        setContentView(R.layout.activity_chatting);
        this.adRequest = new AdRequest.Builder().build();
        // Starts loading the first interstitial early so one may be ready by the first tap that
        // shows ads. The callback arrives later on its own, and until it succeeds mInterstitialAd
        // stays null and show sites take the Unity fallback.
        InterstitialAd.load(this, Setting.INTER, this.adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stored for the next show site; any later successful load replaces it.
                ChattingActivity.this.mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // Keeps the field null after a failure so the next show site takes the fallback
                // branch instead of showing a stale ad.
                ChattingActivity.this.mInterstitialAd = null;
            }
        });
        this.ctx = this;
        this.scrollView = findViewById(R.id.scroll);
        // Hides all bubbles so the chat opens empty and only taps on the answer buttons decide
        // what appears.
        invisibleMessage();
        this.i = 0;
        // Listeners are attached only after scrollView is found, since every answer handler
        // scrolls it.
        messageClicked();
    }

    /**
     * Attaches one listener each to the call, video, back and restart controls and to the twelve
     * answer buttons. The video, restart, btn_4 and btn_8 listeners share one ad sequence: show
     * the loaded interstitial or else the Unity placement, then start a new load.
     */
    private void messageClicked() {
        findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the voice call screen without finishing this one, so coming back shows the
                // chat as it was and onResume replays the last reply sound if one exists.
                Intent intent = new Intent(ChattingActivity.this, VoiceCallActivity.class);
                ChattingActivity.this.startActivity(intent);
            }
        });
        findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the voice call, the video call finishes this activity, so the
                // conversation is gone when the user comes back.
                Intent intent = new Intent(ChattingActivity.this, VideoCallActivity.class);
                ChattingActivity.this.startActivity(intent);
                ChattingActivity.this.finish();

                // The ad is shown after the video screen has been started and this activity
                // finished, with this activity passed as the host.
                if (ChattingActivity.this.mInterstitialAd != null) {
                    ChattingActivity.this.mInterstitialAd.show(ChattingActivity.this);
                    // Cleared at once so the same ad object is never shown twice; the load below
                    // refills the field.
                    ChattingActivity.this.mInterstitialAd = null;
                } else {
                    // Unity Ads is only consulted when no interstitial is loaded; if its placement
                    // is not ready either, the tap shows no ad at all.
                    if (UnityAds.isReady(Setting.Unity_INTER)) {
                        UnityAds.show(ChattingActivity.this, Setting.Unity_INTER);
                    }

                    // Logged in both fallback outcomes, whether or not the Unity placement was
                    // shown.
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }


                // Reloads after every show attempt, whether an interstitial was shown, the
                // fallback was used or nothing appeared, so a later trigger can find a loaded ad.
                InterstitialAd.load(ChattingActivity.this, Setting.INTER, ChattingActivity.this.adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ChattingActivity.this.mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        ChattingActivity.this.mInterstitialAd = null;
                    }
                });
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the chat without any ad, the same as onBackPressed.
                ChattingActivity.this.finish();
            }
        });
        findViewById(R.id.btn_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh instance, whose onCreate hides every bubble again, then finishes
                // this one, so the conversation restarts from its first message.
                ChattingActivity.this.startActivity(new Intent(ChattingActivity.this.ctx, ChattingActivity.class));
                ChattingActivity.this.finish();

                // Same order as btn_video: the loaded interstitial first, the Unity placement
                // second, then a reload in either case.
                if (ChattingActivity.this.mInterstitialAd != null) {
                    ChattingActivity.this.mInterstitialAd.show(ChattingActivity.this);
                    ChattingActivity.this.mInterstitialAd = null;
                } else {
                    if (UnityAds.isReady(Setting.Unity_INTER)) {
                        UnityAds.show(ChattingActivity.this, Setting.Unity_INTER);
                    }

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }


                InterstitialAd.load(ChattingActivity.this, Setting.INTER, ChattingActivity.this.adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ChattingActivity.this.mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        ChattingActivity.this.mInterstitialAd = null;
                    }
                });
            }
        });
        // Every answer button follows this shape. The tap hides the button, shows list[2k] and
        // scrolls; a timer of DURATION_WAITING ms then shows list[2k+1] with a slide-in animation
        // and the reply sound. For btn_0, k = 0, so chat1 appears on the tap and chat2 about 800
        // ms later.
        findViewById(this.listButtons[0]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE takes the button out of layout and touch handling, so each pair of bubbles
                // can be revealed only once per instance and no two timers ever target the same
                // bubble.
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[0]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[0]).setVisibility(View.VISIBLE);

                // This scroll runs before the newly visible bubble has been laid out, so it may
                // stop short of it; the delayed call below scrolls again once layout has caught
                // up.
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                // A Handler built with no arguments binds to the current thread's looper, which
                // here is the main thread, since click callbacks run on it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                // Only onFinish does work; with onTick empty, the 100 ms tick interval changes
                // nothing and the timer acts as a single 800 ms delay on the main thread.
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // If the activity was closed during the wait, onDestroy has already run,
                        // so showing views or creating a player here would outlive it; returning
                        // keeps the player created and released within the activity's lifetime.
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        // The reply bubble is made visible before its animation starts, so the
                        // slide-in is seen rather than playing on a hidden view.
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[1]).setVisibility(View.VISIBLE);

                        // The platform's slide_in_left makes the reply enter from the left, while
                        // the user's bubble above appears without animation.
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[1]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        // Each reply releases the previous player and creates a new one in play,
                        // which onResume and onDestroy reach.
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        // MediaPlayer.create returns a player that is already prepared, so start
                        // can follow with no separate prepare step; the URI names the raw reply
                        // resource inside this app's package.
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        // getMaxScrollAmount is a limit tied to the view's own height rather than
                        // to the end of the content, so the fullScroll calls after it are what
                        // reach the bottom.
                        ChattingActivity.this.scrollView.scrollTo(0, ChattingActivity.this.scrollView.getMaxScrollAmount());
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        // Same delayed scroll as in onClick, here for the reply bubble made
                        // visible above.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        // Scrolls once more after posting the delayed call, so the view moves down
                        // both now and after the next layout.
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }.start();
            }
        });
        // btn_1 reveals chat3, list[2], on the tap and chat4, list[3], after the wait.
        findViewById(this.listButtons[1]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[1]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[2]).setVisibility(View.VISIBLE);

                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                // Each tap starts its own timer; if taps come faster than 800 ms apart, several
                // timers run at once and finish in the order they were started.
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Same destroyed check as in btn_0's timer; without it a timer that fires
                        // after the chat closes would reveal views and create a player after
                        // onDestroy had released the last one.
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[3]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[3]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));

                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        // A reply that arrives while the previous sound is still playing ends that
                        // sound here, since release stops playback before the new player starts.
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }.start();
            }
        });
        // btn_2 reveals list[4] and list[5], the views chat5 and chat6.
        findViewById(this.listButtons[2]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[2]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[4]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Guard against a timer that fires after the activity is destroyed, as in
                        // the earlier handlers.
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[5]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[5]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }.start();
            }
        });
        // btn_3 reveals list[6] and list[7], the views chat7 and chat8.
        findViewById(this.listButtons[3]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[3]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[6]).setVisibility(View.VISIBLE);

                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[7]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[7]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        // The new player replaces the field, so onResume and onDestroy only ever
                        // reach the player made by the latest finished timer.
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }.start();
            }
        });
        // btn_4 reveals list[8] and list[9], the views chat9 and chat10, and is the first answer
        // button that also shows an ad.
        findViewById(this.listButtons[4]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[4]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[8]).setVisibility(View.VISIBLE);

                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[9]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[9]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }.start();

                // The ad is shown after the reply timer has started, and the timer keeps running
                // while the ad covers this activity, so the reply bubble and its sound can arrive
                // behind the ad.
                if (ChattingActivity.this.mInterstitialAd != null) {
                    ChattingActivity.this.mInterstitialAd.show(ChattingActivity.this);
                    ChattingActivity.this.mInterstitialAd = null;
                } else {
                    if (UnityAds.isReady(Setting.Unity_INTER)) {
                        UnityAds.show(ChattingActivity.this, Setting.Unity_INTER);
                    }

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }


                // Reload as at the other show sites, so btn_8 later has a chance of a loaded
                // interstitial.
                InterstitialAd.load(ChattingActivity.this, Setting.INTER, ChattingActivity.this.adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ChattingActivity.this.mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        ChattingActivity.this.mInterstitialAd = null;
                    }
                });
            }
        });
        // btn_5 reveals list[10] and list[11], the views chat11 and chat12.
        findViewById(this.listButtons[5]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[5]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[10]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[11]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[11]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }.start();
            }
        });
        // btn_6 reveals list[12] and list[13], the views chat13 and chat14.
        findViewById(this.listButtons[6]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[6]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[12]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[13]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[13]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }.start();
            }
        });
        // btn_7 reveals list[14] and list[15], the views chat15 and chat16.
        findViewById(this.listButtons[7]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[7]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[14]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[15]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[15]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }

                }.start();
            }
        });
        // btn_8 reveals list[16] and list[17], the views chat17 and chat18, and is the second
        // answer button that shows an ad.
        findViewById(this.listButtons[8]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[8]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[16]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[17]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[17]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }

                }.start();
                // mInterstitialAd is non-null here only if some load callback has succeeded since
                // the last show, for example the reload started by btn_4.
                if (ChattingActivity.this.mInterstitialAd != null) {
                    ChattingActivity.this.mInterstitialAd.show(ChattingActivity.this);
                    ChattingActivity.this.mInterstitialAd = null;
                } else {
                    if (UnityAds.isReady(Setting.Unity_INTER)) {
                        UnityAds.show(ChattingActivity.this, Setting.Unity_INTER);
                    }

                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }


                InterstitialAd.load(ChattingActivity.this, Setting.INTER, ChattingActivity.this.adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ChattingActivity.this.mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        ChattingActivity.this.mInterstitialAd = null;
                    }
                });
            }
        });
        // btn_9 reveals list[18] and list[19], the views chat19 and chat20.
        findViewById(this.listButtons[9]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[9]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[18]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[19]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[19]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }

                }.start();
            }
        });
        // btn_10 reveals list[20] and list[21], the views chat21 and chat22.
        findViewById(this.listButtons[10]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[10]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[20]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[21]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[21]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();

                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        // A second runnable is posted with the same delay; both run about 10 ms
                        // later in posting order, and the second finds nothing left to scroll
                        // unless layout changed between them.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }

                }.start();
            }
        });
        // btn_11 reveals list[22] and list[23], the views chat23 and chat24, the last pair driven
        // by an answer button.
        findViewById(this.listButtons[11]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChattingActivity.this.findViewById(ChattingActivity.this.listButtons[11]).setVisibility(View.GONE);
                ChattingActivity.this.findViewById(ChattingActivity.this.list[22]).setVisibility(View.VISIBLE);
                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, ChattingActivity.this.SCROLL_DELAY);
                new CountDownTimer(DURATION_WAITING, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Guard against a timer that fires after the activity is destroyed, as in
                        // every other answer handler.
                        if (ChattingActivity.this.isDestroyed()) {
                            return;
                        }
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[23]).setVisibility(View.VISIBLE);
                        ChattingActivity.this.findViewById(ChattingActivity.this.list[23]).startAnimation(AnimationUtils.loadAnimation(ChattingActivity.this.ctx, android.R.anim.slide_in_left));
                        //add sound here
                        Uri sound = Uri.parse("android.resource://" + ChattingActivity.this.getPackageName() + "/" + R.raw.reply);
                        if (ChattingActivity.this.play != null) {
                            ChattingActivity.this.play.release();
                        }
                        ChattingActivity.this.play = MediaPlayer.create(ChattingActivity.this.ctx, sound);
                        ChattingActivity.this.play.start();
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, ChattingActivity.this.SCROLL_DELAY);
                        ChattingActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }

                }.start();
            }
        });
    }

    /**
     * Hides every id in list, in order. It relies on setContentView having run, since each lookup
     * must find a view to hide.
     */
    private void invisibleMessage() {
        for (int id : this.list) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, when play is still null. Calling start on a player whose
        // sound has finished plays it again from the beginning, so returning from the voice call
        // replays the last reply; on a player that is still playing, start changes nothing.
        if (this.play != null) {
            this.play.start();
        }
    }

    /**
     * Stops and releases the most recent player. Earlier players were released when replaced, and
     * a reply timer that fires after this does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // play is null when no reply timer has finished in this instance, so nothing is released
        // then.
        if (this.play != null) {
            this.play.stop();
            this.play.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, like btn_back, so leaving by the system back action never shows an
        // ad.
        finish();
    }
}

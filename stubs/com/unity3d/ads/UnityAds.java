package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity ad service, which no registry here serves. No ad is ever ready.
 */
public class UnityAds {

    /**
     * Always false here; Unity reports true once a placement has loaded.
     */
    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}

package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the Unity banner, which no registry here serves. It is an empty view, and a load
 * fills nothing.
 */
public class BannerView extends View {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /**
     * Loads nothing here; Unity's load fetches a banner ad.
     */
    public void load() {
    }
}

package com.unity3d.services.banners;

/**
 * Stand-in for the Unity banner size, which no registry here serves.
 */
public class UnityBannerSize {

    /**
     * Ignores both sizes; Unity's class keeps them for getWidth and getHeight.
     */
    public UnityBannerSize(int width, int height) {
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's load error, which no registry here serves.
 */
public class LoadAdError {
    private final String message;

    /**
     * Only a message here; the real error also carries a code and a domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

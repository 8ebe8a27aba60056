/*
 * Holds ad unit ids and app config as public statics that the call activities read, such as INTER,
 * Unity_INTER and Unity_BANNER.
 */
package com.caltano.videocallprank.config;

public class Setting {
    public static String unityGameID = "";
    public static boolean TESTMODE_UNITY_ADS = false;
    public static String Unity_INTER = "";
    public static String OPENADS = "";
    public static String Unity_BANNER = "";
    public static String INTER = "";
    public static String NATIV = "";
    /**
     * Not final, so code can reassign these values at runtime.
     */
    public static String ON_OFF_ADS = "1";

    public static String KEY_PACK = "com.caltano.tom_calling";

    public static final String URL_DATA = "https://config.example/tom_calling.json";

}

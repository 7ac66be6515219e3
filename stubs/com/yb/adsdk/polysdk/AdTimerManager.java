// Stand-in for the ad SDK's ad timer: no ads are shown, it only keeps whether its timer runs.
package com.yb.adsdk.polysdk;

public class AdTimerManager {
    private static boolean running = false;

    public static void start() {
        running = true;
    }

    public static void onPause() {
        running = false;
    }

    public static void onResume() {
        running = true;
    }

    public static boolean isRunning() {
        return running;
    }
}

// Stand-in for the ad SDK's init listener: the calls its init steps make into the app.
package com.yb.adsdk.listener;

public interface InitListener {
    void OnInitAnalytics();

    void OnLoadedRemoteConfig();

    void OnInitEnd();
}

// Stand-in for the ad SDK's push settings: no push service is reached.
package com.yb.adsdk.push;

public class UMPushConfig {
    public UMPushConfig setXiaomiPushConfig(String appId, String appKey) {
        return this;
    }
}

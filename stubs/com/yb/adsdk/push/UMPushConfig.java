// Stand-in for the ad SDK's push settings: it keeps the vendor keys it is given.
package com.yb.adsdk.push;

public class UMPushConfig {
    private String xiaomiAppId;
    private String xiaomiAppKey;

    public UMPushConfig setXiaomiPushConfig(String appId, String appKey) {
        xiaomiAppId = appId;
        xiaomiAppKey = appKey;
        return this;
    }
}

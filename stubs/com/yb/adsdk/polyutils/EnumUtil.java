// Stand-in for the ad SDK's enums: the ad networks it can serve.
package com.yb.adsdk.polyutils;

public class EnumUtil {
    public enum NetWork { qq, bytedance, mobrain, oppo, topon }
}

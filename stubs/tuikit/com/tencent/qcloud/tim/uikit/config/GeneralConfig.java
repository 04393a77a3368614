// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): general settings (the SDKAppID given to TUIKit.init).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private int sdkAppId;

    public int getSDKAppId() {
        return sdkAppId;
    }

    public void setSDKAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}

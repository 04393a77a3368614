// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): init, login/logout through the in-memory IM stand-in, and
// IM event listeners (new messages addressed to the logged-in user reach onNewMessages).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final List<IMEventListener> sIMEventListeners = new CopyOnWriteArrayList<>();
    private static Context sAppContext;

    private static final TIMMessageListener sMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (IMEventListener l : sIMEventListeners) {
                l.onNewMessages(msgs);
            }
            return false;
        }
    };

    static {
        TIMManager.getInstance().addMessageListener(sMessageListener);
    }

    /**
     * In this stub, init only stores the application context and the SDKAppID in the shared
     * config; TUIKit's own init also initialises the IM SDK.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context == null ? null : context.getApplicationContext();
        if (configs != null && configs != TUIKitConfigs.getConfigs() && configs.getGeneralConfig() != null) {
            TUIKitConfigs.getConfigs().setGeneralConfig(configs.getGeneralConfig());
        }
        TUIKitConfigs.getConfigs().getGeneralConfig().setSDKAppId(sdkAppID);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }
}

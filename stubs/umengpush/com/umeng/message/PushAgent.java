// Stand-in for Umeng Push (com.umeng.message): no push service is reached; registering gives this install a device
// token made once (a random UUID in hex) and kept in SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = prefs();
        String token = sp.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
        }
    }

    /** The device token of this install, or "" before the first registration. */
    public String getRegistrationId() {
        return prefs().getString(KEY_TOKEN, "");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the profile table of this process. modifySelfProfile
// answers at once; getUsersProfile answers on the next turn of the main looper, as a network answer would
// (ChatActivity assigns its helper after asking and uses it in the answer).
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Stores the given profile fields (Tag_Profile_IM_*) for the logged-in user. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callback) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) callback.onError(6014, "未登录");
            return;
        }
        synchronized (profiles) {
            TIMUserProfile profile = profiles.get(self);
            if (profile == null) {
                profile = new TIMUserProfile(self);
                profiles.put(self, profile);
            }
            for (Map.Entry<String, Object> e : profileMap.entrySet()) {
                Object v = e.getValue();
                switch (e.getKey()) {
                    case TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK:
                        profile.setNickName(v == null ? null : v.toString());
                        break;
                    case TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL:
                        profile.setFaceUrl(v == null ? null : v.toString());
                        break;
                    case TIMUserProfile.TIM_PROFILE_TYPE_KEY_GENDER:
                        profile.setGender(v instanceof Number ? ((Number) v).intValue() : 0);
                        break;
                    case TIMUserProfile.TIM_PROFILE_TYPE_KEY_SELFSIGNATURE:
                        profile.setSelfSignature(v == null ? null : v.toString());
                        break;
                    default:
                        break;
                }
            }
        }
        if (callback != null) callback.onSuccess();
    }

    /** Stored profiles in the order asked; an unknown user gets a profile named by its identifier. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> callback) {
        if (identifiers == null || identifiers.isEmpty()) {
            answer(new Runnable() {
                @Override
                public void run() {
                    callback.onError(6017, "identifiers 为空");
                }
            });
            return;
        }
        final List<TIMUserProfile> result = new ArrayList<>();
        synchronized (profiles) {
            for (String id : identifiers) {
                TIMUserProfile profile = profiles.get(id);
                if (profile == null) {
                    profile = new TIMUserProfile(id);
                    profile.setNickName(id);
                    profile.setFaceUrl("");
                }
                result.add(profile);
            }
        }
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static void answer(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}

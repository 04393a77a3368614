// Stand-in for the TRTC demo login module (com.tencent.liteav.login): the current user and profile lookups
// (answered from the IM stand-in's profile table).
package com.tencent.liteav.login;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();

    private UserModel userModel = new UserModel();

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }

    public interface GetUserInfoBatchCallback {
        void onSuccess(List<UserModel> model);

        void onFailed(int code, String msg);
    }

    /** Makes userId the current user; token is kept as its userSig. */
    public void login(String userId, String token, ActionCallback callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onFailed(-1, "userId 为空");
            return;
        }
        UserModel model = new UserModel();
        model.userId = userId;
        model.userSig = token;
        model.userName = userId;
        model.phone = "";
        model.userAvatar = "";
        userModel = model;
        if (callback != null) callback.onSuccess();
    }

    /** The current user (an empty model before login). */
    public UserModel getUserModel() {
        return userModel;
    }

    public void getUserInfoByUserId(final String userId, final GetUserInfoCallback callback) {
        if (userId == null || userId.isEmpty()) {
            callback.onFailed(-1, "userId 为空");
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(userId), false,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onFailed(code, desc);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        callback.onSuccess(toModel(profiles.get(0)));
                    }
                });
    }

    public void getUserInfoBatch(List<String> userIdList, final GetUserInfoBatchCallback callback) {
        if (userIdList == null || userIdList.isEmpty()) {
            callback.onFailed(-1, "userIdList 为空");
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(new ArrayList<>(userIdList), false,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onFailed(code, desc);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        List<UserModel> models = new ArrayList<>();
                        for (TIMUserProfile p : profiles) {
                            models.add(toModel(p));
                        }
                        callback.onSuccess(models);
                    }
                });
    }

    private static UserModel toModel(TIMUserProfile profile) {
        UserModel model = new UserModel();
        model.userId = profile.getIdentifier();
        String nick = profile.getNickName();
        model.userName = nick == null || nick.isEmpty() ? profile.getIdentifier() : nick;
        model.userAvatar = profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
        model.phone = "";
        return model;
    }
}

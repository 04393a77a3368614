// Stand-in for the TRTC demo login module (com.tencent.liteav.login): a user as the call screens see it.
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;

    @Override
    public String toString() {
        return "UserModel{userId=" + userId + ", userName=" + userName + ", userAvatar=" + userAvatar + "}";
    }
}

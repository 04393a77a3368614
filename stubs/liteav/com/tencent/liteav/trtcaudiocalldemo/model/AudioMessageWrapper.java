// Stand-in for the TRTC audio call demo (com.tencent.liteav.trtcaudiocalldemo): event-bus message carrying the
// call record (CallModel JSON) this user's side of an audio call produced, and the other party.
package com.tencent.liteav.trtcaudiocalldemo.model;

public class AudioMessageWrapper {
    public String callUser;
    public String data;

    public AudioMessageWrapper(String callUser, String data) {
        this.callUser = callUser;
        this.data = data;
    }
}

// Stand-in for the TRTC video call demo (com.tencent.liteav.trtcvideocalldemo): event-bus message carrying the
// call record (CallModel JSON) this user's side of a video call produced, and the other party.
package com.tencent.liteav.trtcvideocalldemo.model;

public class VideoMessageWrapper {
    public String callUser;
    public String data;

    public VideoMessageWrapper(String callUser, String data) {
        this.callUser = callUser;
        this.data = data;
    }
}

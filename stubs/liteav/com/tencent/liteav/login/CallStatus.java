// Stand-in for the TRTC demo (com.tencent.liteav.login): whether this app's user is in a call (ringing, dialing
// or talking), of which kind and with whom; kept up to date by the shared call instances.
package com.tencent.liteav.login;

public class CallStatus {
    private static final CallStatus INSTANCE = new CallStatus();

    private volatile boolean oncalling;
    private volatile boolean videoCall;
    private volatile String callUser;

    public static CallStatus sharedInstance() {
        return INSTANCE;
    }

    public boolean isOncalling() {
        return oncalling;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    /** The other party (the callee when calling, the sponsor when called), or null. */
    public String getCallUser() {
        return callUser;
    }

    public void update(boolean oncalling, boolean videoCall, String callUser) {
        this.oncalling = oncalling;
        this.videoCall = oncalling && videoCall;
        this.callUser = oncalling ? callUser : null;
    }
}

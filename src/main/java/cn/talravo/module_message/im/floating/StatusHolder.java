/*
 * A plain mutable holder with one getter and setter per field and no checks. The constructor sets
 * the call status, mute and hands-free flags, while remoteId stays null until setRemoteId is
 * called.
 */
package cn.talravo.module_message.im.floating;

/**
 * State of a running call handed from the call screen to its floating window and back.
 */
public class StatusHolder {

    /**
     * callStatus holds one of these three values, or null if null is passed in.
     */
    public enum CallStatus {
        NONE, WAITING, ONCALLING
    }

    private CallStatus callStatus;
    private boolean mute;
    private boolean handsFree;
    private String remoteId;

    public StatusHolder(CallStatus callStatus, boolean mute, boolean handsFree) {
        this.callStatus = callStatus;
        this.mute = mute;
        this.handsFree = handsFree;
    }

    public CallStatus getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(CallStatus callStatus) {
        this.callStatus = callStatus;
    }

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean getHandsFree() {
        return handsFree;
    }

    public void setHandsFree(boolean handsFree) {
        this.handsFree = handsFree;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}

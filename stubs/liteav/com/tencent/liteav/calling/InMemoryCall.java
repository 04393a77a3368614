// Stand-in for the TRTC call demo modules (com.tencent.liteav.*): the shared engine of TRTCAudioCallImpl and
// TRTCVideoCallImpl. Logged-in instances of this process form an in-memory network keyed by kind and user id:
// groupCall invites the online callees (onInvited), accept/reject/hangup and a 30 s ring timeout (main looper)
// raise the listener callbacks on both sides. Outcomes of one-to-one calls are stored as call-record custom
// messages (CallModel JSON, version 2) from the acting user to the other one in the IM stand-in, and the acting
// side also posts an Audio/VideoMessageWrapper on the app's event bus. No audio or video.
package com.tencent.liteav.calling;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageCenter;
import com.tencent.liteav.login.CallStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class InMemoryCall {
    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;

    /** CallModel.version of call records. */
    public static final int RECORD_VERSION = 2;
    public static final int ACTION_DIALING = 0;
    public static final int ACTION_SPONSOR_CANCEL = 1;
    public static final int ACTION_REJECT = 2;
    public static final int ACTION_SPONSOR_TIMEOUT = 3;
    public static final int ACTION_HANGUP = 5;
    public static final int ACTION_LINE_BUSY = 6;

    public static final long RING_TIMEOUT_MS = 30_000;

    private static final Map<String, InMemoryCall> ONLINE = new HashMap<>();
    private static int sCallSeq;

    /** The callbacks of both listener kinds. */
    protected interface Events {
        void onError(int code, String msg);

        void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

        void onUserEnter(String userId);

        void onUserLeave(String userId);

        void onReject(String userId);

        void onNoResp(String userId);

        void onLineBusy(String userId);

        void onCallingCancel();

        void onCallingTimeout();

        void onCallEnd();

        void onUserVideoAvailable(String userId, boolean available);

        void onUserAudioAvailable(String userId, boolean available);
    }

    private interface Fire {
        void on(Events e);
    }

    private static final class Session {
        final String id;
        final boolean video;
        final String sponsor;
        final String groupId;
        final List<String> invited;
        final Set<String> pending = new LinkedHashSet<>();
        final Set<String> inRoom = new LinkedHashSet<>();
        long connectedAt;
        Runnable timeout;

        Session(String id, boolean video, String sponsor, String groupId, List<String> invited) {
            this.id = id;
            this.video = video;
            this.sponsor = sponsor;
            this.groupId = groupId;
            this.invited = invited;
        }

        boolean oneToOne() {
            return TextUtils.isEmpty(groupId) && invited.size() == 1;
        }
    }

    private final boolean video;
    private final boolean shared;
    private final Map<Object, Events> listeners = new HashMap<>();
    private final List<Events> events = new CopyOnWriteArrayList<>();
    private String userId;
    private boolean loggedIn;
    private Session session;
    protected boolean micMute;
    protected boolean handsFree = true;

    protected InMemoryCall(boolean video, boolean shared) {
        this.video = video;
        this.shared = shared;
    }

    /** The event-bus message a finished call posts on the acting side. */
    protected abstract Object recordWrapper(String callUser, String data);

    // ---- listeners

    protected void addEvents(Object listener, Events adapter) {
        if (listener == null || listeners.containsKey(listener)) return;
        listeners.put(listener, adapter);
        events.add(adapter);
    }

    protected void removeEvents(Object listener) {
        Events adapter = listeners.remove(listener);
        if (adapter != null) events.remove(adapter);
    }

    private void fire(Fire f) {
        for (Events e : events) {
            f.on(e);
        }
    }

    // ---- login

    public void init() {
    }

    public void destroy() {
        logout();
        listeners.clear();
        events.clear();
    }

    protected boolean doLogin(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        synchronized (ONLINE) {
            if (this.userId != null && ONLINE.get(key(video, this.userId)) == this) {
                ONLINE.remove(key(video, this.userId));
            }
            this.userId = userId;
            ONLINE.put(key(video, userId), this);
        }
        loggedIn = true;
        return true;
    }

    protected void logout() {
        if (session != null) hangup();
        synchronized (ONLINE) {
            if (userId != null && ONLINE.get(key(video, userId)) == this) {
                ONLINE.remove(key(video, userId));
            }
        }
        loggedIn = false;
    }

    public boolean islogin() {
        return loggedIn;
    }

    private static String key(boolean video, String userId) {
        return (video ? "video:" : "audio:") + userId;
    }

    private static InMemoryCall find(boolean video, String userId) {
        synchronized (ONLINE) {
            return ONLINE.get(key(video, userId));
        }
    }

    private static InMemoryCall member(Session s, String userId) {
        InMemoryCall c = find(s.video, userId);
        return c != null && c.session == s ? c : null;
    }

    private static boolean busy(String userId) {
        InMemoryCall a = find(false, userId);
        InMemoryCall v = find(true, userId);
        return (a != null && a.session != null) || (v != null && v.session != null);
    }

    private void setSession(Session s, String callUser) {
        session = s;
        if (shared) {
            CallStatus.sharedInstance().update(s != null, video, callUser);
        }
    }

    // ---- calling

    public void call(String userId) {
        List<String> list = new ArrayList<>();
        list.add(userId);
        groupCall(list, "");
    }

    public void groupCall(List<String> userIdList, String groupId) {
        if (!loggedIn) {
            fire(e -> e.onError(-1, "未登录"));
            return;
        }
        if (session != null) {
            fire(e -> e.onError(-1, "正在通话中"));
            return;
        }
        List<String> invited = new ArrayList<>();
        if (userIdList != null) {
            for (String u : userIdList) {
                if (!TextUtils.isEmpty(u) && !u.equals(userId) && !invited.contains(u)) invited.add(u);
            }
        }
        if (invited.isEmpty()) {
            fire(e -> e.onError(-1, "没有可呼叫的用户"));
            return;
        }
        final Session s;
        synchronized (ONLINE) {
            s = new Session("call-" + (++sCallSeq), video, userId, groupId, invited);
        }
        s.inRoom.add(userId);
        setSession(s, invited.get(0));

        List<String> lineBusy = new ArrayList<>();
        List<InMemoryCall> ringing = new ArrayList<>();
        for (String u : invited) {
            if (busy(u)) {
                lineBusy.add(u);
                continue;
            }
            s.pending.add(u);
            InMemoryCall callee = find(video, u);
            // Only a callee logged in to an instance of the same kind in this process rings.
            // Others stay in pending and can only time out, whereas the real engine sends the
            // invitation over IM signalling to wherever the user is logged in.
            if (callee != null) {
                callee.setSession(s, userId);
                ringing.add(callee);
            }
        }
        final boolean fromGroup = !TextUtils.isEmpty(groupId);
        final int type = video ? TYPE_VIDEO_CALL : TYPE_AUDIO_CALL;
        for (InMemoryCall callee : ringing) {
            final List<String> others = new ArrayList<>(invited);
            others.remove(callee.userId);
            callee.fire(e -> e.onInvited(s.sponsor, others, fromGroup, type));
        }
        for (final String u : lineBusy) {
            fire(e -> e.onLineBusy(u));
            record(s, ACTION_LINE_BUSY, userId, u, 0);
        }
        if (!s.pending.isEmpty()) {
            s.timeout = () -> ringTimeout(s);
            Looper main = Looper.getMainLooper();
            // Without a main looper, as in plain JVM tests, no timeout is scheduled, so unanswered
            // callees stay pending until the sponsor hangs up or they answer; the real engine
            // always ends the ring after its timeout.
            if (main != null) new Handler(main).postDelayed(s.timeout, RING_TIMEOUT_MS);
        }
        endIfEmpty(s);
    }

    public void accept() {
        final Session s = session;
        if (s == null || !s.pending.contains(userId)) return;
        s.pending.remove(userId);
        if (s.connectedAt == 0) s.connectedAt = SystemClock.elapsedRealtime();
        final List<String> already = new ArrayList<>(s.inRoom);
        s.inRoom.add(userId);
        final String me = userId;
        for (String other : already) {
            InMemoryCall o = member(s, other);
            if (o != null) {
                o.fire(e -> {
                    e.onUserEnter(me);
                    // Audio and video are reported available the moment a user enters, because no
                    // streams exist here; the real engine reports them when the remote user's
                    // streams arrive.
                    e.onUserAudioAvailable(me, true);
                    if (s.video) e.onUserVideoAvailable(me, true);
                });
            }
        }
        for (final String other : already) {
            fire(e -> {
                e.onUserEnter(other);
                e.onUserAudioAvailable(other, true);
                if (s.video) e.onUserVideoAvailable(other, true);
            });
        }
    }

    public void reject() {
        final Session s = session;
        if (s == null || !s.pending.contains(userId)) return;
        s.pending.remove(userId);
        setSession(null, null);
        final String me = userId;
        for (String other : new ArrayList<>(s.inRoom)) {
            InMemoryCall o = member(s, other);
            if (o != null) o.fire(e -> e.onReject(me));
        }
        record(s, ACTION_REJECT, me, s.sponsor, 0);
        endIfEmpty(s);
    }

    public void hangup() {
        final Session s = session;
        if (s == null) return;
        if (s.pending.contains(userId)) {
            reject();
            return;
        }
        final String me = userId;
        if (me.equals(s.sponsor) && s.inRoom.size() == 1) {
            // nobody answered yet: the invitation is cancelled
            setSession(null, null);
            cancelTimeout(s);
            for (String u : new ArrayList<>(s.pending)) {
                InMemoryCall callee = member(s, u);
                s.pending.remove(u);
                if (callee != null) {
                    callee.setSession(null, null);
                    callee.fire(Events::onCallingCancel);
                }
                record(s, ACTION_SPONSOR_CANCEL, me, u, 0);
            }
            return;
        }
        s.inRoom.remove(me);
        setSession(null, null);
        long duration = s.connectedAt == 0 ? 0 : (SystemClock.elapsedRealtime() - s.connectedAt) / 1000;
        for (String other : new ArrayList<>(s.inRoom)) {
            InMemoryCall o = member(s, other);
            if (o != null) o.fire(e -> e.onUserLeave(me));
        }
        if (s.inRoom.size() <= 1) {
            cancelTimeout(s);
            for (String u : new ArrayList<>(s.pending)) {
                InMemoryCall callee = member(s, u);
                if (callee != null) {
                    callee.setSession(null, null);
                    callee.fire(Events::onCallingCancel);
                }
            }
            s.pending.clear();
            for (String other : new ArrayList<>(s.inRoom)) {
                InMemoryCall o = member(s, other);
                if (o != null) {
                    o.setSession(null, null);
                    o.fire(Events::onCallEnd);
                }
                record(s, ACTION_HANGUP, me, other, duration);
            }
            s.inRoom.clear();
        }
    }

    private void ringTimeout(Session s) {
        InMemoryCall sponsor = member(s, s.sponsor);
        for (final String u : new ArrayList<>(s.pending)) {
            s.pending.remove(u);
            InMemoryCall callee = member(s, u);
            if (callee != null) {
                callee.setSession(null, null);
                callee.fire(Events::onCallingTimeout);
            }
            if (sponsor != null) sponsor.fire(e -> e.onNoResp(u));
            record(s, ACTION_SPONSOR_TIMEOUT, s.sponsor, u, 0);
        }
        endIfEmpty(s);
    }

    /** Ends the call for the sponsor when nobody answered and nobody is left to answer. */
    private static void endIfEmpty(Session s) {
        if (!s.pending.isEmpty() || s.inRoom.size() > 1) return;
        cancelTimeout(s);
        InMemoryCall sponsor = member(s, s.sponsor);
        s.inRoom.clear();
        if (sponsor != null) {
            sponsor.setSession(null, null);
            sponsor.fire(Events::onCallEnd);
        }
    }

    private static void cancelTimeout(Session s) {
        Looper main = Looper.getMainLooper();
        if (s.timeout != null && main != null) new Handler(main).removeCallbacks(s.timeout);
        s.timeout = null;
    }

    // ---- call records

    private static void record(Session s, int action, String from, String to, long duration) {
        if (!s.oneToOne() || from == null || to == null) return;
        String data;
        try {
            data = new JSONObject()
                    .put("version", RECORD_VERSION)
                    .put("callId", s.id)
                    .put("action", action)
                    .put("callType", s.video ? 0 : 1)
                    .put("duration", duration)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMMessageCenter.send(from, to, msg);
        InMemoryCall actor = find(s.video, from);
        if (actor != null && actor.shared) {
            postEvent(actor.recordWrapper(to, data));
        }
    }

    /** Posts on the app's event bus (MVPArms EventBusManager, else AndroidEventBus), when one is present. */
    private static void postEvent(Object event) {
        Object bus;
        Method post;
        try {
            Class<?> manager = Class.forName("com.jess.arms.integration.EventBusManager");
            bus = manager.getMethod("getInstance").invoke(null);
            post = manager.getMethod("post", Object.class);
        } catch (ReflectiveOperationException e) {
            try {
                Class<?> eventBus = Class.forName("org.simple.eventbus.EventBus");
                bus = eventBus.getMethod("getDefault").invoke(null);
                post = eventBus.getMethod("post", Object.class);
            } catch (ReflectiveOperationException e2) {
                return;
            }
        }
        try {
            post.invoke(bus, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        }
    }
}

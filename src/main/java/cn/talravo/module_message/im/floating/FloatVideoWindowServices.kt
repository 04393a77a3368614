/*
 * Keeps a video call running behind a floating window. This bound service joins the call SDK,
 * shows a draggable overlay with remote and local video views, and can post a foreground
 * notification that leads back to a call screen. onCreate logs in if needed, registers the call
 * listener, starts a timer thread and starts the sound manager playing. onBind builds the overlay
 * and returns a MyBind, which the client uses to pass in the return intent, status holder and
 * principal flag. Listener callbacks switch the status, start the seconds counter or stop the
 * service, and onDestroy then tears everything down.
 */
package cn.talravo.module_message.im.floating

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.app.NotificationCompat

import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager
import cn.talravo.common.utils.SoundPoolManager
import cn.talravo.common.widget.FloatRelativeLayout
import cn.talravo.module_message.R

import com.blankj.utilcode.util.ThreadUtils
import com.tencent.liteav.trtcvideocalldemo.model.ITRTCVideoCall
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener
import com.tencent.rtmp.ui.TXCloudVideoView

class FloatVideoWindowServices : Service() {
    /**
     * Assigned only by initForeGround, so reading it before the first setLastIntent call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notification: Notification

    override fun onCreate() {
        //初始化im
        initChat()
        // Must come after initChat, because mITRTCVideoCall is lateinit and initChat assigns it.
        addVideoListener()

        super.onCreate()
    }

    /**
     * The overlay views are built here, not in onCreate. Until the first bind, video_layout,
     * video_layout_mine and outerLayout stay null, and the MyBind getters return null.
     */
    override fun onBind(intent: Intent): IBinder {
        initFloating()
        return MyBind()
    }


    /**
     * Reuses the SDK's shared instance and only runs init and login when it is not already logged
     * in, using the current user's id and signature. It also creates the timer thread, so
     * mTimeHandler exists once onCreate returns.
     */
    private fun initChat() {
        val instance = TRTCVideoCallImpl.sharedInstance(applicationContext)
        if (!instance.islogin()) {
            instance.init()
            instance.login(
                1400321741,
                UserManager.user.userId.toString(),
                SignatureManager.sig,
                null
            )
        }
        mITRTCVideoCall = instance
        mITRTCVideoCall.addListener(mTRTCVideoCallListener)

        // Timer ticks run on this dedicated looper, not the main thread, and onDestroy quits it.
        mTimeHandlerThread = HandlerThread("video-time-count-thread")
        mTimeHandlerThread.start()
        mTimeHandler = Handler(mTimeHandlerThread.looper)

        mSoundManager.play()

    }

    lateinit var mITRTCVideoCall: ITRTCVideoCall
    lateinit var mTimeHandler: Handler
    /**
     * A non-null value means the counter is running. showTimeCount uses this as its guard, and
     * stopTimeCount clears it.
     */
    private var mTimeRunnable: Runnable? = null
    lateinit var mTimeHandlerThread: HandlerThread
    private var mTimeCount = 0
    var mStatusHolder: StatusHolder? = null
    /**
     * When true, remote video is bound into video_layout automatically as soon as it becomes
     * available.
     */
    var mPrincipal: Boolean = false
    private var mSoundManager: SoundPoolManager = SoundPoolManager()


    fun addVideoListener() {
        mITRTCVideoCall.addListener(mTRTCVideoCallListener)
    }

    /**
     * Returns early when a count is already running, so repeated onUserEnter calls neither reset
     * mTimeCount nor start a second posting chain. A fresh start resets the count to 0.
     */
    internal fun showTimeCount() {
        if (mTimeRunnable != null) return
        mTimeCount = 0
        if (mTimeRunnable == null) {
            mTimeRunnable = object : Runnable {
                override fun run() {
                    // Each tick reposts itself until stopTimeCount clears it, so mTimeCount is whole
                    // seconds since the first call. For example, 65 ticks means 1:05 elapsed.
                    mTimeCount++
                    mTimeRunnable?.let { mTimeHandler.postDelayed(it, 1000) }
                }
            }
        }
        // The first increment lands one second after the start. mTimeCount is written on the timer
        // thread and read through getStartTime from the client's thread.
        mTimeHandler.postDelayed(mTimeRunnable!!, 1000)
    }

    /**
     * Busy line, caller cancel, timeout, call end and error all go through stop(). Invitations,
     * list updates, leave, reject, no answer, audio and volume events are ignored.
     */
    private val mTRTCVideoCallListener = object : TRTCVideoCallListener {
        override fun onLineBusy(userId: String) {
            stop()
        }

        override fun onCallingCancel() {
            stop()
        }

        override fun onInvited(
            sponsor: String,
            userIdList: List<String>,
            isFromGroup: Boolean,
            callType: Int
        ) {
        }

        override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {
        }

        // The sound is stopped here on the SDK callback thread and again on the UI thread. The
        // status change and timer start are posted to the main thread.
        override fun onUserEnter(userId: String) {
            mSoundManager.stop()
            ThreadUtils.runOnUiThread(Runnable {
                mStatusHolder?.callStatus = StatusHolder.CallStatus.ONCALLING
                mSoundManager.stop()
                showTimeCount()
            })
        }

        override fun onUserLeave(userId: String) {
        }

        override fun onReject(userId: String) {
        }

        override fun onNoResp(userId: String) {
        }

        override fun onCallingTimeout() {
            mSoundManager.stop()
            stop()
        }

        override fun onCallEnd() {
            stop()
        }

        // The remote id is recorded whenever video turns on, even if this side is not the
        // principal. Only the principal hides its own preview and renders the remote user into the
        // floating view.
        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            if (isVideoAvailable) {
                mStatusHolder?.remoteId = userId

                if (mPrincipal) {
                    ThreadUtils.runOnUiThread(Runnable {
                        video_layout_mine?.visibility = View.GONE
                        mITRTCVideoCall.startRemoteView(userId, video_layout)
                    })
                }
            }
        }

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
        }

        override fun onError(code: Int, msg: String) {
            stop()
        }

        override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {
        }
    }

    /**
     * Removes the notification and requests a stop. While a client is still bound, Android keeps
     * the service alive until it unbinds, and only then does onDestroy run.
     */
    internal fun stop() {
        stopForeground(true)
        stopSelf()
    }

    /**
     * The timer is cancelled before its thread quits, so no tick is left pending. The listener is
     * removed so later SDK events cannot reach a destroyed service.
     */
    override fun onDestroy() {
        mSoundManager.release()
        stopTimeCount()
        mTimeHandlerThread.quit()
        mITRTCVideoCall.closeCamera()
        mITRTCVideoCall.removeListener(mTRTCVideoCallListener)
        outerLayout?.dismiss()
        super.onDestroy()
    }

    /**
     * Promotes the service to the foreground under notification id 10021. It is reached only from
     * the first setLastIntent call.
     */
    fun initForeGround(intent: Intent) {
        notification = createNotification(intent)
        startForeground(10021, notification)
    }

    private fun stopTimeCount() {
        // 因为是延迟消息, 所以需要remove消息广播
        mTimeHandler.removeCallbacks(mTimeRunnable)
        // Clearing the field also ends self-reposting, since run posts again only while it is
        // non-null, and it lets a later showTimeCount start again from zero.
        mTimeRunnable = null
    }

    private var mFloatingLayout: View? = null

    private var outerLayout: FloatRelativeLayout? = null
    private var inflater: LayoutInflater? = null
    private var video_layout: TXCloudVideoView? = null
    private var video_layout_mine: TXCloudVideoView? = null

    /**
     * The layout is inflated without a parent. A click opens the latest intent from setLastIntent
     * in a new task, so a click before that call throws on mIntent!!.
     */
    private fun initFloating() {
        inflater = LayoutInflater.from(applicationContext)
        mFloatingLayout = inflater!!.inflate(R.layout.remoteview_video, null)
        outerLayout = mFloatingLayout!!.findViewById(R.id.cl_float)
        video_layout = mFloatingLayout!!.findViewById(R.id.video_layout)
        video_layout_mine = mFloatingLayout!!.findViewById(R.id.video_layout_mine)
        outerLayout!!.setOnClickListener { _ ->
            mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mIntent)
        }
        //设置浮窗拖动
        initGestureListener(outerLayout!!)
    }

    private var mIntent: Intent? = null

    /**
     * Dragging moves the window by the change in raw screen position since the previous event and
     * clamps it at the top-left. For example, with the last position at (100,200), the finger at
     * (130,190) and lp at (40,5): lp becomes (70,-5), then y is clamped to 0. onDown returns true
     * so the detector keeps receiving the gesture. A single tap is turned into performClick, which
     * runs the listener set in initFloating.
     */
    private fun initGestureListener(layout: FloatRelativeLayout) {
        val detector =
            GestureDetector(layout.context, object : GestureDetector.SimpleOnGestureListener() {
                var lastRawX: Int = 0
                var lastRawY: Int = 0

                override fun onDown(e: MotionEvent): Boolean {
                    lastRawX = e.rawX.toInt()
                    lastRawY = e.rawY.toInt()
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    layout.performClick()
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    val lp = layout.mLayoutParams
                    if (lp != null) {
                        val x = e2.rawX.toInt()
                        val y = e2.rawY.toInt()

                        val dx = x - lastRawX
                        val dy = y - lastRawY

                        lastRawX = x
                        lastRawY = y
                        lp.x += dx
                        lp.y += dy

                        if (lp.x < 0) lp.x = 0
                        if (lp.y < 0) lp.y = 0
                        layout.direction = FloatRelativeLayout.Direction.Move
                    }
                    layout.updateViewLayout()
                    return true
                }
            })
        layout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return detector.onTouchEvent(event)
            }
        })
    }

    /**
     * A local binder giving the bound client direct calls into this service instance.
     */
    inner class MyBind : Binder() {
        fun getService(): FloatVideoWindowServices {
            return this@FloatVideoWindowServices
        }

        fun close() {
            stop()
        }

        fun playSound() {
        }

        fun stopPlaySound() {
            mSoundManager.stop()
        }


        /**
         * Has a side effect: the own preview is made invisible before the remote view is returned.
         */
        fun getVideo(): TXCloudVideoView? {
            video_layout_mine?.visibility = View.INVISIBLE
            return video_layout
        }

        fun getMyVideo(): TXCloudVideoView? {
            return video_layout_mine
        }

        fun hideFloat() {
            outerLayout?.visibility = View.GONE
        }

        fun showFloat() {
            outerLayout?.visibility = View.VISIBLE
        }

        fun startTimeCount() {
            showTimeCount()
        }

        fun setPrincipal(principal: Boolean) {
            mPrincipal = principal
        }

        /**
         * Only the first intent starts the foreground notification. Later intents replace only the
         * target of the overlay click, so the notification keeps the PendingIntent built from the
         * first one.
         */
        fun setLastIntent(intent: Intent) {
            if (mIntent == null) {
                initForeGround(intent)
            }
            mIntent = intent
        }


        fun setStatusHolder(holder: StatusHolder) {
            mStatusHolder = holder
        }

        fun getStatusHolder(): StatusHolder? {
            return mStatusHolder
        }

        fun getStartTime(): Int {
            return mTimeCount
        }

        /**
         * Calls the layout's own show() and then makes it visible, undoing an earlier hideFloat.
         */
        fun showFloatWindow() {
            outerLayout?.show()
            showFloat()
        }


    }

    private fun getNotificationManager(): NotificationManager {
        return getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
    }


    //创建前台运行的通知
    private fun createNotification(mIntent: Intent): Notification {
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent keeps its
        // identity and only has its extras replaced.
        var builder: NotificationCompat.Builder? = null
        var notification: Notification? = null
        var CHANNEL_ID = "vidio"

        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //PendingIntent.FLAG_UPDATE_CURRENT:如果描述的PendingIntent已经存在，则保持它并替换它的extra数据
        val pendingIntent = PendingIntent.getActivity(
            application,
            0,
            mIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Channels exist only from Android O, so the channel is created only there. On older
        // builds NotificationCompat ignores the channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //API兼容处理
            @SuppressLint("WrongConstant") val channel =
                NotificationChannel(CHANNEL_ID, "lawyer_vidio", NotificationManager.IMPORTANCE_LOW)
            getNotificationManager().createNotificationChannel(channel)
            builder = NotificationCompat.Builder(application, CHANNEL_ID)
        } else {
            builder = NotificationCompat.Builder(application, CHANNEL_ID)
        }

        // setAutoCancel(false) keeps the notification after it is tapped. On O and later the
        // channel's importance, not setPriority, sets how prominently it is shown.
        notification = builder
            .setContentTitle("视频通话中")
            .setContentText("点击返回聊天界面")
            .setSmallIcon(R.mipmap.common_ic_launcher)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setWhen(System.currentTimeMillis())
            .setPriority(Notification.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_CALL)
            .build()
        return notification

    }
}

/*
 * Keeps an audio call running in a background service and shows a draggable floating view with the
 * call's elapsed time. On creation it gets the shared call instance and logs it in if needed,
 * starts a timer thread, plays a sound, registers a call listener and inflates the floating view.
 * Bound clients use MyBind to show or hide the view, set its text, pass a StatusHolder and the
 * intent to return to, and end the service. The first intent passed in makes the service
 * foreground with a notification. Call events start the timer or stop the service, and onDestroy
 * releases what onCreate set up.
 */
package cn.talravo.module_message.im.floating

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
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
import android.widget.TextView

import androidx.core.app.NotificationCompat

import cn.talravo.common.user.SignatureManager
import cn.talravo.common.user.UserManager
import cn.talravo.common.utils.SoundPoolManager
import cn.talravo.common.widget.FloatRelativeLayout
import cn.talravo.module_message.R

import com.blankj.utilcode.util.ThreadUtils
import com.tencent.liteav.trtcaudiocalldemo.model.ITRTCAudioCall
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallImpl
import com.tencent.liteav.trtcaudiocalldemo.model.TRTCAudioCallListener

class FloatWindowServices : Service() {
    private var outerLayout: FloatRelativeLayout? = null
    lateinit var mITRTCAudioCall: ITRTCAudioCall
    internal var mTimeRunnable: Runnable? = null
    lateinit var mTimeHandlerThread: HandlerThread
    lateinit var mTimeHandler: Handler
    /**
     * Seconds since the last reset in showTimeCount. It is incremented on the timer thread and
     * read on the main thread and through getStartTime.
     */
    internal var mTimeCount: Int = 0
    lateinit var notification: Notification
    internal var chronometer: TextView? = null
    private var mFloatingLayout: View? = null
    internal var mStatusHolder: StatusHolder? = null
    /**
     * Stays null until the first setLastIntent call, so its nullness records whether the
     * foreground notification has been created yet.
     */
    private var mIntent: Intent? = null
    internal var mSoundManager: SoundPoolManager? = SoundPoolManager()
    private var inflater: LayoutInflater? = null

    override fun onCreate() {
        super.onCreate()
        initChat()
        addAudioListener()
        initFloating()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    fun initForeGround(intent: Intent) {

        notification = createNotification(intent)
        // The notification must be built before this call, because startForeground needs it to
        // show while the service runs in the foreground.
        startForeground(10020, notification)
    }

    override fun onBind(intent: Intent): IBinder? {
        return MyBind()
    }

    inner class MyBind : Binder() {

        val service: FloatWindowServices
            get() = this@FloatWindowServices

        fun playSound() {
        }

        fun stopPlaySound() {

            mSoundManager!!.stop()
        }

        fun setText(info: CharSequence) {
            chronometer?.text = info
        }


        fun hide() {
            outerLayout?.visibility = View.GONE
        }

        fun show() {
            outerLayout?.visibility = View.VISIBLE
        }

        fun startTimeCount() {
            showTimeCount()
        }

        fun setLastIntent(intent: Intent) {
            // Only the first intent builds the notification. Later calls only replace mIntent, so
            // the notification keeps opening the first intent while a tap on the floating view
            // opens the latest one.
            if (mIntent == null) {
                initForeGround(intent)
            }
            mIntent = intent

        }

        fun setStatusHolder(statusHolder: StatusHolder) {
            mStatusHolder = statusHolder
        }

        fun getStatusHolder(): StatusHolder? {
            return mStatusHolder

        }

        fun getStartTime(): Int {

            return mTimeCount
        }

        fun showFloatWindow() {
            outerLayout?.show()
            show()
        }

        fun close() {

            // Ends the service the same way the listener's end events do.
            this@FloatWindowServices.stop()
        }
    }

    private fun initChat() {
        mITRTCAudioCall = TRTCAudioCallImpl.sharedInstance(applicationContext)

        // Init and login run only when the shared instance is not logged in yet, so a new service
        // reuses an existing session.
        if (!mITRTCAudioCall.islogin()) {
            mITRTCAudioCall.init()
            val userId = UserManager.user.userId.toString()

            // first argument: TRTC SDKAppID (placeholder)
            mITRTCAudioCall.login(0, userId, SignatureManager.sig, null)
        }

        // The timer thread and handler are created here, so initChat must run before anything
        // calls showTimeCount or onDestroy uses mTimeHandler.
        mTimeHandlerThread = HandlerThread("audio-time-count-thread")
        mTimeHandlerThread.start()
        mTimeHandler = Handler(mTimeHandlerThread.looper)
        // The sound plays until a user enters, the call is cancelled or times out, stopPlaySound
        // is called, or onDestroy releases it.
        mSoundManager!!.play()
    }

    private fun addAudioListener() {
        // This runs after initChat because the listener is added to mITRTCAudioCall, which
        // initChat assigns.
        mITRTCAudioCall.addListener(mTRTCAudioCallListener)
    }

    private val mTRTCAudioCallListener = object : TRTCAudioCallListener {
        override fun onInvited(sponsor: String, userIdList: List<String>, isFromGroup: Boolean, callType: Int) {

        }

        override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {

        }

        override fun onUserEnter(userId: String) {
            // The work is posted to the main thread because it changes the chronometer view.
            ThreadUtils.runOnUiThread(object:Runnable{
                override fun run() {
                    mStatusHolder?.setCallStatus(StatusHolder.CallStatus.ONCALLING)
                    mSoundManager!!.stop()
                    // Starts the timer only once the other user has joined. The guard in
                    // showTimeCount keeps a later startTimeCount call from resetting it.
                    showTimeCount()
                }

            })
        }

        override fun onUserLeave(userId: String) {

        }

        override fun onReject(userId: String) {

        }

        override fun onNoResp(userId: String) {

        }

        override fun onLineBusy(userId: String) {
            this@FloatWindowServices.stop()
        }

        override fun onCallingCancel() {
            mSoundManager!!.stop()
            this@FloatWindowServices.stop()
        }

        override fun onCallingTimeout() {
            mSoundManager!!.stop()
            this@FloatWindowServices.stop()
        }

        override fun onCallEnd() {
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    // The text update is posted, but stop runs right away.
                    chronometer?.text = "通话结束"
                }
            })
            this@FloatWindowServices.stop()
        }

        override fun onError(errCode: Int, errMsg: String) {
            this@FloatWindowServices.stop()
        }

        override fun onUserVoiceVolume(userVolumes: Map<String, Int>) {
            for ((key, value) in userVolumes) {
            }
        }

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {

        }
    }

    internal fun showTimeCount() {
        // Repeated calls do nothing while a timer chain exists, so the count is not reset and only
        // one runnable reposts itself.
        if (mTimeRunnable != null) {
            return
        }
        // The display resets to 00:00 before the first tick.
        mTimeCount = 0
        chronometer?.text = getShowTime(mTimeCount)
        if (mTimeRunnable == null) {
            mTimeRunnable = object : Runnable {
                override fun run() {
                    mTimeCount++
                    ThreadUtils.runOnUiThread(object : Runnable {

                        override fun run() {

                            chronometer?.text = getShowTime(mTimeCount)
                        }
                    })
                    // The runnable reposts itself every second on the timer thread until
                    // stopTimeCount clears it, and the text update is sent to the main thread.
                    mTimeRunnable?.let { mTimeHandler.postDelayed(it, 1000) }
                }
            }
        }
        // The first tick comes one second later, so the display goes from 00:00 to 00:01.
        mTimeHandler.postDelayed(mTimeRunnable!!, 1000)
    }

    internal fun getShowTime(count: Int): String {
        // Minutes are not wrapped into hours. For example, 125 gives "02:05" and 3600 gives
        // "60:00".
        return String.format("%02d:%02d", count / 60, count % 60)
    }

    private fun stopTimeCount() {
        // The pending post is removed first. If a tick is already running, it reads mTimeRunnable
        // as null and does not repost.
        mTimeHandler.removeCallbacks(mTimeRunnable)
        mTimeRunnable = null
    }

    internal fun stop() {
        // stopForeground(true) also removes the notification. A still-bound service is destroyed
        // only after its clients unbind.
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        // The timer is stopped before its thread quits. The listener is removed so the shared call
        // instance stops calling back into this service.
        mSoundManager!!.release()
        stopTimeCount()
        mTimeHandlerThread.quit()
        mITRTCAudioCall.removeListener(mTRTCAudioCallListener)
        outerLayout?.dismiss()
        super.onDestroy()
    }


    private fun initFloating() {
        inflater = LayoutInflater.from(applicationContext)
        mFloatingLayout = inflater!!.inflate(R.layout.remoteview, null)
        outerLayout = mFloatingLayout!!.findViewById(R.id.cl_float)
        chronometer = mFloatingLayout!!.findViewById(R.id.chronometer)
        outerLayout!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // A tap reopens the intent last given to setLastIntent. NEW_TASK is needed because
                // the activity is started from a service context.
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(mIntent)
            }
        })

        // 设置一个浮动的按钮可拖拽
        initGestureListener(outerLayout)
    }

    private fun initGestureListener(layout: FloatRelativeLayout?) {
        // The touch listener below sends every event to this detector, so both clicks and drags
        // must go through it.
        val detector = GestureDetector(layout!!.context, object : GestureDetector.SimpleOnGestureListener() {

            var lastRawX: Int = 0
            var lastRawY: Int = 0

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Single taps are forwarded to the click listener, because the touch listener
                // takes the events before they can become a normal click.
                layout.performClick()
                return false
            }

            // Returning true here accepts the gesture, so the detector goes on to deliver scroll
            // events.
            override fun onDown(e: MotionEvent): Boolean {
                lastRawX = e.rawX.toInt()
                lastRawY = e.rawY.toInt()
                return true
            }

            // The window moves by the change in raw position since the last event, and x and y are
            // clamped at 0. For example, last (100,200), new (130,190) and params (5,4) give
            // (35,-6), which is clamped to (35,0).
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // 按与上一次事件的位移移动窗口，坐标不小于0
                val layoutParams = layout.mLayoutParams

                if (layoutParams != null) {
                    val rawX = e2.rawX.toInt()
                    val rawY = e2.rawY.toInt()

                    val dx = rawX - lastRawX
                    val dy = rawY - lastRawY

                    lastRawX = rawX
                    lastRawY = rawY

                    layoutParams.x += dx
                    layoutParams.y += dy
                    if (layoutParams.x < 0) {
                        layoutParams.x = 0
                    }

                    if (layoutParams.y < 0) {
                        layoutParams.y = 0
                    }
                    layout.setDirection(FloatRelativeLayout.Direction.Move)

                }
                layout.updateViewLayout()
                return true
            }
        })
        // The touch listener returns whatever the detector returns, which is true for the down
        // event and for scrolls.
        layout.setOnTouchListener { v, event -> detector.onTouchEvent(event) }
    }

    private val notificationManager: NotificationManager
        get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createNotification(intent: Intent): Notification {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        /*pending intent，用户点击通知后启动的activity*/
        val pendingIntent = PendingIntent.getActivity(application, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // From Android O, the "audio" channel must exist before the notification is posted.
        // Creating it again with the same id does nothing more.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) {
            /*创建一个通道通知*/
            val channel = NotificationChannel("audio",
                    "lawyer_audio", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)


        }
        // On Android O and later, the channel's low importance decides how the notification
        // behaves, and PRIORITY_HIGH applies only on older versions.
        val builder = NotificationCompat.Builder(application, "audio")
                .setContentTitle("语音通话中")
                .setContentText("点击返回聊天界面")
                .setSmallIcon(R.mipmap.common_ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
        return builder.build()
    }
}

/*
 * Wakes the screen and dismisses the keyguard, and reports whether the keyguard is locked. Both
 * wake methods hold a timed wake lock and schedule its release after the same delay. wakeUpScreen
 * acts only when the keyguard is locked. wakeUpAndUnlock disables the keyguard when it is locked,
 * and wakes the screen only when the device is not interactive.
 */
package cn.talravo.common.utils

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import androidx.fragment.app.FragmentActivity
import com.lxj.androidktx.core.postDelay

object WakeUpTools {

    /**
     * 唤醒屏幕
     */
    @JvmStatic
    fun wakeUpScreen(activity: FragmentActivity){
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val keyguard = keyguardManager.isKeyguardLocked
        if (keyguard){
            val kl = keyguardManager.newKeyguardLock("unlock")
            //解除锁屏
            kl.disableKeyguard()
            //获取电源管理器对象
            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "light")
            // The 5000 ms timeout matches the delay of the explicit release below.
            wl.acquire(5000)
            activity.postDelay(5000) {
                wl.release()
            }
        }

    }

    @JvmStatic
    fun isScreenLock(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardLocked
    }

    fun wakeUpAndUnlock(context: Context) {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardLocked){
            val kl = keyguardManager.newKeyguardLock("unlock")
            kl.disableKeyguard()
        }

        //获取电源管理器对象
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The screen is woken only when it is off; an interactive device only has the keyguard
        // disabled.
        if (!pm.isInteractive){
            val wl = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.SCREEN_DIM_WAKE_LOCK, "bright"
            )
            //点亮屏幕
            wl.acquire(10000)

            //释放
            context.postDelay(10000) {
                wl.release()
            }
        }
    }

}

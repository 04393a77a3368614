/*
 * A RelativeLayout that places itself in its own overlay window through the application's
 * WindowManager. The constructor fills mLayoutParams once. show() takes the view out of any parent
 * and adds it, and dismiss() removes it at once. updateViewLayout() pushes edited x / y values
 * from mLayoutParams to the live window. mShowing guards all three calls, so repeated calls do
 * nothing and a position update before show() is ignored. mDirection is only stored and returned
 * here.
 */
package cn.talravo.common.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * 悬浮窗布局：show() 把自己作为悬浮窗加到 WindowManager，位置由 mLayoutParams 的 x / y 决定，
 * 拖动后调用 updateViewLayout() 更新位置，dismiss() 移除。
 */
public class FloatRelativeLayout extends RelativeLayout {

    /** 悬浮窗参数，拖动时直接修改 x / y */
    public WindowManager.LayoutParams mLayoutParams;

    private final WindowManager mWindowManager;
    private boolean mShowing;
    private Direction mDirection = Direction.Move;

    public FloatRelativeLayout(Context context) {
        this(context, null);
    }

    public FloatRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Taken from the application context; the same instance adds, updates and removes the
        // window.
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        // From Android O onward, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases
        // use TYPE_PHONE.
        mLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input and focus stay with the window underneath; no layout limits
        // lets the window sit partly off screen.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With START | TOP gravity, x and y are offsets from the top-start corner. For example, on
        // a 2000 px tall display the window starts at x 0, y 500.
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.x = 0;
        mLayoutParams.y = context.getResources().getDisplayMetrics().heightPixels / 4;
    }

    /**
     * 显示悬浮窗
     */
    public void show() {
        if (mShowing) {
            return;
        }
        // Inflated inside another layout: take it out so the window manager can own it.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        mWindowManager.addView(this, mLayoutParams);
        mShowing = true;
    }

    /**
     * 移除悬浮窗
     */
    public void dismiss() {
        if (!mShowing) {
            return;
        }
        // Removes the view synchronously, so it can be shown again or re-parented right after this
        // call.
        mWindowManager.removeViewImmediate(this);
        mShowing = false;
    }

    /**
     * 按 mLayoutParams 更新悬浮窗位置
     */
    public void updateViewLayout() {
        if (mShowing) {
            mWindowManager.updateViewLayout(this, mLayoutParams);
        }
    }

    public Direction getDirection() {
        return mDirection;
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    /**
     * 悬浮窗的运动状态
     */
    public enum Direction {
        /** 被拖动 */
        Move
    }
}

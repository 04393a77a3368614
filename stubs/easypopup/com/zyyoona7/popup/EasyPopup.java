// Stand-in for EasyPopup (com.zyyoona7.popup): a builder around a real android PopupWindow holding an inflated layout.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a plain PopupWindow around one inflated layout, and its only show method is
 * showAsDropDown. Unlike the EasyPopup library, this stub has no background dimming, no animation
 * style and no showAtAnchorView placement.
 */
public class EasyPopup {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mNeedReMeasureWH;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        mContext = context;
        mContentView = null;
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        if (mPopupWindow != null) mPopupWindow.setOnDismissListener(listener);
        return this;
    }

    public EasyPopup setNeedReMeasureWH(boolean needReMeasureWH) {
        mNeedReMeasureWH = needReMeasureWH;
        return this;
    }

    /** Builds the PopupWindow: inflates the layout, sizes it, and makes a touch outside dismiss it. */
    public EasyPopup apply() {
        if (mPopupWindow == null) mPopupWindow = new PopupWindow();
        if (mContentView == null && mLayoutId != 0 && mContext != null) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        return this;
    }

    public <T extends View> T findViewById(int viewId) {
        return mContentView == null ? null : (T) mContentView.findViewById(viewId);
    }

    public void showAsDropDown(View anchor) {
        if (mPopupWindow == null) apply();
        if (mNeedReMeasureWH) reMeasureWH();
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /** A WRAP_CONTENT side takes the measured size of the content (a fixed side is measured at its size). */
    private void reMeasureWH() {
        if (mContentView == null) return;
        int widthSpec = mWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = mHeight > 0
                ? View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(widthSpec, heightSpec);
        if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) mPopupWindow.setWidth(mContentView.getMeasuredWidth());
        if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) mPopupWindow.setHeight(mContentView.getMeasuredHeight());
    }
}

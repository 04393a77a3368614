/*
 * Provides an AppCompatDialog that can post work to the main looper, plus a generic Builder whose
 * self-type B lets subclasses chain their own setters. Builder settings are stored first and
 * copied onto the dialog when create() builds it, which happens once. Setters called after that
 * also apply to the live dialog. show() creates, shows, then sizes the window; before create,
 * isShowing is false, dismiss does nothing and getDialog returns null.
 */
package cn.talravo.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * 对话框基类：主线程 post，以及子类对话框共用的 Builder（内容视图、可取消、显示、关闭）。
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Bound to the main looper, so post runs the Runnable there whichever thread calls it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 在主线程执行
     */
    public final boolean post(Runnable r) {
        // Returns Handler.post's result, which is false when the message could not be queued, for
        // example once the main looper is quitting.
        return mHandler.post(r);
    }

    /**
     * The unchecked casts of this to B hold only when a subclass passes itself as B, as
     * ClearCacheDialog.Builder does with Builder<Builder>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        /**
         * Null until create(); once set, each later setter also pushes its value to this dialog.
         */
        private BaseDialog mDialog;
        private View mContentView;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated with a null root, so the layout root's own LayoutParams are not applied.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, null, false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            if (mDialog != null) {
                mDialog.setOnDismissListener(listener);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Returns null when no content view has been set; the cast is unchecked, so a wrong V
            // shows up as a ClassCastException at the call site.
            return mContentView == null ? null : (V) mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        /**
         * 创建对话框（只创建一次）
         */
        public BaseDialog create() {
            // Later calls return the same instance, so a content view set after the first create
            // is ignored.
            if (mDialog != null) {
                return mDialog;
            }
            if (mContentView == null) {
                // A Builder with no content view cannot create a dialog; this throws before
                // anything is built, leaving mDialog null.
                throw new IllegalArgumentException("content view is null");
            }
            mDialog = new BaseDialog(mContext);
            mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Touch-outside cancel also requires the dialog to be cancelable: with mCancelable
            // false this is false whatever setCanceledOnTouchOutside asked for.
            mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
            if (mOnDismissListener != null) {
                mDialog.setOnDismissListener(mOnDismissListener);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                // The transparent window background lets the content view's own background, such
                // as a rounded card, show without the default frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return mDialog;
        }

        /**
         * 创建并显示对话框
         */
        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 80% of the screen's pixel width, e.g. 1080 px gives 864, and height
                // wraps the content; this is reapplied on every show().
                int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}

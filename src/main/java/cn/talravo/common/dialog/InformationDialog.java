/*
 * Builds a notice dialog whose message is supplied by the caller and may carry clickable spans,
 * with a cancel/confirm button bar below. The Builder listens to both buttons itself. A tap
 * dismisses the dialog, then calls onSure or onCancel on the listener if one is set. setContent
 * and setListener return the Builder, so they can be chained before the dialog is shown.
 */
package cn.talravo.common.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talravo.base.BaseDialog;

/**
 * 提示信息对话框（内容可含链接），取消 / 确定
 */
public final class InformationDialog {

    private InformationDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mContentView;
        private final TextView mCancelView;
        private final TextView mSureView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            LinearLayout card = CommonDialogLayout.card(context);
            card.addView(CommonDialogLayout.title(context, "温馨提示"));
            mContentView = CommonDialogLayout.message(context);
            // START gravity aligns multi-line content to the reading edge instead of centring it.
            mContentView.setGravity(Gravity.START);
            // Lets ClickableSpans in the content react to taps.
            mContentView.setMovementMethod(LinkMovementMethod.getInstance());
            card.addView(mContentView);
            mCancelView = CommonDialogLayout.button(context, "取消", CommonDialogLayout.COLOR_HINT);
            mSureView = CommonDialogLayout.button(context, "确定", CommonDialogLayout.COLOR_ACCENT);
            mCancelView.setOnClickListener(this);
            mSureView.setOnClickListener(this);
            CommonDialogLayout.addButtonBar(card, mCancelView, mSureView);
            setContentView(card);
            // Cancelling is turned off, which leaves closing to the two buttons, and each of them
            // reports to the listener.
            setCancelable(false);
        }

        public Builder setContent(CharSequence text) {
            mContentView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (mListener == null) {
                return;
            }
            // Any other tapped view is the cancel button and goes to onCancel.
            if (v == mSureView) {
                mListener.onSure(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onCancel(BaseDialog dialog);

        void onSure(BaseDialog dialog);
    }
}

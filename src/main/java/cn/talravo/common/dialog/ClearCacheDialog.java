/*
 * Supplies a confirmation dialog built in code, with a title, a message and cancel and confirm
 * buttons, through a Builder on BaseDialog.Builder. The constructor assembles the card and sets it
 * as the content view, so create() and show() can be called straight away. setContent and setClear
 * change the TextViews directly, which also works after showing. A click on either button first
 * dismisses the dialog and then, if a listener is set, reports onSure or onCancel with the dialog.
 */
package cn.talravo.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talravo.base.BaseDialog;

/**
 * 通用确认对话框：内容，取消 / 确定（确定按钮的文字可由 setClear 修改）
 */
public final class ClearCacheDialog {

    /**
     * Not instantiable; only the nested Builder and OnListener are used.
     */
    private ClearCacheDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mContentView;
        private final TextView mCancelView;
        private final TextView mSureView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            LinearLayout card = CommonDialogLayout.card(context);
            card.addView(CommonDialogLayout.title(context, "提示"));
            mContentView = CommonDialogLayout.message(context);
            card.addView(mContentView);
            mCancelView = CommonDialogLayout.button(context, "取消", CommonDialogLayout.COLOR_HINT);
            mSureView = CommonDialogLayout.button(context, "确定", CommonDialogLayout.COLOR_ACCENT);
            mCancelView.setOnClickListener(this);
            mSureView.setOnClickListener(this);
            CommonDialogLayout.addButtonBar(card, mCancelView, mSureView);
            setContentView(card);
        }

        public Builder setContent(String text) {
            mContentView.setText(text);
            return this;
        }

        /**
         * 确定按钮的文字
         */
        public Builder setClear(String text) {
            mSureView.setText(text);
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
            if (v == mSureView) {
                mListener.onSure(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onSure(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}

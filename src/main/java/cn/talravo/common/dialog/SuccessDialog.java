/*
 * Shows a success notice made of a large bold check mark, caller-supplied text and a single
 * confirm button. The button only dismisses the dialog. The Builder is also the dismiss listener,
 * so the listener's one callback, onCancel, fires from onDismiss on each dismissal, whether it
 * comes from the button or elsewhere.
 */
package cn.talravo.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talravo.base.BaseDialog;

/**
 * 成功提示框：图标、内容、确定；无论怎样关闭都回调 onCancel
 */
public final class SuccessDialog {

    private SuccessDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener, DialogInterface.OnDismissListener {

        private final TextView mContentView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            LinearLayout card = CommonDialogLayout.card(context);
            TextView icon = new TextView(context);
            icon.setText("✓");
            icon.setTextColor(CommonDialogLayout.COLOR_ACCENT);
            // Sized in sp, so the check mark follows the user's font scale like the other text.
            icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            icon.setTypeface(Typeface.DEFAULT_BOLD);
            icon.setGravity(Gravity.CENTER);
            // Only top padding, keeping the icon clear of the card's top edge.
            icon.setPadding(0, CommonDialogLayout.dp(context, 16), 0, 0);
            card.addView(icon);
            mContentView = CommonDialogLayout.message(context);
            card.addView(mContentView);
            TextView sure = CommonDialogLayout.button(context, "确定", CommonDialogLayout.COLOR_ACCENT);
            sure.setOnClickListener(this);
            CommonDialogLayout.addButtonBar(card, sure);
            setContentView(card);
            // Without this registration onCancel would never fire, because onClick does not call
            // the listener.
            setOnDismissListener(this);
        }

        public Builder setContent(String text) {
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
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // With no listener a dismissal passes silently; with one, every dismissal reaches
            // onCancel.
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onCancel(BaseDialog dialog);
    }
}

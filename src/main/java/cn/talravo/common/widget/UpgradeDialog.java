/*
 * Builds a dialog whose card stacks a title, a scrollable left-aligned description, and a bar with
 * cancel and update buttons. Setters change the views in place and return the builder for
 * chaining. setForce maps to setCancelable, so forcing blocks back-key and outside dismissal while
 * the cancel button stays. Either button dismisses the dialog first and then, if a listener is
 * set, reports which one was pressed.
 */
package cn.talravo.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.talravo.base.BaseDialog;
import cn.talravo.common.dialog.CommonDialogLayout;

/**
 * 升级对话框：标题、更新说明、取消（文字由 setCancelText 指定）/ 立即更新；强制更新时不可取消
 */
public final class UpgradeDialog {

    private UpgradeDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mDescView;
        private final TextView mCancelView;
        private final TextView mUpdateView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            LinearLayout card = CommonDialogLayout.card(context);
            mTitleView = CommonDialogLayout.title(context, "发现新版本");
            card.addView(mTitleView);
            mDescView = CommonDialogLayout.message(context);
            mDescView.setGravity(Gravity.START);
            // Wrapped in a ScrollView so a long description can scroll within the card.
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(mDescView);
            card.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            mCancelView = CommonDialogLayout.button(context, "取消", CommonDialogLayout.COLOR_HINT);
            mUpdateView = CommonDialogLayout.button(context, "立即更新", CommonDialogLayout.COLOR_ACCENT);
            mCancelView.setOnClickListener(this);
            mUpdateView.setOnClickListener(this);
            CommonDialogLayout.addButtonBar(card, mCancelView, mUpdateView);
            setContentView(card);
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            return this;
        }

        /**
         * 更新说明
         */
        public Builder setDesc(String desc) {
            mDescView.setText(desc);
            return this;
        }

        /**
         * 强制更新：返回键和点击外部都不能关闭
         */
        public Builder setForce(boolean force) {
            setCancelable(!force);
            return this;
        }

        /**
         * Takes a string resource, unlike setTitle and setDesc which take text; the resource is
         * resolved through getString.
         */
        public Builder setCancelText(@StringRes int id) {
            mCancelView.setText(getString(id));
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismisses before the callback runs; with no listener, a click only closes the
            // dialog.
            dismiss();
            if (mListener == null) {
                return;
            }
            // Any view other than the update button counts as cancel; only the two buttons are
            // registered with this listener.
            if (v == mUpdateView) {
                mListener.onUpdate(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Callbacks for the two buttons; each receives the dialog returned by getDialog().
     */
    public interface OnListener {

        void onUpdate(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}

/*
 * Builds a dialog whose card holds a title, a determinate horizontal progress bar and a percentage
 * text that starts at "0%". setProgress and setProgressText each update their own view and return
 * the builder, so the text changes only when the caller sets it.
 */
package cn.talravo.common.widget;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.talravo.base.BaseDialog;
import cn.talravo.common.dialog.CommonDialogLayout;

/**
 * 下载进度对话框：进度条与进度文字，下载中不可取消
 */
public final class DownloadProgressDialog {

    /**
     * The class is never instantiated; it only groups the Builder.
     */
    private DownloadProgressDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ProgressBar mProgressBar;
        private final TextView mProgressView;

        public Builder(FragmentActivity activity) {
            super(activity);
            LinearLayout card = CommonDialogLayout.card(activity);
            card.addView(CommonDialogLayout.title(activity, "正在下载"));
            // The horizontal style attribute gives a bar instead of the default spinner, and a max
            // of 100 makes progress values percentages.
            mProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setIndeterminate(false);
            mProgressBar.setMax(100);
            int padding = CommonDialogLayout.dp(activity, 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 20 dp margin is applied on the left, top and right only, with no gap below the
            // bar.
            params.setMargins(padding, padding, padding, 0);
            card.addView(mProgressBar, params);
            mProgressView = CommonDialogLayout.message(activity);
            mProgressView.setText("0%");
            card.addView(mProgressView);
            setContentView(card);
            // Called after the content is set, so back presses and outside taps do not close the
            // dialog mid-download.
            setCancelable(false);
        }

        /**
         * 进度 0 - 100
         */
        public Builder setProgress(int progress) {
            mProgressBar.setProgress(progress);
            return this;
        }

        public Builder setProgressText(String text) {
            mProgressView.setText(text);
            return this;
        }
    }
}

package cn.talravo.base;

import android.app.Activity;
import android.content.Intent;

/**
 * An activity that starts another one for a result and hands the result to a callback instead of
 * onActivityResult.
 */
public interface IActivityForResult {

    void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback);

    void startActivityForResult(Intent intent, OnActivityCallback callback);

    interface OnActivityCallback {
        /**
         * @param resultCode the started activity's result code
         * @param data       its result data, may be null
         */
        void onActivityResult(int resultCode, Intent data);
    }
}

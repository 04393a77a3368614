// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): runtime permissions of an activity as Rx results.
// No system dialog is shown here: a permission counts as granted when the platform already grants it
// (under Robolectric: shadowOf(application).grantPermissions(...)); any other is reported refused, with the user
// still askable again, since nobody was asked.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per requested permission, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            results.add(new Permission(permission, granted, !granted));
        }
        return Observable.fromIterable(results);
    }
}

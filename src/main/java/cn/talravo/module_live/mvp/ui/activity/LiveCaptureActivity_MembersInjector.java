/*
 * Injects a LiveCapturePresenter into a LiveCaptureActivity: injectMembers fills two inherited
 * presenter fields from one stored provider, one field declared for BaseActivity and one for
 * BaseSupportActivity.
 */
package cn.talravo.module_live.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_live.mvp.presenter.LiveCapturePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveCaptureActivity_MembersInjector implements MembersInjector<LiveCaptureActivity> {
  // This single provider feeds both presenter fields. It is queried on each injectMembers call,
  // not once at construction.
  private final Provider<LiveCapturePresenter> mPresenterAndPProvider;

  public LiveCaptureActivity_MembersInjector(
      Provider<LiveCapturePresenter> mPresenterAndPProvider) {
    this.mPresenterAndPProvider = mPresenterAndPProvider;
  }

  public static MembersInjector<LiveCaptureActivity> create(
      Provider<LiveCapturePresenter> mPresenterAndPProvider) {
    return new LiveCaptureActivity_MembersInjector(mPresenterAndPProvider);
  }

  @Override
  public void injectMembers(LiveCaptureActivity instance) {
    // The BaseActivity field is written before the BaseSupportActivity field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
    BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
  }
}

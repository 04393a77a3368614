/*
 * Injects a LiveRecordPresenter into a LiveRecordActivity by writing one provider's result into
 * both presenter fields the activity inherits, through the static setters of the BaseActivity and
 * BaseSupportActivity injectors.
 */
package cn.talravo.module_live.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_live.mvp.presenter.LiveRecordPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveRecordActivity_MembersInjector implements MembersInjector<LiveRecordActivity> {
  private final Provider<LiveRecordPresenter> mPresenterAndPProvider;

  public LiveRecordActivity_MembersInjector(
      Provider<LiveRecordPresenter> mPresenterAndPProvider) {
    this.mPresenterAndPProvider = mPresenterAndPProvider;
  }

  // Same as the constructor. The provider is stored, not called, so no presenter is built until
  // injectMembers runs.
  public static MembersInjector<LiveRecordActivity> create(
      Provider<LiveRecordPresenter> mPresenterAndPProvider) {
    return new LiveRecordActivity_MembersInjector(mPresenterAndPProvider);
  }

  @Override
  public void injectMembers(LiveRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
    BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
  }
}

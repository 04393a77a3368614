/*
 * Supplies a LiveListActivity with its presenter: injectMembers takes a LiveListPresenter from the
 * stored provider and writes it into the BaseActivity presenter field and into the
 * BaseSupportActivity field.
 */
package cn.talravo.module_live.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_live.mvp.presenter.LiveListPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveListActivity_MembersInjector implements MembersInjector<LiveListActivity> {
  private final Provider<LiveListPresenter> mPresenterAndPProvider;

  public LiveListActivity_MembersInjector(Provider<LiveListPresenter> mPresenterAndPProvider) {
    this.mPresenterAndPProvider = mPresenterAndPProvider;
  }

  public static MembersInjector<LiveListActivity> create(
      Provider<LiveListPresenter> mPresenterAndPProvider) {
    return new LiveListActivity_MembersInjector(mPresenterAndPProvider);
  }

  @Override
  public void injectMembers(LiveListActivity instance) {
    // Each of the two lines calls get() itself. If the provider hands out a new object per call,
    // the two fields end up holding different presenters.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
    BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
  }
}

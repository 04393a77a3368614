/*
 * Gives a LiveRequestActivity its LiveRequestPresenter: injectMembers asks the provider stored at
 * construction for a presenter and writes the result into the inherited BaseActivity field, then
 * into the BaseSupportActivity field.
 */
package cn.talravo.module_live.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_live.mvp.presenter.LiveRequestPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveRequestActivity_MembersInjector implements MembersInjector<LiveRequestActivity> {
  private final Provider<LiveRequestPresenter> mPresenterAndPProvider;

  public LiveRequestActivity_MembersInjector(
      Provider<LiveRequestPresenter> mPresenterAndPProvider) {
    this.mPresenterAndPProvider = mPresenterAndPProvider;
  }

  public static MembersInjector<LiveRequestActivity> create(
      Provider<LiveRequestPresenter> mPresenterAndPProvider) {
    return new LiveRequestActivity_MembersInjector(mPresenterAndPProvider);
  }

  @Override
  public void injectMembers(LiveRequestActivity instance) {
    // This method does no null check on the provider's result before passing it on.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
    BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
  }
}

/*
 * Injects a LivePresenter into a LiveActivity through two inherited fields: injectMembers writes a
 * presenter once through the BaseActivity setter and once through the BaseSupportActivity setter,
 * and the same provider feeds both.
 */
package cn.talravo.module_live.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_live.mvp.presenter.LivePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<LivePresenter> mPresenterAndPProvider;

  public LiveActivity_MembersInjector(Provider<LivePresenter> mPresenterAndPProvider) {
    this.mPresenterAndPProvider = mPresenterAndPProvider;
  }

  public static MembersInjector<LiveActivity> create(
      Provider<LivePresenter> mPresenterAndPProvider) {
    return new LiveActivity_MembersInjector(mPresenterAndPProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    // get() is called once per field, so both fields hold the same object only when the provider
    // returns one instance across calls.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
    BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
  }
}

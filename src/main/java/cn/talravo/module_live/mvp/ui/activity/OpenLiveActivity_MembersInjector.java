/*
 * Injects the presenter into OpenLiveActivity by setting two inherited fields from the same
 * provider. One field is set through the base activity injector and the other through the support
 * activity injector.
 */
package cn.talravo.module_live.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_live.mvp.presenter.OpenLivePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenLiveActivity_MembersInjector implements MembersInjector<OpenLiveActivity> {
  private final Provider<OpenLivePresenter> mPresenterAndPProvider;

  public OpenLiveActivity_MembersInjector(Provider<OpenLivePresenter> mPresenterAndPProvider) {
    this.mPresenterAndPProvider = mPresenterAndPProvider;
  }

  public static MembersInjector<OpenLiveActivity> create(
      Provider<OpenLivePresenter> mPresenterAndPProvider) {
    return new OpenLiveActivity_MembersInjector(mPresenterAndPProvider);
  }

  @Override
  public void injectMembers(OpenLiveActivity instance) {
    // get() is called once per field, so both fields hold the same presenter only if the provider
    // returns the same object each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
    BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
  }
}

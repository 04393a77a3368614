/*
 * Fills the presenter fields of a MineHomeFragment from one presenter provider by writing through
 * both base-class injectors, so both base layers hold a presenter reference.
 */
package cn.talravo.module_mine.mvp.ui.fragment;

import cn.talravo.common.app.base.BaseSupportFragment_MembersInjector;
import cn.talravo.module_mine.mvp.presenter.MineHomePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineHomeFragment_MembersInjector implements MembersInjector<MineHomeFragment> {
  /**
   * The single source for both presenter fields; it is read once per field on each injection.
   */
  private final Provider<MineHomePresenter> mPresenterAndPProvider;

  public MineHomeFragment_MembersInjector(Provider<MineHomePresenter> mPresenterAndPProvider) {
    this.mPresenterAndPProvider = mPresenterAndPProvider;
  }

  public static MembersInjector<MineHomeFragment> create(
      Provider<MineHomePresenter> mPresenterAndPProvider) {
    return new MineHomeFragment_MembersInjector(mPresenterAndPProvider);
  }

  @Override
  public void injectMembers(MineHomeFragment instance) {
    // Each line calls get() on its own, so the two fields share one presenter only when the
    // provider returns the same instance on repeated calls.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
    BaseSupportFragment_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
  }
}

/*
 * Connects a QuickRegisterActivity to its QuickRegisterPresenter: injectMembers takes the
 * presenter from the provider saved at construction and hands it to the BaseActivity and
 * BaseSupportActivity setters, in that order.
 */
package cn.talravo.module_login.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_login.mvp.presenter.QuickRegisterPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickRegisterActivity_MembersInjector implements MembersInjector<QuickRegisterActivity> {
    private final Provider<QuickRegisterPresenter> mPresenterAndPProvider;

    public QuickRegisterActivity_MembersInjector(Provider<QuickRegisterPresenter> mPresenterAndPProvider) {
        this.mPresenterAndPProvider = mPresenterAndPProvider;
    }

    public static MembersInjector<QuickRegisterActivity> create(Provider<QuickRegisterPresenter> mPresenterAndPProvider) {
        return new QuickRegisterActivity_MembersInjector(mPresenterAndPProvider);
    }

    @Override
    public void injectMembers(QuickRegisterActivity instance) {
        // The provider is queried here and again on the next line, so the two slots hold one
        // shared presenter only if the provider returns the same object both times.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
        BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
    }
}

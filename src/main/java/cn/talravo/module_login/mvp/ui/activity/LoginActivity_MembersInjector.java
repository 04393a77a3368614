/*
 * Hands a LoginPresenter to a LoginActivity by passing it to two setters, one from
 * BaseActivity_MembersInjector and one from BaseSupportActivity_MembersInjector, both fed from the
 * single stored provider.
 */
package cn.talravo.module_login.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_login.mvp.presenter.LoginPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> mPresenterAndPProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterAndPProvider) {
        this.mPresenterAndPProvider = mPresenterAndPProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mPresenterAndPProvider) {
        return new LoginActivity_MembersInjector(mPresenterAndPProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // The provider is asked twice, once per setter, so whether both end up with the same
        // presenter depends on how that provider was bound.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
        BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
    }
}

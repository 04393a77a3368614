/*
 * Supplies a ModifyPwdPresenter to a ModifyPwdActivity by pulling it from one stored provider and
 * passing it to both base-class injectors, BaseActivity_MembersInjector and
 * BaseSupportActivity_MembersInjector.
 */
package cn.talravo.module_login.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_login.mvp.presenter.ModifyPwdPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
    private final Provider<ModifyPwdPresenter> mPresenterAndPProvider;

    public ModifyPwdActivity_MembersInjector(Provider<ModifyPwdPresenter> mPresenterAndPProvider) {
        this.mPresenterAndPProvider = mPresenterAndPProvider;
    }

    public static MembersInjector<ModifyPwdActivity> create(Provider<ModifyPwdPresenter> mPresenterAndPProvider) {
        return new ModifyPwdActivity_MembersInjector(mPresenterAndPProvider);
    }

    @Override
    public void injectMembers(ModifyPwdActivity instance) {
        // Two separate get calls feed the two setters; with an unscoped Dagger provider each call
        // may yield a different presenter, while a scoped one yields the same instance for both.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
        BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
    }
}

/*
 * Injects a ModifyPhonePresenter into a ModifyPhoneActivity through the base-class setters
 * injectMPresenter and injectP, so the presenter reaches the slots of both base classes.
 */
package cn.talravo.module_login.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_login.mvp.presenter.ModifyPhonePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneActivity_MembersInjector implements MembersInjector<ModifyPhoneActivity> {
    private final Provider<ModifyPhonePresenter> mPresenterAndPProvider;

    public ModifyPhoneActivity_MembersInjector(Provider<ModifyPhonePresenter> mPresenterAndPProvider) {
        this.mPresenterAndPProvider = mPresenterAndPProvider;
    }

    public static MembersInjector<ModifyPhoneActivity> create(Provider<ModifyPhonePresenter> mPresenterAndPProvider) {
        return new ModifyPhoneActivity_MembersInjector(mPresenterAndPProvider);
    }

    @Override
    public void injectMembers(ModifyPhoneActivity instance) {
        // Each setter gets its own provider get result, so the two base-class slots share one
        // presenter only when the provider returns the same object on both calls.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
        BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
    }
}

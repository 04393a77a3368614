/*
 * Injects a SplashPresenter into a SplashActivity, passing a value from one stored provider to the
 * setters of both base-class injectors.
 */
package cn.talravo.module_login.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_login.mvp.presenter.SplashPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> mPresenterAndPProvider;

    public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterAndPProvider) {
        this.mPresenterAndPProvider = mPresenterAndPProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> mPresenterAndPProvider) {
        return new SplashActivity_MembersInjector(mPresenterAndPProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // If the provider behaves like SplashPresenter_Factory, whose get builds a new presenter
        // on each call, these two setters receive two different presenters.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
        BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
    }
}

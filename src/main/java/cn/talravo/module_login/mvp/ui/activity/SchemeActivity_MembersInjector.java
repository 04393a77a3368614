/*
 * Gives a SchemeActivity its SchemePresenter by writing the value from one stored provider into
 * the presenter slots of both base classes, first the BaseActivity one, then the
 * BaseSupportActivity one.
 */
package cn.talravo.module_login.mvp.ui.activity;

import cn.talravo.common.app.base.BaseSupportActivity_MembersInjector;
import cn.talravo.module_login.mvp.presenter.SchemePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchemeActivity_MembersInjector implements MembersInjector<SchemeActivity> {
    private final Provider<SchemePresenter> mPresenterAndPProvider;

    public SchemeActivity_MembersInjector(Provider<SchemePresenter> mPresenterAndPProvider) {
        this.mPresenterAndPProvider = mPresenterAndPProvider;
    }

    public static MembersInjector<SchemeActivity> create(Provider<SchemePresenter> mPresenterAndPProvider) {
        return new SchemeActivity_MembersInjector(mPresenterAndPProvider);
    }

    @Override
    public void injectMembers(SchemeActivity instance) {
        // A separate get per setter means the two slots share a presenter only if the provider
        // returns the same object on both calls.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterAndPProvider.get());
        BaseSupportActivity_MembersInjector.injectP(instance, mPresenterAndPProvider.get());
    }
}

/*
 * Dagger module for the scheme screen: it returns the view handed to its constructor and exposes
 * SchemeModel from the graph as SchemeContract.Model, each kept once per component under
 * ActivityScope.
 */
package cn.talravo.module_login.di.module

import cn.talravo.module_login.mvp.contract.SchemeContract
import cn.talravo.module_login.mvp.model.SchemeModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class SchemeModule(private val view: SchemeContract.View) {
    @ActivityScope
    @Provides
    fun provideSchemeView(): SchemeContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideSchemeModel(model: SchemeModel): SchemeContract.Model {
        return model
    }
}

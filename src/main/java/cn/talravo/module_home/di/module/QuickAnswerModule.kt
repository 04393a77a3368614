/*
 * A Dagger module that supplies the view given at construction and binds QuickAnswerContract.Model
 * to QuickAnswerModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.QuickAnswerContract
import cn.talravo.module_home.mvp.model.QuickAnswerModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class QuickAnswerModule(private val view: QuickAnswerContract.View) {

    @ActivityScope
    @Provides
    fun provideQuickAnswerView(): QuickAnswerContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideQuickAnswerModel(model: QuickAnswerModel): QuickAnswerContract.Model {
        return model
    }

}

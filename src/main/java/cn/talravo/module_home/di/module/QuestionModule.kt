/*
 * A Dagger module that supplies the view given at construction and binds QuestionContract.Model to
 * QuestionModel, using FragmentScope.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.QuestionContract
import cn.talravo.module_home.mvp.model.QuestionModel

import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class QuestionModule(private val view: QuestionContract.View) {

    @FragmentScope
    @Provides
    fun provideQuestionView(): QuestionContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; one instance per component.
     */
    @FragmentScope
    @Provides
    fun provideQuestionModel(model: QuestionModel): QuestionContract.Model {
        return model
    }

}

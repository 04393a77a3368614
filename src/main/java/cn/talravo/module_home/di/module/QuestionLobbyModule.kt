/*
 * A Dagger module that supplies the view given at construction and binds
 * QuestionLobbyContract.Model to QuestionLobbyModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.QuestionLobbyContract
import cn.talravo.module_home.mvp.model.QuestionLobbyModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class QuestionLobbyModule(private val view: QuestionLobbyContract.View) {

    @ActivityScope
    @Provides
    fun provideQuestionLobbyView(): QuestionLobbyContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideQuestionLobbyModel(model: QuestionLobbyModel): QuestionLobbyContract.Model {
        return model
    }

}

/*
 * A Dagger module that supplies the view given at construction and binds LegalSquareContract.Model
 * to LegalSquareModel.
 */
package cn.talravo.module_home.di.module

import cn.talravo.module_home.mvp.contract.LegalSquareContract
import cn.talravo.module_home.mvp.model.LegalSquareModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LegalSquareModule(private val view: LegalSquareContract.View) {

    @ActivityScope
    @Provides
    fun provideLegalSquareView(): LegalSquareContract.View {
        return this.view
    }

    /**
     * Dagger supplies the model parameter; the scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    fun provideLegalSquareModel(model: LegalSquareModel): LegalSquareContract.Model {
        return model
    }

}

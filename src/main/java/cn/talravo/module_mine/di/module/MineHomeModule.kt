/*
 * Supplies the mine home view and model with fragment scope rather than activity scope, so the
 * component that installs this module must carry that same fragment scope.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.MineHomeContract
import cn.talravo.module_mine.mvp.model.MineHomeModel

import com.jess.arms.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class MineHomeModule(private val view: MineHomeContract.View) {

    @FragmentScope
    @Provides
    fun provideMineHomeView(): MineHomeContract.View{
        return this.view
    }


    @FragmentScope
    @Provides
    fun provideMineHomeModel(model: MineHomeModel): MineHomeContract.Model{
        return model
    }

}

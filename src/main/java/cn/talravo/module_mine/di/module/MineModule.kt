/*
 * Lets Dagger inject the mine screen's contract view and model.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.MineContract
import cn.talravo.module_mine.mvp.model.MineModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
 * Dagger cannot build the view, so it is captured when the module is created and returned
 * unchanged.
 */
@Module
class MineModule(private val view: MineContract.View) {

    @ActivityScope
    @Provides
    fun provideMineView(): MineContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideMineModel(model: MineModel): MineContract.Model{
        return model
    }

}

/*
 * Binds the service web screen's view and model for Dagger injection.
 */
package cn.talravo.module_mine.di.module

import cn.talravo.module_mine.mvp.contract.ServiceWebContract
import cn.talravo.module_mine.mvp.model.ServiceWebModel

import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ServiceWebModule(private val view: ServiceWebContract.View) {

    @ActivityScope
    @Provides
    fun provideServiceWebView(): ServiceWebContract.View{
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideServiceWebModel(model: ServiceWebModel): ServiceWebContract.Model{
        return model
    }

}

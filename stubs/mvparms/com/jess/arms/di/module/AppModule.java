// Stand-in for MVPArms (com.jess.arms): the app-wide managers.
package com.jess.arms.di.module;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class AppModule {
    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    /**
     * MVPArms also inits AppManager with the Application; not here.
     */
    @Singleton
    @Provides
    static AppManager provideAppManager() {
        return AppManager.getAppManager();
    }
}

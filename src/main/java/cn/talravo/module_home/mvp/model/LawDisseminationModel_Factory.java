/*
 * Provides LawDisseminationModel objects to Dagger. get() builds the model from the repository
 * manager, then writes mGson and mApplication using LawDisseminationModel_MembersInjector's static
 * setters. The constructor and create() only keep the three providers; none is called until get()
 * runs.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LawDisseminationModel_Factory implements Factory<LawDisseminationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LawDisseminationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor runs first and field injection second, so LawDisseminationModel's constructor
   * cannot read injected mGson or mApplication; each call returns a distinct instance.
   */
  @Override
  public LawDisseminationModel get() {
    LawDisseminationModel instance = new LawDisseminationModel(repositoryManagerProvider.get());
    LawDisseminationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LawDisseminationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LawDisseminationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LawDisseminationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication uninjected; only the repository manager reaches the model.
   */
  public static LawDisseminationModel newInstance(IRepositoryManager repositoryManager) {
    return new LawDisseminationModel(repositoryManager);
  }
}

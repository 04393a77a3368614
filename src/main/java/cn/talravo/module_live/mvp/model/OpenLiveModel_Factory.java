/*
 * Builds OpenLiveModel objects in two steps. First the constructor receives the repository
 * manager, then Gson and Application are set through the static setters of
 * OpenLiveModel_MembersInjector. Only the repository manager is available inside the model's
 * constructor, because the other two fields are assigned afterward.
 */
package cn.talravo.module_live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenLiveModel_Factory implements Factory<OpenLiveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OpenLiveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OpenLiveModel get() {
    // Every provider is queried and newInstance always constructs, so each get() returns a
    // distinct model.
    OpenLiveModel instance = newInstance(repositoryManagerProvider.get());
    OpenLiveModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OpenLiveModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OpenLiveModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OpenLiveModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Callers can use this to build the model without a factory, but the returned object still lacks
  // mGson and mApplication until the injector setters run.
  public static OpenLiveModel newInstance(IRepositoryManager repositoryManager) {
    return new OpenLiveModel(repositoryManager);
  }
}

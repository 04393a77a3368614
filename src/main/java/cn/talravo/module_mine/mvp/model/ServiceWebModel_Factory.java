/*
 * Produces ServiceWebModel instances for Dagger in two stages. The constructor receives the
 * repository manager, and then ServiceWebModel_MembersInjector's static setters assign mGson and
 * mApplication on the new object. The three providers are held unchanged, and get() queries them
 * on every call.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceWebModel_Factory implements Factory<ServiceWebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceWebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceWebModel get() {
    // A new model is created per call. Its field values come from fresh provider lookups, so
    // nothing is reused here unless the providers themselves return shared objects.
    ServiceWebModel instance = new ServiceWebModel(repositoryManagerProvider.get());
    ServiceWebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServiceWebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceWebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceWebModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the returned model lacks Gson and Application until they
   * are assigned.
   */
  public static ServiceWebModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceWebModel(repositoryManager);
  }
}

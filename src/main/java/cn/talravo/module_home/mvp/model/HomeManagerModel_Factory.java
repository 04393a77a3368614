/*
 * Produces HomeManagerModel objects for Dagger. get() passes the repository manager to the
 * constructor, then sets mGson and mApplication with HomeManagerModel_MembersInjector's static
 * helpers. The providers captured by the constructor or create() are each queried on every get()
 * call.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeManagerModel_Factory implements Factory<HomeManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction precedes field injection, so HomeManagerModel's constructor cannot use mGson or
   * mApplication; each call gives a separate instance.
   */
  @Override
  public HomeManagerModel get() {
    HomeManagerModel instance = new HomeManagerModel(repositoryManagerProvider.get());
    HomeManagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeManagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeManagerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; mGson and mApplication stay unassigned unless the caller injects
   * them afterwards.
   */
  public static HomeManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeManagerModel(repositoryManager);
  }
}

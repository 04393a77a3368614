/*
 * Supplies DomainSelectModel instances to Dagger. get() calls the constructor with the repository
 * manager, then fills mGson and mApplication through DomainSelectModel_MembersInjector's static
 * setters. Providers are kept from construction and asked for a value each time get() runs.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainSelectModel_Factory implements Factory<DomainSelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DomainSelectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor runs before the field setters, so DomainSelectModel's constructor sees mGson
   * and mApplication not yet injected; every call returns a new object.
   */
  @Override
  public DomainSelectModel get() {
    DomainSelectModel instance = new DomainSelectModel(repositoryManagerProvider.get());
    DomainSelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DomainSelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DomainSelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DomainSelectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; callers on this path get a model whose mGson and mApplication
   * have not been assigned here.
   */
  public static DomainSelectModel newInstance(IRepositoryManager repositoryManager) {
    return new DomainSelectModel(repositoryManager);
  }
}

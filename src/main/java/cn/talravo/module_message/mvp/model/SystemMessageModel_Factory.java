/*
 * Provides SystemMessageModel instances to Dagger. get() builds the model with the repository
 * manager from its provider, then sets mGson and mApplication through
 * SystemMessageModel_MembersInjector's static setters. Because each get() asks all three providers
 * again, whether instances or dependencies are shared depends on how those providers are scoped.
 * create() merely wraps the providers without building anything.
 */
package cn.talravo.module_message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemMessageModel_Factory implements Factory<SystemMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SystemMessageModel get() {
    // The constructor must run before the two setters, since they write fields of this very
    // instance.
    SystemMessageModel instance = new SystemMessageModel(repositoryManagerProvider.get());
    SystemMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemMessageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through the constructor only, leaving mGson and mApplication unset; a caller
   * taking this path must set them, for example with SystemMessageModel_MembersInjector.
   */
  public static SystemMessageModel newInstance(IRepositoryManager repositoryManager) {
    return new SystemMessageModel(repositoryManager);
  }
}

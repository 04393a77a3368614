/*
 * Supplies WithDrawModel instances for Dagger. It first runs the constructor with a repository
 * manager, then assigns mGson and mApplication via WithDrawModel_MembersInjector's static setters.
 * The stored providers are read on each call to get(), not once up front.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawModel_Factory implements Factory<WithDrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithDrawModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithDrawModel get() {
    // Creates a separate model per call. Reuse across calls only happens if the providers hand
    // back the same objects.
    WithDrawModel instance = new WithDrawModel(repositoryManagerProvider.get());
    WithDrawModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WithDrawModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithDrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithDrawModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, leaving the two injected fields empty until set by other
   * means.
   */
  public static WithDrawModel newInstance(IRepositoryManager repositoryManager) {
    return new WithDrawModel(repositoryManager);
  }
}

/*
 * Produces ReviewingModel instances for dependency injection. It calls the constructor with the
 * repository manager, then sets mGson and mApplication through ReviewingModel_MembersInjector's
 * static methods. The stored providers are consulted on each get(), and create() is a static
 * shorthand for the constructor that takes the same three providers.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewingModel_Factory implements Factory<ReviewingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReviewingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ReviewingModel get() {
    // The field writes follow construction, so an exception from any provider means no model is
    // returned.
    ReviewingModel instance = new ReviewingModel(repositoryManagerProvider.get());
    ReviewingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ReviewingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ReviewingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReviewingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves the Gson and Application fields to the caller or to the model's own initialization.
   */
  public static ReviewingModel newInstance(IRepositoryManager repositoryManager) {
    return new ReviewingModel(repositoryManager);
  }
}

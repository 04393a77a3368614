/*
 * Creates OrderMainModel instances: the repository manager goes into the constructor, and Gson and
 * Application are then written by OrderMainModel_MembersInjector's static setters. Every get()
 * asks all three providers and returns a newly built model.
 */
package cn.talravo.module_order.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMainModel_Factory implements Factory<OrderMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderMainModel get() {
    // Construction must come first; the two injection calls below need a live instance, and
    // skipping them leaves the model without its Gson and Application.
    OrderMainModel instance = new OrderMainModel(repositoryManagerProvider.get());
    OrderMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderMainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path. The returned model has not had mGson or mApplication injected, so the
   * caller must run OrderMainModel_MembersInjector before relying on them.
   */
  public static OrderMainModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderMainModel(repositoryManager);
  }
}

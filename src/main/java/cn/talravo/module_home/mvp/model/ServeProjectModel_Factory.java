/*
 * Assembles ServeProjectModel objects. get() constructs one with the repository manager, then
 * routes Gson and the Application into its fields through ServeProjectModel_MembersInjector's
 * static setters. Every get() call returns a new model and asks each provider again, so the
 * providers, not this factory, decide whether dependencies are shared.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServeProjectModel_Factory implements Factory<ServeProjectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServeProjectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServeProjectModel get() {
    // Constructor injection runs first because the two field setters below need the instance, and
    // Gson is assigned before Application.
    ServeProjectModel instance = new ServeProjectModel(repositoryManagerProvider.get());
    ServeProjectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServeProjectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServeProjectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServeProjectModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor path only, so callers get a model whose mGson and mApplication are not injected.
   */
  public static ServeProjectModel newInstance(IRepositoryManager repositoryManager) {
    return new ServeProjectModel(repositoryManager);
  }
}

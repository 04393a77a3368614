/*
 * Makes LegalSquareModel objects for Dagger. get() calls the constructor with the repository
 * manager, then sets mGson and mApplication through LegalSquareModel_MembersInjector's static
 * methods. The providers stored by the constructor or create() are asked for values on each get().
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalSquareModel_Factory implements Factory<LegalSquareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LegalSquareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Since injection follows construction, the LegalSquareModel constructor cannot use mGson or
   * mApplication; a new instance is returned on every call.
   */
  @Override
  public LegalSquareModel get() {
    LegalSquareModel instance = new LegalSquareModel(repositoryManagerProvider.get());
    LegalSquareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LegalSquareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LegalSquareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LegalSquareModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only; no field injection happens on this path.
   */
  public static LegalSquareModel newInstance(IRepositoryManager repositoryManager) {
    return new LegalSquareModel(repositoryManager);
  }
}

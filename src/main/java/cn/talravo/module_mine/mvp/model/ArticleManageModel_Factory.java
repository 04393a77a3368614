/*
 * Creates ArticleManageModel objects. get() constructs one with the IRepositoryManager from its
 * provider, then sets mGson and mApplication via ArticleManageModel_MembersInjector's static
 * helpers. Every call yields a new model and asks each of the three providers once.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleManageModel_Factory implements Factory<ArticleManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ArticleManageModel get() {
    // Building precedes field injection, since the injector helpers can only assign fields on an
    // instance that already exists.
    ArticleManageModel instance =
        newInstance(repositoryManagerProvider.get());
    ArticleManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ArticleManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ArticleManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ArticleManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor. mGson and mApplication are left for the caller or the members
   * injector to assign.
   */
  public static ArticleManageModel newInstance(IRepositoryManager repositoryManager) {
    return new ArticleManageModel(repositoryManager);
  }
}

/*
 * Builds PublishArticleModel objects for Dagger. get() calls the constructor with a repository
 * manager, then fills the mGson and mApplication fields through the static setters of
 * PublishArticleModel_MembersInjector. Construction must come before field injection, because the
 * fields only exist once the object is built.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishArticleModel_Factory implements Factory<PublishArticleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PublishArticleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PublishArticleModel get() {
    // Every call constructs a fresh model and asks each provider again. This class keeps no cached
    // instance, so whether objects are shared depends only on the providers.
    PublishArticleModel instance = new PublishArticleModel(repositoryManagerProvider.get());
    PublishArticleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PublishArticleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PublishArticleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PublishArticleModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay unset until a caller injects them
   * separately.
   */
  public static PublishArticleModel newInstance(IRepositoryManager repositoryManager) {
    return new PublishArticleModel(repositoryManager);
  }
}

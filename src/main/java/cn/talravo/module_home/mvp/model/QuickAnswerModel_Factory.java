/*
 * Creates QuickAnswerModel objects on demand. The repository manager is handed to the constructor,
 * and QuickAnswerModel_MembersInjector's static setters then store Gson and the Application in the
 * new object's fields. Providers are held in final fields and asked for values on every get(), so
 * each call yields a new model while dependency sharing rests with the providers.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickAnswerModel_Factory implements Factory<QuickAnswerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuickAnswerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QuickAnswerModel get() {
    // Construction must come first because the two setters that follow need a live instance.
    QuickAnswerModel instance = new QuickAnswerModel(repositoryManagerProvider.get());
    QuickAnswerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QuickAnswerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QuickAnswerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QuickAnswerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: the two injected fields are not touched here.
   */
  public static QuickAnswerModel newInstance(IRepositoryManager repositoryManager) {
    return new QuickAnswerModel(repositoryManager);
  }
}

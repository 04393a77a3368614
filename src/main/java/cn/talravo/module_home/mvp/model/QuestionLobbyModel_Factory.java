/*
 * Builds QuestionLobbyModel instances for the Dagger graph in two stages. The repository manager
 * goes through the constructor, then the static setters of QuestionLobbyModel_MembersInjector fill
 * the mGson and mApplication fields. All three providers are kept and queried anew on each get(),
 * so whether those objects are shared depends on how the providers are bound.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionLobbyModel_Factory implements Factory<QuestionLobbyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuestionLobbyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QuestionLobbyModel get() {
    // The field setters need an existing object, so constructor injection comes before the two
    // field writes, with Gson set first.
    QuestionLobbyModel instance = new QuestionLobbyModel(repositoryManagerProvider.get());
    QuestionLobbyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QuestionLobbyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QuestionLobbyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QuestionLobbyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication are left as the model sets them itself.
   */
  public static QuestionLobbyModel newInstance(IRepositoryManager repositoryManager) {
    return new QuestionLobbyModel(repositoryManager);
  }
}

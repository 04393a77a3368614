/*
 * Supplies ChatModel instances to Dagger. get() passes the repository manager to the constructor,
 * then fills mGson and mApplication through ChatModel_MembersInjector's static setters. Each call
 * to get() reads the three providers again, so whether one instance is shared is decided by the
 * providers' scoping, not here.
 */
package cn.talravo.module_message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatModel_Factory implements Factory<ChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChatModel get() {
    // Construction comes first because the field setters need an existing instance to write into.
    ChatModel instance = new ChatModel(repositoryManagerProvider.get());
    ChatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChatModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; the two injected fields stay unset until someone calls the
   * ChatModel_MembersInjector setters.
   */
  public static ChatModel newInstance(IRepositoryManager repositoryManager) {
    return new ChatModel(repositoryManager);
  }
}

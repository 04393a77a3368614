/*
 * Supplies CommentMsgModel instances to Dagger. get() constructs the model with the provided
 * repository manager, then sets its Gson and Application fields through
 * CommentMsgModel_MembersInjector's static setters. Every get() reads the three providers afresh,
 * so whether results are shared rests with the providers' scoping. create() just stores the
 * providers in a new factory.
 */
package cn.talravo.module_message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentMsgModel_Factory implements Factory<CommentMsgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentMsgModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentMsgModel get() {
    // The instance has to exist before the field setters can write into it, hence constructor
    // first.
    CommentMsgModel instance = new CommentMsgModel(repositoryManagerProvider.get());
    CommentMsgModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommentMsgModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommentMsgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommentMsgModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; callers that use this must set mGson and mApplication
   * themselves, for example through CommentMsgModel_MembersInjector.
   */
  public static CommentMsgModel newInstance(IRepositoryManager repositoryManager) {
    return new CommentMsgModel(repositoryManager);
  }
}

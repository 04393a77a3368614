/*
 * Injects Gson and the Application into an existing QuestionLobbyModel by assigning its mGson and
 * mApplication fields directly, so those fields cannot be private. injectMembers reads both
 * providers on each call and writes Gson before Application. QuestionLobbyModel_Factory uses the
 * static setters to apply the same assignments without an injector instance.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionLobbyModel_MembersInjector implements MembersInjector<QuestionLobbyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuestionLobbyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QuestionLobbyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new QuestionLobbyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QuestionLobbyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null instance throws NullPointerException here, and a null Gson is stored as is.
   */
  public static void injectMGson(QuestionLobbyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QuestionLobbyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

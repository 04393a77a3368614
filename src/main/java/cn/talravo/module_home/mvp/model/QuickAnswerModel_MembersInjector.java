/*
 * Completes a QuickAnswerModel after construction by assigning its mGson and mApplication fields
 * from providers, Gson first. The instance method serves callers that hold an injector, while the
 * static setters serve QuickAnswerModel_Factory, which already has the values in hand. Both paths
 * end in the same plain field writes.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickAnswerModel_MembersInjector implements MembersInjector<QuickAnswerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuickAnswerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QuickAnswerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new QuickAnswerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QuickAnswerModel instance) {
    // Both providers are read on every call, so injecting the same model twice replaces both
    // fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(QuickAnswerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QuickAnswerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

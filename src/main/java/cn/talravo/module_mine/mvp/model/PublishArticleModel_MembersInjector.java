/*
 * Sets the Gson and Application fields on a PublishArticleModel that is already constructed. It
 * does this either from the stored providers via injectMembers, or directly through the static
 * helpers that the matching factory also calls.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishArticleModel_MembersInjector implements MembersInjector<PublishArticleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PublishArticleModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PublishArticleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PublishArticleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PublishArticleModel instance) {
    // Each call pulls new values from both providers, Gson first and then Application, and
    // overwrites whatever the fields held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible within this package; the value is
   * stored without any null check.
   */
  public static void injectMGson(PublishArticleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PublishArticleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

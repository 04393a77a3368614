/*
 * Sets the Gson and Application dependencies on an existing ReviewingModel by writing directly to
 * its mGson and mApplication fields, which therefore cannot be private. injectMembers pulls fresh
 * values from both providers each time. The static setters let ReviewingModel_Factory apply values
 * it has already fetched.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewingModel_MembersInjector implements MembersInjector<ReviewingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReviewingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ReviewingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ReviewingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ReviewingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ReviewingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain assignment with no null check, and any earlier value is replaced.
   */
  public static void injectMApplication(ReviewingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

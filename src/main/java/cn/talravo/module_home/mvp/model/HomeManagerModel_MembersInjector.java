/*
 * Fills mGson and mApplication on a HomeManagerModel after it has been built. injectMembers draws
 * one value from each provider and delegates to the static setters; HomeManagerModel_Factory calls
 * those setters directly instead.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeManagerModel_MembersInjector
    implements MembersInjector<HomeManagerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeManagerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeManagerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeManagerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields are set in the order Gson, then Application; a failing Application provider leaves Gson
   * assigned.
   */
  @Override
  public void injectMembers(HomeManagerModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeManagerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field in place, overwriting any earlier value; null is accepted and stored.
   */
  public static void injectMApplication(HomeManagerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

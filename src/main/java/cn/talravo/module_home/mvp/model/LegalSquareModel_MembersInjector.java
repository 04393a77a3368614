/*
 * Assigns mGson and mApplication on an existing LegalSquareModel. injectMembers obtains one value
 * per provider per call and passes it to the static setters; LegalSquareModel_Factory calls those
 * setters directly after construction.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalSquareModel_MembersInjector
    implements MembersInjector<LegalSquareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LegalSquareModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LegalSquareModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LegalSquareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields are set in the order Gson, then Application; an exception from either provider stops
   * the remaining assignment.
   */
  @Override
  public void injectMembers(LegalSquareModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LegalSquareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain field write that replaces any earlier value; a null argument is stored as given.
   */
  public static void injectMApplication(LegalSquareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

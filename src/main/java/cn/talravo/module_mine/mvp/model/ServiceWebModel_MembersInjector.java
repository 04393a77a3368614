/*
 * Fills the Gson and Application fields of an existing ServiceWebModel. injectMembers reads both
 * stored providers, while the static helpers let callers such as ServiceWebModel_Factory supply
 * the values themselves.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceWebModel_MembersInjector implements MembersInjector<ServiceWebModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceWebModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceWebModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ServiceWebModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceWebModel instance) {
    // Gson is assigned before Application, and each provider is read once per call, replacing any
    // earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Works by direct field assignment, which requires the field to stay accessible from this
   * package.
   */
  public static void injectMGson(ServiceWebModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServiceWebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

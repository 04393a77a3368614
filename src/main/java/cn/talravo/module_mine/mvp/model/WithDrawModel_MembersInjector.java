/*
 * Injects Gson and Application into an already constructed WithDrawModel. injectMembers uses the
 * stored providers, and the static helpers take caller-supplied values, as WithDrawModel_Factory
 * does.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawModel_MembersInjector implements MembersInjector<WithDrawModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithDrawModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithDrawModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WithDrawModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WithDrawModel instance) {
    // Queries each provider again per call, Gson first then Application, so repeated calls replace
    // the previous field values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the field by direct assignment, which keeps it tied to package-level visibility.
   */
  public static void injectMGson(WithDrawModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WithDrawModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

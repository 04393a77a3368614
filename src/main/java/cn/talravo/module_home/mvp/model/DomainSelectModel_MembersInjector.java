/*
 * Injects Gson and Application into an existing DomainSelectModel by direct field assignment.
 * injectMembers reads each stored provider once per call and forwards the values to the static
 * setters, which the factory also calls on its own.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomainSelectModel_MembersInjector
    implements MembersInjector<DomainSelectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DomainSelectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DomainSelectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DomainSelectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Assigns Gson first, then Application; if the second provider throws, the model keeps the Gson
   * already set.
   */
  @Override
  public void injectMembers(DomainSelectModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DomainSelectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A direct write, so mApplication cannot be private; a null argument is stored as is.
   */
  public static void injectMApplication(DomainSelectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

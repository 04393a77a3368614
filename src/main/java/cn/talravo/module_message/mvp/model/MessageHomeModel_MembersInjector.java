/*
 * Sets the Gson and Application fields of a MessageHomeModel that is already constructed.
 * injectMembers takes one value from each provider per call and passes it to the matching static
 * setter; MessageHomeModel_Factory uses those same setters right after construction, so the two
 * routes fill identical fields.
 */
package cn.talravo.module_message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageHomeModel_MembersInjector implements MembersInjector<MessageHomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageHomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageHomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageHomeModel instance) {
    // Gson is set first, then Application, with each provider read exactly once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageHomeModel instance, Gson mGson) {
    // Direct field assignment, so the field must be visible within this package; a null argument
    // is stored as given.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageHomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

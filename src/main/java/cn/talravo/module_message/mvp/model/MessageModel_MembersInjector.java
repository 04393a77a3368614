/*
 * Sets the Gson and Application fields of an already constructed MessageModel. injectMembers pulls
 * one value from each provider per call and delegates to the two static setters, which
 * MessageModel_Factory also calls directly after it builds a model.
 */
package cn.talravo.module_message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageModel_MembersInjector implements MembersInjector<MessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageModel instance) {
    // Gson is set before Application, and each provider is asked once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageModel instance, Gson mGson) {
    // Writes the field directly, so it must be accessible from this package; a null argument is
    // stored as null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

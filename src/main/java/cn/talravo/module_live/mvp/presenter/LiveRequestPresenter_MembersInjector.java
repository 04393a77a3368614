/*
 * Fills four fields of a LiveRequestPresenter after the object exists: injectMembers asks each
 * stored Provider for a value and hands it to the matching static setter, which writes straight
 * into the presenter's field. Each static setter can also be called on its own to set one field.
 * Because the fields are assigned directly, they must be visible from this package.
 */
package cn.talravo.module_live.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveRequestPresenter_MembersInjector implements MembersInjector<LiveRequestPresenter> {
  // There is one provider per field. Each is kept for the injector's whole life and queried again
  // on every injectMembers call, not once at construction.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LiveRequestPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Static counterpart of the constructor, returning the same injector typed as the
  // MembersInjector interface.
  public static MembersInjector<LiveRequestPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LiveRequestPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  // Fields are set in a fixed order: error handler, application, image loader, then app manager.
  // No value is checked for null, so whatever a provider returns is stored as is.
  @Override
  public void injectMembers(LiveRequestPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(LiveRequestPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LiveRequestPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LiveRequestPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LiveRequestPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

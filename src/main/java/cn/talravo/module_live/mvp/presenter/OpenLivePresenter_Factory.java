/*
 * Creates OpenLivePresenter objects. get() builds the presenter from the model and view providers
 * through its constructor. It then sets the error handler, Application, image loader and app
 * manager fields with OpenLivePresenter_MembersInjector's static setters. Every provider is asked
 * for a value on each get(), so each call yields a new presenter.
 */
package cn.talravo.module_live.mvp.presenter;

import android.app.Application;

import cn.talravo.module_live.mvp.contract.OpenLiveContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenLivePresenter_Factory implements Factory<OpenLivePresenter> {
  private final Provider<OpenLiveContract.Model> modelProvider;

  private final Provider<OpenLiveContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // The parameter order puts the app manager provider fourth, ahead of Application and
  // ImageLoader, though the fields store it last. create takes the same order.
  public OpenLivePresenter_Factory(Provider<OpenLiveContract.Model> modelProvider, Provider<OpenLiveContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public OpenLivePresenter get() {
    // Only the model and view go through the constructor. The remaining four dependencies are
    // assigned after it returns, so the presenter's constructor cannot use them.
    OpenLivePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    OpenLivePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OpenLivePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    OpenLivePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    OpenLivePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Mirrors the constructor's parameter order, not the field order.
  public static OpenLivePresenter_Factory create(Provider<OpenLiveContract.Model> modelProvider, Provider<OpenLiveContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new OpenLivePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  // A presenter built here has none of its four injected fields set until the setters or
  // injectMembers run.
  public static OpenLivePresenter newInstance(OpenLiveContract.Model model,
      OpenLiveContract.View rootView) {
    return new OpenLivePresenter(model, rootView);
  }
}

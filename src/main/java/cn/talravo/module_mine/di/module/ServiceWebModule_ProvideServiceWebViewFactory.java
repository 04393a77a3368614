/*
 * Returns ServiceWebContract.View by calling ServiceWebModule.provideServiceWebView on every get,
 * with a null check and no caching.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.ServiceWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceWebModule_ProvideServiceWebViewFactory implements Factory<ServiceWebContract.View> {
  private final ServiceWebModule module;

  public ServiceWebModule_ProvideServiceWebViewFactory(ServiceWebModule module) {
    this.module = module;
  }

  @Override
  public ServiceWebContract.View get() {
    return provideServiceWebView(module);
  }

  public static ServiceWebModule_ProvideServiceWebViewFactory create(ServiceWebModule module) {
    return new ServiceWebModule_ProvideServiceWebViewFactory(module);
  }

  public static ServiceWebContract.View provideServiceWebView(ServiceWebModule instance) {
    // Null from the module stops injection with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideServiceWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

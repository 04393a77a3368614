/*
 * Provides LiveRequestContract.View by asking the LiveRequestModule on each get(), with no other
 * dependency and no caching.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveRequestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveRequestModule_ProvideLiveRequestViewFactory implements Factory<LiveRequestContract.View> {
  private final LiveRequestModule module;

  public LiveRequestModule_ProvideLiveRequestViewFactory(LiveRequestModule module) {
    this.module = module;
  }

  @Override
  public LiveRequestContract.View get() {
    return provideLiveRequestView(module);
  }

  public static LiveRequestModule_ProvideLiveRequestViewFactory create(LiveRequestModule module) {
    return new LiveRequestModule_ProvideLiveRequestViewFactory(module);
  }

  /**
   * Shared by get() and direct callers; a null from the module's provideLiveRequestView is thrown
   * as a NullPointerException with the message below.
   */
  public static LiveRequestContract.View provideLiveRequestView(LiveRequestModule instance) {
    return Preconditions.checkNotNull(
            instance.provideLiveRequestView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

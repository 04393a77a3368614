/*
 * Provides LiveContract.View straight from the LiveModule, taking no other dependencies.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveModule_ProvideLiveViewFactory implements Factory<LiveContract.View> {
  private final LiveModule module;

  public LiveModule_ProvideLiveViewFactory(LiveModule module) {
    this.module = module;
  }

  @Override
  public LiveContract.View get() {
    return provideLiveView(module);
  }

  public static LiveModule_ProvideLiveViewFactory create(LiveModule module) {
    return new LiveModule_ProvideLiveViewFactory(module);
  }

  /**
   * Both get() and direct callers go through here; a null from the module throws a
   * NullPointerException with the message below instead of being returned.
   */
  public static LiveContract.View provideLiveView(LiveModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

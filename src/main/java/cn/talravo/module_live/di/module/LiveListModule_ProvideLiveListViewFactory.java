/*
 * Exposes LiveListContract.View by delegating to the module's provideLiveListView, with no
 * provider involved; the static method lets the same call be made without a factory instance.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveListModule_ProvideLiveListViewFactory implements Factory<LiveListContract.View> {
  private final LiveListModule module;

  public LiveListModule_ProvideLiveListViewFactory(LiveListModule module) {
    this.module = module;
  }

  @Override
  public LiveListContract.View get() {
    return provideLiveListView(module);
  }

  public static LiveListModule_ProvideLiveListViewFactory create(LiveListModule module) {
    return new LiveListModule_ProvideLiveListViewFactory(module);
  }

  /**
   * A null result fails fast as a NullPointerException carrying the message below.
   */
  public static LiveListContract.View provideLiveListView(LiveListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLiveListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the LiveCaptureContract.View binding by asking the LiveCaptureModule itself, since no
 * other dependency is needed; get() and the static provideLiveCaptureView follow the same path.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveCaptureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveCaptureModule_ProvideLiveCaptureViewFactory implements Factory<LiveCaptureContract.View> {
  private final LiveCaptureModule module;

  public LiveCaptureModule_ProvideLiveCaptureViewFactory(LiveCaptureModule module) {
    this.module = module;
  }

  @Override
  public LiveCaptureContract.View get() {
    return provideLiveCaptureView(module);
  }

  public static LiveCaptureModule_ProvideLiveCaptureViewFactory create(LiveCaptureModule module) {
    return new LiveCaptureModule_ProvideLiveCaptureViewFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below
   * rather than letting null reach the caller.
   */
  public static LiveCaptureContract.View provideLiveCaptureView(LiveCaptureModule instance) {
    return Preconditions.checkNotNull(
            instance.provideLiveCaptureView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

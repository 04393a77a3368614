/*
 * Supplies LiveRecordContract.View by calling the module's provideLiveRecordView on each get();
 * the module is the only dependency.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveRecordModule_ProvideLiveRecordViewFactory implements Factory<LiveRecordContract.View> {
  private final LiveRecordModule module;

  public LiveRecordModule_ProvideLiveRecordViewFactory(LiveRecordModule module) {
    this.module = module;
  }

  @Override
  public LiveRecordContract.View get() {
    return provideLiveRecordView(module);
  }

  public static LiveRecordModule_ProvideLiveRecordViewFactory create(LiveRecordModule module) {
    return new LiveRecordModule_ProvideLiveRecordViewFactory(module);
  }

  /**
   * Rejects a null view with a NullPointerException carrying the message below, so callers of
   * get() never receive null.
   */
  public static LiveRecordContract.View provideLiveRecordView(LiveRecordModule instance) {
    return Preconditions.checkNotNull(
            instance.provideLiveRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

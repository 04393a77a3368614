/*
 * Supplies LiveCaptureContract.Model values to Dagger by pulling a concrete LiveCaptureModel from
 * its provider and handing it to the module's provideLiveCaptureModel, which decides what is
 * exposed under the contract type. The instance get() and the static provideLiveCaptureModel share
 * this path, so a caller holding the module and a model can get the result without building a
 * factory.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveCaptureContract;
import cn.talravo.module_live.mvp.model.LiveCaptureModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveCaptureModule_ProvideLiveCaptureModelFactory implements Factory<LiveCaptureContract.Model> {
  private final LiveCaptureModule module;

  private final Provider<LiveCaptureModel> modelProvider;

  public LiveCaptureModule_ProvideLiveCaptureModelFactory(LiveCaptureModule module,
                                                          Provider<LiveCaptureModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A fresh modelProvider.get() is made on each call; no result is cached here.
   */
  @Override
  public LiveCaptureContract.Model get() {
    return provideLiveCaptureModel(module, modelProvider.get());
  }

  public static LiveCaptureModule_ProvideLiveCaptureModelFactory create(LiveCaptureModule module,
                                                                        Provider<LiveCaptureModel> modelProvider) {
    return new LiveCaptureModule_ProvideLiveCaptureModelFactory(module, modelProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below
   * instead of being returned.
   */
  public static LiveCaptureContract.Model provideLiveCaptureModel(LiveCaptureModule instance,
                                                                  LiveCaptureModel model) {
    return Preconditions.checkNotNull(
            instance.provideLiveCaptureModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

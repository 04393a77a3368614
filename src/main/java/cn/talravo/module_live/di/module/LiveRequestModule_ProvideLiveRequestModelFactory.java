/*
 * Turns a LiveRequestModel from modelProvider into the LiveRequestContract.Model binding through
 * LiveRequestModule.provideLiveRequestModel. get() and the static provideLiveRequestModel run the
 * same check, so the result is the module's value or a NullPointerException, never null.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveRequestContract;
import cn.talravo.module_live.mvp.model.LiveRequestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveRequestModule_ProvideLiveRequestModelFactory implements Factory<LiveRequestContract.Model> {
  private final LiveRequestModule module;

  private final Provider<LiveRequestModel> modelProvider;

  /**
   * The module and provider are only stored here; the provider is first called when get() runs,
   * once per call.
   */
  public LiveRequestModule_ProvideLiveRequestModelFactory(LiveRequestModule module,
                                                          Provider<LiveRequestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveRequestContract.Model get() {
    return provideLiveRequestModel(module, modelProvider.get());
  }

  public static LiveRequestModule_ProvideLiveRequestModelFactory create(LiveRequestModule module,
                                                                        Provider<LiveRequestModel> modelProvider) {
    return new LiveRequestModule_ProvideLiveRequestModelFactory(module, modelProvider);
  }

  /**
   * Callers holding a module and a model can use this without a factory; the message below becomes
   * the exception text when the module returns null.
   */
  public static LiveRequestContract.Model provideLiveRequestModel(LiveRequestModule instance,
                                                                  LiveRequestModel model) {
    return Preconditions.checkNotNull(
            instance.provideLiveRequestModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides LiveContract.Model: each get() obtains a LiveModel from modelProvider and returns
 * whatever LiveModule.provideLiveModel makes of it, after a null check.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveContract;
import cn.talravo.module_live.mvp.model.LiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveModule_ProvideLiveModelFactory implements Factory<LiveContract.Model> {
  private final LiveModule module;

  private final Provider<LiveModel> modelProvider;

  /**
   * Holds the module and provider for later; nothing is requested from the provider until get()
   * runs.
   */
  public LiveModule_ProvideLiveModelFactory(LiveModule module, Provider<LiveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveContract.Model get() {
    return provideLiveModel(module, modelProvider.get());
  }

  public static LiveModule_ProvideLiveModelFactory create(LiveModule module,
      Provider<LiveModel> modelProvider) {
    return new LiveModule_ProvideLiveModelFactory(module, modelProvider);
  }

  /**
   * Usable directly with a module and a ready model; a null from the module becomes a
   * NullPointerException with the message below.
   */
  public static LiveContract.Model provideLiveModel(LiveModule instance, LiveModel model) {
    return Preconditions.checkNotNull(
        instance.provideLiveModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

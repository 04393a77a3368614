/*
 * Builds the LiveListContract.Model binding: get() takes a LiveListModel from modelProvider,
 * passes it through the module's provideLiveListModel and returns that value under the contract
 * type.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveListContract;
import cn.talravo.module_live.mvp.model.LiveListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveListModule_ProvideLiveListModelFactory implements Factory<LiveListContract.Model> {
  private final LiveListModule module;

  private final Provider<LiveListModel> modelProvider;

  public LiveListModule_ProvideLiveListModelFactory(LiveListModule module,
      Provider<LiveListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The provider is queried anew on every get(), so whether repeated calls share one model depends
   * on how that provider is scoped.
   */
  @Override
  public LiveListContract.Model get() {
    return provideLiveListModel(module, modelProvider.get());
  }

  public static LiveListModule_ProvideLiveListModelFactory create(LiveListModule module,
      Provider<LiveListModel> modelProvider) {
    return new LiveListModule_ProvideLiveListModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the given message when the module returns null.
   */
  public static LiveListContract.Model provideLiveListModel(LiveListModule instance,
      LiveListModel model) {
    return Preconditions.checkNotNull(
        instance.provideLiveListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

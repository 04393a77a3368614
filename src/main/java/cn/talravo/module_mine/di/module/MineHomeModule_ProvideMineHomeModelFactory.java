/*
 * Provides MineHomeContract.Model. get draws a MineHomeModel from modelProvider and runs it
 * through MineHomeModule.provideMineHomeModel, then the result is checked for null. The static
 * create and provide methods expose the construction and the null-checked call separately.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.MineHomeContract;
import cn.talravo.module_mine.mvp.model.MineHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineHomeModule_ProvideMineHomeModelFactory implements Factory<MineHomeContract.Model> {
  private final MineHomeModule module;

  /**
   * Queried lazily inside get, one call per model requested. Construction never touches it.
   */
  private final Provider<MineHomeModel> modelProvider;

  public MineHomeModule_ProvideMineHomeModelFactory(MineHomeModule module,
      Provider<MineHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineHomeContract.Model get() {
    return provideMineHomeModel(module, modelProvider.get());
  }

  public static MineHomeModule_ProvideMineHomeModelFactory create(MineHomeModule module,
      Provider<MineHomeModel> modelProvider) {
    return new MineHomeModule_ProvideMineHomeModelFactory(module, modelProvider);
  }

  public static MineHomeContract.Model provideMineHomeModel(MineHomeModule instance,
      MineHomeModel model) {
    // Non-null results pass straight through. A null one raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideMineHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

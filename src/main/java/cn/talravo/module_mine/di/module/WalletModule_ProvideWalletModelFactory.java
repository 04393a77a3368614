/*
 * Supplies the WalletContract.Model binding. get() fetches a WalletModel from modelProvider, feeds
 * it through WalletModule.provideWalletModel, and returns the null-checked result.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.WalletContract;
import cn.talravo.module_mine.mvp.model.WalletModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletModelFactory implements Factory<WalletContract.Model> {
  private final WalletModule module;

  private final Provider<WalletModel> modelProvider;

  public WalletModule_ProvideWalletModelFactory(
      WalletModule module, Provider<WalletModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletContract.Model get() {
    // A model is requested from modelProvider on each get(), so instance sharing is decided by
    // that provider.
    return provideWalletModel(module, modelProvider.get());
  }

  public static WalletModule_ProvideWalletModelFactory create(
      WalletModule module, Provider<WalletModel> modelProvider) {
    return new WalletModule_ProvideWalletModelFactory(module, modelProvider);
  }

  public static WalletContract.Model provideWalletModel(
      WalletModule instance, WalletModel model) {
    // If the module returns null, NullPointerException with this message is thrown instead of a
    // value.
    return Preconditions.checkNotNull(
        instance.provideWalletModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the WalletContract.View binding by calling the stored WalletModule's provideWalletView
 * on each get().
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideWalletViewFactory implements Factory<WalletContract.View> {
  private final WalletModule module;

  public WalletModule_ProvideWalletViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.View get() {
    return provideWalletView(module);
  }

  public static WalletModule_ProvideWalletViewFactory create(WalletModule module) {
    return new WalletModule_ProvideWalletViewFactory(module);
  }

  public static WalletContract.View provideWalletView(WalletModule instance) {
    // The module's view is returned only when it is non-null. A null throws NullPointerException
    // with the message below, so get() never hands out a null view.
    return Preconditions.checkNotNull(
        instance.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

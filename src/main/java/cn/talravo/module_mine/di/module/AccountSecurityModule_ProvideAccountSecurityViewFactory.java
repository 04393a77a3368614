/*
 * Supplies AccountSecurityContract.View by asking the held AccountSecurityModule for it on each
 * get. The module method takes no inputs, so the factory keeps only the module reference and the
 * null check.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.AccountSecurityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSecurityModule_ProvideAccountSecurityViewFactory implements Factory<AccountSecurityContract.View> {
  private final AccountSecurityModule module;

  public AccountSecurityModule_ProvideAccountSecurityViewFactory(AccountSecurityModule module) {
    this.module = module;
  }

  @Override
  public AccountSecurityContract.View get() {
    return provideAccountSecurityView(module);
  }

  public static AccountSecurityModule_ProvideAccountSecurityViewFactory create(
      AccountSecurityModule module) {
    return new AccountSecurityModule_ProvideAccountSecurityViewFactory(module);
  }

  public static AccountSecurityContract.View provideAccountSecurityView(
      AccountSecurityModule instance) {
    // A null view from the module becomes a NullPointerException with this message instead of
    // being handed on to the receiving class.
    return Preconditions.checkNotNull(instance.provideAccountSecurityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

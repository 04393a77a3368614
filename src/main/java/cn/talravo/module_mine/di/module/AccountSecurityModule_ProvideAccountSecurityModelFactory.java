/*
 * Supplies AccountSecurityContract.Model on demand. get pulls an AccountSecurityModel from
 * modelProvider, passes it through the module's provideAccountSecurityModel, and returns the
 * null-checked result. create builds the factory. The static provide method gives the same
 * null-checked path without a factory instance.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.AccountSecurityContract;
import cn.talravo.module_mine.mvp.model.AccountSecurityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSecurityModule_ProvideAccountSecurityModelFactory implements Factory<AccountSecurityContract.Model> {
  private final AccountSecurityModule module;

  private final Provider<AccountSecurityModel> modelProvider;

  public AccountSecurityModule_ProvideAccountSecurityModelFactory(AccountSecurityModule module,
      Provider<AccountSecurityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here: every call reads modelProvider again and invokes the module method
   * again. Any sharing of one model comes from the provider's scoping.
   */
  @Override
  public AccountSecurityContract.Model get() {
    return provideAccountSecurityModel(module, modelProvider.get());
  }

  public static AccountSecurityModule_ProvideAccountSecurityModelFactory create(
      AccountSecurityModule module, Provider<AccountSecurityModel> modelProvider) {
    return new AccountSecurityModule_ProvideAccountSecurityModelFactory(module, modelProvider);
  }

  public static AccountSecurityContract.Model provideAccountSecurityModel(
      AccountSecurityModule instance, AccountSecurityModel model) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so the failure shows at injection time rather than at the point of use.
    return Preconditions.checkNotNull(instance.provideAccountSecurityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

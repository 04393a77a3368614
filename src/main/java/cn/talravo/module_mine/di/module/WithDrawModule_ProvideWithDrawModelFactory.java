/*
 * Supplies the WithDrawContract.Model binding. get() obtains a WithDrawModel from modelProvider
 * and lets WithDrawModule.provideWithDrawModel turn it into the contract type, rejecting a null
 * result.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.WithDrawContract;
import cn.talravo.module_mine.mvp.model.WithDrawModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithDrawModule_ProvideWithDrawModelFactory implements Factory<WithDrawContract.Model> {
  private final WithDrawModule module;

  private final Provider<WithDrawModel> modelProvider;

  public WithDrawModule_ProvideWithDrawModelFactory(
      WithDrawModule module, Provider<WithDrawModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithDrawContract.Model get() {
    // modelProvider is consulted on every call, so whether callers share one WithDrawModel depends
    // on that provider.
    return provideWithDrawModel(module, modelProvider.get());
  }

  public static WithDrawModule_ProvideWithDrawModelFactory create(
      WithDrawModule module, Provider<WithDrawModel> modelProvider) {
    return new WithDrawModule_ProvideWithDrawModelFactory(module, modelProvider);
  }

  public static WithDrawContract.Model provideWithDrawModel(
      WithDrawModule instance, WithDrawModel model) {
    // NullPointerException with this message is thrown when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideWithDrawModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies ProfileManageContract.Model through Dagger's Factory interface. Each get() pulls a
 * ProfileManageModel from modelProvider and returns what the module's provideProfileManageModel
 * makes of it. No result is kept between calls.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.ProfileManageContract;
import cn.talravo.module_home.mvp.model.ProfileManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileManageModule_ProvideProfileManageModelFactory implements Factory<ProfileManageContract.Model> {
  private final ProfileManageModule module;

  // Queried afresh on every get(), so whether the model is shared or new depends on this provider
  // alone.
  private final Provider<ProfileManageModel> modelProvider;

  public ProfileManageModule_ProvideProfileManageModelFactory(ProfileManageModule module,
      Provider<ProfileManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileManageContract.Model get() {
    return provideProfileManageModel(module, modelProvider.get());
  }

  public static ProfileManageModule_ProvideProfileManageModelFactory create(ProfileManageModule module,
      Provider<ProfileManageModel> modelProvider) {
    return new ProfileManageModule_ProvideProfileManageModelFactory(module, modelProvider);
  }

  // The module's result must not be null. A null result throws a NullPointerException here.
  public static ProfileManageContract.Model provideProfileManageModel(ProfileManageModule instance,
      ProfileManageModel model) {
    return Preconditions.checkNotNull(instance.provideProfileManageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the UserProfileContract.Model binding. get() takes a UserProfileModel from
 * modelProvider, hands it to the module's provideUserProfileModel, and returns that result after a
 * null check.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.UserProfileContract;
import cn.talravo.module_mine.mvp.model.UserProfileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideUserProfileModelFactory implements Factory<UserProfileContract.Model> {
  private final UserProfileModule module;

  private final Provider<UserProfileModel> modelProvider;

  public UserProfileModule_ProvideUserProfileModelFactory(
      UserProfileModule module, Provider<UserProfileModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserProfileContract.Model get() {
    // modelProvider.get() runs on every call, so whether one model instance is reused depends on
    // that provider, not on this factory.
    return provideUserProfileModel(module, modelProvider.get());
  }

  public static UserProfileModule_ProvideUserProfileModelFactory create(
      UserProfileModule module, Provider<UserProfileModel> modelProvider) {
    return new UserProfileModule_ProvideUserProfileModelFactory(module, modelProvider);
  }

  public static UserProfileContract.Model provideUserProfileModel(
      UserProfileModule instance, UserProfileModel model) {
    // A null from the module method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUserProfileModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

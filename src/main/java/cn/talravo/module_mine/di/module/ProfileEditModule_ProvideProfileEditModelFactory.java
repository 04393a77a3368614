/*
 * Supplies ProfileEditContract.Model for injection. get takes a ProfileEditModel from
 * modelProvider and passes it to ProfileEditModule.provideProfileEditModel. The returned value is
 * checked for null before it leaves the factory.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.ProfileEditContract;
import cn.talravo.module_mine.mvp.model.ProfileEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileEditModule_ProvideProfileEditModelFactory implements Factory<ProfileEditContract.Model> {
  private final ProfileEditModule module;

  /**
   * Read only inside get, so a model is requested once per factory call and never when the factory
   * is built.
   */
  private final Provider<ProfileEditModel> modelProvider;

  public ProfileEditModule_ProvideProfileEditModelFactory(ProfileEditModule module,
      Provider<ProfileEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileEditContract.Model get() {
    return provideProfileEditModel(module, modelProvider.get());
  }

  public static ProfileEditModule_ProvideProfileEditModelFactory create(ProfileEditModule module,
      Provider<ProfileEditModel> modelProvider) {
    return new ProfileEditModule_ProvideProfileEditModelFactory(module, modelProvider);
  }

  public static ProfileEditContract.Model provideProfileEditModel(ProfileEditModule instance,
      ProfileEditModel model) {
    // If the module method returns null, a NullPointerException carrying this message is thrown.
    // Any other value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideProfileEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

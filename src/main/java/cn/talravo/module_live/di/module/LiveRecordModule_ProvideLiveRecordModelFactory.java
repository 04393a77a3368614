/*
 * Bridges a concrete LiveRecordModel to the LiveRecordContract.Model type. get() requests a model
 * from modelProvider, hands it to LiveRecordModule.provideLiveRecordModel and returns the result
 * once it is known to be non-null. create() and the constructor build the same factory. The static
 * provide method repeats the provision step for callers that already hold a module and a model.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.LiveRecordContract;
import cn.talravo.module_live.mvp.model.LiveRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveRecordModule_ProvideLiveRecordModelFactory implements Factory<LiveRecordContract.Model> {
  private final LiveRecordModule module;

  private final Provider<LiveRecordModel> modelProvider;

  public LiveRecordModule_ProvideLiveRecordModelFactory(LiveRecordModule module,
                                                        Provider<LiveRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached, so each call asks the provider again.
   */
  @Override
  public LiveRecordContract.Model get() {
    return provideLiveRecordModel(module, modelProvider.get());
  }

  public static LiveRecordModule_ProvideLiveRecordModelFactory create(LiveRecordModule module,
                                                                      Provider<LiveRecordModel> modelProvider) {
    return new LiveRecordModule_ProvideLiveRecordModelFactory(module, modelProvider);
  }

  /**
   * A null from the module throws a NullPointerException with the message below.
   */
  public static LiveRecordContract.Model provideLiveRecordModel(LiveRecordModule instance,
                                                                LiveRecordModel model) {
    return Preconditions.checkNotNull(
            instance.provideLiveRecordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

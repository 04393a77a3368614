// Stand-in for MVPArms (com.jess.arms): makes each Retrofit service once and keeps it.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Services live in a plain map that never evicts, unlike MVPArms, which keeps them in a
 * size-limited cache.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Lazy<Retrofit> mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    @Inject
    public RepositoryManager(Lazy<Retrofit> retrofit) {
        mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.get().create(service);
            mServices.put(service, instance);
        }
        return (T) instance;
    }
}

// Stand-in for MVPArms (com.jess.arms): the options ConfigModules set (base URL, HTTP handler, error listener),
// provided to the AppComponent.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

@Module
public class GlobalConfigModule {
    /** Used when no ConfigModule sets a base URL; Retrofit needs one. */
    public static final String DEFAULT_BASE_URL = "http://localhost/";

    private final HttpUrl mApiUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        mApiUrl = HttpUrl.get(builder.baseUrl != null ? builder.baseUrl : DEFAULT_BASE_URL);
        mHandler = builder.handler != null ? builder.handler : GlobalHttpHandler.EMPTY;
        mErrorListener = builder.responseErrorListener != null ? builder.responseErrorListener : ResponseErrorListener.EMPTY;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    @Singleton
    @Provides
    GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener;
    }

    public static final class Builder {
        private String baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        /** Base URL of every Retrofit service; it should end with '/'. */
        public Builder baseurl(String baseUrl) {
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        /** Sees every request before it goes out and every response body after it comes back. */
        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Receives every error an ErrorHandleSubscriber gets. */
        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}

// Stand-in for MVPArms (com.jess.arms): a hook on every HTTP request and response of the Retrofit client.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /** Gets the response body as text (null when it is not text) and returns the response to pass on. */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /** Returns the request to send instead of the given one (e.g. with a header added). */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    GlobalHttpHandler EMPTY = new GlobalHttpHandler() {
        @Override
        public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
            return response;
        }

        @Override
        public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
            return request;
        }
    };
}

// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the app's hook on every HTTP
// exchange of the Retrofit client (called by RequestInterceptor): it may replace the request before it
// goes out and the response after it comes back.
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /** httpResult is the response body as text, or null when the body isn't text. */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain,
                                  @NonNull Response response);

    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}

// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), a library no registry here serves: holds the
// application context and the app's ResponseErrorListener, and hands errors to it.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public RxErrorHandler(Context context, ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener;
    }

    /** Hands the error to the listener; without one the error is only printed. */
    public void handleError(Throwable t) {
        if (mResponseErrorListener != null) {
            mResponseErrorListener.handleResponseError(mContext, t);
        } else {
            t.printStackTrace();
        }
    }
}

// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), a library no registry here serves: the app's
// hook that RxErrorHandler hands every stream error to.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}

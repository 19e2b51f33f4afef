package com.cyvitec.cloud_shop.app;

import android.content.Context;

import app.util.ErrorParser;

import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import timber.log.Timber;

/**
 * Called by RxErrorHandler for every failed request before the subscriber's own onError. The
 * subscribers show the message themselves (through app.util.ErrorParser), so this only logs the
 * code and message.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        ParseErrorThrowableEntity entity = ErrorParser.toErrorEntity(t);
        Timber.tag("Catch-Error").w(t, "%s %s", entity.getCode(), entity.getMsg());
    }
}

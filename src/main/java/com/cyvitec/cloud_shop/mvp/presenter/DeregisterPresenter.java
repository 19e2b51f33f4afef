/*
 * Handles a deregistration screen. deregister sends a DeregisterEntity and reports the Boolean
 * result to the view. sendPhoneCode requests a phone code and, on success, starts a countdown
 * whose remaining value the view receives as text through showError. Request errors from either
 * method appear as toasts, not on the view. countDown is the only mutable state: startCountdown
 * replaces it, each tick reads it to stop at the end, and onDestroy disposes it.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.DeregisterModel2;
import app.contract.MessageView2;
import app.core.ErrorHandlingSubscriber;
import app.util.CountDownHelper;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.DeregisterEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeregisterPresenter extends BasePresenter<DeregisterModel2, MessageView2> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * Null until the first successful code request. It is replaced on each startCountdown call and
     * disposed either when the count reaches 60 or in onDestroy.
     */
    public CountDownHelper countDown;

    @Inject
    public DeregisterPresenter(DeregisterModel2 model, MessageView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any code was requested.
        if (countDown != null) {
            countDown.dispose();
        }
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The Boolean result goes to showBoolResult. A failure only shows a toast with the parsed
     * message, and the view gets no callback.
     */
    public void deregister(DeregisterEntity entity) {
        mModel.deregister(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Boolean>(rxErrorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        mRootView.showBoolResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Builds the request map with the keys "telephone" and "codeType". telephone is final because
     * the success callback reads it.
     */
    public void sendPhoneCode(final String telephone, String type) {
        Map<String, Object> paras = new HashMap<>();
        paras.put("telephone", telephone);
        paras.put("codeType", type);
        mModel.getPhoneCode(paras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PhoneCodeEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity entity) {
                        entity.setPhone(telephone);
                        // The countdown starts only after the code request succeeds, so a failed
                        // request starts no timer.
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                    }

                });
    }

    /**
     * Creates a fresh CountDownHelper and calls startInterval with 0 and 1000, routing each count
     * to onCountdownTick.
     */
    public final void startCountdown() {
        countDown = new CountDownHelper();
        countDown.startInterval(0L, 1000L, count -> onCountdownTick(count));
    }

    // Shows the seconds left of a 60-tick countdown and stops the timer at the end.
    private void onCountdownTick(long count) {
        // Ticks that arrive once the view reference is null are dropped.
        if (mRootView == null) {
            return;
        }

        // For example, count 0 shows "60" and count 59 shows "1". At count 60 it shows "0" and
        // disposes the timer, so no further ticks arrive.
        if (count == 60L) {
            mRootView.showError("0");
            countDown.dispose();
        } else {
            mRootView.showError((60L - count) + "");
        }
    }
}

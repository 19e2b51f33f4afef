/*
 * Sets a payment password in two steps: first a verification code is requested for a phone number,
 * then that code is submitted with the new password. A successful code request stores the returned
 * entity, tagged with the phone number, in phoneCodeEntity. It also starts a countdown whose ticks
 * update the view until the tick value reaches 60. The countdown helper is shared state: each
 * start replaces it and onDestroy disposes it. A failure in either request only shows a toast with
 * the parsed message.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.CountDownHelper;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.CommonView;
import app.contract.PhoneCodeModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SetPayPwdPresenter extends BasePresenter<PhoneCodeModel, CommonView> {

    @Inject
    public SetPayPwdPresenter(PhoneCodeModel model, CommonView rootView) {
        super(model, rootView);
    }

    /**
     * phone is sent as telephone and exp as codeType. phone is final because onNext captures it to
     * tag the returned entity.
     */
    public void requestPhoneCode(final String phone, String exp) {
        Map<String, Object> params = new HashMap();
        params.put("telephone", phone);
        params.put("codeType", exp);


        ((PhoneCodeModel) this.mModel).getPhoneCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<PhoneCodeEntity>(this.errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity f) {
                        // Tagging the entity with the requested number lets phoneCodeEntity record
                        // which phone the code was sent to.
                        f.setPhone(phone);
                        SetPayPwdPresenter.this.phoneCodeEntity = f;
                        // The countdown starts only on success, so a failed request leaves any
                        // running countdown as it was.
                        SetPayPwdPresenter.this.startCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                    }

                });
    }

    /**
     * Nothing here compares code with phoneCodeEntity; both arguments are sent as given under code
     * and payPassword.
     */
    public void submitPayPassword(String code, String pw) {

        Map<String, Object> params = new HashMap();
        params.put("code", code);
        params.put("payPassword", pw);


        ((PhoneCodeModel) this.mModel).setPayPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<Boolean>(this.errorHandler) {
                    // onPayPasswordSet is called for any emitted Boolean, true or false; only an
                    // error skips it.
                    @Override
                    public void onNext(Boolean f) {
                        ((CommonView) SetPayPwdPresenter.this.mRootView).onPayPasswordSet();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                    }

                });
    }


    public CountDownHelper countDownHelper;

    public final void startCountDown() {
        // Each call disposes the current helper, if any, and replaces it with a new one.
        if (this.countDownHelper != null) {
            this.countDownHelper.dispose();
        }
        this.countDownHelper = new CountDownHelper();
        // The helper gets a first delay of 0 and a period of 1000, and each tick's value is passed
        // to updateCountDown.
        this.countDownHelper.startInterval(0L, 1000L, this::updateCountDown);
    }

    // Shows the seconds left of a 60-second countdown.
    private void updateCountDown(long x) {
        // With no view set, the tick does nothing.
        if (this.mRootView != null) {
            // Worked values: x = 0 shows "60" and x = 59 shows "1". At x = 60 the view shows "0"
            // and the helper is disposed.
            if (60L == x) {
                ((CommonView) this.mRootView).showCountDown("0");
                this.countDownHelper.dispose();
                return;
            }
            ((CommonView) this.mRootView).showCountDown((60L - x) + "");
        }
    }

    /**
     * Set only by a successful requestPhoneCode, so it stays null until then.
     */
    public PhoneCodeEntity phoneCodeEntity;

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Nulls the injected fields after the base teardown. The countdown helper, if any, is disposed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.countDownHelper != null) {
            this.countDownHelper.dispose();
        }
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

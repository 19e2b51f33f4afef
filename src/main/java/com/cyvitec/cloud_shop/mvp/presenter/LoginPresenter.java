/*
 * Handles sign-in and related steps. It covers password checking, a typed login, an account login
 * with a single retry, an SMS code request with a 60-step countdown, and announcing the user name
 * through PushResultHandler. login encrypts the password, calls checkLogin, then forces the
 * password type and continues with loginWithType. loginWithType encrypts only when the
 * hasPwEncrypt flag is still false, so a password is not encrypted twice. The countDownTimer field
 * is shared by scheduleCountdown, onCountdownTick and onDestroy.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.shop.core.push.PushResultHandler;
import app.core.ErrorHandlingSubscriber;
import app.util.AddressUtils;
import app.util.CountDownHelper;
import app.util.ErrorParser;
import app.util.RsaUtils;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.AccountModel;
import app.contract.UserView;
import app.pay.model.LoginType;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<AccountModel, UserView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * Holds the one active countdown. It is null until the first code is sent, replaced on every
     * new send, and disposed in onDestroy.
     */
    public CountDownHelper countDownTimer;

    @Inject
    public LoginPresenter(AccountModel model, UserView rootView) {
        super(model, rootView);
    }

    public void login(LoginEntity loginEntity){
        try {
            // On success the password is replaced by its RSA form and hasPwEncrypt is set. If
            // encryption throws, the stack trace is printed, the entity keeps its original
            // password and flag, and checkLogin still runs.
            String encryptPW = RsaUtils.encryptByPublicKey(loginEntity.getPassword(),"MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD");
            loginEntity.setPassword(encryptPW);
            loginEntity.setHasPwEncrypt(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The Boolean emitted by checkLogin is not inspected in onNext, so any emitted value, true
        // or false, moves on to loginWithType.
        mModel.checkLogin(loginEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean message) {
                        // loginWithType branches on this type string, both for its encryption
                        // guard and for the switch that fills in the returned user.
                        loginEntity.setLoginType(LoginType.LOGIN_PASSWORD.getMsg());
                        loginWithType(loginEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loginWithType(LoginEntity loginEntity){
        // Encryption happens only for the literal type PASSWORD with the flag unset. getLoginType
        // must not be null, because equals is called on it directly.
        if(loginEntity.getLoginType().equals("PASSWORD") && !loginEntity.isHasPwEncrypt()){
            try {
                String encryptPW = RsaUtils.encryptByPublicKey(loginEntity.getPassword(),"MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD");
                loginEntity.setPassword(encryptPW);
                loginEntity.setHasPwEncrypt(true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // This request starts only after the optional encryption above, so the model receives
        // whatever password the entity holds at that moment.
        mModel.loginWithEntity(loginEntity,false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        // The switch fills in the user by type. PASSWORD stores loginId and the
                        // entity's password. SMS stores loginId and clears pwd. APPLE_ID stores
                        // loginId as openid, telephone as userName, and clears pwd. Any other type
                        // leaves the user as returned but still runs saveToken and showUser.
                        switch (loginEntity.getLoginType()){
                            case "PASSWORD":
                                user.setUserName(loginEntity.getLoginId());
                                user.setPwd(loginEntity.getPassword());
                               break;
                            case "SMS":
                                user.setUserName(loginEntity.getLoginId());
                                user.setPwd(null);
                                break;
                            case "APPLE_ID":
                                user.setOpenid(loginEntity.getLoginId());
                                user.setUserName(loginEntity.getTelephone());
                                user.setPwd(null);
                                break;
                        }
                        // saveToken dispatches the push message before the view receives the user.
                        saveToken(user.getUserName());
                        mRootView.showUser(user);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ErrorParser.toErrorEntity(t);
                        // Writing the constant first keeps this check false for a null code, so
                        // the toast is skipped only for code W0016 and shown for every other code.
                        if(!"W0016".equals(entity.getCode())){
                            ToastUtils.showToast(entity.getMsg());
                        }
                    }
                });
    }

    public void loginByAccount(String account, String password){
        // The public entry always starts with retried set to false, which allows the private
        // overload one more attempt.
        loginByAccount(account, password, false);
    }

    private void loginByAccount(String account, String password, final boolean retried){
        mModel.login(account, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<User>(mErrorHandler){
                    @Override
                    public void onNext(User user) {
                        // A missing user or shop id goes to onNoShop. Otherwise the user's address
                        // info is saved, passed as both the first and fourth argument with a final
                        // false, and the view receives onLogout.
                        if (user==null || user.getShopId()==null){
                            mRootView.onNoShop();
                        }else{
                            AddressUtils.saveAddress(user.getAddressInfo(), user.getRangeFlag(), user.getTips(), user.getAddressInfo(), false);
                            mRootView.onLogout();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                        // With a non-empty cloud shop id, a failure opens MainActivity. Otherwise
                        // the same login is issued again, only once.
                        if(App.getAppInstance().getCloudShopId()!=null&&!App.getAppInstance().getCloudShopId().equals("")){
                            ArmsUtils.startActivity(MainActivity.class);
                        }else if (!retried) {
                            // Trace with an empty shop id: the first failure re-calls with retried
                            // set to true; if that also fails, neither branch runs and only the
                            // toast appears.
                            loginByAccount(account, password, true);
                        }
                    }
                });
    }


    //发送验证码
    public void sendPhoneCode(final String telphone,String codeType){
        // The request carries two keys, telephone and codeType, in a raw HashMap.
        Map map = new HashMap();
        map.put("telephone",telphone);
        map.put("codeType",codeType);
        mModel.getPhoneCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PhoneCodeEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity sendCodeEntity) {
                        // The phone is set on the returned entity, and the countdown starts only
                        // after the server accepts the request, so a failed send never starts it.
                        sendCodeEntity.setPhone(telphone);
                        scheduleCountdown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    public final void saveToken(String phone){
        // The message is type 2, carries the phone as content and is sticky. The static sequence
        // is incremented first, so each dispatch is given the next number.
        PushResultHandler.Message message = new PushResultHandler.Message();
        message.type = 2;
        message.content = phone;
        PushResultHandler.sequence++;
        message.sticky = true;
        PushResultHandler.instance().dispatch(mApplication, PushResultHandler.sequence, message);
    }

    public final void scheduleCountdown() {
        // Disposing the previous helper before replacing it keeps only one countdown feeding the
        // view when codes are requested repeatedly.
        if (countDownTimer != null) {
            countDownTimer.dispose();
        }
        countDownTimer = new CountDownHelper();
        // The arguments 0 and 1000 are handed to CountDownHelper as given, and each tick value
        // goes to onCountdownTick.
        countDownTimer.startInterval(0L,1000L,
                this::onCountdownTick);
    }

    private void onCountdownTick(long time) {
        // Ticks arriving once the view is gone are ignored.
        if(mRootView==null){
            return;
        }
        // The view shows the remaining count through showError. For example, tick 15 shows "45".
        // Tick 60 shows "0" and disposes the timer, which ends the countdown.
        if(time== 60){
            mRootView.showError("0");
            countDownTimer.dispose();
        }else{
            mRootView.showError(String.valueOf(60-time));
        }
    }

    @Override
    public void onDestroy() {
        // The timer is disposed before the base teardown so no tick reaches the view afterwards.
        if (countDownTimer != null) {
            countDownTimer.dispose();
        }
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

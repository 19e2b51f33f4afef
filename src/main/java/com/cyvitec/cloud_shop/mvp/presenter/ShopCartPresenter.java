/*
 * Drives a shopping-cart screen. Each public method sends one request through the injected
 * CartModel2, runs it on the IO scheduler, delivers the result on the Android main thread, and
 * ties the subscription to the view's lifecycle through RxUtils.bindToLifecycle. Most cart calls
 * answer with a ShopCartInfoEntry that goes to showCartInfo, so the view redraws the whole cart
 * from each reply instead of patching local state. A failure first goes through
 * ErrorHandlingSubscriber's shared handling with rxErrorHandler, then ErrorParser turns the
 * Throwable into a message or code for the view. The W0022 error path chains into loadCartByShop,
 * and onDestroy clears the injected helpers.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.CartModel2;
import app.contract.CartView2;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class ShopCartPresenter extends BasePresenter<CartModel2, CartView2> {
    /**
     * Every subscriber this class creates is built with this handler, and onDestroy sets it to
     * null.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public ShopCartPresenter(CartModel2 model, CartView2 rootView) {
        super(model, rootView);
    }

    /**
     * Sends the caller's params map unchanged to the model's loadCartInfo request. The false flag
     * is passed as-is, as in every model call here that takes one. A reply replaces the cart shown
     * by the view, and a failure shows only the parsed message text.
     */
    public void loadCartInfo(Map<String, Object> params) {
        mModel.loadCartInfo(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs the subscriber's shared handling with rxErrorHandler
                        // before the view sees the message, and every onError in this class calls
                        // it first.
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Calls the model's loadCartCount with the params, yet treats the reply as a full
     * ShopCartInfoEntry and sends it to showCartInfo. Its onError is the only one that branches on
     * the server code.
     */
    public void loadCartInfoWithLoginCheck(Map<String, Object> params) {
        mModel.loadCartCount(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The Throwable is parsed once here, so the code check and the toast
                        // message come from the same entity. The else branch parses it again just
                        // for the message.
                        ParseErrorThrowableEntity errorEntity = ErrorParser.toErrorEntity (t);
                        // For this error code, show the message and reload the cart of the current shop
                        if ("W0022".equals(errorEntity.getCode())){
                            // For W0022, showErrorMessage is not called. The message appears as a
                            // toast, then loadCartByShop fetches the cart for the shop id held by
                            // App, so the screen shows that shop's cart instead of an error. If
                            // that second request fails, loadCartByShop's own onError reports it.
                            ToastUtils.show(errorEntity.getMsg());
                            loadCartByShop(App.getAppInstance().getCloudShopId());
                        }else {
                            mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                        }
                    }
                });
    }
    /**
     * Posts the params to the model's checkCartItem and shows the returned cart.
     */
    public void checkCartItem(Map<String, Object> params) {
        mModel.checkCartItem(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Issues the model's removeFromCart request with the given params and shows the full cart that
     * comes back.
     */
    public void loadCartStock(Map<String, Object> params) {
        mModel.removeFromCart(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }

    /**
     * Issues selectCartItem. Both callbacks check mRootView for null first, so a reply that
     * arrives with no view attached is dropped instead of calling into it.
     */
    public void loadCartSelection(Map<String, Object> params) {
        mModel.selectCartItem(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        if (mRootView != null) {
                            mRootView.showCartInfo(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                        }
                    }
                });
    }
    /**
     * Issues the model's clearCart request with the params, and the returned ShopCartInfoEntry
     * replaces the shown cart.
     */
    public void loadCartSettlement(Map<String, Object> params) {
        mModel.clearCart(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }

    /**
     * Sends a coupon id and shop id to redeemCoupon, and success hands the NullJuanBean to
     * showCouponRedeemed. On failure the whole parsed entity, not just its message, goes to
     * showParseError, so the view gets both code and message.
     */
    public void applyCoupon(String couponId, String shopId){
        mModel.redeemCoupon(couponId, shopId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullJuanBean>(rxErrorHandler) {
                    @Override
                    public void onNext(NullJuanBean data) {
                        mRootView.showCouponRedeemed(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showParseError (ErrorParser.toErrorEntity (t));
                    }
                });
    }

    /**
     * Takes no params. It requests the coupon list with loadHaveCoupons and passes the list to
     * showCoupons. Declaring onError before onNext has no effect on behaviour.
     */
    public void loadHaveCoupons() {
        mModel.loadHaveCoupons(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<HaveJuanEntity>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }

                    @Override
                    public void onNext(List<HaveJuanEntity> data) {
                        mRootView.showCoupons(data);
                    }
                });
    }
    /**
     * Calls createOrderFromCart, and a created order goes to showCreatedOrder.
     */
    public void createOrder(Map<String, Object> params) {
        mModel.createOrderFromCart(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CreateOrderEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(CreateOrderEntity data) {
                        mRootView.showCreatedOrder(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view gets the message and the server code through
                        // showCouponResult rather than showErrorMessage. The Throwable is parsed
                        // twice, once for each value.
                        mRootView.showCouponResult(ErrorParser.toErrorEntity (t).getMsg(), ErrorParser.toErrorEntity (t).getCode());
                    }
                });
    }
    /**
     * Uses the model's loadCartCommodities to fetch one page of CategoryCommodity items wrapped in
     * PageInfoObj. Both callbacks skip the view when mRootView is null.
     */
    public void loadCategoryCommodities(Map<String, Object> params) {
        mModel.loadCartCommodities(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfoObj<List<CategoryCommodity>>>(rxErrorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> data) {
                        if (mRootView != null) {
                            mRootView.showCommodityPage(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                            // After the message, a null page goes to showCommodityPage, so the
                            // view gets a page callback on failure too. The view's
                            // showCommodityPage must therefore accept null.
                            mRootView.showCommodityPage(null);
                        }
                    }
                });
    }
    /**
     * Fetches the cart of one shop by id through loadCartDetail. The W0022 branch of
     * loadCartInfoWithLoginCheck also calls it with App's cloud shop id, so it can run from inside
     * another request's error callback.
     */
    public void loadCartByShop(String shopId) {
        mModel.loadCartDetail(shopId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        if (mRootView != null) {
                            mRootView.showCartInfo(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                        }
                    }
                });
    }
    /**
     * Issues the model's addToCart with the params and shows the returned cart.
     */
    public void updateCartGoods(Map<String, Object> params) {
        mModel.addToCart(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Issues the model's updateCartItem with the params, and the reply is shown like every other
     * cart result.
     */
    public void deleteCartGoods(Map<String, Object> params) {
        mModel.updateCartItem(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Issues updateCartCount with the params and shows the returned cart.
     */
    public void updateCartQuantity(Map<String, Object> params) {
        mModel.updateCartCount(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Sends the redemption code to loadExchangeCoupons, the one model call here with no false
     * flag. The ExchangeCoupons result goes to showExchangeCoupon.
     */
    public void exchangeCoupon(String code){
        mModel.loadExchangeCoupons(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ExchangeCoupons>(rxErrorHandler) {
                    @Override
                    public void onNext(ExchangeCoupons data) {
                        mRootView.showExchangeCoupon(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Issues loadCartStatus with the params and shows the returned cart.
     */
    public void checkCartGoods(Map<String, Object> params) {
        mModel.loadCartStatus(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Issues loadCartList with the params and shows the reply as the whole cart.
     */
    public void removeCartItems(Map<String, Object> params) {
        mModel.loadCartList(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry data) {
                        mRootView.showCartInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity (t).getMsg());
                    }
                });
    }
    /**
     * Runs the base cleanup first, then drops the four injected references. Any request started
     * after this builds its ErrorHandlingSubscriber with a null rxErrorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rxErrorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}

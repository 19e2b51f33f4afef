/*
 * Adds one commodity to the shopping cart from many screens, turning each screen's item type into
 * a Commodity before any request is sent. The regular path (addToCartFromTarget →
 * showProcessDialog) opens a bottom dialog when the commodity has process options. Otherwise it
 * goes to animateThenAddShop, which plays a fly-to-cart image from startLocation to endPosition
 * and sends requestShopCartAdd when the animation ends. The group-buy path (addGrouponToCart →
 * addGrouponWithAnimation → requestGrouponCartAdd) skips the dialog and uses the groupon id. When
 * either position is null, no animation runs and the request goes out at once, followed by a
 * success toast. The request methods share app-wide state: they store the returned quantity in the
 * App's secondary or primary table, save the cart total and post it on the EventBus tag
 * "ShoppingCart"; the parameter map is mutated step by step (shopId, processId, appendNum).
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.PriceFormatter;
import app.core.ErrorHandlingSubscriber;
import app.anim.CartAnimation;
import app.event.MessageEvent;

import com.example.library.AutoFlowLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookGroupCommodityEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.HtmlCommodityExtity;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.Process;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.ShoppingCartNumBean;
import com.cyvitec.cloud_shop.mvp.ui.activity.CyvitecBaseActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.BaseStateFragment;

import app.api.CartApi;
import app.image.ImageLoader2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Holds only static methods and no fields, so all state lives in the App instance, the caller's
 * views and the parameter map passed along each chain.
 */
public class CartHelper {

    /**
     * Shows the special price, with the regular price as a separate "original" price, only when
     * specialPrice is nonzero and strictly below price. For example price 10 with special 8 shows
     * the formatted 8 as the main price and the formatted 10 as the original. Special 12 or
     * special 0 shows only the formatted 10 and hides the original-price view.
     */
    public static void showPrice(TextView text_product_price, TextView text_product_original_price, Commodity commodity) {
        if (commodity.getSpecialPrice() == 0 || commodity.getSpecialPrice() >= commodity.getPrice()) {
            TextViewUtils.setPrice(text_product_price, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
            text_product_original_price.setVisibility(View.GONE);
        } else {
            TextViewUtils.setPrice(text_product_price, "¥" + PriceFormatter.format(commodity.getSpecialPrice(), 2));
            text_product_original_price.setVisibility(View.VISIBLE);
            TextViewUtils.setOriginalPrice(text_product_original_price, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
        }
    }

    /**
     * Forwards every argument unchanged to requestShopCartAdd; it is what the animation-end
     * callback in animateThenAddShop calls once the flying image has landed.
     */
    public static void addShopItem(final Activity activity,
                                   final Dialog processDialog,
                                   final Commodity commodity,
                                   final Map<String, String> map,
                                   final IView iView,
                                   final boolean isAutoTranScheduler,
                                   final int[] startLocation,
                                   final int[] endPosition,
                                   final Listener listener,
                                   final TextView textView,
                                   final TextView text_product_least_number_flag) {

        requestShopCartAdd(activity, processDialog, commodity, map, iView, isAutoTranScheduler, startLocation, endPosition, listener, textView, text_product_least_number_flag);

    }

    /**
     * Forwards every argument unchanged to requestGrouponCartAdd; it is the animation-end target
     * used by addGrouponWithAnimation.
     */
    public static void addGrouponItem(final Activity activity,
                                      final Dialog processDialog,
                                      final Commodity commodity,
                                      final Map<String, String> map,
                                      final IView iView,
                                      final boolean isAutoTranScheduler,
                                      final int[] startLocation,
                                      final int[] endPosition,
                                      final CommodityActionCallback listener,
                                      final TextView textView,
                                      final TextView text_product_least_number_flag) {
        requestGrouponCartAdd(activity, processDialog, commodity, map, iView, isAutoTranScheduler, startLocation, endPosition, listener, textView, text_product_least_number_flag);
    }

    /**
     * 将商品信息加入购物车（动画）
     */
    public static void addToCartAnimated(Object instance,
                                         final Object o,
                                         final IView iView,
                                         View view,
                                         View destinationView,
                                         final boolean isAutoTranScheduler,
                                         final TextView textView,
                                         TextView text_product_least_number_flag,
                                         final Listener listener) {
        // Both arrays are allocated up front and then set to null when either view is missing;
        // null positions tell every later step to skip the animation and show a success toast
        // instead.
        int[] startLocation = new int[2];
        int[] endPosition = new int[2];
        if (view == null || destinationView == null) {
            startLocation = null;
            endPosition = null;
        } else {
            view.getLocationInWindow(startLocation);  //动画开始的地方
            // getLocationInWindow gives the view's top-left corner. Adding half the width and
            // height moves to its centre, and subtracting 15 (half of the 30 passed to
            // setImageWidth and setImageHeight) centres the 30-pixel image there. A view at (100,
            // 200) sized 60 by 40 starts at (115, 205).
            startLocation[0] += view.getWidth() / 2 - 15;
            startLocation[1] += view.getHeight() / 2 - 15;
            // The end point is the destination view's top-left corner with no centring offset.
            destinationView.getLocationInWindow(endPosition);//动画结束的地方
        }

        addToCartFromTarget(instance, o, iView, startLocation, endPosition, isAutoTranScheduler, textView, text_product_least_number_flag, listener);
    }

    /**
     * 将商品信息加入购物车（动画）
     */
    public static void addToCartAt(final Object instance,
                                   final Object o,
                                   final IView iView,
                                   int[] startLocation,
                                   View destinationView,
                                   boolean isAutoTranScheduler,
                                   Listener listener) {
        // The caller supplies startLocation already computed, so only the destination is measured
        // here.
        int[] endPosition = new int[2];
        if (destinationView == null) {
            endPosition = null;
        } else {
            destinationView.getLocationInWindow(endPosition);//动画结束的地方
        }

        // Both TextViews are passed as null, so this route never updates a quantity badge or a
        // minimum-order flag on the caller's screen.
        addToCartFromTarget(instance, o, iView, startLocation, endPosition, isAutoTranScheduler, null, null, listener);
    }

    /**
     * 添加商品信息到购物车
     *
     * @param o                    Commodity——普通数据 CategoryCommodity——活动提示数据 HomeTabItem——商品推荐数据 FlashListBean——限时抢购数据
     *                             CookbookGroupCommodityEntry——商品食谱数据
     * @param startLocation        动画开始位置
     * @param endPosition          动画结束位置
     * @param isAutoTranScheduler  为 true 时使用 RxUtils.applySchedulers，否则用 RxLifecycleUtils 绑定生命周期
     * @param text_product_least_number_flag 起购数量
     */
    public static void addToCartFromTarget(final Object instance,
                                           final Object o,
                                           final IView iView,
                                           int[] startLocation,
                                           int[] endPosition,
                                           final boolean isAutoTranScheduler,
                                           final TextView textView,
                                           final TextView text_product_least_number_flag,
                                           final Listener listener) {
        // When the login check returns false the method ends with no request and no listener call.
        if (!App.getAppInstance().checkLoginOrPrompt()) {
            return;
        }
        if (o == null) {
            return;
        }

        // Stays null for any item type not listed below, which ends the method at the null check
        // after the dispatch.
        Commodity commodity = null; //数据

        // Collects the request parameters. commodityId and appendNum are added after conversion.
        // grouponCommodityId is added only for BuyShopBean, and shopId is added later inside the
        // request method.
        Map<String, String> param = new HashMap<>();
        if (o instanceof Commodity) {
            commodity = (Commodity) o;
        } else if (o instanceof CategoryCommodity) {
            commodity = commodityFromCategory((CategoryCommodity) o);
        } else if (o instanceof HomeTabItem) {
            commodity = commodityFromHomeTab((HomeTabItem) o);
        } else if (o instanceof FlashListBean) {
            commodity = commodityFromFlash((FlashListBean) o);
        } else if (o instanceof CookbookGroupCommodityEntry) {
            commodity = commodityFromCookbook((CookbookGroupCommodityEntry) o);
        } else if (o instanceof OrderDetailItems) {
            commodity = commodityFromOrderDetail((OrderDetailItems) o);
        } else if (o instanceof SearchInfo) {
            commodity = commodityFromSearch((SearchInfo) o);
        } else if (o instanceof CommoditiesBean) {
            commodity = commodityFromCommodities((CommoditiesBean) o);
        } else if (o instanceof HtmlCommodityExtity) {
            commodity = commodityFromHtml((HtmlCommodityExtity) o);
        } else if (o instanceof BuyShopBean) {
            commodity = commodityFromBuyShop((BuyShopBean) o);
            // A BuyShopBean still follows the regular path from here. commodityFromBuyShop gives
            // it an empty process list, so showProcessDialog sends it straight to
            // animateThenAddShop without opening the dialog.
            param.put("grouponCommodityId", commodity.getGrouponCommodityId());
        }

        if (commodity == null) {
            return;
        }
        // Every conversion leads to one commodityId entry keyed by the converted id.
        param.put("commodityId", commodity.getCommodityId());
        // This default of one unit is what gets sent when no dialog opens; the dialog path
        // overwrites it with the chosen quantity in addSelectedProcess.
        param.put("appendNum", "1");

        // The activity used for the dialog and the animation comes from the fragment's host
        // activity. When instance is none of the three checked types, the method ends here without
        // a request.
        if (instance instanceof BaseFragment) {
            showProcessDialog(((BaseFragment) instance).getActivity(),
                    param,
                    iView,
                    isAutoTranScheduler,
                    startLocation,
                    endPosition,
                    listener,
                    commodity,
                    textView,
                    text_product_least_number_flag);
        } else if (instance instanceof BaseStateFragment) {
            showProcessDialog(((BaseStateFragment) instance).getActivity(),
                    param,
                    iView,
                    isAutoTranScheduler,
                    startLocation,
                    endPosition,
                    listener,
                    commodity,
                    textView,
                    text_product_least_number_flag);
        } else if (instance instanceof CyvitecBaseActivity) {
            // CyvitecBaseActivity is itself the Activity, so it is passed directly.
            showProcessDialog(((CyvitecBaseActivity) instance),
                    param,
                    iView,
                    isAutoTranScheduler,
                    startLocation,
                    endPosition,
                    listener,
                    commodity,
                    textView,
                    text_product_least_number_flag);
        }

    }

    /**
     * 将团购商品信息加入购物车
     *
     * @param num     加入购物车的数量
     * @param o       BuyShopBean、BuyDetailBean——团购商品数据
     * @param view    来自view
     */
    public static void addGrouponToCartAnimated(final int num,
                                                final Object instance,
                                                Object o,
                                                final IView iView,
                                                View view,
                                                View destinationView,
                                                final boolean isAutoTranScheduler,
                                                final TextView text_product_number,
                                                final TextView text_product_least_number_flag,
                                                final CommodityActionCallback listener) {
        // Same start and end arithmetic as addToCartAnimated: start is the source view's centre
        // shifted by 15 pixels, end is the destination's top-left corner, and both become null
        // when either view is missing.
        int[] startLocation = new int[2];
        int[] endPosition = new int[2];
        if (view == null || destinationView == null) {
            startLocation = null;
            endPosition = null;
        } else {
            view.getLocationInWindow(startLocation);  //动画开始的地方
            startLocation[0] += view.getWidth() / 2 - 15;
            startLocation[1] += view.getHeight() / 2 - 15;
            destinationView.getLocationInWindow(endPosition);//动画结束的地方
        }

        // The quantity num is passed through unchanged and becomes the appendNum sent to the
        // server.
        addGrouponToCart(num, instance, o, iView, startLocation, endPosition, isAutoTranScheduler, text_product_number, text_product_least_number_flag, listener);
    }

    /**
     * 将团购商品信息加入购物车
     *
     * @param num 加入购物车的数量
     * @param o   BuyShopBean、BuyDetailBean——团购商品数据
     * @param startLocation 动画开始位置
     * @param endPosition 动画结束位置
     * @param isAutoTranScheduler 为 true 时使用 RxUtils.applySchedulers，否则用 RxLifecycleUtils 绑定生命周期
     * @param text_product_number 数量View
     * @param text_product_least_number_flag 最少起购View
     */
    public static void addGrouponToCart(final int num,
                                        final Object instance,
                                        Object o,
                                        final IView iView,
                                        int[] startLocation,
                                        int[] endPosition,
                                        final boolean isAutoTranScheduler,
                                        final TextView text_product_number,
                                        final TextView text_product_least_number_flag,
                                        final CommodityActionCallback listener) {
        // Nothing is sent and no callback fires when the login check returns false.
        if (!App.getAppInstance().checkLoginOrPrompt()) {
            return;
        }
        if (o == null) {
            return;
        }
        Commodity commodity = null; //数据
        // Only these two bean types are accepted; anything else leaves commodity null and the
        // method returns.
        if (o instanceof BuyShopBean) {
            BuyShopBean data = (BuyShopBean) o;
            commodity = commodityFromBuyShop(data);
        } else if (o instanceof BuyDetailBean) {
            BuyDetailBean data = (BuyDetailBean) o;
            commodity = commodityFromBuyDetail(data);
        }

        if (commodity == null) {
            return;
        }

        // The copy exists so the effectively-final value can be used in the map and the calls
        // below.
        final Commodity finalCommodity = commodity;
        final Map<String, String> map = new HashMap<>();
        // Unlike the regular path, grouponCommodityId is always put here; with num 3 the map holds
        // the groupon id, the commodity id and appendNum "3".
        map.put("grouponCommodityId", finalCommodity.getGrouponCommodityId());
        map.put("commodityId", finalCommodity.getCommodityId());
        map.put("appendNum", num + "");

        // Only a CyvitecBaseActivity instance leads to a request; for any other instance the
        // method ends with no request and no callback.
        if (instance instanceof CyvitecBaseActivity) {
            addGrouponWithAnimation(((CyvitecBaseActivity) instance), map, iView, isAutoTranScheduler, startLocation, endPosition, listener, commodity, text_product_number, text_product_least_number_flag);
        }
    }


    /**
     * With both positions present, the request is sent only after the 30-by-30 image animation
     * ends. The cart count update and listener.onStart therefore come after the image lands. With
     * either position null, the request goes out at once and that request shows the success toast.
     */
    public static void animateThenAddShop(final Activity activity,
                                          final Dialog processDialog,
                                          final Commodity commodity,
                                          final Map<String, String> map,
                                          final IView iView,
                                          final boolean isAutoTranScheduler,
                                          final int[] startLocation,
                                          final int[] endPosition,
                                          final Listener listener,
                                          final TextView textView,
                                          final TextView text_product_least_number_flag) {

        if (startLocation == null || endPosition == null) {
            requestShopCartAdd(activity, processDialog, commodity, map, iView, isAutoTranScheduler, startLocation, endPosition, listener, textView, text_product_least_number_flag);
            return;
        }

        // The flying image is the commodity's own image URL, and it travels from startLocation to
        // endPosition.
        new CartAnimation.Builder().setActivity(activity).setImageWidth(30).setImageHeight(30).setImageUrl(commodity.getImageUrl()).setListener(new CartAnimation.AnimationListener() {

            @Override
            public void onAnimationEnd(CartAnimation animation) {
                // The positions are still non-null at this point, so the request triggered here
                // shows no success toast.
                addShopItem(activity, processDialog, commodity, map, iView, isAutoTranScheduler, startLocation, endPosition, listener, textView, text_product_least_number_flag);
            }

            // Left empty; nothing is sent when the animation starts.
            @Override
            public void onAnimationStart(CartAnimation animation) {
            }
        })
                .build()
                .start(startLocation, endPosition);

    }

    /**
     * @param processDialog        处理方式弹窗，可为空
     * @param endPosition          购物车位置
     * @param isAutoTranScheduler  为 true 时使用 RxUtils.applySchedulers，否则用 RxLifecycleUtils 绑定生命周期
     */
    public static void requestShopCartAdd(final Activity activity,
                                          final Dialog processDialog,
                                          final Commodity commodity,
                                          Map<String, String> map,
                                          IView iView,
                                          boolean isAutoTranScheduler,
                                          int[] startLocation,
                                          int[] endPosition,
                                          final Listener listener,
                                          final TextView text_product_number,
                                          final TextView text_product_least_number_flag) {
        // shopId is written into the caller's map, so the same map object keeps it after the call.
        // In the dialog flow that map is reused on each add tap.
        if (map != null) {
            map.put("shopId", App.getAppInstance().getCloudShopId());
        }
        // The call runs on the io scheduler and delivers on the Android main thread, so onNext and
        // onError can touch the dialog and TextViews directly.
        Observable observable = App.getAppInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(CartApi.class)
                .addToCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (isAutoTranScheduler) {
            observable = observable.compose(RxUtils.applySchedulers(iView));
        } else {
            observable = observable.compose(RxLifecycleUtils.bindToLifecycle(iView));
        }
        // Errors are handled first by the onError below and then handed to the app's shared
        // rxErrorHandler through super.onError.
        observable.subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(App.getAppInstance().getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(ShopCartInfoEntry entry) {
                // The process dialog is closed on both success and error. Callers that open no
                // dialog pass null, and this check skips them.
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                if (entry != null) {
                    // The new cart total is kept on the App instance and posted as a MessageEvent
                    // tagged "ShoppingCart", so any EventBus subscriber for that tag receives the
                    // total.
                    App.getAppInstance().setRequestCode(entry.getTotalCount());
                    EventBus.getDefault().post(new MessageEvent(5001, entry.getTotalCount()), "ShoppingCart");//购物车数量
                    //更新存在SecondaryTable購物車行
                    String commodityId = null;
                    String num = null;
                    // The pass-back block carries the per-commodity quantity. Its commodityId is
                    // preferred and the local commodity's id is the fallback. The secondary table
                    // entry is written only when num is non-null, so a missing num leaves any
                    // earlier entry as it was.
                    ShoppingCartNumBean shoppingCartNumBean = entry.getPassBack();
                    if (shoppingCartNumBean != null) {
                        commodityId = shoppingCartNumBean.getCommodityId() == null ? commodity.getCommodityId() : shoppingCartNumBean.getCommodityId();
                        num = shoppingCartNumBean.getNum();
                        if (num != null) {
                            App.getAppInstance().getSecondaryTable().put(commodityId, num);
                        }
                    }
                    if (text_product_number != null) {
                        if (!TextUtils.isEmpty(num)) {
                            // Counts longer than two characters are shown as "99+": "7" shows 7,
                            // "100" shows 99+. A null or empty num clears the text and hides the
                            // badge.
                            text_product_number.setText(num.length() > 2 ? "99+" : num);
                            text_product_number.setVisibility(View.VISIBLE);
                        } else {
                            text_product_number.setText("");
                            text_product_number.setVisibility(View.GONE);
                        }
                    }

                    //起购数量
                    int i = 0;
                    // A null or non-numeric num makes Integer.valueOf throw NumberFormatException.
                    // The exception is caught and printed, and i stays 0, so the cart quantity
                    // counts as zero below.
                    try {
                        i = Integer.valueOf(num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (text_product_least_number_flag != null) {
                        int number = commodity.getMinOrderQuantity();
                        // The flag shows while the cart quantity is below the commodity's minimum
                        // order quantity. With a minimum of 3, num "2" shows "3件起购" on the orange
                        // background, and num "3" switches to the white background with empty
                        // text. With i at 0 from a failed parse, any minimum above 0 shows the
                        // flag.
                        if (i < number) {
                            text_product_least_number_flag.setBackgroundResource(R.drawable.shape_gradient_orange_12_least_number);
                            text_product_least_number_flag.setText(number + "件起购");
                        } else {
                            text_product_least_number_flag.setBackgroundResource(R.drawable.white_12dp_round_corner);
                            text_product_least_number_flag.setText("");
                        }
                    }

                }

                // onStart is called on every successful response, including one with a null entry.
                if (listener != null) {
                    listener.onStart();
                }
                // The toast stands in for the animation, so it appears only on calls that had no
                // start or end position.
                if (startLocation == null || endPosition == null) {
                    ToastUtils.show("加入购物车成功!");
                }
            }

            @Override
            public void onError(Throwable t) {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                // Code W0022 additionally calls listener.onStop. Every error still dismisses the
                // dialog, shows the parsed message as a toast and reaches the base error handler.
                ParseErrorThrowableEntity err = ErrorParser.toErrorEntity(t);
                if ("W0022".equals(err.getCode())) {
                    if (listener != null) {
                        listener.onStop();
                    }
                }
                ToastUtils.show(err.getMsg());
                super.onError(t);
            }
        });
    }

    /**
     * @param processDialog  处理方式弹窗，可为空
     * @param isAutoTranScheduler 为 true 时使用 RxUtils.applySchedulers，否则用 RxLifecycleUtils 绑定生命周期
     * @param startLocation  动画开始位置
     * @param endPosition    购物车位置
     * @param text_product_number    数量View
     * @param text_product_least_number_flag        最少起购View
     */
    public static void requestGrouponCartAdd(final Activity activity,
                                             final Dialog processDialog,
                                             final Commodity commodity,
                                             Map<String, String> map,
                                             IView iView,
                                             boolean isAutoTranScheduler,
                                             int[] startLocation,
                                             int[] endPosition,
                                             final CommodityActionCallback listener,
                                             final TextView text_product_number,
                                             final TextView text_product_least_number_flag) {
        // Same shopId step as the regular path, applied to the map built in addGrouponToCart.
        if (map != null) {
            map.put("shopId", App.getAppInstance().getCloudShopId());
        }
        // Same endpoint as requestShopCartAdd; the groupon request differs only in the map's
        // grouponCommodityId entry and in how the response is stored.
        Observable observable = App.getAppInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(CartApi.class)
                .addToCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (isAutoTranScheduler) {
            observable = observable.compose(RxUtils.applySchedulers(iView));
        } else {
            observable = observable.compose(RxLifecycleUtils.bindToLifecycle(iView));
        }
        observable.subscribe(new ErrorHandlingSubscriber<ShopCartInfoEntry>(App.getAppInstance().getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(ShopCartInfoEntry entry) {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                if (entry != null) {
                    // The cart total is saved and broadcast exactly as on the regular path, under
                    // the same event code and tag.
                    App.getAppInstance().setRequestCode(entry.getTotalCount());
                    EventBus.getDefault().post(new MessageEvent(5001, entry.getTotalCount()), "ShoppingCart");//购物车数量
                    //更新PrimaryTable中的团购数量
                    String commodityId = null;
                    String num = null;
                    ShoppingCartNumBean shoppingCartNumBean = entry.getPassBack();
                    if (shoppingCartNumBean != null) {
                        // Group-buy quantities are keyed by grouponCommodityId, preferring the
                        // server's value and falling back to the local commodity's, and are stored
                        // in the primary table rather than the secondary one.
                        commodityId = shoppingCartNumBean.getGrouponCommodityId() == null ? commodity.getGrouponCommodityId() : shoppingCartNumBean.getGrouponCommodityId();
                        num = shoppingCartNumBean.getNum();
                        if (num != null) {
                            App.getAppInstance().getPrimaryTable().put(commodityId, num);
                        }
                    }
                    if (text_product_number != null) {
                        if (!TextUtils.isEmpty(num)) {
                            // Same badge rule as the regular path: more than two characters shows
                            // "99+", and a null or empty num hides the view.
                            text_product_number.setText(num.length() > 2 ? "99+" : num);
                            text_product_number.setVisibility(View.VISIBLE);
                        } else {
                            text_product_number.setText("");
                            text_product_number.setVisibility(View.GONE);
                        }
                    }
                    try {
                        Integer.valueOf(num).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Called on every successful response, as on the regular path.
                if (listener != null) {
                    listener.onStart();
                }
                if (startLocation == null || endPosition == null) {
                    ToastUtils.show("加入购物车成功!");
                }
            }

            @Override
            public void onError(Throwable t) {
                if (processDialog != null) {
                    processDialog.dismiss();
                }
                ParseErrorThrowableEntity err = ErrorParser.toErrorEntity(t);
                // The three codes are checked independently, each with its own callback on the
                // CommodityActionCallback. Whichever matches, the message toast and the base error
                // handler still run afterwards.
                if ("W0022".equals(err.getCode())) {
                    if (listener != null) {
                        listener.onStop();
                    }
                }
                if ("W0023".equals(err.getCode())) {
                    if (listener != null) {
                        listener.onCodeW0023();
                    }
                }
                if ("W0026".equals(err.getCode())) {
                    if (listener != null) {
                        listener.onCodeW0026();
                    }
                }
                ToastUtils.show(err.getMsg());
                super.onError(t);
            }
        });
    }


    /**
     * Builds a group-buy Commodity with no promotion and a special price of 0, so showPrice shows
     * only the user price. It gets an empty process list, so no process dialog applies. The
     * groupon id comes from getGroupCommodityId.
     */
    public static Commodity commodityFromBuyDetail(BuyDetailBean data) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(data.getCommodityId());
        commodity.setCommodityName(data.getCommodityName());
        commodity.setCommoditySpec(data.getCommoditySpec());
        commodity.setIsPromotion(0);
        commodity.setPrice(data.getUserPrice());
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(data.getImageUrl());
        commodity.setProcessList(new ArrayList<Process>());
        commodity.setImageUrl(data.getImageUrl());
        commodity.setGrouponCommodityId(data.getGroupCommodityId());
        return commodity;
    }

    /**
     * Same mapping as commodityFromBuyDetail, field for field, for BuyShopBean.
     */
    public static Commodity commodityFromBuyShop(BuyShopBean data) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(data.getCommodityId());
        commodity.setCommodityName(data.getCommodityName());
        commodity.setCommoditySpec(data.getCommoditySpec());
        commodity.setIsPromotion(0);
        commodity.setPrice(data.getUserPrice());
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(data.getImageUrl());
        commodity.setProcessList(new ArrayList<Process>());
        commodity.setImageUrl(data.getImageUrl());
        commodity.setGrouponCommodityId(data.getGroupCommodityId());
        return commodity;
    }

    /**
     * The promotion flag comes from the bargained-price view type, the price from the retail price
     * and the special price from the bargained price. It is the only mapper here that copies the
     * stock flag.
     */
    public static Commodity commodityFromCategory(CategoryCommodity data) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(data.getCommodityId());
        commodity.setCommodityName(data.getCommName());
        commodity.setCommoditySpec(data.getSaleSpec());
        commodity.setIsPromotion(data.getBargainedPriceViewType());
        commodity.setPrice(data.getRetailPrice());
        commodity.setSpecialPrice(data.getBargainedPrice());
        commodity.setImageUrl(data.getThumbnail());
        commodity.setProcessList(data.getProcessList());
        commodity.setImageUrl(data.getThumbnail());
        commodity.setHasStock(data.isHasStock());

        return commodity;
    }

    /**
     * A null price string becomes 0.0. A non-numeric one makes Double.parseDouble throw
     * NumberFormatException out of this method to the add call. Promotion and special price are
     * fixed at 0, and box gauge fills the spec.
     */
    public static Commodity commodityFromCommodities(CommoditiesBean data) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(data.getCommodityId());
        commodity.setCommodityName(data.getCommodityName());
        commodity.setCommoditySpec(data.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setPrice(data.getPrice() != null ? Double.parseDouble(data.getPrice()) : 0.0);
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(data.getImageUrl());
        commodity.setProcessList(data.getProcessList());
        commodity.setImageUrl(data.getImageUrl());
        return commodity;

    }

    /**
     * Copies the cookbook entry's own promotion flag, prices, image and process list directly,
     * with no parsing.
     */
    public static Commodity commodityFromCookbook(CookbookGroupCommodityEntry data) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(data.getCommodityId());
        commodity.setCommodityName(data.getCommodityName());
        commodity.setCommoditySpec(data.getCommoditySpec());
        commodity.setIsPromotion(data.getIsPromotion());
        commodity.setPrice(data.getPrice());
        commodity.setSpecialPrice(data.getSpecialPrice());
        commodity.setImageUrl(data.getImageUrl());
        commodity.setProcessList(data.getProcessList());
        commodity.setImageUrl(data.getImageUrl());
        return commodity;

    }


    /**
     * isPromotion is 0 only when promotionType is exactly "0". Null or any other value such as "2"
     * gives 1. Price strings are parsed, with null mapped to 0.0.
     */
    public static Commodity commodityFromFlash(FlashListBean data) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(data.getCommodityId());
        commodity.setCommodityName(data.getCommodityName());
        commodity.setCommoditySpec(data.getCommoditySpec());
        commodity.setIsPromotion(data.getPromotionType() != null && data.getPromotionType().equals("0") ? 0 : 1);
        commodity.setPrice(data.getPrice() != null ? Double.parseDouble(data.getPrice()) : 0.0);
        commodity.setSpecialPrice(data.getSpecialPrice() != null ? Double.parseDouble(data.getSpecialPrice()) : 0.0);
        commodity.setImageUrl(data.getImageUrl());
        commodity.setProcessList(data.getProcessList());
        commodity.setImageUrl(data.getImageUrl());
        return commodity;
    }

    /**
     * isPromotion is 0 only when price is below specialPrice. Price 10 with special 8 gives 1, and
     * price 10 with special 0 also gives 1. showPrice then still shows only the regular price for
     * a special price of 0.
     */
    public static Commodity commodityFromHomeTab(HomeTabItem item) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(item.getCommodityId());
        commodity.setCommodityName(item.getCommodityName());
        commodity.setCommoditySpec(item.getCommoditySpec());
        commodity.setIsPromotion(item.getPrice() < item.getSpecialPrice() ? 0 : 1);
        commodity.setPrice(item.getPrice());
        commodity.setSpecialPrice(item.getSpecialPrice());
        commodity.setImageUrl(item.getImageUrl());
        commodity.setProcessList(item.getProcessList());
        commodity.setImageUrl(item.getImageUrl());
        return commodity;
    }

    /**
     * Maps the HTML page entity's string id, app name, promotion flag, price and default picture
     * onto a Commodity, keeping its process list so the dialog can open.
     */
    public static Commodity commodityFromHtml(HtmlCommodityExtity item) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(item.getCommodityIdStr());
        commodity.setCommodityName(item.getCommodityAppName());
        commodity.setCommoditySpec(item.getCommoditySpec());
        commodity.setIsPromotion(item.getPromation());
        commodity.setPrice(item.getCommodityPrice());
        commodity.setSpecialPrice(item.getSpecialPrice());
        commodity.setImageUrl(item.getDefaultPicUrl());
        commodity.setProcessList(item.getProcessList());
        commodity.setImageUrl(item.getDefaultPicUrl());
        return commodity;
    }

    /**
     * Reorders from an order line. Price is parsed from a string with null mapped to 0.0,
     * promotion and special price are 0, and box gauge fills the spec.
     */
    public static Commodity commodityFromOrderDetail(OrderDetailItems items) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(items.getCommodityId());
        commodity.setCommodityName(items.getCommodityName());
        commodity.setCommoditySpec(items.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setPrice(items.getPrice() != null ? Double.parseDouble(items.getPrice()) : 0.0);
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(items.getImageUrl());
        commodity.setProcessList(items.getProcessList());
        commodity.setImageUrl(items.getImageUrl());
        return commodity;
    }

    /**
     * The view-type string is parsed to the promotion int and both price strings to doubles. Null
     * gives 0 or 0.0, and a non-numeric value throws from the parse.
     */
    public static Commodity commodityFromSearch(SearchInfo items) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(items.getCommodityId());
        commodity.setCommodityName(items.getCommName());
        commodity.setCommoditySpec(items.getSaleSpec());
        commodity.setIsPromotion(items.getBargainedPriceViewType() != null ? Integer.parseInt(items.getBargainedPriceViewType()) : 0);
        commodity.setPrice(items.getRetailPrice() != null ? Double.parseDouble(items.getRetailPrice()) : 0.0);
        commodity.setSpecialPrice(items.getBargainedPrice() != null ? Double.parseDouble(items.getBargainedPrice()) : 0.0);
        commodity.setImageUrl(items.getThumbnail());
        commodity.setProcessList(items.getProcessList());
        commodity.setImageUrl(items.getThumbnail());
        return commodity;
    }

    /**
     * 点击购物车弹窗选项
     *
     * @param isAutoTranScheduler  为 true 时使用 RxUtils.applySchedulers，否则用 RxLifecycleUtils 绑定生命周期
     * @param startLocation  动画开始位置
     * @param endPosition    购物车位置
     */
    public static void showProcessDialog(final Activity activity,
                                         final Map<String, String> map,
                                         final IView iView,
                                         final boolean isAutoTranScheduler,
                                         final int[] startLocation,
                                         final int[] endPosition,
                                         final Listener listener,
                                         final Commodity commodity,
                                         final TextView textView,
                                         final TextView text_product_least_number_flag) {
        //如果处理方式为空 直接操作购物车数据
        if (commodity.getProcessList() == null || commodity.getProcessList().size() == 0) {
            // With no process options, the dialog is skipped and the commodity goes straight to
            // animation and request with a null dialog, keeping the appendNum of "1" set by
            // addToCartFromTarget.
            animateThenAddShop(activity, null, commodity, map, iView, isAutoTranScheduler, startLocation, endPosition, listener, textView, text_product_least_number_flag);
            return;
        }
        // A new dialog and a freshly inflated layout are built on each call, so no view state
        // carries over between openings.
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_cart, null);
        //处理方式的布局
        final AutoFlowLayout layout_processing_method1 = view.findViewById(R.id.layout_processing_method1);
        //设置参数
        layout_processing_method1.setLineCenter(false);

        // Multi-line, single-choice options; removeAllViews clears any children from the layout
        // before the options are added.
        layout_processing_method1.setSingleLine(false);
        layout_processing_method1.setMultiChecked(false);
        layout_processing_method1.removeAllViews();
        //先将处理方式重置
        for (int i = 0; i < commodity.getProcessList().size(); i++) {
            // The selected flags live on the commodity's Process objects and are read later by
            // addSelectedProcess. Clearing them here makes the user pick again each time the
            // dialog opens, instead of a choice from an earlier opening being sent unseen.
            commodity.getProcessList().get(i).setSelected(false);
        }
        //添加处理方式选项视图
        for (int i = 0; i < commodity.getProcessList().size(); i++) {
            // One option view is added per Process in list order, so child index i matches
            // processList index i, which the item click listener below relies on.
            View view1 = LayoutInflater.from(activity).inflate(R.layout.car_processing_content_view_new_from_flawlayout, null);
            TextView item = view1.findViewById(R.id.text_processing_type);
            item.setBackgroundResource(R.drawable.selector_car_processing_method_trans_border_text);
            item.setText(commodity.getProcessList().get(i).getProcessName());
            // Copies the inflated container's selected state onto the label, in line with the
            // flags cleared above.
            item.setSelected(view1.isSelected());
            layout_processing_method1.addView(view1);
        }
        //关闭
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; nothing is sent, and any process flag already
                // set on the commodity stays set until the next opening clears it.
                dialog.dismiss();
            }
        });
        // 商品图片
        ImageView img_product = (ImageView) view.findViewById(R.id.img_product);
        //商品名称
        TextView text_product_name = (TextView) view.findViewById(R.id.text_product_name);
        //特价
        TextView text_product_price = (TextView) view.findViewById(R.id.text_product_price);
        // Filled alongside text_product_price by the price rules below, and hidden whenever only
        // one price is shown.
        TextView text_product_original_price = (TextView) view.findViewById(R.id.text_product_original_price);
        //商品名称+规格
        text_product_name.setText(commodity.getCommodityName() + " " + commodity.getCommoditySpec());
        //价格
        if (commodity.getIsLimitPromotion() == 1 && commodity.getLimitPromotionInfo() != null) {
            // The flash-sale price is used only while the current time in milliseconds lies
            // strictly between the promotion's begin and end times. Outside that window the normal
            // special-price rule in showPrice applies.
            long curTime = System.currentTimeMillis();
            if (commodity.getLimitPromotionInfo().getBeginTime() < curTime && curTime < commodity.getLimitPromotionInfo().getEndTime()) {//秒杀
                // A flash price of 0, or one not below the regular price, shows only the regular
                // price. Price 20 with flash price 15 shows 15 as the main price and 20 as the
                // original.
                if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() == 0 || commodity.getLimitPromotionInfo().getLimitPromotionPrice() >= commodity.getPrice()) {
                    TextViewUtils.setPrice(text_product_price, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                    text_product_original_price.setVisibility(View.GONE);
                } else {
                    TextViewUtils.setPrice(text_product_price, "¥" + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                    text_product_original_price.setVisibility(View.VISIBLE);
                    TextViewUtils.setOriginalPrice(text_product_original_price, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                }
            } else {
                showPrice(text_product_price, text_product_original_price, commodity);
            }
        } else {
            // A promotion flag of 0 always shows the plain price, even when a special price is
            // set. Any other value goes through showPrice, which still hides the original price
            // when the special price is 0 or not lower.
            if (commodity.getIsPromotion() == 0) {
                TextViewUtils.setPrice(text_product_price, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                text_product_original_price.setVisibility(View.GONE);
            } else {
                showPrice(text_product_price, text_product_original_price, commodity);
            }
        }

        //加载商品图片
        ImageLoader2.loadImage(activity, img_product,
                commodity.getImageUrl());
        // This quantity field is shared by the minus and plus handlers and handed to the add
        // button's listener, which receives the same commodity, map, dialog and views that
        // addSelectedProcess takes.
        TextView text_product_number = view.findViewById(R.id.text_product_number);
        View text_product_add = view.findViewById(R.id.text_product_add);
        text_product_add.setOnClickListener(new ShareClickListener(commodity,
                map,
                text_product_number,
                activity,
                dialog,
                iView,
                isAutoTranScheduler,
                startLocation,
                endPosition,
                listener,
                textView,
                text_product_least_number_flag));

        //数量的减号
        final ImageView image_product_sub = view.findViewById(R.id.image_product_sub);
        //默认禁用减号
        image_product_sub.setImageResource(R.drawable.icon_sub_disabled);
        // An empty field resets to "1". A value above 1 is decremented, and the minus icon is
        // disabled once the result reaches 1. "3" becomes "2" with the icon enabled, and "2"
        // becomes "1" with it disabled. The value never drops below 1 here.
        image_product_sub.setOnClickListener(view1 -> {
            String str = text_product_number.getText().toString();
            if (StringUtils2.isEmpty(str)) {
                text_product_number.setText("1");
                image_product_sub.setImageResource(R.drawable.icon_sub_disabled);
                return;
            }
            if (Integer.parseInt(str) > 1) {
                int num = Integer.parseInt(str) - 1;
                text_product_number.setText(num + "");
                if (num > 1) {
                    image_product_sub.setImageResource(R.drawable.icon_sub);
                } else {
                    image_product_sub.setImageResource(R.drawable.icon_sub_disabled);
                }
            } else {
                image_product_sub.setImageResource(R.drawable.icon_sub_disabled);
            }
        });
        //数量的加号
        view.findViewById(R.id.text_product_plus).setOnClickListener(view12 -> {
            // Increments the parsed value with no upper limit in this handler. Going from "1" to
            // "2" re-enables the minus icon.
            int number = Integer.parseInt(text_product_number.getText().toString()) + 1;
            text_product_number.setText(number + "");
            if (number > 1) {
                image_product_sub.setImageResource(R.drawable.icon_sub);
            } else {
                image_product_sub.setImageResource(R.drawable.icon_sub_disabled);
            }
        });

        //设置弹窗内容与位置
        dialog.setContentView(view);
        // The dialog sits at the bottom of the window, and its width is set through the window
        // attributes to the default display's width in pixels.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置弹框宽度为屏幕宽度
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        window.setAttributes(p);

        //处理方式点击
        layout_processing_method1.setOnItemClickListener((i, view1) -> {
            // Clears every flag and then marks the tapped view and the Process at the same index.
            // The commodity's flags therefore mark exactly one option, and addSelectedProcess
            // reads that one.
            for (int j = 0; j < commodity.getProcessList().size(); j++) {
                commodity.getProcessList().get(j).setSelected(false);
            }
            view1.setSelected(true);
            commodity.getProcessList().get(i).setSelected(true);
        });

        // Shown only after the content, window size and all listeners are in place.
        dialog.show();
    }

    /**
     * The group-buy counterpart of animateThenAddShop. Null positions send requestGrouponCartAdd
     * at once with no dialog, so the success toast appears. Otherwise the 30-by-30 image flies
     * first and addGrouponItem sends the request when it lands. No process dialog step exists on
     * this path.
     */
    public static void addGrouponWithAnimation(final Activity activity,
                                               final Map<String, String> map,
                                               final IView iView,
                                               final boolean isAutoTranScheduler,
                                               final int[] startLocation,
                                               final int[] endPosition,
                                               final CommodityActionCallback listener,
                                               final Commodity commodity,
                                               final TextView textView,
                                               final TextView text_product_least_number_flag) {

        if (startLocation == null || endPosition == null) {
            requestGrouponCartAdd(activity, null, commodity, map, iView, isAutoTranScheduler, startLocation, endPosition, listener, textView, text_product_least_number_flag);
            return;
        }
        //做一个动画
        new CartAnimation.Builder().setActivity(activity).setImageWidth(30).setImageHeight(30).setImageUrl(commodity.getImageUrl()).setListener(new CartAnimation.AnimationListener() {

            @Override
            public void onAnimationEnd(CartAnimation animation) {
                // The positions are non-null here, so the groupon request shows no success toast,
                // and null is passed because no dialog exists on this path.
                addGrouponItem(activity,
                        null,
                        commodity,
                        map,
                        iView,
                        isAutoTranScheduler,
                        startLocation,
                        endPosition,
                        listener,
                        textView,
                        text_product_least_number_flag);
            }

            @Override
            public void onAnimationStart(CartAnimation animation) {
            }
        })
                .build()
                .start(startLocation, endPosition);

    }

    /**
     * 点击購物車弹窗里面加到購物車按鈕的实现操作
     *
     * @param processDialog       处理方式弹窗
     * @param isAutoTranScheduler 为 true 时使用 RxUtils.applySchedulers，否则用 RxLifecycleUtils 绑定生命周期
     * @param startLocation       动画开始位置
     * @param endPosition         购物车位置
     */
    public static void addSelectedProcess(final Commodity commodity,
                                          final Map<String, String> map,
                                          final TextView text_product_number,
                                          final Activity activity,
                                          final Dialog processDialog,
                                          final IView iView,
                                          final boolean isAutoTranScheduler,
                                          final int[] startLocation,
                                          final int[] endPosition,
                                          final Listener listener,
                                          final TextView textView,
                                          final TextView text_product_least_number_flag,
                                          View view) {
        //处理方式选择不为空的情况下，不过不选择默认不能点击加到购物车，提醒用户选择了在进行其他操作
        String temp = null;
        // The first selected Process in list order supplies the processId; the item click listener
        // keeps at most one selected.
        List<Process> processes = commodity.getProcessList();
        if (processes != null) {
            for (int i = 0; i < processes.size(); i++) {
                if (processes.get(i).isSelected()) {
                    temp = processes.get(i).getProcessId();
                    break;
                }
            }
        }

        // Without a selection nothing is sent and the dialog stays open, so the user can choose
        // and tap add again.
        if (temp == null) {
            ToastUtils.show("请选择处理方式");
            return;
        }
        // processId and appendNum are written into the shared map, overwriting values from earlier
        // taps. The quantity field's text, for example "3", replaces the default "1".
        map.put("processId", temp);
        map.put("appendNum", text_product_number.getText().toString());
        //做一个动画
        animateThenAddShop(activity, processDialog, commodity, map, iView, isAutoTranScheduler, startLocation, endPosition, listener, textView, text_product_least_number_flag);
    }
}

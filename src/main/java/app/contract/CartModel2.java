/*
 * Model contract for the shopping cart, every call answering through an RxJava Observable. Most
 * calls take a raw Map of parameters plus an isLazy flag, so map keys and values are not checked
 * at compile time. Most also answer with ShopCartInfoEntry, so cart changes and cart queries share
 * one result type. Coupon calls, order creation and the commodity page use their own result types.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CartModel2 extends IModel {
    Observable<ShopCartInfoEntry> addToCart(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> loadCartList(Map map, boolean isLazy);

    /**
     * Takes no parameters besides the isLazy flag and answers with a List of HaveJuanEntity.
     */
    Observable<List<HaveJuanEntity>> loadHaveCoupons(boolean isLazy);

    /**
     * The only call here without an isLazy flag; it takes just a coupon id.
     */
    Observable<ExchangeCoupons> loadExchangeCoupons(String couponId);

    Observable<ShopCartInfoEntry> clearCart(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> loadCartInfo(Map map, boolean isLazy);

    Observable<CreateOrderEntity> createOrderFromCart(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> selectCartItem(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> removeFromCart(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> checkCartItem(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> updateCartCount(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> updateCartItem(Map map, boolean isLazy);

    /**
     * Takes the cart id as a String instead of a parameter Map.
     */
    Observable<ShopCartInfoEntry> loadCartDetail(String cartId, boolean isLazy);

    Observable<ShopCartInfoEntry> loadCartStatus(Map map, boolean isLazy);

    Observable<ShopCartInfoEntry> loadCartCount(Map map, boolean isLazy);

    /**
     * Takes the code and orderId as separate Strings and answers with NullJuanBean.
     */
    Observable<NullJuanBean> redeemCoupon(String code, String orderId,boolean isLazy);

    Observable<PageInfoObj<List<CategoryCommodity>>> loadCartCommodities(Map map, boolean isLazy);
}

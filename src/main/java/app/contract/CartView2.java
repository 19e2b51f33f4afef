/*
 * View contract for the cart screen, with one callback for each result type that CartModel2
 * produces, plus error callbacks.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopCartInfoEntry;

import java.util.List;

public interface CartView2 extends IView {
  /**
   * Takes the same PageInfoObj of CategoryCommodity lists that CartModel2.loadCartCommodities
   * returns.
   */
  void showCommodityPage(PageInfoObj<List<CategoryCommodity>> object);

  void showCartInfo(ShopCartInfoEntry object);

  /**
   * Receives a ParseErrorThrowableEntity rather than text, unlike showErrorMessage.
   */
  void showParseError(ParseErrorThrowableEntity throwable);

  void showExchangeCoupon(ExchangeCoupons object);

  void showCreatedOrder(CreateOrderEntity object);

  void showCouponRedeemed(NullJuanBean nullObject);

  void showCoupons(List<HaveJuanEntity> object);

  void showErrorMessage(String message);

  /**
   * Carries both a result text and an error text in one call.
   */
  void showCouponResult(String resultMsg, String errorMsg);
}

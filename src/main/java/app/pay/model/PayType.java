/*
 * Lists payment methods, each with a numeric code, a selection label, a display label and an icon
 * resource, and resolves a code back to its constant.
 */
package app.pay.model;

import com.cyvitec.cloud_shop.R;

/**
 * 支付类型
 */
public enum PayType {
  PAY_QM_CARD(6, "悦鲜品卡支付", "悦鲜品卡", R.drawable.ic_pay_qmcard),
  PAY_AL(8, "支付宝支付", "支付宝", R.drawable.ic_pay_al),
  PAY_WX(10, "微信支付", "微信", R.drawable.ic_pay_wx),
  PAY_WX_APP_MINI(18, "微信小程序支付", "微信", R.drawable.ic_pay_wx),
  PAY_YSF(12, "云闪付", "云闪付", R.drawable.ic_pay_ysf),
  PAY_YSF_AL(13, "支付宝支付", "支付宝", R.drawable.ic_pay_al),
  PAY_YSF_WX(14, "微信支付", "微信", R.drawable.ic_pay_wx),
  PAY_YSF_JH(15, "云闪付", "云闪付", R.drawable.ic_pay_ysf),
  PAY_ABC(24, "农行快e付", "农行快e付", R.drawable.ic_pay_abc),
  PAY_NO_PAYMENT(9, "0元订单", "0元订单", R.drawable.ic_default_logo),
  PAY_MINI_WX_2(11, "微信", "微信", R.drawable.ic_pay_wx),
  PAY_MINI_WX(21, "微信小程序", "微信", R.drawable.ic_pay_wx),
  PAY_MINI_AL(22, "支付宝小程序", "支付宝", R.drawable.ic_pay_al),
  /**
   * Fallback constant that fromCode returns for unmatched codes; code -1 also resolves to it
   * directly.
   */
  PAY_UNKNOWN(-1, "--", "--", R.drawable.ic_default_logo);

  private int code;
  private String selectMsg;
  private String showMsg;
  private int iconRes;

  PayType(int code, String selectMsg, String showMsg, int iconRes) {
    this.code = code;
    this.selectMsg = selectMsg;
    this.showMsg = showMsg;
    this.iconRes = iconRes;
  }

  /**
   * Linear scan over values(). All codes are distinct and not in declaration order, so the single
   * match wins. Any other code, for example 7, yields PAY_UNKNOWN rather than null.
   */
  public static PayType fromCode(int code) {
    for (PayType t : values()) {
      if (t.getCode() == code) {
        return t;
      }
    }
    return PAY_UNKNOWN;
  }

  public int getCode() {
    return code;
  }

  public int getIconRes() {
    return iconRes;
  }

  public String getSelectMsg() {
    return selectMsg;
  }

  public String getShowMsg() {
    return showMsg;
  }
}

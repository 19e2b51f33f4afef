/*
 * Marker view contract declaring no methods beyond what IView provides.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface CouponView extends IView {
}

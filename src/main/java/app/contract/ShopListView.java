/*
 * Marker view contract declaring nothing beyond what IView provides.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface ShopListView extends IView {
}

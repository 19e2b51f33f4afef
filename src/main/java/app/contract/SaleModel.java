/*
 * Model contract with a single paged query returning a PageInfo of SaleItemBean, driven by a raw
 * Map and an isLazy flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleModel extends IModel {
    Observable<PageInfo<SaleItemBean>> loadSaleItems(Map params, boolean isLazy);
}

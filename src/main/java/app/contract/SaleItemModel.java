/*
 * Model contract that loads one PageInfo page of SaleItemBean from an untyped parameter map as an
 * Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleItemModel extends IModel {
    Observable<PageInfo<SaleItemBean>> getSaleItems(Map param, boolean isLoading);
}

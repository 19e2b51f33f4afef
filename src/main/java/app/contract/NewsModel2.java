/*
 * Model contract mixing three calls: an order detail looked up by orderSn, a page of news from a
 * raw Map, and a cancel call by orderSn that emits a NullBean; each takes a refresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface NewsModel2 extends IModel {
    Observable<OrderDetailBean> getOrderDetail(String orderSn,boolean refresh);
    Observable<PageInfo<NewsEntity>> getNewsPage(Map map,boolean refresh);
    Observable<NullBean> cancelFavorite(String orderSn, boolean refresh);

}

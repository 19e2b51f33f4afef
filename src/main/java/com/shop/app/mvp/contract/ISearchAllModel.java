package com.shop.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Model of the search result pages (SearchAll, SearchNum and SearchPrice): one page of goods for
 * the keyword, sort and page in the map.
 */
public interface ISearchAllModel extends IModel {
    Observable<PageInfoObj<SearchBean>> search(Map map, boolean closePage);
}

package com.cyvitec.cloud_shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;

import java.util.List;

/**
 * View of SearchShopActivity (goods search): the hot words and each page of search results, with
 * their failures. hasNext tells whether another page follows.
 */
public interface SearchShopViewContract extends IView {
    void onHotWordsLoaded(List<HotBean> hotWords);

    void onHotWordsFailed(String errorMsg);

    void onSearchSuccess(SearchBean searchBean, boolean hasNext);

    void onSearchFailed(String errorMsg);
}

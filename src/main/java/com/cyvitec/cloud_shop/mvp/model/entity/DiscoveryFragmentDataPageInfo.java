package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

/**
 * 一页食谱卡片：即 PageInfoObj&lt;List&lt;DiscoveryFragmentData&gt;&gt;（list、currentPage、hasNextPage）。
 */
public class DiscoveryFragmentDataPageInfo extends PageInfoObj<List<DiscoveryFragmentData>> {
}

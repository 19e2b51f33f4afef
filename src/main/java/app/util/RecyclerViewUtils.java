/*
 * Applies one shared footer look to PullLoadMoreRecyclerView lists: loading text, white text
 * colour, a background colour and the same colour for the refresh indicator. resetFooter and
 * setRefreshEnables both reuse setFooterStyle; setRefreshEnables first turns pull-down refresh and
 * push-up loading on or off.
 */
package app.util;

import com.cyvitec.cloud_shop.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class RecyclerViewUtils {
    
    public static void setFooterStyle(PullLoadMoreRecyclerView pullLoadMoreRecyclerView ) {
        pullLoadMoreRecyclerView.setFooterViewText("加载中...");
        pullLoadMoreRecyclerView.setFooterViewTextColor(R.color.white);
        // 颜色资源 id
        pullLoadMoreRecyclerView.setFooterViewBackgroundColor(R.color.pull_footer_bg);
        // The indicator's colour scheme receives the footer background colour twice.
        pullLoadMoreRecyclerView
            .setColorSchemeResources(R.color.pull_footer_bg, R.color.pull_footer_bg);
    }

    public static void resetFooter(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        setFooterStyle(pullLoadMoreRecyclerView);
    }

    /**
     * @param pullLoadMoreRecyclerView RecyclerView
     * @param pullRefreshEnable 是否可以下拉刷新
     * @param pushRefreshEnable 是否可以上拉加载
     */
    public static void setRefreshEnables(PullLoadMoreRecyclerView pullLoadMoreRecyclerView,
                                         boolean pullRefreshEnable, boolean pushRefreshEnable) {
        pullLoadMoreRecyclerView.setPullRefreshEnable(pullRefreshEnable);
        pullLoadMoreRecyclerView.setPushRefreshEnable(pushRefreshEnable);

        // The footer style is reapplied after the toggles, so each call leaves the same look.
        setFooterStyle(pullLoadMoreRecyclerView);
    }

}

/*
 * Reorders a second-level category's commodity list in place and records the chosen order on the
 * category through setHeaderSort. sortCommodities maps a sort code to one of three
 * comparator-based sorts. Each sort works directly on the list returned by getCommodityList and
 * then stores its own code (1, 2 or 3), so the category always reflects the last sort applied.
 */
package app.util;

import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import java.util.Collections;
import java.util.Comparator;

/**
 * 商品排序工具类
 */
public class CommoditySortUtils {

    /**
     * 根据排序方式对商品进行排序
     * @param secondCategory 二级分类对象（需包含商品列表和头部排序类型）
     * @param sortType 排序类型：1-销量，2-价格从低到高，3-价格从高到低
     */
    public static void sortCommodities(SecondCategory secondCategory, int sortType) {
        // Any sortType other than 1, 2 or 3 leaves both the list and the header sort value
        // unchanged.
        switch (sortType) {
            case 1: // 销量
                sortBySales(secondCategory);
                break;
            case 2: // 价格从低到高
                sortByPriceAsc(secondCategory);
                break;
            case 3: // 价格从高到低
                sortByPriceDesc(secondCategory);
                break;
        }
    }

    /**
     * 按销量降序排序
     * @param secondCategory 二级分类对象
     */
    public static void sortBySales(SecondCategory secondCategory) {
        // Collections.sort is stable, so commodities with equal keys keep their previous relative
        // order.
        Collections.sort(secondCategory.getCommodityList(), new Comparator<CategoryCommodity>() {
            @Override
            public int compare(CategoryCommodity o1, CategoryCommodity o2) {
                // Subtracting o1 from o2 puts larger sales first. Example: sales 5, 9, 2 become 9,
                // 5, 2.
                return o2.getSalesVolume() - o1.getSalesVolume();
            }
        });
        secondCategory.setHeaderSort(1);
    }

    /**
     * 按价格从低到高排序
     * @param secondCategory 二级分类对象
     */
    public static void sortByPriceAsc(SecondCategory secondCategory) {
        Collections.sort(secondCategory.getCommodityList(), new Comparator<CategoryCommodity>() {
            @Override
            public int compare(CategoryCommodity o1, CategoryCommodity o2) {
                // Returns -1 when o1 is cheaper, so it sorts first. Example: prices 3.5, 1.0, 2.0
                // become 1.0, 2.0, 3.5.
                if (o2.getPrice() > o1.getPrice()) {
                    return -1;
                } else if (o2.getPrice() == o1.getPrice()) {
                    return 0;
                }
                return 1;
            }
        });
        secondCategory.setHeaderSort(2);
    }

    /**
     * 按价格从高到低排序
     * @param secondCategory 二级分类对象
     */
    public static void sortByPriceDesc(SecondCategory secondCategory) {
        Collections.sort(secondCategory.getCommodityList(), new Comparator<CategoryCommodity>() {
            @Override
            public int compare(CategoryCommodity o1, CategoryCommodity o2) {
                // Returns -1 when o1 is more expensive, so it sorts first. Example: prices 1.0,
                // 3.5, 2.0 become 3.5, 2.0, 1.0.
                if (o1.getPrice() > o2.getPrice()) {
                    return -1;
                } else if (o1.getPrice() == o2.getPrice()) {
                    return 0;
                }
                return 1;
            }
        });
        secondCategory.setHeaderSort(3);
    }
}

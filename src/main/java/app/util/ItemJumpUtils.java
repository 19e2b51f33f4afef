/*
 * Opens the screen a home-page item points to and reshapes item lists for display. handleItemClick
 * drops clicks that come within one second of the previous accepted one, using a static time
 * shared by every caller, then routes by the item's target type.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.Model;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.RegimentBuyActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ItemJumpUtils {

    /**
     * Shared by all activities, so one accepted click blocks clicks on any item anywhere for a
     * second.
     */
    public static long lastClickTime;

    /** Whether there is no home page data at all. */
    public static boolean isEmpty(Home home) {
        return home == null;
    }

    /**
     * True as soon as any section of the home data has item type 101.
     */
    public static boolean hasSpecialItem(Home home) {
        if (home == null || home.getItems() == null || home.getItems().isEmpty())
            return false;
        for (Model itemBean : home.getItems()) {
            if (itemBean.getItemType() == 101) {
                return true;
            }
        }
        return false;
    }

    public static void handleItemClick(Activity activity, ModelItem modelItem) {
        if (null == modelItem || null == activity)
            return;

        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = calendar.getTimeInMillis();
        long spaceTime = currentTimeMillis - lastClickTime;
        // Accepts only when more than 1000 ms have passed; rejected clicks leave the time
        // unchanged, so the window counts from the last accepted click.
        if (spaceTime > 1000) {
            lastClickTime = currentTimeMillis;
        } else {
            return;
        }

        // Type 1 opens a category, 2 a web page, 4 a commodity, 7 RegimentBuyActivity; any other
        // type does nothing.
        switch (modelItem.getTargetType()) {
            case 1://分类
                String logMessage = "item.getFirstLevel()--" + modelItem.getFirstLevel() + "--" + modelItem.getSecondLevel();
                MainActivity.openCategory(activity, false, modelItem.getFirstLevel(), modelItem.getSecondLevel());
                break;

            case 2://H5界面
                String timestamp = System.currentTimeMillis() + "";
                String token = App.getAppInstance().getAccessToken();
                // The signature covers a fixed prefix, the timestamp and the access token, and the
                // same timestamp and token are appended to the URL, so the page receives every
                // value that went into it.
                String signString = SignUtils.sign("SIGN_SECRET_PLACEHOLDER" + timestamp + token);

                // Joins with "&" when the URL already has a query string and with "?" otherwise.
                if(modelItem.getTargetUrl()!=null && modelItem.getTargetUrl().contains("?")){
                    HtmlActivity.startWithButtons(activity,modelItem.getTargetUrl() + "&token=" + token + "&timestamp=" + timestamp
                            + "&signature=" + signString, false, true);
                }else{
                    HtmlActivity.startWithButtons(activity,modelItem.getTargetUrl() + "?token=" + token + "&timestamp=" + timestamp
                            + "&signature=" + signString, false, true);
                }


                break;
            case 4://商品详情
                // The commodity screen opens only when the item carries a non-empty target id.
                if (!TextUtils.isEmpty(modelItem.getTargetTypeId())) {
                    CommodityActivity.launchCommodityFromTop(modelItem.getTargetTypeId(), false);
                }
                break;
            case 7:
                activity.startActivity(new Intent(activity, RegimentBuyActivity.class));
                break;
        }
    }

    /**
     * Splits the list into a first half that takes the odd extra item and a second half, then
     * alternates them: [A,B,C,D,E] becomes [A,D,B,E,C] and [A,B,C,D] becomes [A,C,B,D]. A null or
     * empty list is returned as it is.
     */
    public static List<ModelItem> interleaveItems(List<ModelItem> modelItems) {
        if (modelItems == null || modelItems.size() == 0) return modelItems;
        List<ModelItem> leaveItems = new ArrayList<>();
        List<ModelItem> items1 = new ArrayList<>();
        List<ModelItem> items2 = new ArrayList<>();
        int size = modelItems.size() / 2;
        int ys = modelItems.size() % 2;
        for (int i = 0; i < modelItems.size(); i++) {
            if (i < size + ys) {
                items1.add(modelItems.get(i));
            } else {
                items2.add(modelItems.get(i));
            }
        }

        for (int a = 0; a < items1.size(); a++) {
            leaveItems.add(items1.get(a));
            // The first half is at most one longer, so only its last item with an odd count has no
            // partner and none is added.
            if (a != items2.size()) {
                leaveItems.add(items2.get(a));
            }
        }
        return leaveItems;
    }

}

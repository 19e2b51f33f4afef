/*
 * Shows a two-column grid of commodities parsed from a JSON array held in this class, and sends
 * every tap on a card, on a view inside a card, or on the action text into a privacy-agreement
 * dialog. Agreeing stores a first-launch preference flag, runs the app's analytics setup, and then
 * checks fine-location permission: with it granted an address lookup runs first, and without it
 * the shop check starts at once. The shop check reads the app's cloud shop id. When that id is
 * missing it asks the nearest-shop API and saves the returned address; otherwise it goes straight
 * on. Success leads to a delayed start of MainActivity, and failure leads to a dialog offering a
 * retry or a full quit. initData must run initViews before setListeners and loadData, because both
 * use the views and adapter that initViews assigns.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.ellazo.ApiException;
import net.ellazo.NearestShopApi;

import app.privacy.PrivacyAgreement;
import app.privacy.PrivacyDialog;
import app.privacy.PreferenceUtils;
import app.privacy.PermissionUtils;
import app.util.CountDownHelper;
import app.util.AddressLocator;
import app.util.AddressUtils;
import app.util.JsonHelper;
import app.util.AddressCallback;
import app.di.component.DaggerVisitComponent;
import app.contract.EmptyView2;
import app.coupon.dialog.MessageDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.presenter.VisitPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.HomeCommodityAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 加载商品数据,判断用户是否选择店铺
 */
public class VisitActivity extends CyvitecBaseActivity<VisitPresenter> implements EmptyView2, View.OnClickListener {
    /**
     * Grid that shows the commodity cards. It is null until initViews looks it up by
     * R.id.recycler_view and gives it a two-column staggered layout manager, an item decoration
     * and the adapter.
     */
    public RecyclerView  recyclerView;
    /**
     * Text view found by R.id.action_text in initViews. setListeners registers this activity as
     * its click listener, and onClick answers that id by opening the privacy dialog. The field is
     * null before initViews, so setListeners must come after initViews.
     */
    public TextView actionText;
    /**
     * Starts as null and is created in initViews with an empty list; loadCommodities later swaps
     * in the filtered commodities through setNewData. setListeners and loadCommodities both
     * dereference it, so calling either before initViews throws a NullPointerException.
     */
    public HomeCommodityAdapter commodityAdapter = null;

    /**
     * The retry-or-quit dialog most recently built by showErrorDialog. Each new call dismisses and
     * clears the earlier one first, so repeated failures leave at most one dialog referenced here.
     * Nothing in this class clears the field after the user presses one of its buttons.
     */
    public MessageDialog dialog;

    /**
     * Decides what each privacy-dialog choice does. The three click handlers below do nothing
     * themselves except forward to this object. Assigning a different PrivacyCallback to this
     * public field therefore changes what all three dialog buttons do, including whether the
     * location and shop flow ever starts.
     */
    public PrivacyAgreement.PrivacyCallback agreementListener = new PrivacyAgreement.PrivacyCallback() {
        // Runs after onAgreeClick has stored the first-launch flag. It first calls clearAppData,
        // whose body is a single call asking the App instance to set up analytics, and then enters
        // the location and shop flow. This order means analytics is set up before any address
        // lookup or nearest-shop request starts.
        @Override
        public void onAgree() {
            clearAppData();
            // 此处改为检查定位权限
            checkLocationPermission();
        }

        // Has an empty body, so choosing the neutral button writes no preference, starts no
        // location lookup and no shop check. The screen stays as it is, and the next tap on a card
        // or on the action text opens the privacy dialog again.
        @Override
        public void onBrowseOnly() {
        }

        // Finishes only this activity. The error dialog's cancel path differs, because it calls
        // AppManager.killAll and closes every activity.
        @Override
        public void onExit() {
            finish();
        }
    };

    /**
     * 同意协议点击
     *
     * @param v 按钮 view
     */
    private void onAgreeClick(View v) {
        // Writes false under "boolean.first_launch" before the agree flow begins. The flag is
        // therefore stored even if a later step finishes the activity or throws.
        PreferenceUtils.putBoolean(this, "boolean.first_launch", false);
        agreementListener.onAgree();
    }

    /**
     * 浏览（不同意）点击
     *
     * @param v 按钮 view
     */
    private void onBrowseWithoutAgreeClick(View v) {
        // The clicked view is ignored; the outcome depends only on agreementListener.onBrowseOnly,
        // which does nothing in the callback assigned above.
        agreementListener.onBrowseOnly();
    }

    /**
     * 退出（不同意）点击
     *
     * @param v 按钮 view
     */
    private void onExitClick(View v) {
        // Forwarding to onExit ends in finish(), so this button closes the screen without writing
        // the first-launch flag and without setting up analytics.
        agreementListener.onExit();
    }

    /**
     * 隐私协议弹窗
     */
    public final void showPrivacyDialog() {
        // The dialog is built fresh on every call. The grid item listener, the grid child listener
        // and the action-text listener all call this method, and nothing here checks whether a
        // privacy dialog is already open. The positive, neutral and third buttons map to
        // onAgreeClick, onBrowseWithoutAgreeClick and onExitClick in that order, and
        // setDismissOnClick(true) is passed for the whole dialog.
        PrivacyDialog.newBuilder(this)
                .setActivity(this)
                .setDismissOnClick(true)
                /*
                 * 同意协议按钮
                 */
                .setPositiveButton("同意协议并退出浏览", this::onAgreeClick)
                /*
                 * 不同意协议，继续浏览
                 */
                .setNeutralButton("暂不同意，继续浏览", this::onBrowseWithoutAgreeClick)
                /*
                 * 退出不同意协议
                 */
                .setThirdButton("暂不同意，退出应用", this::onExitClick)
                .create()
                .show();
    }

    /**
     * 从本地json加载商品数据
     */
    public void loadCommodities() {
        // Fixed JSON array of commodity objects. It is the only source of grid data in this class;
        // no request is made for the list. The mapper reads this text straight into HomeTabItem,
        // so the field names must be ones HomeTabItem can bind. Whether an unknown field is an
        // error depends on how JsonHelper configures its mapper. price is a JSON number while
        // specialPrice is a quoted string or null, so the target properties must accept both
        // forms. Every object here has isAd set to 0, so the filter below keeps all of them.
        String jsonString = "[\n" +
                "{\n" +
                "\"commodityId\":\"999965182752853622\",\n" +
                "\"commodityIdStr\":\"999965182752853622\",\n" +
                "\"commodityName\":\"冷鲜带筋猪爪\",\n" +
                "\"commoditySubName\":\"整肉原切｜肉味香醇\",\n" +
                "\"commoditySpec\":\"1kg/盒\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":56.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2024/03/15/2ad8ff174b064f729214b381f7d0c615.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"43.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752842002\",\n" +
                "\"commodityIdStr\":\"999965182752842002\",\n" +
                "\"commodityName\":\"禾鲜崇明大米（红）\",\n" +
                "\"commoditySubName\":\"精心培育 | 专注绿色种植\",\n" +
                "\"commoditySpec\":\"5kg/袋\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":37.80,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2021/03/31/318b313be6464c3f97a6a6d6c6270b08.png\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":null,\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":0,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":\"大米热销榜\",\n" +
                "\"rankNum\":10,\n" +
                "\"rankId\":12,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "{\n" +
                "\"sellingPoint\":\"世界级绿色生态岛产区\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"长江水系灌溉\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"一年一季\",\n" +
                "\"iconUrl\":null\n" +
                "}\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752842464\",\n" +
                "\"commodityIdStr\":\"999965182752842464\",\n" +
                "\"commodityName\":\"光明致优高品质鲜奶\",\n" +
                "\"commoditySubName\":\"点滴珍贵 | 致最优的你\",\n" +
                "\"commoditySpec\":\"1.4L/盒\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":39.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/09/12/fec44d00f1da4f1c922f80ecdbb51136.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":[\n" +
                "{\n" +
                "\"labelType\":\"TEXT\",\n" +
                "\"labelColor\":\"#FFFFFF\",\n" +
                "\"labelBgColor\":\"#FF0018\",\n" +
                "\"labelPicUrl\":null,\n" +
                "\"width\":null,\n" +
                "\"height\":null,\n" +
                "\"tagName\":\"日日鲜\",\n" +
                "\"tagBgColor\":\"#FF0018\",\n" +
                "\"labelName\":\"日日鲜\"\n" +
                "}\n" +
                "],\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"31.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":\"鲜奶人气回购榜\",\n" +
                "\"rankNum\":1,\n" +
                "\"rankId\":11,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "{\n" +
                "\"sellingPoint\":\"活性营养\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"鲜如现挤\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"巴氏杀菌\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"香醇顺滑\",\n" +
                "\"iconUrl\":null\n" +
                "}\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752861610\",\n" +
                "\"commodityIdStr\":\"999965182752861610\",\n" +
                "\"commodityName\":\"切根冬笋\",\n" +
                "\"commoditySubName\":null,\n" +
                "\"commoditySpec\":\"约600g\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":19.19,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2023/12/15/3c30771e31504b09b237403010bf51bb.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"16.32\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752867914\",\n" +
                "\"commodityIdStr\":\"999965182752867914\",\n" +
                "\"commodityName\":\"【临期特惠】醇耶厚椰乳牛奶花胶粥\",\n" +
                "\"commoditySubName\":\"有效期至：2026年1月17日（仅云超）\",\n" +
                "\"commoditySpec\":\"150g/碗\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":39.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/07/14/9bef4d7de0bb4481b774bd2423c04666.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"9.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":\"买一送一\",\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752891060\",\n" +
                "\"commodityIdStr\":\"999965182752891060\",\n" +
                "\"commodityName\":\"砂糖橘(1000g)\",\n" +
                "\"commoditySubName\":null,\n" +
                "\"commoditySpec\":\"1/盒\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":15.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/12/29/6eca962fc62a4689b3bcbb0a110d44be.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"9.80\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "{\n" +
                "\"sellingPoint\":\"籽少皮薄\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"鲜甜多汁\",\n" +
                "\"iconUrl\":null\n" +
                "}\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752867025\",\n" +
                "\"commodityIdStr\":\"999965182752867025\",\n" +
                "\"commodityName\":\"湖秀仙河虾仁\",\n" +
                "\"commoditySubName\":\"Q弹美味 | 颗颗饱满\",\n" +
                "\"commoditySpec\":\"120g/袋\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":12.54,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2024/06/03/dd0348259a6b40eba751af07413a2af2.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":1,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"9.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752697550\",\n" +
                "\"commodityIdStr\":\"999965182752697550\",\n" +
                "\"commodityName\":\"剑南春52°\",\n" +
                "\"commoditySubName\":\"买2瓶送原厂礼袋 | 浓香型\",\n" +
                "\"commoditySpec\":\"500ml/盒\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":498.00,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2023/02/27/23382e2f37a34f9c96f6dd127bac49a2.png\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"408.00\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":\"名酒飙升榜\",\n" +
                "\"rankNum\":2,\n" +
                "\"rankId\":34,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"599106259675379328\",\n" +
                "\"commodityIdStr\":\"599106259675379328\",\n" +
                "\"commodityName\":\"禾鲜粒粒豆沙包\",\n" +
                "\"commoditySubName\":\"口感松软 | 香甜味美\",\n" +
                "\"commoditySpec\":\"320g/袋\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":9.20,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2022/07/26/a6ff4d43ee284d7c91775302f0ba7246.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"9.19\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":\"买一送一\",\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"32289764792662004\",\n" +
                "\"commodityIdStr\":\"32289764792662004\",\n" +
                "\"commodityName\":\"禾鲜大油豆腐\",\n" +
                "\"commoditySubName\":\"外形饱满 | 内如丝肉 | 细致绵空\",\n" +
                "\"commoditySpec\":\"200克/袋\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":9.10,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/07/04/1ea9d4d974aa46f895138fdf8fda0f79.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":[\n" +
                "{\n" +
                "\"labelType\":\"TEXT\",\n" +
                "\"labelColor\":\"#FFFFFF\",\n" +
                "\"labelBgColor\":\"#FF0018\",\n" +
                "\"labelPicUrl\":null,\n" +
                "\"width\":null,\n" +
                "\"height\":null,\n" +
                "\"tagName\":\"日清\",\n" +
                "\"tagBgColor\":\"#FF0018\",\n" +
                "\"labelName\":\"日清\"\n" +
                "}\n" +
                "],\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"9.09\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":\"买一送一\",\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "{\n" +
                "\"sellingPoint\":\"严选江苏非转基因大豆\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"传统工艺\",\n" +
                "\"iconUrl\":null\n" +
                "},\n" +
                "{\n" +
                "\"sellingPoint\":\"盐卤点浆\",\n" +
                "\"iconUrl\":null\n" +
                "}\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752870734\",\n" +
                "\"commodityIdStr\":\"999965182752870734\",\n" +
                "\"commodityName\":\"禾鲜&小龙坎鸳鸯火锅底料\",\n" +
                "\"commoditySubName\":\"一锅两味 | 红白双汇\",\n" +
                "\"commoditySpec\":\"320g/袋\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":22.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2024/11/01/51940059c73b4ba6aa05792c8198a664.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "{\n" +
                "\"labelType\":null,\n" +
                "\"labelColor\":null,\n" +
                "\"labelBgColor\":\"#F44D0A\",\n" +
                "\"labelPicUrl\":null,\n" +
                "\"width\":null,\n" +
                "\"height\":null,\n" +
                "\"tagName\":\"火锅季\",\n" +
                "\"tagBgColor\":\"#F44D0A\",\n" +
                "\"labelName\":\"火锅季\"\n" +
                "}\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"16.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":\"每袋赠百钻白凉粉1袋，赠完为止\",\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752848969\",\n" +
                "\"commodityIdStr\":\"999965182752848969\",\n" +
                "\"commodityName\":\"禾鲜走油肉\",\n" +
                "\"commoditySubName\":\"精选五花肉｜肥瘦相间｜酥烂不腻\",\n" +
                "\"commoditySpec\":\"470g/袋\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":58.80,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2023/09/05/80722d1bd8664049b84d1c76201cc9c9.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "{\n" +
                "\"labelType\":null,\n" +
                "\"labelColor\":null,\n" +
                "\"labelBgColor\":\"#6398EB\",\n" +
                "\"labelPicUrl\":null,\n" +
                "\"width\":null,\n" +
                "\"height\":null,\n" +
                "\"tagName\":\"鲜品\",\n" +
                "\"tagBgColor\":\"#6398EB\",\n" +
                "\"labelName\":\"鲜品\"\n" +
                "}\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"34.50\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752861332\",\n" +
                "\"commodityIdStr\":\"999965182752861332\",\n" +
                "\"commodityName\":\"禾鲜椰香面包\",\n" +
                "\"commoditySubName\":\"椰香浓郁｜厚实有饱腹感\",\n" +
                "\"commoditySpec\":\"65g/袋\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":2.00,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2023/12/04/acf647b4c63649fba0cbdb318a317d7a.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"1.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":\"任选2件3.2\",\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752853496\",\n" +
                "\"commodityIdStr\":\"999965182752853496\",\n" +
                "\"commodityName\":\"春近大山核桃仁\",\n" +
                "\"commoditySubName\":\"自然醇脆，臻享美味\",\n" +
                "\"commoditySpec\":\"500g/罐\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":85.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2023/11/01/d2793e4b0bf24aba9dcc2a08ce4a7f93.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"59.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752890542\",\n" +
                "\"commodityIdStr\":\"999965182752890542\",\n" +
                "\"commodityName\":\"欧舒丹秋冬植萃润养系列礼盒(小)\",\n" +
                "\"commoditySubName\":\"大牌礼盒 | 送美丽 | 高端大气上档次\",\n" +
                "\"commoditySpec\":\"30ml+30ml+50g/套\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":249.00,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/12/09/76aa302dd82d47a4a9322d8815521e84.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":null,\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":0,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752857970\",\n" +
                "\"commodityIdStr\":\"999965182752857970\",\n" +
                "\"commodityName\":\"云南白药牙膏留兰香型\",\n" +
                "\"commoditySubName\":\"温和细腻 | 口感清新\",\n" +
                "\"commoditySpec\":\"215g/支\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":36.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/08/29/4ba1668a820741df8e81a89c47e61b02.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"27.90\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":\"日用百货热销榜\",\n" +
                "\"rankNum\":8,\n" +
                "\"rankId\":44,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752889350\",\n" +
                "\"commodityIdStr\":\"999965182752889350\",\n" +
                "\"commodityName\":\"李良济蒸黄精\",\n" +
                "\"commoditySubName\":null,\n" +
                "\"commoditySpec\":\"160g/瓶\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":49.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/11/14/94e99ab2f0ca4b4ca302480dfacbce2a.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":null,\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":0,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752849200\",\n" +
                "\"commodityIdStr\":\"999965182752849200\",\n" +
                "\"commodityName\":\"冰鲜鸡翅中\",\n" +
                "\"commoditySubName\":\"冰鲜锁鲜 | 嫩滑营养\",\n" +
                "\"commoditySpec\":\"400g/盒\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":27.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/02/13/b555372d3b3644008973c3d995148d8c.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"19.60\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752884850\",\n" +
                "\"commodityIdStr\":\"999965182752884850\",\n" +
                "\"commodityName\":\"千岛源压榨核桃油\",\n" +
                "\"commoditySubName\":\"黄金营养比例/新鲜核桃仁原料\",\n" +
                "\"commoditySpec\":\"2L/桶\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":129.00,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2025/08/21/a21dba7704ea4091b917b5f903e87d44.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"99.00\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":\"食用油热销榜\",\n" +
                "\"rankNum\":30,\n" +
                "\"rankId\":21,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "\"commodityId\":\"999965182752723791\",\n" +
                "\"commodityIdStr\":\"999965182752723791\",\n" +
                "\"commodityName\":\"（促）蒙牛特仑苏纯牛奶\",\n" +
                "\"commoditySubName\":\"生产日期：10月下旬\",\n" +
                "\"commoditySpec\":\"250ml*12盒/提\",\n" +
                "\"isWeight\":null,\n" +
                "\"unitName\":null,\n" +
                "\"price\":49.90,\n" +
                "\"imageUrl\":\"https://static.shop.example/XD_PRODUCT/2023/09/15/9484cf330bcf4761a7838ccfecdb1481.jpg\",\n" +
                "\"isNew\":false,\n" +
                "\"commodityIsQuickFreeze\":0,\n" +
                "\"tagList\":[\n" +
                "],\n" +
                "\"labelList\":null,\n" +
                "\"processList\":[\n" +
                "],\n" +
                "\"commodityCode\":null,\n" +
                "\"positionId\":null,\n" +
                "\"targetType\":null,\n" +
                "\"targetTypeId\":null,\n" +
                "\"targetTypeUrl\":null,\n" +
                "\"picUrl\":null,\n" +
                "\"isAd\":0,\n" +
                "\"specialPrice\":\"36.50\",\n" +
                "\"soldOut\":1,\n" +
                "\"promotionType\":null,\n" +
                "\"promotionName\":null,\n" +
                "\"promotionTypeThird\":null,\n" +
                "\"promotionNameThird\":null,\n" +
                "\"limitType\":1,\n" +
                "\"firstLevel\":null,\n" +
                "\"firstLevelStr\":null,\n" +
                "\"secondLevel\":null,\n" +
                "\"secondLevelStr\":null,\n" +
                "\"realWidth\":null,\n" +
                "\"realHeight\":null,\n" +
                "\"minOrderQuantity\":0,\n" +
                "\"bannerList\":null,\n" +
                "\"rankName\":null,\n" +
                "\"rankNum\":null,\n" +
                "\"rankId\":null,\n" +
                "\"presalePrice\":null,\n" +
                "\"pickupDate\":null,\n" +
                "\"pickupDateMsg\":null,\n" +
                "\"presaleId\":null,\n" +
                "\"isPresale\":0,\n" +
                "\"sellingPointList\":[\n" +
                "]\n" +
                "}\n" +
                "]";

        // Can stay null only if readValue returns null. A parse failure never reaches the check
        // below, because the catch block rethrows.
        List<HomeTabItem> commodities = null;
        try {
            // The anonymous TypeReference subclass carries the full generic type, ArrayList of
            // HomeTabItem, to the mapper. If a raw List class were passed instead, Jackson would
            // build maps for the elements, and the typed for-each loop below would fail with a
            // ClassCastException.
            commodities = JsonHelper.getMapper().readValue(jsonString, new TypeReference<ArrayList<HomeTabItem>>() {
            });
        } catch (IOException e) {
            // Wraps the checked IOException in an unchecked RuntimeException. Malformed or
            // unbindable JSON is therefore never shown to the user as a message; the exception
            // propagates out of loadCommodities, loadData and initData.
            throw new RuntimeException(e);
        }
        // A null or empty result leaves the adapter with the empty list it was created with in
        // initViews, so the grid shows no cards.
        if (commodities != null && !commodities.isEmpty()) {
            // Builds a separate list instead of removing entries from commodities in place, which
            // avoids modifying the list while iterating over it.
            List<HomeTabItem> homeTabItems = new ArrayList<>();
            // Walks the parsed list in array order, and the filter keeps that order, so cards
            // appear in the same sequence as the objects in the JSON text.
            for (HomeTabItem item : commodities) {
                // Only an isAd value of exactly 1 is dropped; 0 or any other number is kept. For
                // example, a record with "isAd":0 is added to homeTabItems, while one with
                // "isAd":1 would be skipped and never reach the adapter.
                if (item.getIsAd() != 1){
                    homeTabItems.add(item);
                }
            }
            // setNewData replaces whatever data the adapter held and refreshes it. Calling
            // loadCommodities twice therefore shows the second result instead of appending it to
            // the first.
            commodityAdapter.setNewData(homeTabItems);
        }
    }


    /**
     * Shows a dialog whose confirm button retries the shop check and whose cancel button refreshes
     * user data and then closes every activity through AppManager. Both branches of the
     * nearest-shop callback call it, so it can run many times during a retry loop, and each call
     * replaces the previous dialog. The message goes to setContent unchanged, so an ApiException
     * whose message is null passes null as the content.
     */
    public final void showErrorDialog(String message) {
        // Dismiss before dropping the reference. Setting the field to null alone would leave the
        // old dialog on screen with nothing left in this class able to close it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The title, the button labels and both listeners are fixed; only the content text varies
        // by caller.
        dialog = new MessageDialog.Builder(this)
                .setTitle("提示")
                .setContent(message)
                .setConfirmText("刷新")
                .setCancelText("退出")
                .setConfirmListener(new MessageDialog.ActionListener() {
                    // A retry goes straight to ensureShopSelected and skips the location step, so
                    // AddressLocator is not called again. If a cloud shop id has been stored since
                    // the failure, this call leads directly to navigateToMain without a request.
                    @Override
                    public void onAction() {
                        // 重新检查店铺
                        ensureShopSelected();
                    }
                })
                .setCancelListener(new MessageDialog.CancelListener() {
                    // Runs when the user picks the exit button instead of retrying. Unlike onExit
                    // in the privacy flow, this path closes all activities, not just this one.
                    @Override
                    public void onCancel() {
                        // refreshUserData is called first, and then every activity tracked by
                        // AppManager is closed, this one included. The quit path writes neither
                        // the first-launch flag nor any address.
                        App.getAppInstance().refreshUserData();
                        // 退出应用
                        AppManager.getAppManager().killAll();
                    }
                })
                .build();
        // show comes after build, and the field already points at the new dialog, so a later
        // showErrorDialog call dismisses this one.
        dialog.show();
    }

    /**
     * Checks fine-location permission and never requests it. With permission granted, the shop
     * check waits for AddressLocator to report a result, and the returned Address is ignored.
     * Without permission, the shop check runs at once. Both paths therefore end in
     * ensureShopSelected; the grant only decides whether a location lookup happens first.
     */
    public final void checkLocationPermission() {
        // Only ACCESS_FINE_LOCATION is tested, so a device that has granted coarse location alone
        // takes the branch without a lookup.
        if (PermissionUtils.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 已有权限 → 获取地址
            AddressLocator.locate(this, new AddressCallback<Address>() {
                // In this branch ensureShopSelected is reached only through onResult. If the
                // locator does not report a result, no shop check and no navigation happen.
                @Override
                public void onResult(Address address) {
                    // 获取地址后检查店铺
                    ensureShopSelected();
                }
            });
        } else {
            // 无权限 → 不请求权限，直接检查店铺
            ensureShopSelected();
        }
    }


    /**
     * Order matters here. initViews assigns actionText, recyclerView and commodityAdapter, and
     * setListeners and loadData dereference them, so moving either call ahead of initViews throws
     * a NullPointerException. Nothing in this method starts the privacy or shop flow; that begins
     * only from a user tap.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        setListeners();
        loadData();
    }

    /**
     * 延迟跳转方法
     */
    public final void navigateToMain() {
        // Waits 350 ms and then starts MainActivity; the lambda's argument is not used. Nothing in
        // this method finishes this activity, and each call creates its own CountDownHelper and
        // schedules its own start.
        new CountDownHelper().startDelayed(350L, e -> {
            ArmsUtils.startActivity(MainActivity.class);
        });
    }

    /**
     * 杀死当前的 Activity
     */
    @Override
    public void killMyself() {
        // Required by the view interface. finish closes only this activity, unlike the error
        // dialog's quit path, which closes all of them.
        finish();
    }

    /**
     * 跳转页面
     *
     * @param intent 携带有页面跳转路由或者页面 URI 的 Intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Logs the Intent's string form at info level before starting it, so every launch through
        // this method leaves a line in the Timber log.
        Timber.i("%s", intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain views with the ids recycler_view and action_text. initViews
        // looks both up by id and uses the results without null checks.
        return R.layout.activity_visit_layout;
    }

    /**
     * 里面在执行loading或者简单的事件时为了快速规范调用showLoading和hideLoading
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏 loading
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 这个方法是框架提供用来快速规范显示信息的,详细请看{@link EmptyView2}
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // The same text goes to the log and, through ArmsUtils, to a snackbar.
        Timber.i(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this screen from the app-wide component plus this
        // activity as the view, then injects into this activity. This is how the activity's
        // injected fields are filled; none of them is constructed in this class.
        DaggerVisitComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Every one of the three registrations leads to showPrivacyDialog. A tap on a card, a tap on a
     * view inside a card and a tap on the action text all behave the same, and the tapped position
     * and view are never read.
     */
    public void setListeners() {

        // Registers this activity, whose onClick filters by view id, instead of a lambda. Any
        // other view given this same listener would be ignored unless its id is action_text.
        actionText.setOnClickListener(this);
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is not used, so every card opens the same privacy dialog; a card
                // tap never opens a product page from here.
                showPrivacyDialog();
            }
        });
        // In BaseQuickAdapter, child clicks fire only for child views that the adapter has
        // registered for them; which views those are is decided inside HomeCommodityAdapter.
        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showPrivacyDialog();
            }
        });

    }


    /**
     * Loads only the embedded commodity list; it does not touch the privacy dialog, the location
     * lookup or the shop check.
     */
    public void loadData() {
        // 加载商品数据
        loadCommodities();

    }

    /**
     * Decides between going straight to MainActivity and asking the nearest-shop API first. A
     * stored cloud shop id that is neither null nor empty skips the request entirely. Otherwise
     * the API result decides the path. A User carrying a shop id has its address saved and leads
     * to navigation; anything else ends in showErrorDialog, whose confirm button calls this method
     * again, so the user can loop through retries.
     */
    public final void ensureShopSelected() {
        // 检查是否已有店铺
        if (App.getAppInstance().getCloudShopId() == null || App.getAppInstance().getCloudShopId().equals("")) {
            // Both callbacks below show dialogs or start activities, and Android allows that only
            // from the main thread.
            NearestShopApi.fetchNearestShop(this, new NearestShopApi.ResultCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    // The shop id is the only field checked; the address info, range flag and tips
                    // are passed on even when they are null. For example, a User with shopId set
                    // and addressInfo null is still saved and navigated. A non-null User whose
                    // shopId is null gets the generic failure dialog instead.
                    if (data != null && data.getShopId() != null) {
                        // 保存地址信息
                        AddressUtils.saveAddress(data.getAddressInfo(),
                                data.getRangeFlag(),
                                data.getTips(),
                                data.getAddressInfo(),
                                false);
                        // Navigation starts after saveAddress returns. This method never assigns
                        // the cloud shop id itself, so the next call to ensureShopSelected reads
                        // getCloudShopId again.
                        navigateToMain();
                    } else {
                        // Covers both a null User and a User without a shop id; the user can retry
                        // from the dialog.
                        showErrorDialog("数据请求失败");
                    }

                }

                @Override
                public void onFailure(Exception e) {
                    // An ApiException brings up the dialog with its message. Any other
                    // exception gets the generic failure dialog, which offers a retry.
                    if (e instanceof ApiException) {
                        showErrorDialog(e.getMessage());
                    } else {
                        showErrorDialog("数据请求失败");
                    }
                }
            });
        } else {
            // With a shop id already stored, no network request is made, so the agree button leads
            // straight to the delayed start of MainActivity.
            navigateToMain();
        }
    }

    /**
     * Its whole body is one call to App.initAnalytics. In this class it is reached only from
     * onAgree, so analytics setup waits until the user picks the agree button.
     */
    public final void clearAppData() {
        App.getAppInstance().initAnalytics();
    }

    /**
     * Handles clicks for every view that was given this activity as its listener; in this class
     * that is actionText alone.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_text) {
            showPrivacyDialog();
        }
    }

    /**
     * Must run before setListeners and loadCommodities, because it creates the fields both use. A
     * second call would add a second item decoration to the same RecyclerView and replace the
     * adapter with a new empty one, dropping any loaded commodities.
     */
    public void initViews() {
        // Both lookups assume the layout named in initView has already been set on this activity.
        // A missing id returns null, which then fails at its first use in this method or in
        // setListeners.
        recyclerView = findViewById(R.id.recycler_view);
        actionText = findViewById(R.id.action_text);
        // 设置 RecyclerView 为两列网格布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to close
        // gaps, so each card stays in the column where it was first placed.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // 添加间距
        int spacing = 30;
        // Receives 2, the same number as the layout manager's span count, together with the
        // spacing of 30. How these values and the four boolean flags are applied is decided by
        // StaggeredGridItemDecoration.
        StaggeredGridItemDecoration itemDecoration = new StaggeredGridItemDecoration(
                2, spacing, false, false,
                true,
                true
        );
        recyclerView.addItemDecoration(itemDecoration);
        // Starts with an empty list, so the grid is blank until loadCommodities calls setNewData.
        // The two trailing nulls are handed to HomeCommodityAdapter unchanged.
        commodityAdapter = new HomeCommodityAdapter(this, new ArrayList<>(), null, null);
        // The adapter is attached after the layout manager and the decoration, so the first layout
        // pass already uses the two-column arrangement and the spacing.
        recyclerView.setAdapter(commodityAdapter);

    }

}

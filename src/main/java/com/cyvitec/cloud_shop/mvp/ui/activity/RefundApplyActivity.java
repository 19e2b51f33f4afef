/*
 * Runs the screen for applying for a refund and for viewing an existing refund request. initData
 * reads the intent extras "type" and "returnOrderFlag" and picks one of three modes, stored in
 * refreshType: load items by detailId, load a whole order by orderId, or show an existing return
 * by returnOrderId. In apply mode the user picks a reason from a dialog, types a description and
 * may pick up to 5 images. Confirming shows a loading dialog through the handler, uploads the
 * compressed images on a thread pool, collects their relative URLs and only then has submitRefund
 * send the form to the presenter. The presenter reports back through the RefundView methods, which
 * fill refundGroups, update the status views, finish the activity or dismiss the loading dialog by
 * posting messages 2 or 3.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ApiClient;
import app.util.ConfirmCallback;
import app.util.JsonUtils;
import app.util.LoadingManager;
import app.util.NetworkUtils;
import app.util.SignUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;
import app.di.component.RefundApplyComponentImpl;
import app.contract.RefundView;
import app.event.ApiConstants;
import app.event.MessageEvent;
import app.prefs.StringPrefs;
import app.coupon.dialog.ShopDialog;
import com.shop.base.mvp.ui.image.ImageEngine;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.cyvitec.cloud_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ImgBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.cloud_shop.mvp.presenter.RefundApplyPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.GridImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.IconGridAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.RefundParentAdapter;
import com.cyvitec.cloud_shop.mvp.ui.dialog.PermissionsAdvertDialog;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * The injected presenter drives every network call, and the RefundView overrides below are the
 * entry points through which its results reach this screen.
 */
public class RefundApplyActivity extends CyvitecBaseActivity<RefundApplyPresenter> implements RefundView {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_top_message)
    TextView tvTopMessage;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.iv_reason)
    ImageView ivReason;
    @BindView(R.id.ll_reason_into)
    LinearLayout llReasonInto;

    /**
     * Time of the last accepted confirm tap; clickEvent ignores taps within 1000 ms of it.
     */
    private long lastClickTime;
    /**
     * refreshType is 0, 1 or 2 and picks which load the StateLayout retry repeats. detailNum comes
     * from the "num" extra and is checked in showRefundResult. deliveryMode comes from the loaded
     * items, and the value 3 makes confirm show the shop dialog first.
     */
    private int refreshType, maxSelectNum,detailNum,deliveryMode;
    /**
     * type "0" means apply mode, any other value means view mode. returnNumber is reset to "1" by
     * showRefundItems, changed by adjustReturnNum and sent by submitRefund.
     */
    private String orderId, type, returnTips,detailId,returnOrderId,detailDesc
            ,returnReasonId,returnNumber,returnOrderFlag,giftCouponCommodity;
    private GridImageAdapter imageAdapter;

    private RefundParentAdapter parentAdapter;
    private PictureParameterStyle pictureStyle;
    private PictureCropParameterStyle cropStyle;


    //退货原因
    private Dialog reasonDialog, loadingDialog;
    private ShopDialog shopDialog;
    private View reasonView,loadingView;
    private RecyclerView reasonRecyclerView;
    private ImageView reasonClose;
    private ReasonAdapter reasonAdapter;

    PictureWindowAnimationStyle windowAnimStyle;
    /**
     * Images picked for upload. onActivityResult replaces the whole list and the delete receiver
     * removes single entries. The upload callback compares its count with this list's size to
     * decide when to submit.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private IconGridAdapter iconAdapter;
    private List<LocalMedia> previewMedia = new ArrayList<>();
    /**
     * Images of an existing return, shown read-only by setupReturnImageGrid and turned into
     * preview items on tap.
     */
    private List<ImgBean> returnImgs = new ArrayList<>();

    /**
     * Groups handed to parentAdapter. showRefundItems wraps its one list as a single group, while
     * the other loaders replace the reference. That is why setGroups is called after every change
     * instead of relying on the list passed to the constructor.
     */
    private List<List<RefundItems>> refundGroups = new ArrayList<>();
    private ArrayList<ThumbViewInfo> thumbInfos = new ArrayList<>();
    /**
     * Set after the first load failure so the error view is shown only once.
     */
    private boolean loadFailed;
    /**
     * Store details shown by confirmShopDialog when deliveryMode is 3; it stays null until items
     * or the whole order have loaded.
     */
    private ShopInfo shopInfo;
    /**
     * Reaches the activity through a weak reference, so queued messages do not keep it alive. what
     * 1 builds and shows the loading dialog; 2 (submit succeeded) and 3 (failure or server
     * message) both dismiss it.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference activityRef;

        ActivityHandler(RefundApplyActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RefundApplyActivity activity = (RefundApplyActivity) activityRef.get();
            switch (msg.what) {
                case 1:
                    activity.showLoadingDialog();
                    break;
                case 2:
                case 3:
                    // Message 3 can arrive when no loading dialog was ever built, for example from
                    // showRefundMessage after a cancel request, hence the null check.
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Created first thing in initData, because the submit, result and upload-failure paths all
     * send messages to it.
     */
    private Handler handler;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects the presenter into this activity; initData calls
        // presenter methods, so the injection has to be done by then.
        RefundApplyComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen.
        return R.layout.activity_refund_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The handler must exist before any submit or result callback can post to it.
        handler = new ActivityHandler(this);

        // type is read without a null check, so the launching code has to supply it.
        // returnOrderFlag is then required when type is "0", and returnOrderId when it is not.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")){
            returnOrderFlag=getIntent().getStringExtra("returnOrderFlag");
            orderId=getIntent().getStringExtra("orderId");

            // Flag "0" needs detailId and the "num" count. getExtras().getInt yields 0 when "num"
            // is absent, and 0 never equals the 1 that showRefundResult checks.
            if (returnOrderFlag.equals("0")){
                detailId = getIntent().getStringExtra("detailId");
                detailNum=getIntent().getExtras().getInt("num");
                refreshType = 0;
            }else{
                refreshType = 1;
            }

        }else{
            refreshType = 2;
            returnOrderId= getIntent().getStringExtra("returnOrderId");
        }


        // 整个activity的状态加载使用StateLayout控制
        mStateLayout.setLoadingImage(R.drawable.im_detail_bg);

        // 点击重新加载时，对接口二次请求
        mStateLayout.setRefreshListener(new StateLayout.OnStateRefreshListener() {
            @Override
            public void onRefresh() {
                switch (refreshType) {
                    case 0:
                        presenter.loadRefundItems(detailId);
                        break;
                    case 1:
                        presenter.loadAllTui(orderId);
                        break;
                    case 2:
                        presenter.loadRefundInfo(returnOrderId);
                        break;
                }
            }
            @Override
            public void onReload() {}
        });
        // The adapter gets refreshType so it can draw rows differently per mode, and it starts
        // with the still-empty shared list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        parentAdapter = new RefundParentAdapter(this, refundGroups, refreshType);
        rvList.setAdapter(parentAdapter);

        // Apply mode shows the reason picker, the input box and the image grid, then starts the
        // load. View mode hides the input and shows the stored remark read-only.
        if (type.equals("0")) {
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            btConfirm.setText("申请退款");
            rlBottom.setVisibility(View.VISIBLE);
            tvTopMessage.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
            rlEdit.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            ivReason.setVisibility(View.VISIBLE);
            setupImageGrid();
            if (returnOrderFlag.equals("0")){
                // 单个申请
                presenter.loadRefundItems(detailId);
            }else{
                // 全部退
                presenter.loadAllTui(orderId);
            }

        } else {
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            ivReason.setVisibility(View.GONE);
            tvTopMessage.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            rlEdit.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            presenter.loadRefundInfo(returnOrderId);
        }

        // Title bar events go to onTitleBarClick, which only reacts to action 2.
        titlebar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        edtContent.addTextChangedListener(textWatcher);

        // 特殊字符过滤
        InputFilter filter = new InputFilter() {
            public Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]"); // 特殊字符正则

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                Matcher m = pattern.matcher(source);
                // Returning null keeps the input as typed; returning an empty string discards it.
                if (!m.find()){
                    return null;
                }else{
                    ToastUtils.show("只能输入汉字,英文，数字");
                    return "";
                }
            }
        };
        // The character filter runs before the 500-character cap, which matches the counter shown
        // by textWatcher.
        edtContent.setFilters(new InputFilter[] { filter,
                new InputFilter.LengthFilter(500) });
    }

    /**
     * Shows the remaining characters after each edit; with 120 characters typed the counter reads
     * "380/500个字".
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int number = 500 - editable.length();
            tvNum.setText(String.valueOf(number)+"/500个字");
        }
    };

    //申请退货时设置转图片
    public void setupImageGrid() {
        // Picker, adapter and grid all use a limit of 5.
        maxSelectNum = 5;
        initPictureStyles();

        windowAnimStyle = new PictureWindowAnimationStyle();
        windowAnimStyle.ofAllAnimation(R.anim.slide_in_bottom, R.anim.slide_out_bottom);

        // Five columns with 8dp spacing; the adapter is bound to selectedMedia and opens the
        // picker through addImageListener.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(RefundApplyActivity.this, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5,
                ScreenUtils.dip2px(this, 8), true, false));
        imageAdapter = new GridImageAdapter(RefundApplyActivity.this, addImageListener);
        imageAdapter.setList(selectedMedia);
        imageAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((position, v) -> onMediaClick(position, v));

        // If storage permission is granted, the picker cache is cleared. If not, the prompt and
        // request appear only while nothing is stored under the permission key;
        // onRequestPermissionsResult stores "no" after a denial, which stops later prompts.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            String isWrite = StringPrefs.getString(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
            if (isWrite == null) {
                PermissionsAdvertDialog.showAdvert(RefundApplyActivity.this,1);
                PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            }
        }
        // Listens for deletions made in the picker's preview so selectedMedia stays in step;
        // onDestroy unregisters it with the same action string.
        BroadcastManager.getInstance(this).registerReceiver(receiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Builds the styles that addImageListener and the preview calls pass to PictureSelector.
     * setupImageGrid calls it before the grid can be tapped.
     */
    private void initPictureStyles() {
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = true;
        pictureStyle.isOpenCompletedNumStyle = false;
        pictureStyle.isOpenCheckNumStyle = false;
        pictureStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        pictureStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;

        pictureStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_title_text);
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_title_text);
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_text_disabled);
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_text_disabled);
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_preview_bottom_bg);

        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.picture_original_text);


        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        // The crop style reuses the crop bar colour for both of its first two colours and the
        // title text colour for the third. Cropping is switched off in addImageListener anyway.
        cropStyle = new PictureCropParameterStyle(ContextCompat.getColor(this, R.color.picture_crop_bar)
                , ContextCompat.getColor(this, R.color.picture_crop_bar)
                , ContextCompat.getColor(this, R.color.picture_title_text),
                pictureStyle.isChangeStatusBarFontColor);
    }

    /**
     * Opens the gallery for images only, allowing 5 and preselecting the current selectedMedia.
     * compress(true) is what gives the isCompressed paths that uploadAllImages sends. The result
     * returns to onActivityResult under request code 188.
     */
    private GridImageAdapter.OnAddPhotoListener addImageListener =() ->{
            PictureSelector.create(RefundApplyActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_app_style)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(windowAnimStyle)
                    .loadImageEngine(ImageEngine.getInstance())
                    .isOriginalImageControl(false)
                    .isWeChatStyle(false)
                    .maxSelectNum(5)
                    .imageSpanCount(5)
                    .isNotPreviewDownload(true)
                    .isSingleDirectReturn(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(false)
                    .compress(true)
                    .compressQuality(90)
                    .glideOverride(160, 160)
                    .hideBottomControls( false)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectedMedia)
                    .previewEggs(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .forResult(188);
    };

    /**
     * 点击已选图片
     */
    private void onMediaClick(int position, View view) {
        // Guards the empty list. Videos and audio open in external players; anything else opens
        // the preview at the tapped position.
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(position);
            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mediaType) {
                case PictureConfig.TYPE_VIDEO:
                    //视频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    //音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
                default:
                    //图片
                    PictureSelector.create(this)
                            .setPictureStyle(pictureStyle)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(ImageEngine.getInstance())
                            .openExternalPreview(position, selectedMedia);
                    break;
            }
        }
    }


    /**
     * 删除图片返回
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the delete-preview action is handled, and its "position" extra names the entry
            // to drop.
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    int position = intent.getExtras().getInt("position");
                    // The position is checked against the adapter count before removal, and
                    // notifyItemRemoved keeps the grid animation in step with the list.
                    if (position < imageAdapter.getItemCount()) {
                        selectedMedia.remove(position);
                        imageAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    /**
     * 标题栏监听
     */
    private void onTitleBarClick(View view, int action, String extra) {
        // Action 2 is treated as the back button.
        if (action == 2) {
            onBackPressed();
        }
    }


    /**
     * 点击事件们
     */
    @OnClick({R.id.bt_confirm,R.id.tv_reason, R.id.iv_reason})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // 防止重复点击
                if (System.currentTimeMillis() - lastClickTime <= 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Apply mode requires a chosen reason; view mode's button cancels the existing
                // return.
                if (type.equals("0")) {
                    if (StringUtils2.isEmpty(tvReason.getText().toString())){
                        ToastUtils.show("请选择退货原因");
                        return;
                    }
                    detailDesc = edtContent.getText().toString();
                    //   先上传图片


                    uploadedUrls.clear();
                    // Pickup orders (deliveryMode 3) first show the store dialog, and submission
                    // continues only from its confirm callback. With a null shopInfo nothing
                    // happens.
                    if (deliveryMode==3){
                        confirmShopDialog(shopInfo);
                    }else{
                        prepareSubmit();
                    }

                } else {
                    presenter.cancelRefund(returnOrderId);
                }
                break;
            case R.id.tv_reason:
            case R.id.iv_reason:
                if (type.equals("0")) {
                    presenter.loadRefundReasons();
                }

                break;
        }
    }


    /**
     * Five threads, matching the five-image limit, so every upload can run at once; onDestroy
     * calls shutdownNow on it.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Shows the loading dialog through message 1, then either uploads images first or submits at
     * once when none were picked.
     */
    private void prepareSubmit() {
        // 显示 Loading
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessage(msg);

        // 如果有图片，先上传图片
        if (selectedMedia.size() > 0) {
            uploadAllImages();
        } else {
            submitRefund();
        }
    }

    /**
     * Relative URLs from successful uploads, added in completion order rather than selection
     * order. The upload callback guards it with synchronized.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    /**
     * Flag "0" sends the item id, the chosen quantity and the gift-coupon flag; the other branch
     * sends only order-wide fields. refundType is always 1. The presenter answers through
     * showRefundResult or showRefundMessage.
     */
    private void submitRefund() {
        Map<String, Object> params = new HashMap<>();

        if (returnOrderFlag.equals("0")) {
            // 部分申请
            params.put("detailDesc", detailDesc);
            params.put("orderItemId", detailId);
            params.put("orderId", orderId);
            params.put("refundType", 1);
            params.put("returnNumber", returnNumber);
            params.put("returnOrderImgList", uploadedUrls);  // 已上传图片的 relativeUrl 列表
            params.put("returnReasonId", returnReasonId);
            params.put("returnOrderFlag", returnOrderFlag);
            params.put("isGiftCouponCommodity", giftCouponCommodity);
        } else {
            // 全部退货
            params.put("detailDesc", detailDesc);
            params.put("orderId", orderId);
            params.put("refundType", 1);
            params.put("returnOrderImgList", uploadedUrls);  // 已上传图片的 relativeUrl 列表
            params.put("returnReasonId", returnReasonId);
            params.put("returnOrderFlag", returnOrderFlag);
        }
        presenter.submitRefund(params);
    }

    /**
     * A single callback is set on the shared ApiClient instance and then one upload is queued per
     * compressed image. Only items with isCompressed true are queued.
     */
    private void uploadAllImages() {
        ApiClient.getInstance().setCallback(new ApiClient.ApiCallback() {
            @Override
            public void onStart(int index) {
            }

            @Override
            public void onResult(int index, String result) {
                // 解析响应，收集 relativeUrl
                boolean success = JsonUtils.getBooleanField(result, "success");
                if (success) {
                    String data = JsonUtils.getStringField(result, "data");
                    String relativeUrl = JsonUtils.getStringField(data, "relativeUrl");
                    synchronized (uploadedUrls) {
                        uploadedUrls.add(relativeUrl);

                        // 当所有图片都上传成功后，提交表单
                        if (uploadedUrls.size() == selectedMedia.size()) {
                            submitRefund();
                        }
                    }
                } else {
                    // 有图片上传失败，处理错误
                    Message msg = Message.obtain();
                    msg.what = 3;
                    handler.sendMessage(msg);
                    showUploadError();
                }
            }

            @Override
            public void onFinish(int index) {
            }
        });

        // 设置超时时间
        ApiClient.getInstance().setConnectTimeout(30000);
        ApiClient.getInstance().setReadTimeout(30000);
        for (int i = 0; i < selectedMedia.size(); i++) {
            final int index = i;
            if (selectedMedia.get(i).isCompressed()) {//是否压缩
                String path = selectedMedia.get(i).getCompressPath();
                uploadImage(path, index);
            }
        }
    }

    /**
     * Runs on the executor. The URL carries the return model type, a millisecond timestamp and a
     * signature that SignUtils computes over a fixed prefix plus the same timestamp. The index
     * goes along as the upload's identifier and comes back in the callback.
     */
    private void uploadImage(String path, int index) {
        executor.submit(() -> {
            String ts1 = "" + System.currentTimeMillis();
            String sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + ts1);
            String apiUrl = ApiConstants.uploadUrl
                    + "?modelType=XD_APP_RETURN&timestamp=" + ts1
                    + "&signature=" + sign;
            ApiClient.getInstance().upload(path, "" + index, apiUrl, null);
        });
    }

    /**
     * Called from the upload callback, so the toast is posted through runOnUiThread.
     */
    public void showUploadError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("图片上传失败");
            }
        });

    }


    @Override
    public void showSubmitResult(NullBean nullBean) {
        EventBus.getDefault().post(new MessageEvent(5006, ""), "SALE_TAB_ACTIVITY");
        finish();
    }

    @Override
    public void showRefundResult(NullBean nullBean) {
        // 关闭 Loading
        Message msg = Message.obtain();
        msg.what = 2;
        handler.sendMessage(msg);
        // 更新订单列表
        if(returnOrderFlag.equals("1")){
            EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
        }else{
            if (detailNum ==1){
                EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
            }
        }
        setResult(100,new Intent());
        // 关闭当前页面
        finish();
    }


    @Override
    public void showRefundMessage(String message) {
        ToastUtils.show(message);
        Message msg = Message.obtain();
        msg.what = 3;
        handler.sendMessage(msg);
    }


    @Override
    public void showRefundReasons(List<ReasonBean> list) {
        showReasonDialog(list);
    }

    @Override
    public void showRefundItems(List<RefundItems> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size()>0){
            giftCouponCommodity = list.get(0).getIsGiftCouponCommodity();
            deliveryMode = list.get(0).getDeliveryMode();
            shopInfo = list.get(0).getShopODTO();
        }

        for (RefundItems item : list) {
            if (!StringUtils2.isEmpty(item.getReturnTips())) {
                returnTips = item.getReturnTips();
            }
        }
        if (StringUtils2.isEmpty(returnTips)) {
            tvTopMessage.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
        } else {
            tvTopMessage.setVisibility(View.VISIBLE);
            tvTopMessage.setText(returnTips);
            tvLine.setVisibility(View.GONE);
        }
        mStateLayout.showContentView();
        refundGroups.clear();
        // The whole list becomes one group, and the return quantity resets to 1 to match the
        // default shown in the rows.
        refundGroups.add(list);
        returnNumber = "1";  //默认退货数量

        parentAdapter.setGroups(refundGroups);
    }

    @Override
    public void showRefundInfo(RefundInfoEntity result) {
        mStateLayout.showContentView();
        tvReason.setText(result.getReturnReasonName());
        tvContent.setText(result.getRemark());
        refundGroups.clear();
        refundGroups = result.getApplyReturnCommodityList();
        parentAdapter.setGroups(refundGroups);

        if (!StringUtils2.isEmptyList(result.getReturnPicUrls())){
            returnImgs.clear();
            returnImgs = result.getReturnPicUrls();
        }
        thumbInfos.clear();
        for (ImgBean bean : returnImgs){
            Rect rect = new Rect();
            ThumbViewInfo info = new ThumbViewInfo(bean.getOriginalImg());
            info.setBounds(rect);
            thumbInfos.add(info);
        }
        // Pickup returns use returnStatus: "0"/"6" cancelled, "1" applying, "2"/"3" awaiting
        // goods, "4" awaiting refund, "5"/"7" refunded. Only "1", "2" and "3" leave the button
        // enabled, and tapping it calls cancelRefund.
        if(result.getDeliveryMode() == 3){
            switch (result.getReturnStatus()){
                case "0":
                case "6":
                    tvTopMessage.setText("已取消"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(Color.parseColor("#13AD48"));
                    btConfirm.setEnabled(false);
                    btConfirm.setText("已取消");
                    rlBottom.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tvTopMessage.setText("申请中"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(Color.parseColor("#FF5900"));
                    btConfirm.setEnabled(true);
                    btConfirm.setText("取消退款");
                    rlBottom.setVisibility(View.VISIBLE);
                    break;
                case "2":
                case "3":
                    tvTopMessage.setText("待退货"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(Color.parseColor("#FF5900"));
                    btConfirm.setEnabled(true);
                    btConfirm.setText("取消退款");
                    rlBottom.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    tvTopMessage.setText("待退款"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(Color.parseColor("#FF5900"));
                    btConfirm.setEnabled(false);
                    btConfirm.setText("待退款");
                    rlBottom.setVisibility(View.GONE);
                    break;
                case "5":
                case "7":
                    tvTopMessage.setText("已退款"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(Color.parseColor("#13AD48"));
                    btConfirm.setEnabled(false);
                    btConfirm.setText("已退款");
                    rlBottom.setVisibility(View.GONE);
                    break;
                default:
                    tvTopMessage.setText("--");
                    tvTopMessage.setTextColor(Color.parseColor("#FF5900"));
                    btConfirm.setEnabled(false);
                    btConfirm.setText("--");
                    rlBottom.setVisibility(View.GONE);
                    break;
            }
        }else{
            // Other returns use status: "0" keeps the cancel button. "1" and "2" hide the bottom
            // bar. Any other value leaves the views as initData set them.
            switch (result.getStatus()){
                case "0":
                    tvTopMessage.setText("申请中"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(0XFFFF5900);
                    btConfirm.setEnabled(true);
                    btConfirm.setText("取消退款");
                    rlBottom.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tvTopMessage.setText("已退款"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(0XFF13AD48);
                    rlBottom.setVisibility(View.GONE);
                    break;
                case "2":
                    tvTopMessage.setText("已取消"+result.getReturnStatusDesc());
                    tvTopMessage.setTextColor(0XFF13AD48);
                    rlBottom.setVisibility(View.GONE);
                    break;
            }
        }

        // Built after the status so the grid shows the image list just replaced above.
        setupReturnImageGrid();
    }


    /**
     * Read-only grid of returned images. Each tap rebuilds previewMedia from returnImgs, using the
     * original image path set through setAndroidQToPath, and opens the preview at the tapped
     * position.
     */
    public void setupReturnImageGrid() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(RefundApplyActivity.this, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        iconAdapter = new IconGridAdapter(RefundApplyActivity.this, returnImgs);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(this, 8), true, false));
        mRecyclerView.setAdapter(iconAdapter);
        iconAdapter.setListener((v, position) -> {
            //预览
            previewMedia.clear();
            for (int i = 0; i < returnImgs.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setAndroidQToPath(returnImgs.get(i).getOriginalImg());
                previewMedia.add(media);
            }

            PictureSelector.create(RefundApplyActivity.this)
                    .setPictureStyle(pictureStyle)
                    .isNotPreviewDownload(true)
                    .loadImageEngine(ImageEngine.getInstance())
                    .openExternalPreview(position, previewMedia);
        });
    }

    @Override
    public void showAfterSale(AllTuiEntity tuiEntity) {
        if (tuiEntity==null){
            return;
        }
        // deliveryMode and shopInfo set here decide whether confirm shows the store dialog.
        deliveryMode = tuiEntity.getDeliveryMode();
        shopInfo = tuiEntity.getShopODTO();
        returnTips = tuiEntity.getReturnTips();
        if (StringUtils2.isEmpty(returnTips)) {
            tvTopMessage.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
        } else {
            tvTopMessage.setVisibility(View.VISIBLE);
            tvTopMessage.setText(returnTips);
            tvLine.setVisibility(View.GONE);
        }
        mStateLayout.showContentView();
        refundGroups.clear();
        refundGroups = (List<List<RefundItems>>) (List) tuiEntity.getReturnCommodityGroups();
        parentAdapter.setGroups(refundGroups);
    }


    @Override
    public void showRefundError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showRefundStatus(String message, boolean b) {
        ToastUtils.show(message);
        if (b) {
            if (!loadFailed) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    mStateLayout.showErrorView(R.drawable.icon_data_null, "矮油，加载失败");
                } else {
                    mStateLayout.showErrorView(R.drawable.ic_icon_net_null, "矮油，信号木有了");
                }
                loadFailed = true;
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before the app-wide toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getAppInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    //弹出Dialog
    public void showLoadingDialog() {
        loadingDialog = new Dialog(this, R.style.LoadingDialog);
        loadingDialog.setCancelable(false);
        loadingView= LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        loadingDialog.setContentView(loadingView);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        loadingDialog.show();
    }

    /**
     * 原因弹Dialog
     */
    public void showReasonDialog(List<ReasonBean> reasons) {
        reasonDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        reasonView = LayoutInflater.from(this).inflate(R.layout.dialog_refund_reason, null);
        reasonRecyclerView = reasonView.findViewById(R.id.reasonRecyclerView);
        reasonClose = (ImageView) reasonView.findViewById(R.id.iv_close);

        reasonDialog.setContentView(reasonView);

        Window window = reasonDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = this.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (d.getHeight() * 0.4); //这里可以设置dialog的高度
        lp.width = d.getWidth(); //设置dialog宽度为屏幕宽度
        window.setAttributes(lp);
        reasonDialog.show();

        reasonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        reasonRecyclerView.setLayoutManager(linearLayoutManager);

        reasonAdapter = new ReasonAdapter(this, reasons);
        reasonRecyclerView.setAdapter(reasonAdapter);
        //设置Item监听
        reasonAdapter.setListener((v, position) -> {
            returnReasonId = reasons.get(position).getId();
            tvReason.setText(reasons.get(position).getOptionName());

            reasonDialog.dismiss();
        });
    }


    /**
     * Without store details the submit never starts. Confirming continues with prepareSubmit, and
     * cancelling leaves the form as it is.
     */
    private void confirmShopDialog(ShopInfo shopInfo) {
        if (shopInfo == null) return;
        shopDialog = new ShopDialog(this, shopInfo, new ConfirmCallback<ShopInfo>() {
            @Override
            public void onConfirm(ShopInfo info) {
                prepareSubmit();
            }

            @Override
            public void onCancel() {

            }
        });
        shopDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shopDialog != null) {
            shopDialog.dismiss();
        }
        if (receiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(receiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
        // 防止 Handler 造成内存泄漏
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        executor.shutdownNow();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE:
                PermissionsAdvertDialog.hideAdvert();
                //存储权限
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        ToastUtils.show(this.getString(R.string.permission_storage_denied));
                        StringPrefs.putString(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, "no");
                    }
                }
                break;
        }
    }

    /**
     * The first image view is the tapped one: its id picks the branch, and it gets the icon for
     * its own direction, while the second view gets the opposite one. The limit is the item's
     * ableReturnNum, and the current value is read back from tvNumber.
     */
    public void adjustReturnNum(int groupPosition, int childPosition, ImageView imgLess, ImageView imgPlus, TextView tvNumber) {

        switch (imgLess.getId()) {
            case R.id.item_increase_refund_number:
                if (type.equals("0")) {
                    int maxValue = Integer.parseInt(refundGroups.get(groupPosition).get(childPosition).getAbleReturnNum());
                    int nowValue = Integer.parseInt(tvNumber.getText().toString());
                    // Increase is capped at the limit. With a limit of 3 and a current value of 2,
                    // the value becomes 3, the tapped icon turns to ix_add_f and the other to
                    // ix_sub.
                    if (nowValue >= maxValue) {
                        return;
                    }else{
                        nowValue++;
                        if (nowValue >= maxValue) {
                            imgLess.setImageResource(R.drawable.ix_add_f);
                        } else {
                            imgLess.setImageResource(R.drawable.ix_add);
                        }
                        if (nowValue > 1) {
                            imgPlus.setImageResource(R.drawable.ix_sub);
                        } else {
                            imgPlus.setImageResource(R.drawable.ix_sub_f);
                        }
                        // One returnNumber is kept for the screen and sent by submitRefund; it
                        // always matches the text just shown.
                        returnNumber = nowValue + "";
                        tvNumber.setText(nowValue + "");
                    }
                }
                break;
            case R.id.item_refund_check:
                if (type.equals("0")) {
                    int maxValue = Integer.parseInt(refundGroups.get(groupPosition).get(childPosition).getAbleReturnNum());
                    int nowValue = Integer.parseInt(tvNumber.getText().toString());
                    // Decrease stops at 1. Going from 2 to 1 gives the tapped icon ix_sub_f, and
                    // the other icon shows ix_add unless the limit is 1 or less.
                    if (nowValue == 1) {
                        return;
                    } else {
                        nowValue--;
                        if (nowValue > 1) {
                            imgLess.setImageResource(R.drawable.ix_sub);
                        } else {
                            imgLess.setImageResource(R.drawable.ix_sub_f);
                        }
                        if (nowValue >= maxValue) {
                            imgPlus.setImageResource(R.drawable.ix_add_f);
                        } else {
                            imgPlus.setImageResource(R.drawable.ix_add);
                        }
                        returnNumber = nowValue + "";
                        tvNumber.setText(nowValue + "");
                    }
                }
                break;
        }
    }

}

/*
 * Lets the user rate an order on three star bars, write a comment of up to 500 letters, digits,
 * underscores or Chinese characters, and attach up to three photos from PictureSelector, then
 * hands everything to the presenter. On submit with photos, uploadAllImages shows the loading
 * dialog and registers one ApiClient callback; each compressed photo is then uploaded on a
 * five-thread pool. The callback collects the returned URLs and calls submitComment once their
 * count equals the number of selected items. Without photos, submitComment runs at once. A static
 * handler shows the dialog for message 1 and dismisses it for 2 or 3.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ApiClient;
import app.util.JsonUtils;
import app.util.SignUtils;
import app.util.ToastUtils;
import app.di.component.EvaluationOrderComponentImpl;
import app.contract.NullView;
import app.event.ApiConstants;
import app.event.MessageEvent;
import app.prefs.StringPrefs;
import com.shop.base.mvp.ui.image.ImageEngine;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.cyvitec.cloud_shop.R;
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
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.presenter.EvaluationOrderPresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.GridImageAdapter;
import com.cyvitec.cloud_shop.mvp.ui.dialog.PermissionsAdvertDialog;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.RatingBar;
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
 * Implements NullView so the presenter reports back through onSubmitSuccess and showError; the
 * annotated view fields are filled by EvaluationOrderActivity_ViewBinding.
 */
public class EvaluationOrderActivity extends CyvitecBaseActivity<EvaluationOrderPresenter> implements NullView {
    @BindView(com.cyvitec.cloud_shop.R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(com.cyvitec.cloud_shop.R.id.edt_content)
    public EditText edtContent;
    @BindView(com.cyvitec.cloud_shop.R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(com.cyvitec.cloud_shop.R.id.tv_btnOk)
    public TextView tvBtnOk;
    @BindView(com.cyvitec.cloud_shop.R.id.tv_num)
    public TextView tvNum;
    /**
     * Shows selectedMedia in a five-column grid capped at three items; it is handed a new list
     * after every picker result.
     */
    public GridImageAdapter adapter;
    public PictureParameterStyle pictureStyle;
    public PictureCropParameterStyle cropStyle;
    public PictureWindowAnimationStyle windowAnimationStyle;
    /**
     * Tags the picker launch so onActivityResult can recognise its result; it is kept apart from
     * request code 1, which is used for the storage permission.
     */
    private static final int requestCode = 188;
    /**
     * Current picks: they are given back to the picker as its preselection and shown by the
     * adapter, and their size is the count the collected URLs must reach before submitting.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public String orderId;
    /**
     * Latest text of the comment box, kept up to date by commentWatcher; null until the user
     * types.
     */
    public String comment;
    /**
     * Whole-star grades; 0 means not yet rated and blocks submit. barPrice feeds priceGrade,
     * barShop feeds quantityGrade and barOrder feeds tmsGrade.
     */
    public int priceGrade;

    public int quantityGrade;

    public int tmsGrade;
    /**
     * When true, submitComment shows the loading dialog itself; it is false on the photo path
     * because uploadAllImages has already shown it.
     */
    public boolean showLoadingOnSubmit;
    @BindView(com.cyvitec.cloud_shop.R.id.bar_price)
    public RatingBar barPrice;
    @BindView(com.cyvitec.cloud_shop.R.id.bar_order)
    public RatingBar barOrder;
    @BindView(com.cyvitec.cloud_shop.R.id.bar_shop)
    public RatingBar barShop;
    /**
     * Time of the last accepted tap on the submit button, used to ignore repeat taps within 2000
     * ms.
     */
    public long lastClickTime;
    /**
     * Created in initData; dialog show and dismiss requests from upload and presenter code go
     * through it so they run on the thread that created it.
     */
    public Handler handler;
    public Dialog loadingDialog;
    public View dialogView;
    /**
     * Five workers run uploads in parallel; shutdownNow in onDestroy interrupts any upload still
     * running.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Relative URLs from successful uploads, in arrival order rather than selection order; the
     * upload callback locks on this list itself.
     */
    public List<String> uploadedImageUrls = new ArrayList<>();
    public GridImageAdapter.OnAddPhotoListener addPhotoListener = new GridImageAdapter.OnAddPhotoListener() {
        @Override
        public void onAddPhoto() {
            // Opens the gallery for images only, up to three picks, with the camera allowed,
            // compression at quality 90 and no cropping. Passing selectedMedia keeps earlier picks
            // checked, and the result returns through onActivityResult under requestCode.
            PictureSelector.create(EvaluationOrderActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_app_style)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(windowAnimationStyle)
                    .loadImageEngine(ImageEngine.getInstance())
                    .isOriginalImageControl(false)
                    .isWeChatStyle(false)
                    .maxSelectNum(3)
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
                    .hideBottomControls(false)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectedMedia)
                    .previewEggs(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .forResult(requestCode);
        }
    };

    public BroadcastReceiver deletePreviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles a delete from the picker's preview by removing that position from
            // selectedMedia, so the grid and later uploads agree; positions not below the
            // adapter's item count are ignored.
            switch (intent.getAction()) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    int position = intent.getExtras().getInt("position");
                    if (position < adapter.getItemCount()) {
                        selectedMedia.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    public TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int before, int start, int count) {
            // Copies the whole current text on every change, so comment mirrors the box.
            comment = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows how many characters are left; e.g. 120 typed gives "380/500字".
            int remainingLength = 500 - s.length();
            tvNum.setText(remainingLength + "/500字");
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluation_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must exist before any submit, since submitComment, uploadAllImages and the presenter
        // callbacks all send it messages.
        handler = new ActivityHandler(this);
        titlebar.setListener((view, action, extra) -> {
            onTitleBarAction(view, action, extra);
        });
        TextView titleView = titlebar.getCenterTextView();
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        titleView.setTypeface(typeface);
        // Read from the launching intent and sent unchanged; null if the extra is absent.
        orderId = getIntent().getStringExtra("orderId");

        InputFilter filter = new InputFilter() {

            // Matches any character outside ASCII letters, digits, underscore and the CJK range
            // U+4E00 to U+9FA5.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher matcher = pattern.matcher(source);

                // Returning null accepts the insertion as typed; returning an empty string drops
                // the whole insertion. One bad character therefore rejects a whole paste, e.g.
                // pasting "ab c" inserts nothing because of the space.
                if (!matcher.find()) {

                    return null;

                } else {

                    ToastUtils.show("只能输入汉字,英文，数字");

                    return "";

                }

            }

        };

        edtContent.addTextChangedListener(commentWatcher);
        // The character filter runs first, then the 500-character length limit.
        edtContent.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(500)});
        initPictureStyles();
        windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.ofAllAnimation(R.anim.slide_in_bottom,
                R.anim.slide_out_bottom);
        // Five columns; the spacing decoration below uses the same count with 8 dp gaps.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5,
                ScreenUtils.dip2px(this, 8), true, false));
        adapter = new GridImageAdapter(this, addPhotoListener);
        adapter.setList(selectedMedia);
        // Same three-item cap as the picker's maxSelectNum.
        adapter.setSelectMax(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            onImageItemClick(position, v);
        });
        // If storage permission is already held, the picker's cache is cleared now. Otherwise an
        // explanatory dialog is shown and permission is requested with code 1, which
        // onRequestPermissionsResult handles.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.
                WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            PermissionsAdvertDialog.showDialog(this, 1);
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Registered under the picker's delete action; onDestroy unregisters it under the same
        // action.
        BroadcastManager.getInstance(this).registerReceiver(deletePreviewReceiver,

                "com.luck.picture.lib.action.delete_preview_position");
        tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: taps within 2 s of the last accepted one are dropped, e.g. taps at 0
                // ms and 1500 ms submit only once.
                if (System.currentTimeMillis() - lastClickTime <= 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Each of the three bars needs at least one whole star.
                if (priceGrade == 0 || quantityGrade == 0 || tmsGrade == 0) {
                    ToastUtils.show("请评分!");
                } else {
                    // Clears URLs from any earlier attempt so the count check starts again from
                    // zero.
                    uploadedImageUrls.clear();
                    // Raises both timeouts on the shared client to 30 s before uploading or
                    // submitting.
                    ApiClient.getInstance().setConnectTimeout(30 * 1000);
                    ApiClient.getInstance().setReadTimeout(30 * 1000);
                    if (selectedMedia.size() > 0) {
                        // uploadAllImages shows the dialog here, so submitComment must not open a
                        // second one.
                        showLoadingOnSubmit = false;
                        uploadAllImages();
                        // Only compressed items are uploaded, using their compressed path, once
                        // uploadAllImages has set the callback that collects their answers. The
                        // loop index is passed along as the upload's tag.
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            if (selectedMedia.get(i).isCompressed()) {
                                uploadImage(selectedMedia.get(i).getCompressPath(), i);
                            }
                        }
                    } else {
                        // No photos: submitComment shows the dialog itself and sends an empty
                        // image list.
                        showLoadingOnSubmit = true;
                        submitComment();
                    }
                }
            }
        });

        barPrice.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Fractional ratings are truncated, e.g. 3.5 stars becomes 3.
                priceGrade = (int) RatingCount;
            }
        });
        barOrder.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The order bar feeds tmsGrade, not a field named after orders.
                tmsGrade = (int) RatingCount;
            }
        });
        barShop.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The shop bar feeds quantityGrade.
                quantityGrade = (int) RatingCount;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deletePreviewReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deletePreviewReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
        // Drops queued dialog messages so none are handled after destruction.
        handler.removeCallbacksAndMessages(null);
        // Stops the upload pool; running uploads are interrupted and queued ones never start.
        executor.shutdownNow();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with this activity as its view and injects this activity's
        // dependencies.
        EvaluationOrderComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    public static class ActivityHandler extends Handler {

        /**
         * A weak reference, so a queued message does not keep a destroyed activity reachable.
         */
        public WeakReference activityRef;

        public ActivityHandler(EvaluationOrderActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EvaluationOrderActivity activity = (EvaluationOrderActivity) activityRef.get();
            // Message 1 shows the dialog. Messages 2 (success) and 3 (error or failed upload)
            // dismiss it, but only if one was created.
            switch (msg.what) {
                case 1:
                    activity.showLoadingDialog();
                    break;
                case 2:
                case 3:
                    if (null != activity.loadingDialog) {
                        activity.loadingDialog.dismiss();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the storage request made in initData.
        if (requestCode == 1) { // 存储权限
            PermissionsAdvertDialog.dismissCurrent();
            // For each result, a grant clears the image cache; a denial shows a toast and stores
            // "no" in StringPrefs under the permission's name.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                } else {
                    ToastUtils.show(getString(R.string.permission_storage_denied));
                    StringPrefs.putString(this,Manifest.permission
                            .WRITE_EXTERNAL_STORAGE,"no");

                }
            }
        }
    }

    private void onTitleBarAction(View view, int action, String extra) {
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void onImageItemClick(int position, View v) {
        if (selectedMedia.size() > 0) {
            // The position indexes selectedMedia directly, so the adapter's positions must line up
            // with this list.
            LocalMedia media = selectedMedia.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            // Video and audio open external players; everything else opens the image preview at
            // this position over the whole selection.
            switch (mimeType) {
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(EvaluationOrderActivity.this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(EvaluationOrderActivity.this).externalPictureAudio(media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(EvaluationOrderActivity.this)
                            .setPictureStyle(pictureStyle)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(ImageEngine.getInstance())
                            .openExternalPreview(position, selectedMedia);
                    break;
            }
        }
    }

    /**
     * 提交评论
     */
    public final void submitComment() {
        if (showLoadingOnSubmit) {
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);

        }
        // Payload as sent to the presenter; imageListUrl is the live URL list, which is empty when
        // no photos were picked.
        Map map = new HashMap();
        map.put("comment", comment);
        map.put("orderId", orderId);
        map.put("priceGrade", priceGrade);
        map.put("quantityGrade", quantityGrade);
        map.put("tmsGrade", tmsGrade);
        map.put("imageListUrl", uploadedImageUrls);
        // The presenter answers through onSubmitSuccess or showError, and both close the dialog
        // through the handler.
        mPresenter.submitEvaluation(map);
    }

    @Override
    public void onSubmitSuccess(NullBean nullBean) {
        // Message 2 dismisses the dialog on the handler's thread.
        Message message = Message.obtain();
        message.what = 2;
        handler.sendMessage(message);
        ToastUtils.show("评价成功！");
        // Posts event code 5008 with "refresh" to subscribers tagged ORDER_TAB_ACTIVITY, then
        // closes OrderDetailActivity along with this screen.
        EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
        AppManager.getAppManager().killActivity(OrderDetailActivity.class);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Message 3 dismisses the dialog, whether it was shown by submit or by upload.
        Message message = Message.obtain();
        message.what = 3;
        handler.sendMessage(message);
        ToastUtils.show(errorMsg);
    }

    public final void initPictureStyles() {
        // 相册主题
        pictureStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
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
        pictureStyle.pictureBottomBgColor =
                ContextCompat.getColor(this, R.color.picture_color_fa);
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
        // The crop style uses the title-text colour and the same status-bar font flag; cropping is
        // turned off in the picker call.
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.picture_crop_bar),
                ContextCompat.getColor(this, R.color.picture_crop_bar),
                ContextCompat.getColor(this, R.color.picture_title_text),
                pictureStyle.isChangeStatusBarFontColor);
    }

    public final void uploadImage(String compressPath, final int index) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The query string carries the timestamp and a signature over a fixed string plus
                // that timestamp, so each upload is signed when it is sent.
                String timestamp = "" + System.currentTimeMillis();
                String signature = SignUtils.sign("SIGN_SECRET_PLACEHOLDER" + timestamp);
                String url = ApiConstants.uploadUrl + "?modelType=XD_APP_ORDER_COMMENT" + "&timestamp=" + timestamp + "&signature=" + signature;
                // The index is sent as a string tag, e.g. 0 becomes "0".
                ApiClient.getInstance().uploadFile(compressPath, index + "", url, null);
            }
        });
    }


    public void showLoadingDialog() {
        // Each call builds a new non-cancelable dialog and stores it in loadingDialog, where the
        // handler's dismiss finds it.
        loadingDialog = new Dialog(this, R.style.LoadingDialog);
        loadingDialog.setCancelable(false);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        loadingDialog.setContentView(dialogView);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centers the dialog both ways and wraps its width to the content.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        loadingDialog.show();
    }

    public final void uploadAllImages() {
        // Shows the dialog before the callback is registered, so it is up while uploads run.
        final Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);
        ApiClient.getInstance().request(new ApiClient.ApiCallback() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onResult(int requestCode, String result) {
                // A success reply holds data.relativeUrl, which is added to the list.
                if (JsonUtils.getBooleanField(result, "success")) {
                    String data = JsonUtils.getStringField(result, "data");
                    String url = JsonUtils.getStringField(data, "relativeUrl");
                    // The add and the size check share one lock, so each check sees its own add;
                    // e.g. with three photos, the third URL triggers submitComment.
                    synchronized (uploadedImageUrls) {
                        uploadedImageUrls.add(url);
                        if (uploadedImageUrls.size() == selectedMedia.size()) {
                            submitComment();
                        }
                    }
                } else {
                    // A failed upload dismisses the dialog and shows a toast; URLs already
                    // gathered stay in the list until the next submit clears them.
                    Message message = Message.obtain();
                    message.what = 3;
                    handler.sendMessage(message);
                    showUploadFailed();
                }
            }

            @Override
            public void onFinish(int requestCode) {

            }
        });
    }

    public void showUploadFailed() {
        // Posts the toast to the UI thread, since the upload callback calls this.
        EvaluationOrderActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("图片上传失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result updates the grid; cancelling keeps the earlier list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EvaluationOrderActivity.requestCode:
                    PermissionsAdvertDialog.dismissCurrent();
                    // Replaces selectedMedia with a new list, so the adapter is given the new list
                    // and redrawn in full.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectedMedia);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }
}

/*
 * Lets the user create or edit a delivery address. Sticky MessageEvents tagged
 * ADD_ADDRESS_ACTIVITY switch the screen between add mode (3003) and edit mode (3002, which fills
 * the form from the sent Address), and a 3001 event merges a picked location into the held
 * address. The four text widgets share one TextWatcher that enables the confirm button only when
 * isFormValid passes. Saving builds a fresh Address from the widgets, copies the id and location
 * from the held address, and asks the presenter to update or add it. The location field opens POI
 * search, with a location-service and permission path on return through onActivityResult.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CityResultPublisher;
import app.util.LoadingManager;
import app.util.LocationUtils;
import app.util.ToastUtils;
import app.di.component.AddAddressComponentImpl;
import app.contract.OrderRefreshView;
import app.event.MessageEvent;
import com.shop.app.mvp.ui.widget.AlertDialogBuilder;
import app.listener.OnViewClickListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.presenter.AddAddressPresenter;
import com.cyvitec.cloud_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddAddressActivity extends CyvitecBaseActivity<AddAddressPresenter> implements OrderRefreshView, TextWatcher {
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.et_name)
    public ClearEditText et_name;
    @BindView(R.id.tv_man)
    public TextView tv_man;
    @BindView(R.id.tv_women)
    public TextView tv_women;
    @BindView(R.id.et_phone)
    public ClearEditText et_phone;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.et_detail)
    public ClearEditText et_detail;
    @BindView(R.id.tv_tag_home)
    public TextView tv_tag_home;
    @BindView(R.id.tv_tag_company)
    public TextView tv_tag_company;
    @BindView(R.id.tv_tag_school)
    public TextView tv_tag_school;
    @BindView(R.id.btn_sure)
    public Button btn_sure;
    /**
     * Kept so the delete-confirmation buttons can dismiss it; replaced each time the title bar's
     * right text is tapped.
     */
    public AlertDialogBuilder dialog;
    /**
     * Address being edited or assembled; null until a 3002 or 3001 event supplies one, and while
     * it is null saveAddress does nothing.
     */
    public Address address;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_jp_add_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sticky registration delivers a pending tagged MessageEvent at once, so an event posted
        // before this screen opened still sets its mode; onDestroy undoes it.
        EventBus.getDefault().registerSticky(this);
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_name.setOnClickListener(this.clickListener);
        btn_sure.setOnClickListener(this.clickListener);

        // isFormValid only runs from onTextChanged, so until the first edit the button keeps
        // whatever enabled state the layout gives it.
        addTextWatchers();
    }

    /**
     * Static entry used by clickListener; it forwards to saveAddress, so both click paths save the
     * same way.
     */
    public static void onSubmitClick(AddAddressActivity activity) {
        activity.saveAddress();
    }

    /**
     * Handles the confirm button and the location field; tapping the location field opens POI
     * search directly, without the location-service and permission checks done in
     * onActivityResult.
     */
    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_sure: {
                    onSubmitClick(AddAddressActivity.this);
                    break;
                }
                case R.id.tv_name: {
                    launchPoiSearch();
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void onTitleBarAction(View v, int action, String extra) {
        switch (action) {
            // left button: go back
            case 2:
                onBackPressed();
                break;
            // right text: ask before deleting the address
            case 3:
                // The dialog is shown on whichever activity AppManager reports as top, and both
                // buttons route to handlers that dismiss it through the dialog field.
                dialog = AlertDialogBuilder.create(AppManager.getAppManager().getTopActivity()).setTitle("提示")
                        .setMessage("是否删除地址！").setPositiveButton("删除", v1 -> onDeleteConfirm(v1)).setNegativeButton("取消", v12 -> onDeleteCancel(v12)).setStyle(1).build().showDialog();
                break;
            default:
                break;
        }
    }

    private void onDeleteConfirm(View view) {
        if (null != dialog)
            dialog.dismiss();
        // Deletion is handed to the presenter with the held address; this method itself does not
        // close the screen.
        presenter.deleteAddress(this.address);
    }

    private void onDeleteCancel(View view) {
        if (null != dialog)
            dialog.dismiss();
    }

    /**
     * Tapping the chosen option flips it and clears the other, so at most one is selected and both
     * may be unselected; e.g. man selected, tap man again: neither is selected, and saveAddress
     * then sets no sex.
     */
    public final void setSexSelected(boolean sex) {
        if (sex) {
            tv_man.setSelected(!tv_man.isSelected());
            tv_women.setSelected(false);
        } else {
            tv_man.setSelected(false);
            tv_women.setSelected(!tv_women.isSelected());
        }
    }

    /**
     * Same one-of-three toggle as setSexSelected: the tapped tag flips, the other two clear, and
     * an unknown id changes nothing.
     */
    public final void setTagSelected(int id) {
        switch (id) {
            case R.id.tv_tag_home: {
                tv_tag_home.setSelected(!tv_tag_home.isSelected());
                tv_tag_company.setSelected(false);
                tv_tag_school.setSelected(false);
                break;
            }
            case R.id.tv_tag_company: {
                tv_tag_home.setSelected(false);
                tv_tag_company.setSelected(!tv_tag_company.isSelected());
                tv_tag_school.setSelected(false);
                break;
            }
            case R.id.tv_tag_school: {
                tv_tag_home.setSelected(false);
                tv_tag_company.setSelected(false);
                tv_tag_school.setSelected(!tv_tag_school.isSelected());
                break;
            }
            default:
                break;
        }
    }

    public void launchPoiSearch() {
        launchActivity(new Intent(AddAddressActivity.this, PoiSearchActivity.class));
    }

    /**
     * Notifies through CityResultPublisher first, then finishes this screen.
     */
    @Override
    public void onRefresh() {
        CityResultPublisher.postAddAddress();
        killMyself();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component with this activity as the view,
        // which supplies the presenter used by save and delete.
        AddAddressComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }



    @Override
    public void hideLoading() {
       LoadingManager.getInstance().dismiss();
    }

    @Override
    public void killMyself() {
        finish();
    }



    @Override
    public void onDestroy() {
        // Pairs with the sticky registration in initData so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so widgets are touched directly; the event key picks the mode.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ADD_ADDRESS_ACTIVITY")
    public void onLoginMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getKey()) {
            case 3003: {
                this.titlebar.getCenterTextView().setText("添加收货地址");
                this.titlebar.getRightTextView().setVisibility(View.GONE);
                // Removing the sticky event stops it from being replayed to the next registration.
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "ADD_ADDRESS_ACTIVITY");
                break;
            }
            case 3002: {
                this.titlebar.getRightTextView().setVisibility(View.VISIBLE);
                this.titlebar.getCenterTextView().setText("修改收货地址");

                // The body is cast unchecked; a null body leaves the edit title shown but the form
                // empty.
                this.address= (Address) messageEvent.getBody();
                if (null != this.address) {
                    this.et_name.setText(this.address.getReceiveMan());
                    // Sex is boxed and may be null; the null checks leave both options unselected
                    // instead of throwing. Sex 1 selects man, 0 selects women.
                    this.tv_man.setSelected(this.address.getSex() != null && this.address.getSex() == 1);
                    this.tv_women.setSelected(this.address.getSex() != null && this.address.getSex() == 0);
                    this.et_phone.setText(this.address.getMobile());
                    this.tv_name.setText(this.address.getWholeAddressNoXX());
                    this.et_detail.setText(this.address.getAddress());
                    // Tag codes map 2 to home, 1 to company and 3 to school, the same codes
                    // saveAddress writes back.
                    this.tv_tag_home.setSelected(this.address.getAddressTag() != null && this.address.getAddressTag() == 2);
                    this.tv_tag_company.setSelected(this.address.getAddressTag() != null && this.address.getAddressTag() == 1);
                    this.tv_tag_school.setSelected(this.address.getAddressTag() != null && this.address.getAddressTag() == 3);
                }

                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "ADD_ADDRESS_ACTIVITY");
                break;
            }
            case 3001: {
                // The picked address supplies location fields only; with nothing held, a blank
                // Address receives them, otherwise the held one keeps its own id when the picked
                // id is null, so an edit stays an update.
                Address address = (Address) messageEvent.getBody();
                if (null == this.address)
                    this.address = new Address();
                copyAddressFields(this.address,address);
                // Guarded because tv_name can be null, for example after unbind clears it.
                if (null != this.tv_name) {
                    this.tv_name.setText(this.address.getWholeAddressNoXX());
                }

                launchActivity(new Intent(this, AddAddressActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Both are requested together with request code 100; onRequestPermissionsResult reads only the
     * first result.
     */
    public static final String[] locationPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 887 is handled; if location services are still off nothing happens. On
        // Android M and later the fine-location permission is checked and requested with code 100
        // when missing; earlier versions grant at install, so the search opens directly.
        if (requestCode == 887) {
            if (LocationUtils.isLocationEnabled(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, locationPermissions, 100);
                    } else {
                        launchActivity(new Intent(AddAddressActivity.this, PoiSearchActivity.class));
                    }
                } else {
                    launchActivity(new Intent(AddAddressActivity.this, PoiSearchActivity.class));
                }
            }
        }
        // The super call runs for every request code, including 887.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty grantResults array, which a cancelled request can produce, counts as a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchActivity(new Intent(AddAddressActivity.this, PoiSearchActivity.class));
            } else {
                ToastUtils.show("需要定位权限，获取地址.");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All four watched fields share this watcher, so any edit re-runs the full check; sex and
        // tag choices never affect the button.
        btn_sure.setEnabled(isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Wired by AddAddressActivity_ViewBinding; sex and tag taps go to the toggle helpers, and
     * btn_sure saves here as well.
     */
    @OnClick({R.id.tv_man, R.id.tv_women, R.id.tv_tag_home, R.id.tv_tag_company, R.id.tv_tag_school, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
            case R.id.tv_women:{
                setSexSelected(view.getId() == R.id.tv_man);
                break;
            }
            case R.id.tv_tag_home:
            case R.id.tv_tag_company:
            case R.id.tv_tag_school:{
                setTagSelected(view.getId());
                break;
            }
            case R.id.btn_sure: {
                saveAddress();
                break;
            }
        }
    }


    /**
     * Does nothing while no address is held. Otherwise a new Address is filled from the widgets,
     * then its id and location come from the held address. A null or empty id chooses add, any
     * other id chooses update: a 3002 edit carrying an id calls updateAddress, while a 3001 pick
     * onto a blank Address leaves the id null and calls addAddress.
     */
    public final void saveAddress() {
        if(null != address){
            Address address = new Address();
            address.setAddress(getTextOrEmpty(this.et_detail));
            if (tv_tag_home.isSelected()) {
                address.setAddressTag(2);
            } else if (tv_tag_company.isSelected()) {
                address.setAddressTag(1);
            } else if (tv_tag_school.isSelected()) {
                address.setAddressTag(3);
            }
            if(tv_man.isSelected())
                address.setSex(1);
            else if(tv_women.isSelected())
                address.setSex(0);

            address.setMobile(getTextOrEmpty(this.et_phone));
            address.setReceiveMan(getTextOrEmpty(this.et_name));
            copyAddressFields(address,this.address);

            if(this.address.getId() != null && !this.address.getId().equals(""))
                presenter.updateAddress(address);
            else
                presenter.addAddress(address);
        }
    }

    /**
     * Guards against a null Editable, so the Address receives an empty string rather than null.
     */
    public final String getTextOrEmpty(ClearEditText et) {
        return null == et.getText() ? "" : et.getText().toString();
    }
    // 初始化事件监听
    public final void addTextWatchers() {
        et_name.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        tv_name.addTextChangedListener(this);
        et_detail.addTextChangedListener(this);
    }

    /**
     * Requires non-empty name, location text and detail and a phone of at least 11 characters;
     * e.g. a 10-digit phone keeps the button disabled. The null checks cover views cleared by
     * unbind.
     */
    public final boolean isFormValid() {
        return et_name != null && et_name.length() > 0 &&
                et_phone != null && et_phone.length() >= 11 &&
                tv_name != null && tv_name.length() > 0 &&
                et_detail != null && et_detail.length() > 0;

    }

    /**
     * Copies id and location from selAddr onto address. The id is copied only when non-null, so
     * the target's existing id survives; coordinates, city, district, POI title and province are
     * overwritten even with null values. Receiver name, mobile, detail, tag and sex are left as
     * they are.
     */
    public final void copyAddressFields(Address address, Address selAddr){
        if(selAddr.getId() != null)
            address.setId(selAddr.getId());

        address.setBaiduLatitude(selAddr.getBaiduLatitude());
        address.setBaiduLongitude(selAddr.getBaiduLongitude());
        address.setCityName(selAddr.getCityName());
        address.setDistrictName(selAddr.getDistrictName());
        address.setPoiTitle(selAddr.getPoiTitle());
        address.setProvinceName(selAddr.getProvinceName());

    }



}

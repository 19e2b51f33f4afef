package com.cyvitec.cloud_shop;

import static com.cyvitec.cloud_shop.TestApp.app;
import static com.cyvitec.cloud_shop.TestApp.findText;
import static com.cyvitec.cloud_shop.TestApp.nextStarted;
import static com.cyvitec.cloud_shop.TestApp.open;
import static com.cyvitec.cloud_shop.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AddressApi;

import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddAddressActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.AddressSearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.CitySelectActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.LocationAddressActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.cloud_shop.mvp.ui.activity.PoiSearchActivity;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The delivery place from the home header and the delivery addresses under 我的. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class AddressJobsTest extends JobTestBase {
    private static final String PHONE = "13800001616";

    private LocationAddressActivity list;

    @Before
    public void start() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The home header opens the picker, located in the city the server knows; another city is picked from the
     * server's list, a place found in it, and the server's answer for it (out of every shop's range) is kept with it.
     * Then, the phone by another shop, a place near it is picked: the home page, pulled to refresh, is that shop's.
     */
    @Test
    public void homeHeaderPicksTheDeliveryPlace() throws Exception {
        MainActivity main = TestApp.startToMain();
        // the user looks at the home page a moment: the start's own location lookups are done
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeFragment home = waitFor("the home tab",
                () -> (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home"));
        waitFor("the header", () -> home.tvHeaderAddress).performClick();
        LocationAddressActivity picker = open(waitFor("the picker", () -> nextStarted(LocationAddressActivity.class)));
        waitFor("the located city", () -> "杭州市".equals(picker.tvCityName.getText().toString()));
        View root = picker.getWindow().getDecorView();
        waitFor("the places near the fix", () -> findText(root, "武林广场"));

        picker.tvCityName.performClick();
        CitySelectActivity cities = open(waitFor("the city list", () -> nextStarted(CitySelectActivity.class)));
        ListView list = ((StickyListHeadersListView) cities.findViewById(R.id.city_listview)).getWrappedList();
        View shanghai = waitFor("上海市 in the list", () -> findText(cities.getWindow().getDecorView(), "上海市"));
        while (shanghai.getParent() != list) {
            shanghai = (View) shanghai.getParent();
        }
        int at = list.getPositionForView(shanghai);
        list.performItemClick(shanghai, at, list.getItemIdAtPosition(at));
        assertEquals("上海市", picker.tvCityName.getText().toString());

        picker.etSearch.performClick();
        AddressSearchActivity search = open(waitFor("the search page", () -> nextStarted(AddressSearchActivity.class)));
        assertEquals("上海市", search.tvCityName.getText().toString());
        search.etSearch.setText("东方明珠");
        View tower = waitFor("the place found", () -> findText(search.mRecyclerView, "东方明珠广播电视塔"));
        itemOf(tower).performClick();
        waitFor("the place kept", () -> "东方明珠广播电视塔".equals(app().getSessionManager().getAddress().getPoiTitle()));
        Address chosen = app().getSessionManager().getAddress();
        assertEquals(0, chosen.getRangeFlag());
        assertEquals("当前位置不在配送范围内，可到店自提", chosen.getTips());
        assertEquals("东方明珠广播电视塔", home.tvHeaderAddress.getText().toString());

        assertEquals("S1", app().getCloudShopId());
        System.setProperty("location.latitude", "30.2101");
        System.setProperty("location.longitude", "120.2093");
        home.tvHeaderAddress.performClick();
        LocationAddressActivity near = open(waitFor("the picker", () -> nextStarted(LocationAddressActivity.class)));
        itemOf(waitFor("a place by 滨江店", () -> findText(near.mPullLoadMoreRecyclerView, "星光大道"))).performClick();
        waitFor("the place kept", () -> home.tvHeaderAddress.getText().toString().contains("星光大道"));
        home.mSmartRefreshLayout.autoRefresh();
        waitFor("the home page of 滨江店", () -> "S3".equals(app().getCloudShopId()));
    }

    /** The picker's rule for the saved addresses listed: one outside the serving shop's range can't be chosen, one inside can. */
    @Test
    public void savedAddressOutsideTheShopsRangeCannotBeChosen() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        AddressApi api = TestApp.api(AddressApi.class);
        api.addAddress(saved("东方明珠广播电视塔", 31.245944, 121.506558)).blockingFirst();
        api.addAddress(saved("武林广场", 30.2776, 120.1704)).blockingFirst();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.tvHeaderAddress.performClick();
        LocationAddressActivity picker = open(waitFor("the picker", () -> nextStarted(LocationAddressActivity.class)));
        itemOf(waitFor("the far address", () -> findText(picker.mPullLoadMoreRecyclerView, "东方明珠广播电视塔"))).performClick();
        assertEquals("该地址暂未开通业务", ShadowToast.getTextOfLatestToast());
        itemOf(findText(picker.mPullLoadMoreRecyclerView, "武林广场")).performClick();
        waitFor("the near address kept", () -> "武林广场".equals(app().getSessionManager().getAddress().getPoiTitle()));
        assertEquals(1, app().getSessionManager().getAddress().getRangeFlag());
    }

    private static Address saved(String place, double latitude, double longitude) {
        Address address = new Address();
        address.setReceiveMan("张三");
        address.setMobile(PHONE);
        address.setPoiTitle(place);
        address.setAddress("1号");
        address.setBaiduLatitude(latitude);
        address.setBaiduLongitude(longitude);
        return address;
    }

    /**
     * 我的 ▸ 收货地址 lists none; an address is added with the place picked on the map page, then edited, then
     * deleted, each saved by the server and shown in the list.
     */
    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        ActivityController<AddAddressActivity> adding = newFormWithPlace();
        AddAddressActivity form = adding.get();
        View root = list.getWindow().getDecorView();
        form.et_name.setText("张三");
        tap(form.tv_women);
        form.et_phone.setText(PHONE);
        form.et_detail.setText("3幢201");
        tap(form.tv_tag_home);
        tap(form.btn_sure);
        waitFor("the form closed", form::isFinishing);
        adding.pause().stop().destroy();
        waitFor("the saved address listed", () -> findText(root, "张三 " + PHONE));
        Address saved = list.myAddresses.get(0);
        assertEquals("武林广场", saved.getPoiTitle());
        assertEquals(Integer.valueOf(2), saved.getAddressTag());

        root.findViewById(R.id.iv_address_edit).performClick();
        ActivityController<AddAddressActivity> editing = form(waitFor("the edit form", () -> nextStarted(AddAddressActivity.class)));
        AddAddressActivity edit = editing.get();
        assertEquals("修改收货地址", edit.titlebar.getCenterTextView().getText().toString());
        assertEquals("3幢201", edit.et_detail.getText().toString());
        edit.et_name.setText("李四");
        tap(edit.btn_sure);
        waitFor("the edit listed", () -> findText(root, "李四 " + PHONE));
        assertEquals("still the default address", 1, list.myAddresses.get(0).getDefaultStatus());
        editing.pause().stop().destroy();

        root.findViewById(R.id.iv_address_edit).performClick();
        AddAddressActivity delete = open(waitFor("the edit form", () -> nextStarted(AddAddressActivity.class)));
        delete.titlebar.getRightTextView().performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the empty list again", () -> root.findViewById(R.id.tv_address_add));
        assertFalse(findText(root, "李四") != null);
    }

    /**
     * The address form's rules as the code checks them: the save button waits for a name, an 11-character phone, the
     * place and the house number; a phone of 11 characters that the server does not take is refused with its word,
     * and the form stays open.
     */
    @Test
    public void addressFormRefusesMissingFieldsAndTheServerAWrongPhone() throws Exception {
        AddAddressActivity form = newFormWithPlace().get();
        form.et_name.setText("张三");
        form.et_detail.setText("3幢201");
        form.et_phone.setText("1380000161");
        assertFalse("a phone one digit short", form.btn_sure.isEnabled());
        form.et_phone.setText(PHONE);
        form.et_name.setText("");
        assertFalse("no name", form.btn_sure.isEnabled());
        form.et_name.setText("张三");
        form.et_detail.setText("");
        assertFalse("no house number", form.btn_sure.isEnabled());
        form.et_detail.setText("3幢201");
        form.et_phone.setText("23800001616");
        assertTrue("the form counts the phone's characters only", form.btn_sure.isEnabled());
        tap(form.btn_sure);
        waitFor("the server's refusal", () -> "请填写正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    /** Logs in, opens 我的 ▸ 收货地址 (kept in {@link #list}), its add row, and picks the place at the fix on the map page. */
    private ActivityController<AddAddressActivity> newFormWithPlace() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.login(PHONE);
        main.findViewById(R.id.rl_my).performClick();
        waitFor("the address entry", () -> main.<View>findViewById(R.id.tv_address_manage)).performClick();
        list = open(waitFor("the address list", () -> nextStarted(LocationAddressActivity.class)));
        View root = list.getWindow().getDecorView();
        waitFor("the empty list's add row", () -> root.<View>findViewById(R.id.tv_address_add)).performClick();
        ActivityController<AddAddressActivity> adding = form(waitFor("the address form", () -> nextStarted(AddAddressActivity.class)));
        assertEquals("添加收货地址", adding.get().titlebar.getCenterTextView().getText().toString());
        tap(adding.get().tv_name);
        PoiSearchActivity map = open(waitFor("the map page", () -> nextStarted(PoiSearchActivity.class)));
        View place = waitFor("the places at the fix", () -> findText(map.mRecyclerView, "武林广场"));
        itemOf(place).performClick();
        assertTrue("the map page closes", map.isFinishing());
        assertEquals("拱墅区 武林广场", adding.get().tv_name.getText().toString());
        return adding;
    }

    /** The address form as the system starts it (its finish is followed by its end, as on a phone). */
    private static ActivityController<AddAddressActivity> form(Intent intent) {
        return Robolectric.buildActivity(AddAddressActivity.class, intent).setup();
    }

    /**
     * A tap as a person makes it: more than the form's 0.5 s click guard after the last one, and the main thread's
     * turn after it (ButterKnife lets one click through per turn).
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}

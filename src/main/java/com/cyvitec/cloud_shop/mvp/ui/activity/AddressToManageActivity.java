/*
 * Shows the shop's addresses in two groups, usable and not usable, and returns the chosen one to
 * the caller. initData builds a wrapped list for usable addresses with a footer that holds a
 * second list for unusable ones, then asks the presenter for the current shop's addresses.
 * showAddressTo fills both lists and marks the address whose id arrived as receiveId. The list
 * reloads on each onRestart. Leaving by back, or by tapping a usable row, puts the selection into
 * the result with code 100.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LoadingManager;
import app.util.ViewUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;
import app.di.component.DaggerAddressToManageComponent;
import app.contract.AddressToView;
import app.prefs.StringPrefs;
import app.event.MessageEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.presenter.AddressToManagePresenter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.AvailableAddressAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.DisabledAddressAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.cloud_shop.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * selectedPosition is -1 when nothing is to be returned and -2 when receiveId belongs to an
 * unusable address. Any other value is an index into possibleAddresses.
 */
public class AddressToManageActivity extends CyvitecBaseActivity<AddressToManagePresenter> implements AddressToView {

	//数据源
	public List<Address> possibleAddresses;
	public List<Address> impossibleAddresses;
	//控件
	@BindView(R.id.titlebar)
	public CommonTitleBar titlebar;
	@BindView(R.id.stateLayout)
	public WrapRecyclerView mRecyclerView;
	//有效地址适配器
	public AvailableAddressAdapter availableAdapter = null;
	//失效地址适配器
	public DisabledAddressAdapter disabledAdapter = null;
	//失效地址标题
	public TextView headerTextView;
	public WrapRecyclerAdapter wrapAdapter = null;
	//页面传递过来的ID
	public String receiveId;
	//当前的店铺ID
	public String shopId;
	//选中的地址位置
	public int selectedPosition = -1;
	/**
	 * When a receiveId is set, the usable address with that id is checked and its index
	 * remembered. If the id is found among unusable addresses instead, selectedPosition becomes
	 * -2, overriding a usable match, and receiveId is cleared so later reloads skip matching. The
	 * header over the unusable list is hidden when that list is empty.
	 */
	@Override
	public void showAddressTo(AddressToBean addressBean) {
		StringPrefs.getString(getApplicationContext(), "string.addressId",null);
		if (possibleAddresses!=null){
			possibleAddresses.clear();
		}
		if (impossibleAddresses!=null){
			impossibleAddresses.clear();
		}
		impossibleAddresses = addressBean.getImpossibleAddress();
		possibleAddresses = addressBean.getPossibleAddress();
		if (!StringUtils2.isEmpty(receiveId)){
			selectedPosition = -1;
			if (possibleAddresses!=null){
				for (int i = 0; i < possibleAddresses.size(); i++) {
					possibleAddresses.get(i).setChecked(false);
					if (possibleAddresses.get(i).getId().equals(receiveId)){
						selectedPosition = i;
						possibleAddresses.get(i).setChecked(true);
					}
				}
			}
			if (impossibleAddresses!=null){
				for (int i = 0; i < impossibleAddresses.size(); i++) {
					if (impossibleAddresses.get(i).getId().equals(receiveId)){
						receiveId = "";
						selectedPosition = -2;
					}
				}
			}


		}
		if(StringUtils2.isEmptyList(impossibleAddresses)){
			headerTextView.setVisibility(View.GONE);
		}
		else{
			headerTextView.setVisibility(View.VISIBLE);
		}
		if (possibleAddresses != null) {

			availableAdapter.replaceData(possibleAddresses);
		} else {
			availableAdapter.replaceData(new ArrayList<>());
		}
		if (impossibleAddresses != null) {

			disabledAdapter.replaceData(impossibleAddresses);
		} else {
			disabledAdapter.replaceData(new ArrayList<>());
		}
		// The RecyclerView holds the wrapper, so the wrapper is notified after the inner adapters
		// change.
		wrapAdapter.notifyDataSetChanged();

	}

	@Override
	public void showError(String message) {
		ToastUtils.show(message);
	}

	@Override
	public void hideLoading() {
		LoadingManager.getInstance().dismiss();
	}

	/**
	 * shopId comes from the app instance and receiveId from the launch intent; both must be set
	 * before loadAddresses runs at the end.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		shopId = App.getAppInstance().getCloudShopId();
		receiveId = getIntent().getStringExtra("receiveId");

		titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));

		titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
       possibleAddresses=new ArrayList<>();
       impossibleAddresses=new ArrayList<>();

		availableAdapter = new AvailableAddressAdapter(possibleAddresses );
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		wrapAdapter = new WrapRecyclerAdapter(availableAdapter);
		mRecyclerView.setAdapter(wrapAdapter);


		// The unusable addresses get their own RecyclerView inside a footer of the wrapper. The
		// footer's header text is what showAddressTo shows or hides.
		View footer = LayoutInflater.from(this).inflate(R.layout.footer_disabled_address, mRecyclerView, false);
		headerTextView = (TextView) footer.findViewById(R.id.tv_address_invalid);

		RecyclerView mRecyclerViewFoot = (RecyclerView) footer.findViewById(R.id.recyclerviewFooter);
		disabledAdapter = new DisabledAddressAdapter(impossibleAddresses);
		View view = new View(this);
		// An 8 dp spacer is added as a header above the usable rows.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewUtils.dp2px(this,8.0F));
		view.setLayoutParams(params);
		availableAdapter.addHeaderView(view);
		mRecyclerViewFoot.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerViewFoot.setAdapter(disabledAdapter);
		RecyclerViewDivider itemDecoration = new RecyclerViewDivider.Builder(this)
				.setMode(3)
				.setColor(getResources().getColor(R.color.colorDivder200))
				.setSize(1F)
				.build();
		mRecyclerViewFoot.addItemDecoration(itemDecoration);
		mRecyclerView.addItemDecoration(itemDecoration);
		wrapAdapter.addFooterView(footer);
	   //地址列表点事件
		availableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Tapping a usable row selects it and leaves at once; onBackPressed returns that
				// row.
				selectedPosition = position;
				onBackPressed();
			}
		});
		//添加子条目的单击事件
		availableAdapter.setOnItemChildClickListener(itemChildClickListener);
		disabledAdapter.setOnItemChildClickListener(itemChildClickListener);

		loadAddresses();
	}
	/**
	 * Edit taps on either list are ignored within one second of the last accepted tap. An accepted
	 * tap sticky-posts code 3002 with the address for ADD_ADDRESS_ACTIVITY and opens that screen,
	 * so the event waits for a subscriber that registers after the post.
	 */
	public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
		@Override
		public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
			/*点击的太快*/
			/*当前时间*/
			long currentTime = Calendar.getInstance().getTimeInMillis();
				/*判断点击太快    与  上一次点击的时间比较大于一秒是正常点击*/
			if (currentTime - lastClickTime > 1000) {
				lastClickTime = currentTime;
				Address address = (Address) adapter.getData().get(position);
				EventBus.getDefault().postSticky(new MessageEvent(3002, address), "ADD_ADDRESS_ACTIVITY");
				ArmsUtils.startActivity(AddAddressActivity.class);
			}
		}
	};
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerAddressToManageComponent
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
	/**
	 * Action 2 goes back with any current selection. Action 3 sticky-posts code 3003 with no
	 * address and opens AddAddressActivity.
	 */
	private void onTitleBarAction(View v, int action, String extra) {
		switch (action){
			case 2:
				onBackPressed();
				break;
			case 3:
				EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
				startActivity(new Intent(this, AddAddressActivity.class));
				break;
		}
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_address_to_manage;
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

	/**
	 * Only shopId carries a value; addressId and userId are sent as empty strings.
	 */
	public void loadAddresses() {
		Map params = new HashMap<>();
		params.put("addressId","");
		params.put("shopId", shopId);
		params.put("userId","");
		presenter.loadAddressList(params);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		loadAddresses();
	}

	/**
	 * A result is set only when selectedPosition is not -1. For -2, an empty Address is returned.
	 * Otherwise every usable address is unchecked and the selected one is checked and returned, if
	 * the index still fits. For example, index 4 with three addresses sends an intent with no
	 * address extra.
	 */
	@Override
	public void onBackPressed() {
		if (possibleAddresses != null && selectedPosition != -1) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			if (selectedPosition == -2) {
				bundle.putSerializable("address", new Address());
			} else {
				for (Address address : possibleAddresses) {
					address.setChecked(false);
				}
				if (possibleAddresses.size() > selectedPosition) {
					possibleAddresses.get(selectedPosition).setChecked(true);
					wrapAdapter.notifyDataSetChanged();
					bundle.putSerializable("address", possibleAddresses.get(selectedPosition));
				}
			}
			intent.putExtras(bundle);
			setResult(100, intent);
		}
		super.onBackPressed();
	}
}

/*
 * Bottom-anchored two-pane dialog for choosing a delivery time. The left pane lists groups
 * (TimesListEntity), and the right pane lists the slots (DeliveryTimesEntity) of the checked
 * group. The selection lives in the entities' checked flags. selectedTimes and selectedTime cache
 * the checked group and slot, and updateSelection recomputes them after each tap. initData runs
 * initSelection once to check the group and slot that match initialTime, or else only the first
 * group. Confirm needs a slot, dismisses, then reports the pair to the listener; a banner shows
 * while the chosen slot is marked tight.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.DeliveryTimesEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.cloud_shop.mvp.ui.adapter.TimeLeftAdapter;
import com.cyvitec.cloud_shop.mvp.ui.adapter.TimeRightAdapter;

import java.util.List;

// 选择预计送达时间弹框
public class TimePickerDialog extends Dialog implements View.OnClickListener{

    public ImageView backView;
    public RelativeLayout tightTipsLayout;
    public TextView tightTipsText;
    public RecyclerView leftList;
    public RecyclerView rightList;
    public TextView confirmButton;

    public TimeLeftAdapter leftAdapter;
    public TimeRightAdapter rightAdapter;

    public OnTimeSelectedListener listener;

    public List<TimesListEntity> timeLists;
    /**
     * This is the checked group; selectedTime below is the checked slot inside it, and it stays
     * null until a slot is chosen.
     */
    public TimesListEntity selectedTimes;
    public DeliveryTimesEntity selectedTime;

    /**
     * It is matched against slots only by its begin and end values, so its getBegin and getEnd
     * must not return null.
     */
    public DeliveryTimesEntity initialTime;

    public TimePickerDialog(Context context, List<TimesListEntity> timeLists, DeliveryTimesEntity initialTime, OnTimeSelectedListener listener){
        super(context, R.style.Theme_AppCompat_Dialog_Alert_Me);
        this.listener = listener;
        this.timeLists = timeLists;
        this.initialTime = initialTime;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_time_picker);
        // Views and adapters must exist before initListeners and initData use them.
        initViews();
        initWindow();
        initListeners();
        initData();
    }

    public final void initViews(){
        backView = findViewById(R.id.pub_tb_back);
        tightTipsLayout = findViewById(R.id.pick_tight_tips_tips_layout);
        tightTipsText = findViewById(R.id.pick_tight_tips_tips);
        leftList = findViewById(R.id.pick_time_left);
        rightList = findViewById(R.id.pick_time_right);
        confirmButton = findViewById(R.id.pick_time_confirm);

        leftAdapter = new TimeLeftAdapter(null);
        leftList.setLayoutManager(new LinearLayoutManager(getContext()));
        leftList.setAdapter(leftAdapter);

        rightAdapter = new TimeRightAdapter(null);
        rightList.setLayoutManager(new LinearLayoutManager(getContext()));
        rightList.setAdapter(rightAdapter);
    }

    public final void initData() {
        initSelection(timeLists);
        leftAdapter.setNewData(timeLists);// 设置列表数据
        // The right pane is filled only when a group is selected and has slots; otherwise it stays
        // empty. getTimeList is assumed non-null here.
        if(selectedTimes != null && !selectedTimes.getTimeList().isEmpty()) rightAdapter.setNewData(selectedTimes.getTimeList());
        // This makes the banner reflect the slot picked from initialTime, if any.
        updateTightTips();
    }

    public final void initListeners(){
        backView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //未被选中时，将所有选中状态重置，然后设置右侧次级列表数据
                TimesListEntity item = (TimesListEntity) adapter.getItem(position);
                // Tapping the group that is already checked returns early, so the right pane keeps
                // its current list.
                if(item == null || item.isChecked()) return;
                // Exactly one group stays checked. Slot flags in the previously shown group are
                // left as they were.
                for (TimesListEntity listen : leftAdapter.getData()) {
                    listen.setChecked(false);
                }
                item.setChecked(true);
                // selectedTimes and selectedTime are re-read for the group now checked, so confirm
                // returns that group and its checked slot, if any.
                updateSelection();
                updateTightTips();
                leftAdapter.notifyDataSetChanged();
                // 重置右侧数据列表
                rightAdapter.setNewData(item.getTimeList());
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeliveryTimesEntity item = (DeliveryTimesEntity) adapter.getItem(position);
                // Full slots (isFull == 1) cannot be chosen, and tapping the checked slot again
                // does nothing.
                if(item == null || item.isChecked() || item.getIsFull() == 1) return;
                // Only the slots of the group now shown are cleared, so one slot per group stays
                // checked at most.
                for (DeliveryTimesEntity listen : rightAdapter.getData()) {
                    listen.setChecked(false);
                }
                item.setChecked(true);
                rightAdapter.notifyDataSetChanged();
                // 判断选中的时间信息，并展示提示信息
                updateSelection();
                updateTightTips();
            }
        });
    }

    public final void initWindow() {
        Window window = getWindow();
        // As in the other bottom dialogs, the height is 60% of the screen height. For example,
        // 1920 px gives 1152 px.
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm); //获取屏幕分辨率
        // 设置窗口高度和宽度，宽度要占满屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int)(dm.heightPixels * 0.6));
        // 设置窗口方向，底部
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initSelection(List<TimesListEntity> timeLists){
        // A null or empty list leaves nothing selected, so confirm can only show the toast.
        if(timeLists == null || timeLists.isEmpty()) return;
        if (initialTime != null) {
            //初始化时间的处理
            for(int i=0;i<timeLists.size();i++){
                TimesListEntity timesListEntity = timeLists.get(i);
                List<DeliveryTimesEntity> selectedTimesList = timesListEntity.getTimeList();
                for(int j=0;j<selectedTimesList.size();j++){
                    DeliveryTimesEntity selectedTime = selectedTimesList.get(j);
                    if (initialTime.getBegin().equals(selectedTime.getBegin())
                            && initialTime.getEnd().equals(selectedTime.getEnd())) {
                        timesListEntity.setChecked(true);
                        this.selectedTimes = timesListEntity;
                        selectedTime.setChecked(true);
                        this.selectedTime = selectedTime;
                        break;
                    }
                }
            }
        }

        // 默认为第一项选中
        if(selectedTimes == null){
            // This fallback runs when there is no initialTime or nothing matched it. Only the
            // first group gets checked, and selectedTime stays null until the user taps a slot.
            timeLists.get(0).setChecked(true);
            selectedTimes = timeLists.get(0);
        }
    }

    /**
     * Both caches are cleared, then rebuilt from the flags: the first checked group, then the
     * first checked slot inside it. For example, group B checked with no checked slot gives (B,
     * null).
     */
    public final void updateSelection(){
        if(timeLists == null || timeLists.isEmpty()) return;
        selectedTimes = null;
        selectedTime = null;
        for (TimesListEntity listen : timeLists) {
            if(listen.isChecked()){
                selectedTimes = listen;
                break;
            }
        }
        if(selectedTimes == null || selectedTimes.getTimeList().isEmpty()) return;
        for (DeliveryTimesEntity d : selectedTimes.getTimeList()) {
            if(d.isChecked()){
                selectedTime = d;
                break;
            }
        }
    }

    /**
     * The banner shows only when the slot's isTight is 1. If its tip text is empty, the string
     * resource is used instead.
     */
    public final void updateTightTips(){
        if(selectedTime == null) {
            tightTipsLayout.setVisibility(View.GONE);
            return;
        }
        if (selectedTime.getIsTight() == 1) { // 显示紧张提示
            tightTipsLayout.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(selectedTime.getTightTips())){
                tightTipsText.setText(R.string.order_prompt_tight_cart_notice);
            }else{
                tightTipsText.setText(selectedTime.getTightTips());
            }
        }else{
            tightTipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() ==  R.id.pub_tb_back){
            dismiss();
        } else if (v.getId() ==  R.id.pick_time_confirm) {
            if(selectedTime == null){
                ToastUtils.show("请选择送达时间");
            }else{
                // The dialog is dismissed before the listener runs, so the callback gets a dialog
                // that is already closed.
                dismiss();
                if(listener != null){
                    listener.onTimeSelected(selectedTimes, selectedTime);
                }
            }
        }
    }

    /**
     * Receives the checked group and slot; the dialog calls it only when selectedTime is non-null.
     */
    public interface OnTimeSelectedListener{
        void onTimeSelected(TimesListEntity chooseTime, DeliveryTimesEntity selectedTime);
    }

}

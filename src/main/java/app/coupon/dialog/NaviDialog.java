/*
 * Shows a full-width sheet at the bottom of the screen that lists three map app names and reports
 * the tapped name to an ItemSelectListener. onCreate builds the list and its adapter in initViews
 * before bindListeners attaches the item click handler to that adapter. The cancel view just
 * closes the dialog.
 */
package app.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.adapter.NaviAdapter;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoLastLineItemDecoration;

import java.util.ArrayList;
import java.util.List;

// 导航地图
public class NaviDialog extends Dialog implements View.OnClickListener {

    public RecyclerView recyclerView;
    public NaviAdapter adapter;
    public TextView cancelView;
    public ItemSelectListener listener;

    public NaviDialog(Context context, ItemSelectListener listener) {
        super(context, R.style.MyDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navi);
        initViews();
        initWindow();
        bindListeners();
        onInit();
    }

    public final void initViews() {
        cancelView = findViewById(R.id.id_tv_dialog_cancel);
        recyclerView = findViewById(R.id.id_rv_navi_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Items are separated by a decoration drawn with the line_gray drawable.
        NoLastLineItemDecoration bug_decoration = new NoLastLineItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        bug_decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_gray));
        recyclerView.addItemDecoration(bug_decoration);
        // The list is fixed here, and the listener receives one of these exact strings, so callers
        // compare against the same text.
        List<String> dataList = new ArrayList<>();
        dataList.add("腾讯地图");
        dataList.add("百度地图");
        dataList.add("高德地图");
        adapter = new NaviAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    public final void initWindow() {
        Window window = getWindow();
        // The sheet is anchored to the bottom and is as wide as the display; its height stays as
        // the style defines it.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = screenWidth;
        window.setAttributes(params);
    }

    public final void bindListeners() {
        cancelView.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped name by position and passes it on before the dialog is
                // dismissed.
                String item = (String) adapter.getItem(position);
                if (listener != null) {
                    listener.onItemSelected(item);
                    dismiss();
                }
            }
        });
    }

    /**
     * Called last in onCreate and has an empty body.
     */
    public final void onInit() {

    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is bound to this handler; list taps go through the adapter's item
        // listener instead.
        if (v.getId() == R.id.id_tv_dialog_cancel) {
            dismiss();
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(String item);
    }

}

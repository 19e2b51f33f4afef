/*
 * Plain fragment that inflates fragment_tab and shows the "TAB_NAME" argument as its text.
 */
package com.cyvitec.cloud_shop.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvitec.cloud_shop.R;

public class FragmentTab extends Fragment {
    public View contentView;

    /**
     * The value is stored under the caller's key, but onCreateView reads only "TAB_NAME". Text
     * therefore appears only when key is "TAB_NAME"; with any other key getString returns null.
     */
    public static FragmentTab newInstance(String key, String value) {
        FragmentTab fragment = new FragmentTab();
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(com.cyvitec.cloud_shop.R.layout.fragment_tab, container, false);
        LinearLayout rootView = contentView.findViewById(R.id.rootView);
        TextView textView = contentView.findViewById(com.cyvitec.cloud_shop.R.id.textView);

        // 设置文本内容
        String tabName = getArguments() != null ? getArguments().getString("TAB_NAME") : "";
        textView.setText(tabName);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Tab item callback bound to TabViewHolder that also exposes the RecyclerView adapter, typed by
 * the caller.
 */
package app.tablayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.mvp.ui.tablayout.TabViewHolder;

public interface TabAdapterCallback<T> extends TabItemCallback<T, TabViewHolder> {
    <W extends RecyclerView.Adapter> W getAdapter();
}

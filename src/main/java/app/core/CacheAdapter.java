/*
 * Adapts the history store to the PageView contract. Each call either reads or changes the store
 * from SearchHistoryStore.getInstance, or hands data back through the supplied ListCallback.
 */
package app.core;

import android.content.Context;

import app.contract.ItemsHolder;
import app.contract.ListCallback;
import com.shop.app.di.model.PageView;
import app.di.model.SearchHistoryStore;

public class CacheAdapter implements PageView {
    /**
     * Sized by max at construction; ListPresenter passes 15.
     */
    public ItemsHolder cache;
    public CacheAdapter(Context ctx, int max) {
        cache = SearchHistoryStore.getInstance(ctx, max);
    }

    @Override
    public void showPage(String message, ListCallback callback) {
        callback.onErrorMessage(message);
    }

    @Override
    public void showDetail(ListCallback callback) {
        callback.showItems(cache.getItems());
    }

    @Override
    public void showError(String failMsg) {
        cache.removeItem(failMsg);
    }

    @Override
    public void clear() {
        cache.clearItems();
    }
}

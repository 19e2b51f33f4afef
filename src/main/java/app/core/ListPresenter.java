/*
 * Presenter that sends view requests to a CacheAdapter and gets the results back as its
 * ListCallback. Outgoing calls pass this as the callback; replies come back through onErrorMessage
 * or showItems, which forward to the MessageListView.
 */
package app.core;

import android.content.Context;

import app.contract.ListCallback;
import app.contract.MessageListView;
import com.shop.app.di.model.PageView;
import app.di.model.TimedText;

import java.util.ArrayList;

public class ListPresenter implements app.di.presenter.PageView, ListCallback {
    public MessageListView view;
    public PageView cacheStore;

    public ListPresenter(MessageListView msgView, Context ctx) {
        this.view = msgView;
        cacheStore = new CacheAdapter(ctx, 15);
    }

    @Override
    public void onErrorMessage(String failMsg) {
        view.showError(failMsg);
    }

    @Override
    public void showItems(ArrayList<TimedText> items) {
        view.showAdapter(items);
    }

    @Override
    public void showLoading() {
        cacheStore.showDetail(this);
    }

    @Override
    public void showMessage(String failMsg) {
        // Removal runs before showPage, so the store drops the entry and then the same text
        // reaches view.showError through onErrorMessage.
        cacheStore.showError(failMsg);
        cacheStore.showPage(failMsg,this);
    }

    @Override
    public void clear() {
        cacheStore.clear();
        // Re-reading after clear refreshes the view with whatever the store holds once it is
        // cleared.
        cacheStore.showDetail(this);
    }
}

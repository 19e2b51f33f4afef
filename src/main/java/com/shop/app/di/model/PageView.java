package com.shop.app.di.model;

import app.contract.ListCallback;

/**
 * The store side of the search history (app.core.CacheAdapter): showDetail hands the stored
 * entries to the callback, showError stores an entry, showPage reports it back, clear empties the
 * store.
 */
public interface PageView {

    void showPage(String message, ListCallback callback);

    void showDetail(ListCallback callback);

    void showError(String failMsg);

    void clear();
}

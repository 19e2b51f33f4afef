/*
 * Holds one search entry: a numeric id, a search key, a TabSearchBean, and an item id and type.
 * Every field is set through the single constructor and can be changed later through plain getters
 * and setters. No defaults or checks are applied, so nulls pass straight through.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

public class MessageSearch {

    private int mId;
    private String mSearchKey;
    private TabSearchBean mTabs;
    private String itemId;
    private String itemType;

    /**
     * Argument order differs from field order: the TabSearchBean comes last, after itemType.
     */
    public MessageSearch(int id,String searchKey, String itemId, String itemType,TabSearchBean mTabs) {
        mId = id;
        this.mTabs = mTabs;
        this.mSearchKey = searchKey;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmSearchKey() {
        return mSearchKey;
    }

    public void setmSearchKey(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }

    public TabSearchBean getmTabs() {
        return mTabs;
    }

    public void setmTabs(TabSearchBean mTabs) {
        this.mTabs = mTabs;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}

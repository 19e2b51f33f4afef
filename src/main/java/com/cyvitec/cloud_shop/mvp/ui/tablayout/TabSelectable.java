package com.cyvitec.cloud_shop.mvp.ui.tablayout;

/** A tab bean that keeps whether it is selected; a tap on its tab toggles it (FragPageAdapter.onTabClick). */
public interface TabSelectable {
    boolean isSelect();

    void setSelect(boolean select);
}

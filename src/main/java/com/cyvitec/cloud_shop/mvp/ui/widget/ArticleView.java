package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;

/** One line of the group-buy news flipper: who opened a group how long ago. */
public class ArticleView extends TextView {

    public ArticleView(Context context, WithGroupNoInfo info) {
        super(context);
        setSingleLine(true);
        setText(info.getUserNick() + " " + info.getMinutes() + "分钟前开团");
    }
}

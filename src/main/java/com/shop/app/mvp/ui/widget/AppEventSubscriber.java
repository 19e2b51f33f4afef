package com.shop.app.mvp.ui.widget;

import android.content.Intent;

import app.event.MessageEvent;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * App-wide event receiver, registered on the EventBus for the life of the process (App.initApp).
 * "init_activity": a page of the browse-only mode asked to log in and closed itself; the app
 * starts again from InitActivity, which shows the agreement first.
 */
public class AppEventSubscriber {

    @Subscriber(mode = ThreadMode.MAIN, tag = "init_activity")
    public void onInitActivity(MessageEvent event) {
        App app = App.getAppInstance();
        Intent intent = new Intent(app, InitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }
}

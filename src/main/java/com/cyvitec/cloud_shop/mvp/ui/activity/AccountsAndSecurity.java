/*
 * Activity for account and security settings. It labels the pay-password row from the session
 * user's flag and routes three rows to the reset-password, deregistration and set-pay-password
 * screens through one shared click listener. It closes when the title bar reports action 2.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.event.MessageEvent;
import app.pay.model.LoginType;
import app.listener.OnViewClickListener;

import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

public class AccountsAndSecurity extends AppCompatActivity {


    public TextView payPwdTextView;



    /**
     * The parameter named duration actually receives the title bar's action value. Only action 2
     * finishes the activity, and every other action is ignored.
     */
    private void onTitleBarAction(View v, int duration, String title) {
        if (duration == 2) {
            finish();
        }
    }

    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.reset_pwd_linear_layout:
                    // The event is posted sticky with the "LoginActivity" tag before the login
                    // screen starts, so that screen can still receive it when it registers later.
                    // The event carries 1001 and the forgot-password code.
                    EventBus.getDefault().postSticky(new MessageEvent(
                            1001, LoginType.FORGOT_PASSWORD.getCode()
                    ), "LoginActivity");
                    ArmsUtils.startActivity(LoginActivity.class);
                    break;
                case R.id.de_activation_linear_layout:
                    AccountsAndSecurity.this.startActivity((new Intent(AccountsAndSecurity.this, DeregisterHintActivity.class)));
                    break;
                case R.id.set_pay_pwd_linear_layout:
                    AccountsAndSecurity.this.startActivity((new Intent(AccountsAndSecurity.this, SetPayPwdActivity.class)));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_and_security);
        payPwdTextView = findViewById(R.id.set_pay_des_text_view);
        // The label is chosen only once, in onCreate. If the pay password is set on another
        // screen, this text stays the same until the activity is created again.
        if (App.getAppInstance().getSessionManager().getUser().isHasPayPwd()) {
            payPwdTextView.setText("重置支付密码");
        } else {
            payPwdTextView.setText("设置支付密码");
        }
        findViewById(R.id.reset_pwd_linear_layout).setOnClickListener(clickListener);
        findViewById(R.id.de_activation_linear_layout).setOnClickListener(clickListener);
        findViewById(R.id.set_pay_pwd_linear_layout).setOnClickListener(clickListener);
        ((CommonTitleBar) findViewById(R.id.accounts_and_security_title_bar)).setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });

    }
}

/*
 * Shows a card account screen with the available balance, a masked user name, and buttons to bind
 * a card, list cards and pay bills. Dagger injects MyQmCardPresenter in setupActivityComponent,
 * and initData wires the click listeners and bolds the title. Each onResume rebuilds the masked
 * name and asks the presenter to load the account. The result comes back through
 * showQmCardAccount, which stores it in account and shows the available amount. That stored
 * account later supplies the extras passed to the card list screen.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.di.component.DaggerMyQmCardActivityComponent;
import app.contract.QmCardAccountView;
import app.listener.OnViewClickListener;
import app.util.LoadingManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardAccountBean;
import com.cyvitec.cloud_shop.mvp.presenter.MyQmCardPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyQmCardActivity extends BaseActivity<MyQmCardPresenter> implements QmCardAccountView {


    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.available_balance)
    public TextView availableBalance;
    @BindView(R.id.bind_card)
    public TextView bindCard;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.my_qm_cards)
    public TextView myQmCards;
    @BindView(R.id.pay_bills)
    public TextView payBills;

    /**
     * The last account received. It is null until the first non-null showQmCardAccount call and is
     * replaced by each later one.
     */
    public QmCardAccountBean account;

    @Override
    public void showQmCardAccount(QmCardAccountBean data) {
        // A null result keeps the previous account and balance text.
        if (data != null) {
            this.account = data;
            availableBalance.setText(data.getAvailableAllAmount());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyQmCardActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_qm_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupListeners();

        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // This fails fast on null at runtime, because @NonNull is only an annotation and is not
        // enforced.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public final void setupListeners() {
        // Title bar events are forwarded together with their action code; onTitleBarClick reacts
        // only to action 2.
        titlebar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        bindCard.setOnClickListener(clickListener);
        myQmCards.setOnClickListener(clickListener);
        payBills.setOnClickListener(clickListener);
    }

    public OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            // There is no default case, so a click on any other view id does nothing.
            switch (v.getId()) {
                case R.id.bind_card:
                    startActivity(new Intent(MyQmCardActivity.this, BindCardActivity.class));
                    break;
                case R.id.my_qm_cards: {
                    Intent intent = new Intent(MyQmCardActivity.this, QmCardListActivity.class);
                    // The totals come from account; before showQmCardAccount has stored one, the
                    // list opens without them.
                    if (account != null) {
                        intent.putExtra("availableAllAmount", account.getAvailableAllAmount());
                        intent.putExtra("expirationAllAmount", account.getExpirationAllAmount());
                    }
                    startActivity(intent);
                }
                break;
                case R.id.pay_bills:
                    startActivity(new Intent(MyQmCardActivity.this, PayBillsActivity.class));
                    break;
            }
        }
    };

    // Action 2 is the title bar's left button
    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        StringBuffer temp = new StringBuffer();
        temp.append("用户名：");
        try {
            String str = App.getAppInstance().getSessionManager().getUser().getUserName();
            // Keeps characters 0–2 and 7–10 and puts four stars between them; for example,
            // "abcdefghijk" becomes "abc****hijk". If the name is shorter than 11 characters or
            // the user is missing, an exception is thrown before anything is appended, so the
            // label shows only the prefix.
            String start = str.substring(0, 3);
            String end = str.substring(7, 11);
            temp.append(start);
            temp.append("****");
            temp.append(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userName.setText(temp);

        // The account is reloaded on every resume, so the balance is fetched again each time the
        // user returns from another screen.
        mPresenter.loadQmCardAccount();
    }
}

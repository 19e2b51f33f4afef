/*
 * Adds session handling, keyed on server error codes, to the RxErrorHandler subscriber. onError
 * first lets the base class do its normal error dispatch. It then converts the throwable to an
 * error entity and, depending on the code, clears the user token, opens the login dialog or posts
 * a binding event tagged for the login screen. Subclasses still supply onNext.
 */
package app.core;

import app.util.ErrorParser;
import app.event.MessageEvent;
import app.pay.model.LoginType;

import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public abstract class ErrorHandlingSubscriber<T> extends ErrorHandleSubscriber<T> {

    public ErrorHandlingSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ParseErrorThrowableEntity entity =  ErrorParser.toErrorEntity(e);
        // A throwable that can't be parsed, or has no code, gets only the base handling. Codes
        // outside the listed ones also get no extra action.
        if (entity != null && entity.getCode() != null) {
            switch (entity.getCode()) {
                case "W0001":
                case "W0003":
                    App.getAppInstance().setUserToken("");
                    break;
                case "W0002":
                case "W0004":
                case "W0005":
                case "W0006":
                    App.getAppInstance().showLoginDialog();
                    break;
                case "W0016" :
                    EventBus.getDefault().post(new MessageEvent(1001,
                            LoginType.BINDING.getCode()), "LoginActivity");
                    break;
            }
        }
    }
}

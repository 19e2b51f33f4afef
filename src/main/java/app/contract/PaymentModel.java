/*
 * Model contract that fetches a payment status string from an untyped parameter map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface PaymentModel extends IModel {
    Observable<String> getPaymentStatus(Map param, boolean isShowLoading);
}

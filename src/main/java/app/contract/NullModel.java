/*
 * Model contract that submits a raw Map with a boolean flag and emits a NullBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;

import io.reactivex.Observable;

import java.util.Map;

public interface NullModel extends IModel {
    Observable<NullBean> submitForm(Map map,boolean flag);
}

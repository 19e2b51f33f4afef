/*
 * Model contract for the home category screen: first-level categories from String-valued
 * parameters and ads from Object-valued parameters, both as Observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeCategoryModel extends IModel {
    Observable<List<FirstCategory>> getFirstCategories(Map<String, String> params);

    Observable<List<AD>> getAds(Map<String, Object> params);

}

/*
 * Model contract for category browsing: first-level categories and ads each come from a parameter
 * map, and second-level categories come from a map plus a refresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CategoryModel2 extends IModel {
    Observable<List<FirstCategory>> getFirstCategories(Map<String, String> params);
    Observable<List<SecondCategory>> getSecondCategories(Map<String,String> map,boolean refresh);

    /**
     * Ad parameters are an Object-valued map, while both category calls take String-to-String
     * maps.
     */
    Observable<List<AD>> getAds(Map<String, Object> params);

    }

/*
 * Model contract emitting second-level categories for a String-to-String map and a refresh flag;
 * CategoryModel2 declares the same call.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SecondCategoryModel extends IModel {
    Observable<List<SecondCategory>> getSecondCategories(Map<String,String> map,boolean refresh);
}

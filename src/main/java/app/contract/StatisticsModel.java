/*
 * Model contract that loads statistics as a string-keyed map of values.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface StatisticsModel extends IModel {
    Observable<Map<String, Object>> getStatistics();
}

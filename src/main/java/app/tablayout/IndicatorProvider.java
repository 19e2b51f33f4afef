/*
 * Supplies the IndicatorConfig that a tab view draws its indicator from.
 */
package app.tablayout;

public interface IndicatorProvider {
    IndicatorConfig getIndicator();
}

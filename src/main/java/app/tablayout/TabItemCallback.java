/*
 * Per-tab callbacks, generic over the bean type and the holder type. They cover binding, selection
 * changes, scroll progress between the current and next tab with their fractions, and per-tab
 * width.
 */
package app.tablayout;

public interface TabItemCallback<T, V extends TabViewMarker> {
    void onBindTab(final V holder, int position, final T bean);

    void onSelectTab(final V holder, int position, final T bean, boolean selected);

    void onPageScrolled(final V holderCurrent, int positionCurrent, boolean isSelectedCurrent,
                        float fractionCurrent, final V holderNext, int positionNext,
                        boolean isSelectedNext, float fractionNext);

    int getTabWidth(int position, final T bean);
}

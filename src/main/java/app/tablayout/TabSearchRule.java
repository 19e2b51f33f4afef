/*
 * Generic marker interface with no members, parameterised by a bean type and a tab view type.
 */
package app.tablayout;

public interface TabSearchRule<SearchRuleBean, V extends TabViewMarker> {
}

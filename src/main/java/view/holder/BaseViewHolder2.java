/*
 * Empty common base type for the view holders in this package; it adds no state or behaviour.
 */
package view.holder;

public class BaseViewHolder2 {
}

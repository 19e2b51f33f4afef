/*
 * Option whose constructor sets index, title and subtitle, with detail becoming the subtitle.
 */
package app.model.option;

public class FullOption extends Option {
    
    public FullOption(int index, String title, String detail) {
        setIndex(index);
        setTitle(title);
        setSubtitle(detail);
    }
}

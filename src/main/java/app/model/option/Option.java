/*
 * Holds an index, title and subtitle as public fields with accessors. Subtitle has no getter, and
 * unset values stay 0 or null.
 */
package app.model.option;

public class Option {

    public int index;
    public String title;
    public String subtitle;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
}

package common.model;

/**
 * One entry of a tab strip or tag row: the id and name of what it stands for, the object itself
 * and whether it is the selected one.
 */
public class TabItem {

    private final String id;
    private final String name;
    private final Object data;
    private boolean selected;

    public TabItem(String id, String name, Object data, boolean selected) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

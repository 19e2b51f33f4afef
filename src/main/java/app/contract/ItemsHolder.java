/*
 * Abstract base whose subclasses expose a TimedText list and remove items either by id or all at
 * once.
 */
package app.contract;

import app.di.model.TimedText;

import java.util.ArrayList;

public abstract class ItemsHolder {
    public abstract ArrayList<TimedText> getItems();

    public abstract void removeItem(String id);

    public abstract void clearItems();
}

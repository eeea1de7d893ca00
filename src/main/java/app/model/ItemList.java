/*
 * A BaseState that carries a raw List of items.
 */
package app.model;

import state.BaseState;

import java.util.List;

public class ItemList extends BaseState {
    public List items;

    /**
     * Returns null if setItems was never called.
     */
    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }
}

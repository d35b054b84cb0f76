package com.evtaza.okoildemo.view.dropdown;

/**
 * One entry of a text dropdown menu: the name shown, the type (the code the caller keeps, e.g. a
 * region code or an oil type) and whether it is the selected one.
 */
public class TextDropdownMenuEntity {

    private String itemName;
    private String itemType;
    private boolean selected;

    public TextDropdownMenuEntity() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

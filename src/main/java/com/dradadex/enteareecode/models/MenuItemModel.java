/*
 * Menu entry with a name, drawable resource id, menu id and child flag; it is serializable through
 * MainMenuModel, and getType returns 2 against 1 for headers.
 */
package com.dradadex.enteareecode.models;

public class MenuItemModel extends MainMenuModel{

    public MenuItemModel(String itemName, int drawableImage, int menuId,boolean hasChild) {
        this.itemName = itemName;
        this.drawableImage = drawableImage;
        this.menuId = menuId;
        this.hasChild = hasChild;
    }

    public String itemName;
    /**
     * The constructor does not set this, so it stays null unless assigned.
     */
    public String itemImage;
    public boolean hasChild;
    public int drawableImage;
    public int menuId;
    @Override
    public int getType() {
        return 2;
    }
}

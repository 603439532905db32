/*
 * Menu header entry that holds only its name and always reports type 1, separating it from items.
 */
package com.dradadex.enteareecode.models;

public class MenuHeaderModel extends MainMenuModel{

    public MenuHeaderModel(String headerName) {
        this.headerName = headerName;
    }

    public String headerName;
    @Override
    public int getType() {
        return 1;
    }
}

/*
 * Abstract serializable menu entry; subclasses report a type code, 1 for headers and 2 for items.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public abstract class MainMenuModel implements Serializable {

    public abstract int getType();

}

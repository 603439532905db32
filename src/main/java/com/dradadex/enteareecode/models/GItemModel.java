/*
 * Serializable pair of id and title whose string form is only the title, so a null title prints as
 * null.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class GItemModel implements Serializable {

    public int id;
    public String title;

    @Override
    public String toString() {
        return title;
    }
}

/*
 * Same fields as NewsModel, used as the result of getNewsById.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class SingleNewsModel implements Serializable {
    public int id;
    public String image, title, news, date, category, reporter;
}

/*
 * One news record with id, image, title, text, date, category and reporter.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class NewsModel implements Serializable {
    public int id;
    public String image, title, news, date, category, reporter;
}

/*
 * Slider entry whose constructor sets only image, leaving id 0 and url null.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class SliderItemModel implements Serializable {

    public SliderItemModel(String image) {
        this.image = image;
    }

    public int id;
    public String image, url;

}

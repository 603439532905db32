/*
 * Body of getHomeData: a list of slider items plus one news string.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeDataModel implements Serializable {

    public ArrayList<SliderItemModel> sliders;
    public String news;

}

/*
 * Serializable place with an id and title, listed by getBusPlaces.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class PlaceModel implements Serializable {
    public int id;
    public String title;
}

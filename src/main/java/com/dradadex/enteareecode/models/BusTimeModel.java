/*
 * Serializable bus entry holding its name, number and time, all kept as strings.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class BusTimeModel implements Serializable {
    public String busName,busNumber,busTime;
}

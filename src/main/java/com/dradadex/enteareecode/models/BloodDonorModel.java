/*
 * Serializable record of one blood donor's name, place, phones, address and photo.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class BloodDonorModel implements Serializable {
    public int id;
    public String name, place;
    public String phone1, phone2, address, photo;
}

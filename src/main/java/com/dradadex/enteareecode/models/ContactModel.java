/*
 * One contact with id, name, phone and photo, returned per category by getContacts.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class ContactModel implements Serializable {
    public int id;
    public String name, phone;
    public String photo;
}

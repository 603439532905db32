/*
 * Serializable item with id, title, details, created value, image and description, fetched as a
 * list or by id.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class EnteNaduModel implements Serializable {

   public int  id;
   public String title;
   public String details;
   public String created;
   public String image;
   public String description;
}

/*
 * Generic server reply carrying a numeric code and a message.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class ResponseModel implements Serializable {
    public int code;
    public String message;
}

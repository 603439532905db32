/*
 * Serializable user record with ids, names, API key, group name and company details.
 */
package com.dradadex.enteareecode.models;

import java.io.Serializable;

public class UserModel implements Serializable {
    public int id, groupId;
    public String name, username, apiKey, group_name, companyLogo;
    public int company_id;
}

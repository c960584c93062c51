/*
 * Holds a numeric id and a name of one organisation behind getters only; unlike Organization, it
 * is not Parcelable.
 */
package com.bi.cozer.upn.model.response.user.organisasi;

/**
 * Organisation of the master list.
 */
public class OrganizationData {

    private int id;
    private String organization_name;

    public int getId() {
        return id;
    }

    public String getOrganization_name() {
        return organization_name;
    }
}

/*
 * Holds one organisation record (name and id, a role, company and university ids, a
 * public-visibility value, start and end values and a description). It is filled once through the
 * constructor, then read or replaced field by field through plain getters and setters. None of
 * these accessors checks, converts or relates one field to another.
 */
package com.bi.cozer.upn.model.response.user.organisasi;

public class OrganisasiBody {
    private String organization_name;
    private String organization_id;
    private String as_role;
    private String company_id;
    private String university_id;
    /**
     * The public-visibility value is kept as a String, not a boolean, so any text, including null,
     * is stored and returned exactly as given.
     */
    private String is_allowed_to_public;
    /**
     * Start and end are plain ints with no unit or order enforced, so nothing stops end_date from
     * being smaller than start_date.
     */
    private int start_date;
    private int end_date;
    private String description;


    /**
     * The only constructor takes all nine values in field order, so Java supplies no no-arg
     * constructor and every instance must be built with each field given; nulls still pass through
     * for the String fields.
     */
    public OrganisasiBody(String organization_name, String organization_id, String as_role, String company_id, String university_id, String is_allowed_to_public, int start_date, int end_date, String description) {
        this.organization_name = organization_name;
        this.organization_id = organization_id;
        this.as_role = as_role;
        this.company_id = company_id;
        this.university_id = university_id;
        this.is_allowed_to_public = is_allowed_to_public;
        this.start_date = start_date;
        this.end_date = end_date;
        this.description = description;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getAs_role() {
        return as_role;
    }

    public void setAs_role(String as_role) {
        this.as_role = as_role;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public void setIs_allowed_to_public(String is_allowed_to_public) {
        this.is_allowed_to_public = is_allowed_to_public;
    }

    public int getStart_date() {
        return start_date;
    }

    public void setStart_date(int start_date) {
        this.start_date = start_date;
    }

    public int getEnd_date() {
        return end_date;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

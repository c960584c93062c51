/*
 * Gathers the values of one work-experience entry as mutable fields with getter and setter pairs
 * and no behaviour of its own. Company and job position each have both an id and a name field, and
 * the class does nothing to keep the two consistent or to prefer one over the other. Dates and the
 * present flag are plain Strings, while is_allowed_to_public is an int, so callers must supply
 * values already in whatever form their receiver expects.
 */
package com.bi.cozer.upn.model.response.user.experience;

public class PostUserExperience {

    private String company_id;
    private String company_name;
    private String industry_id;
    private String job_position_id;
    private String job_position_name;
    /**
     * Stored as text, and nothing here ties it to work_until, so an entry can carry both a present
     * flag and an end date.
     */
    private String is_present;
    /**
     * Both dates are free Strings, so neither their format nor the order between them is checked.
     */
    private String work_since;
    private String work_until;
    /**
     * This is the only int among these fields and reads as 0 until a setter runs.
     */
    private int is_allowed_to_public;
    private String description_of_work;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getJob_position_id() {
        return job_position_id;
    }

    public void setJob_position_id(String job_position_id) {
        this.job_position_id = job_position_id;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIs_present() {
        return is_present;
    }

    public void setIs_present(String is_present) {
        this.is_present = is_present;
    }

    public String getWork_since() {
        return work_since;
    }

    public void setWork_since(String work_since) {
        this.work_since = work_since;
    }

    public String getWork_until() {
        return work_until;
    }

    public void setWork_until(String work_until) {
        this.work_until = work_until;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public void setIs_allowed_to_public(int is_allowed_to_public) {
        this.is_allowed_to_public = is_allowed_to_public;
    }

    public String getDescription_of_work() {
        return description_of_work;
    }

    public void setDescription_of_work(String description_of_work) {
        this.description_of_work = description_of_work;
    }

    public String getJob_position_name() {
        return job_position_name;
    }

    public void setJob_position_name(String job_position_name) {
        this.job_position_name = job_position_name;
    }
}

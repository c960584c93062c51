/*
 * Holds one search hit in a single flat shape shared by every result group. Each kind of hit sets
 * only its own subset of fields, and the rest stay null, or 0 for total_employee. Code reading a
 * hit should therefore null-check any field that does not belong to the group being shown.
 */
package com.bi.cozer.upn.model.response.search;

import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.jelajah.article.CategoryArticle;
import com.bi.cozer.upn.model.response.loker.LokerCompany;
import com.bi.cozer.upn.model.response.loker.LokerIndustri;
import com.bi.cozer.upn.model.response.loker.LokerUser;

import java.util.List;

/**
 * One search hit; its fields depend on the group it is in.
 */
public class Result {

    private String id;
    private String name;
    private String image;
    private String major;
    private String generation;
    private String title;
    private String author;
    private String content;
    private String location;
    /**
     * event_start, event_finish and created_time are kept as unparsed text, so whoever reads them
     * must do any date parsing.
     */
    private String event_start;
    private String event_finish;
    private String remark;
    private String url;
    private String excerpt;
    private String created_time;
    /**
     * The nested objects reuse the article category type and the job-posting industry, user and
     * company types. A change to those types therefore changes what a hit can carry.
     */
    private CategoryArticle category;
    private LokerIndustri post_job_industry;
    private LokerUser user;
    private LokerCompany company;
    private String company_name;
    private String logo;
    /**
     * Primitive int: an absent count reads as 0, which cannot be told apart from a company with
     * zero employees.
     */
    private int total_employee;
    private Company.Industry industry;
    /**
     * Null, not empty, when the hit carries no attachment list.
     */
    private List<String> attachment;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMajor() {
        return major;
    }

    public String getGeneration() {
        return generation;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public String getEvent_start() {
        return event_start;
    }

    public String getEvent_finish() {
        return event_finish;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getCreated_time() {
        return created_time;
    }

    public CategoryArticle getCategory() {
        return category;
    }

    public LokerIndustri getPost_job_industry() {
        return post_job_industry;
    }

    public LokerUser getUser() {
        return user;
    }

    public LokerCompany getCompany() {
        return company;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getLogo() {
        return logo;
    }

    public int getTotal_employee() {
        return total_employee;
    }

    public Company.Industry getIndustry() {
        return industry;
    }

    public List<String> getAttachment() {
        return attachment;
    }
}

/*
 * Holds the three result lists of a directory search: profiles, companies and businesses. The
 * getters return the stored lists as they are, so any list left unset comes back null.
 */
package com.bi.cozer.upn.model.response.direktori;

import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.user.UserProfile;

import java.util.List;

/**
 * Directory search answer: matching people, companies and businesses.
 */
public class Direktori {

    private List<UserProfile> friends;
    private List<Company> company;
    private List<Bisnis> bussiness;

    public List<UserProfile> getFriends() {
        return friends;
    }

    public List<Company> getCompany() {
        return company;
    }

    public List<Bisnis> getBussiness() {
        return bussiness;
    }
}

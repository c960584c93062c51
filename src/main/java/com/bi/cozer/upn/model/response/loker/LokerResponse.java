/*
 * Groups job postings into two lists, one under from_user and one under from_admin, each exposed
 * through a plain getter and setter; either list is null until it is set.
 */
package com.bi.cozer.upn.model.response.loker;

import java.util.List;

public class LokerResponse {

    private List<Loker> from_user;
    private List<Loker> from_admin;

    public List<Loker> getFrom_user() {
        return from_user;
    }

    public void setFrom_user(List<Loker> from_user) {
        this.from_user = from_user;
    }

    public List<Loker> getFrom_admin() {
        return from_admin;
    }

    public void setFrom_admin(List<Loker> from_admin) {
        this.from_admin = from_admin;
    }

}

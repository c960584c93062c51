/*
 * Wraps a single voting UUID string that the constructor requires and the setter replaces without
 * any check.
 */
package com.bi.cozer.upn.model.response.voting.body;

public class PostEnrollBody {
    private String voting_uuid;

    public PostEnrollBody(String voting_uuid) {
        this.voting_uuid = voting_uuid;
    }

    public String getVoting_uuid() {
        return voting_uuid;
    }

    public void setVoting_uuid(String voting_uuid) {
        this.voting_uuid = voting_uuid;
    }
}

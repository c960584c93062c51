/*
 * Pairs a voting UUID with a candidate UUID, both required by the only constructor and stored as
 * given; neither setter checks its value, so a null or empty id passes straight through.
 */
package com.bi.cozer.upn.model.response.voting.body;

public class PostVotingBody {
    private String voting_uuid;
    private String candidate_uuid;

    public PostVotingBody(String voting_uuid, String candidate_uuid) {
        this.voting_uuid = voting_uuid;
        this.candidate_uuid = candidate_uuid;
    }

    public String getVoting_uuid() {
        return voting_uuid;
    }

    public void setVoting_uuid(String voting_uuid) {
        this.voting_uuid = voting_uuid;
    }

    public String getCandidate_uuid() {
        return candidate_uuid;
    }

    public void setCandidate_uuid(String candidate_uuid) {
        this.candidate_uuid = candidate_uuid;
    }
}

/*
 * Holds one vote as returned by the server: identity, name, type, description, end date as a
 * string, the user's enrolment status, the candidate list and a nested Participant count. It is a
 * read-only holder with getters only and, unlike the profile models, is not Parcelable.
 */
package com.bi.cozer.upn.model.response.voting;

import com.bi.cozer.upn.model.response.voting.candidate.Candidates;

import java.util.List;

/**
 * A vote with its candidates and the user's enrolment.
 */
public class Voting {

    private String uuid;
    private String name;
    private String type;
    private String description;
    private String end_date;
    /**
     * 1 when the user is enrolled.
     */
    private int enroll_status;
    private List<Candidates> candidates;
    private Participant participant;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getEnroll_status() {
        return enroll_status;
    }

    public List<Candidates> getCandidates() {
        return candidates;
    }

    public Participant getParticipant() {
        return participant;
    }

    /**
     * Enrolled users so far out of all who may vote.
     */
    public static class Participant {

        private int current;
        /**
         * Both counts are ints, so a ratio such as 12 of 40 must be computed in floating point;
         * the integer division 12 / 40 gives 0.
         */
        private int all;

        public int getCurrent() {
            return current;
        }

        public int getAll() {
            return all;
        }
    }
}

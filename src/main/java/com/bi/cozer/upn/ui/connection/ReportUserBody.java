package com.bi.cozer.upn.ui.connection;

/**
 * Body of a user report: the chosen reason, the user and the post the report came from.
 */
public class ReportUserBody {
    String report_id, user_id, post_id;

    public ReportUserBody(String report_id, String user_id, String post_id) {
        this.report_id = report_id;
        this.user_id = user_id;
        this.post_id = post_id;
    }
}

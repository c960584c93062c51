package com.bi.cozer.upn.ui.connection;

/**
 * Body of a post report: the post and the chosen reason.
 */
public class ReportPostBody {
    String post_id, report_id;

    public ReportPostBody(String post_id, String report_id) {
        this.post_id = post_id;
        this.report_id = report_id;
    }
}

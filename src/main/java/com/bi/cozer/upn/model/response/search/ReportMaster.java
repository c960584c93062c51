package com.bi.cozer.upn.model.response.search;

import com.bi.cozer.upn.model.response.master.MasterData;

/**
 * Reason for reporting a post or a user; the shape of MasterData.
 */
public class ReportMaster extends MasterData {
}

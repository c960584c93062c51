package com.evtetra.mentoring.data.remote.response;

/**
 * A list answer that also carries a summary object under "meta".
 */
public class MetaListResponse<M> extends Response {
    private M meta;

    public M getMeta() {
        return meta;
    }
}

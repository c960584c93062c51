package com.bi.cozer.upn.model.response.setting;

/**
 * Static page text (HTML).
 */
public class Setting {

    private String value;

    public String getValue() {
        return value;
    }
}

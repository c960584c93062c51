/*
 * Pairs a country code with its phone-number prefix, both fixed at construction since the class
 * has no setters.
 */
package id.com.braretec.chatlist.ui.model.model;

public class CountryCode {
    private String code;
    private String prefixPhoneNumber;

    public CountryCode(String code, String prefixPhoneNumber) {
        this.code = code;
        this.prefixPhoneNumber = prefixPhoneNumber;
    }

    public String getCode() {
        return code;
    }

    public String getPrefixPhoneNumber() {
        return prefixPhoneNumber;
    }
}

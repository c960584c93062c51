/*
 * Realm object that stores a phone number as its own primary key, so each number appears at most
 * once.
 */
package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PhoneContact extends RealmObject {
    /**
     * As the primary key, a second insert with the same number through copyToRealm fails, while
     * copyToRealmOrUpdate overwrites the existing row.
     */
    @PrimaryKey
    private String phoneNumber;

    /**
     * No-arg constructor, which Realm needs to create instances.
     */
    public PhoneContact() {

    }

    public PhoneContact(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

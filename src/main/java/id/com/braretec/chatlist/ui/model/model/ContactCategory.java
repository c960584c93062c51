/*
 * Four distinct int codes, 1 to 4, naming contact categories; the class holds no instance fields.
 */
package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmModel;

public class ContactCategory implements RealmModel {
    public final static int PROFILE = 1;
    public final static int FAVORITE = 2;
    public final static int OFFICIAL = 3;

    public final static int NON_OFFICIAL = 4;
}

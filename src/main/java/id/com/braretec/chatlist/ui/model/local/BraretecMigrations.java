/*
 * Realm migration that logs both version numbers and then, when the schema lacks a RealmInt class,
 * creates one with a nullable Integer field "val" and adds a "groupAdmins" list of RealmInt to
 * Chatroom.
 */
package id.com.braretec.chatlist.ui.model.local;

import id.com.braretec.chatlist.ui.model.model.Chatroom;
import id.com.braretec.chatlist.ui.model.model.RealmInt;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import timber.log.Timber;

public class BraretecMigrations implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Timber.d("oldVersion : "+oldVersion);
        Timber.d("newVersion : "+newVersion);
        RealmSchema schema = realm.getSchema();

        // The check is on the class name, so a schema that already has RealmInt is left unchanged.
        if (!schema.contains(RealmInt.class.getSimpleName())) {
            Timber.d("not contains realmint");
            schema.create(RealmInt.class.getSimpleName())
                    .addField("val", Integer.class);

            schema.get(Chatroom.class.getSimpleName())
                    .addRealmListField("groupAdmins", schema.get(RealmInt.class.getSimpleName()));
            oldVersion++;
        }
    }
}

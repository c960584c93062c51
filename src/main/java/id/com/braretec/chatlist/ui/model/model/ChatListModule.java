/*
 * Realm library module that limits this library's schema to User, Room and Friend.
 */
package id.com.braretec.chatlist.ui.model.model;

import io.realm.annotations.RealmModule;

@RealmModule(
    library = true,
    classes = {
        User.class, Room.class, Friend.class
    }
)
public class ChatListModule {
}

/*
 * Binds the Chatroom model to a Realm table. Each proxy instance wraps one row, and every getter
 * and setter goes through a shared ProxyState to that row, using column positions cached in
 * ChatroomColumnInfo. Static helpers declare the schema, create the table, check an existing
 * file's table against the expected nineteen columns, and move data in from JSON objects, JSON
 * streams or plain Chatroom objects through copy, update, insert and insertOrUpdate. The bulk
 * paths share a cache map keyed by source object, so an object reached twice, including through
 * the users, groupAdmins and creator links, maps to a single row. Setters behave one way while the
 * object is under construction and another way afterwards, when they require a valid Realm.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.com.braretec.chatlist.ui.model.model.Chatroom;
import id.com.braretec.chatlist.ui.model.model.RealmInt;
import id.com.braretec.chatlist.ui.model.model.User;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatroomRealmProxy extends Chatroom implements RealmObjectProxy, ChatroomRealmProxyInterface {

    /**
     * Holds the column position of each Chatroom field as found in the open file, so accessors can
     * address cells by number instead of resolving names on every call. clone and
     * copyColumnInfoFrom let a set of positions be duplicated, or refreshed in place for anyone
     * already holding this instance.
     */
    static final class ChatroomColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each field below is a column position resolved by name in the constructor. Only
         * positions are stored; column types and nullability are checked separately by
         * validateTable.
         */
        public long idxIndex;
        public long idIndex;
        public long chatNameIndex;
        public long chatAvatarUrlIndex;
        public long qiscusRoomNameIndex;
        public long qiscusRoomIdIndex;
        public long qiscusTopicIdIndex;
        public long isGroupChatIndex;
        public long unreadCountIndex;
        public long lastMessageIdIndex;
        public long lastMessageIndex;
        public long lastMessageTimestampsIndex;
        public long usersIndex;
        public long groupAvatarUrlSdkIndex;
        public long isOfficialChatIndex;
        public long isPinChatIndex;
        public long pinChatRoomIdIndex;
        public long groupAdminsIndex;
        public long creatorIndex;

        /**
         * Resolves each of the nineteen field names to its column position through
         * getValidColumnIndex, passing the path, table and class name along with the field name.
         * The same name-to-position pairs are collected in a map that is handed to setIndicesMap
         * at the end.
         */
        ChatroomColumnInfo(String path, Table table) {
            // Sized for the nineteen entries put into it below, one per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.idxIndex = getValidColumnIndex(path, table, "Chatroom", "idx");
            indicesMap.put("idx", this.idxIndex);

            this.idIndex = getValidColumnIndex(path, table, "Chatroom", "id");
            indicesMap.put("id", this.idIndex);

            this.chatNameIndex = getValidColumnIndex(path, table, "Chatroom", "chatName");
            indicesMap.put("chatName", this.chatNameIndex);

            this.chatAvatarUrlIndex = getValidColumnIndex(path, table, "Chatroom", "chatAvatarUrl");
            indicesMap.put("chatAvatarUrl", this.chatAvatarUrlIndex);

            this.qiscusRoomNameIndex = getValidColumnIndex(path, table, "Chatroom", "qiscusRoomName");
            indicesMap.put("qiscusRoomName", this.qiscusRoomNameIndex);

            this.qiscusRoomIdIndex = getValidColumnIndex(path, table, "Chatroom", "qiscusRoomId");
            indicesMap.put("qiscusRoomId", this.qiscusRoomIdIndex);

            this.qiscusTopicIdIndex = getValidColumnIndex(path, table, "Chatroom", "qiscusTopicId");
            indicesMap.put("qiscusTopicId", this.qiscusTopicIdIndex);

            this.isGroupChatIndex = getValidColumnIndex(path, table, "Chatroom", "isGroupChat");
            indicesMap.put("isGroupChat", this.isGroupChatIndex);

            this.unreadCountIndex = getValidColumnIndex(path, table, "Chatroom", "unreadCount");
            indicesMap.put("unreadCount", this.unreadCountIndex);

            this.lastMessageIdIndex = getValidColumnIndex(path, table, "Chatroom", "lastMessageId");
            indicesMap.put("lastMessageId", this.lastMessageIdIndex);

            this.lastMessageIndex = getValidColumnIndex(path, table, "Chatroom", "lastMessage");
            indicesMap.put("lastMessage", this.lastMessageIndex);

            this.lastMessageTimestampsIndex = getValidColumnIndex(path, table, "Chatroom", "lastMessageTimestamps");
            indicesMap.put("lastMessageTimestamps", this.lastMessageTimestampsIndex);

            this.usersIndex = getValidColumnIndex(path, table, "Chatroom", "users");
            indicesMap.put("users", this.usersIndex);

            this.groupAvatarUrlSdkIndex = getValidColumnIndex(path, table, "Chatroom", "groupAvatarUrlSdk");
            indicesMap.put("groupAvatarUrlSdk", this.groupAvatarUrlSdkIndex);

            this.isOfficialChatIndex = getValidColumnIndex(path, table, "Chatroom", "isOfficialChat");
            indicesMap.put("isOfficialChat", this.isOfficialChatIndex);

            this.isPinChatIndex = getValidColumnIndex(path, table, "Chatroom", "isPinChat");
            indicesMap.put("isPinChat", this.isPinChatIndex);

            this.pinChatRoomIdIndex = getValidColumnIndex(path, table, "Chatroom", "pinChatRoomId");
            indicesMap.put("pinChatRoomId", this.pinChatRoomIdIndex);

            this.groupAdminsIndex = getValidColumnIndex(path, table, "Chatroom", "groupAdmins");
            indicesMap.put("groupAdmins", this.groupAdminsIndex);

            this.creatorIndex = getValidColumnIndex(path, table, "Chatroom", "creator");
            indicesMap.put("creator", this.creatorIndex);

            // The map is installed only after every lookup above has returned, so an exception
            // from any lookup leaves no partly filled map set on this object.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every position and the name map with those of another instance, changing this
         * object in place so that code already holding this reference sees the new positions. The
         * argument must really be a ChatroomColumnInfo; any other ColumnInfo fails with
         * ClassCastException at the cast on the next line.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ChatroomColumnInfo otherInfo = (ChatroomColumnInfo) other;
            this.idxIndex = otherInfo.idxIndex;
            this.idIndex = otherInfo.idIndex;
            this.chatNameIndex = otherInfo.chatNameIndex;
            this.chatAvatarUrlIndex = otherInfo.chatAvatarUrlIndex;
            this.qiscusRoomNameIndex = otherInfo.qiscusRoomNameIndex;
            this.qiscusRoomIdIndex = otherInfo.qiscusRoomIdIndex;
            this.qiscusTopicIdIndex = otherInfo.qiscusTopicIdIndex;
            this.isGroupChatIndex = otherInfo.isGroupChatIndex;
            this.unreadCountIndex = otherInfo.unreadCountIndex;
            this.lastMessageIdIndex = otherInfo.lastMessageIdIndex;
            this.lastMessageIndex = otherInfo.lastMessageIndex;
            this.lastMessageTimestampsIndex = otherInfo.lastMessageTimestampsIndex;
            this.usersIndex = otherInfo.usersIndex;
            this.groupAvatarUrlSdkIndex = otherInfo.groupAvatarUrlSdkIndex;
            this.isOfficialChatIndex = otherInfo.isOfficialChatIndex;
            this.isPinChatIndex = otherInfo.isPinChatIndex;
            this.pinChatRoomIdIndex = otherInfo.pinChatRoomIdIndex;
            this.groupAdminsIndex = otherInfo.groupAdminsIndex;
            this.creatorIndex = otherInfo.creatorIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the superclass clone to ChatroomColumnInfo so callers need no
         * cast.
         */
        @Override
        public final ChatroomColumnInfo clone() {
            return (ChatroomColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's table, taken from the thread's object context when the
     * proxy is injected. Every accessor reads its column number from here.
     */
    private ChatroomColumnInfo columnInfo;
    /**
     * Ties this object to its Realm and row and carries the construction-time flags for accepting
     * default values and excluded fields. It is null until realm$injectObjectContext runs.
     */
    private ProxyState<Chatroom> proxyState;
    /**
     * Wrapper over the row's users link list, built on first access and kept so repeated
     * realmGet$users calls return the same RealmList instance.
     */
    private RealmList<User> usersRealmList;
    /**
     * Wrapper over the row's groupAdmins link list, built on first access and reused by later
     * realmGet$groupAdmins calls in the same way as usersRealmList.
     */
    private RealmList<RealmInt> groupAdminsRealmList;
    /**
     * Field names in the same order as the columns initTable creates. The list is exposed through
     * getFieldNames and wrapped as unmodifiable, so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idx");
        fieldNames.add("id");
        fieldNames.add("chatName");
        fieldNames.add("chatAvatarUrl");
        fieldNames.add("qiscusRoomName");
        fieldNames.add("qiscusRoomId");
        fieldNames.add("qiscusTopicId");
        fieldNames.add("isGroupChat");
        fieldNames.add("unreadCount");
        fieldNames.add("lastMessageId");
        fieldNames.add("lastMessage");
        fieldNames.add("lastMessageTimestamps");
        fieldNames.add("users");
        fieldNames.add("groupAvatarUrlSdk");
        fieldNames.add("isOfficialChat");
        fieldNames.add("isPinChat");
        fieldNames.add("pinChatRoomId");
        fieldNames.add("groupAdmins");
        fieldNames.add("creator");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished. proxyState must already have been set by
     * realm$injectObjectContext before this body runs; otherwise this line throws
     * NullPointerException. After this call, setters leave their isUnderConstruction branch and
     * take the checked path that writes directly to the row.
     */
    ChatroomRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and construction flags out of the thread-local object
     * context. Callers such as createOrUpdateUsingJsonObject and copyOrUpdate fill that context
     * with objectContext.set just before constructing a proxy. The early return turns a second
     * call into a no-op, so the state captured first is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context belongs to the current thread and holds row data only between the caller's
        // set and clear, so the proxy has to be created inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatroomColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Chatroom>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then reads the 64-bit integer cell and narrows it to
     * int. A stored value outside int range wraps: 4294967301, which is 2^32 + 5, reads back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$idx() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idxIndex);
    }

    /**
     * During construction the value is written only when the context accepts default values,
     * through the table-level setter with a final true argument; otherwise it is dropped. After
     * construction the setter checks validity and writes straight to the row.
     */
    public void realmSet$idx(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.idxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idxIndex, value);
    }

    /**
     * Returns the primary-key column. The cast to long changes nothing, because getLong already
     * returns a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change once the row exists. createObjectInternal creates the row with
     * its key, so during construction the value passed here is ignored. After construction every
     * call throws RealmException, even if the value equals the current key.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the key error, so a closed or invalid Realm is reported
        // first.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable string column for this row after the validity check. The cast is a no-op,
     * because getString already returns String.
     */
    @SuppressWarnings("cast")
    public String realmGet$chatName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chatNameIndex);
    }

    /**
     * Null and non-null values take separate calls, setNull and setString, which the nullable
     * column allows. The construction branch works like the later branch but writes through the
     * table, and only when default values are accepted; otherwise it drops the value.
     */
    public void realmSet$chatName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.chatNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.chatNameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chatNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chatNameIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$chatName, for the avatar URL column.
     */
    @SuppressWarnings("cast")
    public String realmGet$chatAvatarUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chatAvatarUrlIndex);
    }

    /**
     * Same construction and direct-write logic as realmSet$chatName, applied to the avatar URL
     * column, with null going to setNull.
     */
    public void realmSet$chatAvatarUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.chatAvatarUrlIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.chatAvatarUrlIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chatAvatarUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chatAvatarUrlIndex, value);
        }
    }

    /**
     * Reads the nullable room-name string column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$qiscusRoomName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qiscusRoomNameIndex);
    }

    /**
     * Same two-phase null/non-null write logic as realmSet$chatName, on the room-name column.
     */
    public void realmSet$qiscusRoomName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.qiscusRoomNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.qiscusRoomNameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qiscusRoomNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.qiscusRoomNameIndex, value);
        }
    }

    /**
     * Reads the nullable room-id string column. The id is kept as text here, unlike the integer
     * primary key id.
     */
    @SuppressWarnings("cast")
    public String realmGet$qiscusRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qiscusRoomIdIndex);
    }

    /**
     * Same two-phase null/non-null write logic as realmSet$chatName, on the room-id string column.
     */
    public void realmSet$qiscusRoomId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.qiscusRoomIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.qiscusRoomIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qiscusRoomIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.qiscusRoomIdIndex, value);
        }
    }

    /**
     * Reads the nullable topic-id string column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$qiscusTopicId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qiscusTopicIdIndex);
    }

    /**
     * Same two-phase null/non-null write logic as realmSet$chatName, on the topic-id string
     * column.
     */
    public void realmSet$qiscusTopicId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.qiscusTopicIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.qiscusTopicIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qiscusTopicIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.qiscusTopicIdIndex, value);
        }
    }

    /**
     * Reads a non-nullable boolean column, so there is no null branch. The cast is a no-op.
     */
    public boolean realmGet$isGroupChat() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isGroupChatIndex);
    }

    /**
     * Boolean columns are non-nullable, so there is a single write call per phase and no null
     * handling.
     */
    public void realmSet$isGroupChat(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isGroupChatIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isGroupChatIndex, value);
    }

    /**
     * Narrows the stored 64-bit value to int, with the same wrap-around as realmGet$idx for values
     * outside int range.
     */
    @SuppressWarnings("cast")
    public int realmGet$unreadCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadCountIndex);
    }

    /**
     * Widens the int to the long the row API takes. During construction the value is written only
     * when default values are accepted.
     */
    public void realmSet$unreadCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.unreadCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unreadCountIndex, value);
    }

    /**
     * Reads the non-nullable integer column and narrows it to int, as realmGet$unreadCount does.
     */
    @SuppressWarnings("cast")
    public int realmGet$lastMessageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastMessageIdIndex);
    }

    /**
     * Same two-phase integer write as realmSet$unreadCount, on the lastMessageId column.
     */
    public void realmSet$lastMessageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.lastMessageIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastMessageIdIndex, value);
    }

    /**
     * Reads the nullable last-message text column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastMessageIndex);
    }

    /**
     * Same two-phase null/non-null write logic as realmSet$chatName, on the last-message column.
     */
    public void realmSet$lastMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.lastMessageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.lastMessageIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastMessageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastMessageIndex, value);
        }
    }

    /**
     * The date column is nullable, so isNull is tested first and getDate is called only when a
     * value is present; an empty cell yields null.
     */
    @SuppressWarnings("cast")
    public Date realmGet$lastMessageTimestamps() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastMessageTimestampsIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastMessageTimestampsIndex);
    }

    /**
     * Dates go through setDate, and null through setNull. As with the other fields, during
     * construction the value is written only when default values are accepted.
     */
    public void realmSet$lastMessageTimestamps(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.lastMessageTimestampsIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.lastMessageTimestampsIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastMessageTimestampsIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastMessageTimestampsIndex, value);
        }
    }

    /**
     * Builds a RealmList over the row's link list on first call and stores it in usersRealmList.
     * Later calls return that same live object, which stays tied to this row.
     */
    @SuppressWarnings("cast")
    public RealmList<User> realmGet$users() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (usersRealmList != null) {
            return usersRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.usersIndex);
            usersRealmList = new RealmList<User>(User.class, linkView, proxyState.getRealm$realm());
            return usersRealmList;
        }
    }

    /**
     * During construction the setter does nothing unless default values are accepted and 'users'
     * is not excluded. An unmanaged list is rebuilt, with each unmanaged User first copied into
     * this Realm, and then the shared tail below replaces the links. After construction, only the
     * shared tail runs, and every element must already be managed.
     */
    public void realmSet$users(RealmList<User> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes a link field when the JSON carries it.
            // Returning here lets that method fill the list from the JSON instead.
            if (proxyState.getExcludeFields$realm().contains("users")) {
                return;
            }
            // For a list [managed A, unmanaged B], the rebuilt list is [A, copy of B], where the
            // copy is a new managed row created by copyToRealm. Null items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<User> original = value;
                value = new RealmList<User>();
                for (User item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From this point both phases share one path. The existing links are removed first, so
        // passing null leaves the list empty rather than untouched.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.usersIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and in this same Realm instance, compared by
        // reference; otherwise IllegalArgumentException is thrown. Because the clear has already
        // run, elements before the failing one stay linked.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores the target's row index, taken from that element's own proxy row, not
            // the Java object.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$groupAvatarUrlSdk() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupAvatarUrlSdkIndex);
    }

    public void realmSet$groupAvatarUrlSdk(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.groupAvatarUrlSdkIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.groupAvatarUrlSdkIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupAvatarUrlSdkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupAvatarUrlSdkIndex, value);
        }
    }

    public boolean realmGet$isOfficialChat() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOfficialChatIndex);
    }

    public void realmSet$isOfficialChat(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isOfficialChatIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOfficialChatIndex, value);
    }

    public boolean realmGet$isPinChat() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPinChatIndex);
    }

    public void realmSet$isPinChat(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isPinChatIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPinChatIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$pinChatRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pinChatRoomIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pinChatRoomIdIndex);
    }

    public void realmSet$pinChatRoomId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.pinChatRoomIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(columnInfo.pinChatRoomIdIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinChatRoomIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pinChatRoomIdIndex, value);
        }
    }

    /**
     * Lazily builds and caches the groupAdmins wrapper, in the same way as realmGet$users.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmInt> realmGet$groupAdmins() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (groupAdminsRealmList != null) {
            return groupAdminsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.groupAdminsIndex);
            groupAdminsRealmList = new RealmList<RealmInt>(RealmInt.class, linkView, proxyState.getRealm$realm());
            return groupAdminsRealmList;
        }
    }

    /**
     * Same construction-time filtering and copy-in of unmanaged RealmInt items as realmSet$users.
     * It is followed by the same clear-then-append tail, which requires every element to be a
     * valid managed object of this Realm.
     */
    public void realmSet$groupAdmins(RealmList<RealmInt> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("groupAdmins")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list passes straight to the tail, where
            // its elements are checked one by one.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInt> original = value;
                value = new RealmList<RealmInt>();
                for (RealmInt item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Clearing before the null test means a null argument empties the admin list instead of
        // keeping the old links.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.groupAdminsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Validation and linking per element mirror realmSet$users. A bad element aborts the loop
        // after the earlier elements have been linked.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * A null link returns null. Otherwise the User for the linked row index is looked up through
     * the Realm on each call; unlike the lists, it is not cached in a field.
     */
    @SuppressWarnings("cast")
    public User realmGet$creator() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.creatorIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.creatorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single creator link. During construction it respects the accept-defaults
     * flag and the excluded 'creator' field, and copies an unmanaged User into this Realm first.
     * After construction it accepts only null or a valid managed User from this same Realm
     * instance.
     */
    public void realmSet$creator(User value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                if (proxyState.getExcludeFields$realm().contains("creator")) {
                    return;
                }
                // Copying happens before validation, so during construction an unmanaged User is
                // accepted by adding a copy. After construction the same object is rejected with
                // IllegalArgumentException.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.creatorIndex);
                } else {
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Realm identity is compared by reference, so a User from another open
                    // instance of the same file also fails this check.
                    if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The table-level link write takes the target's row index and a final true
                    // argument, as the other construction-time writes do.
                    row.getTable().setLink(columnInfo.creatorIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        // Outside construction, a null value removes the link rather than throwing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.creatorIndex);
        } else {
            // Both the managed check and the validity check are required here, because no copy-in
            // step runs after construction.
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.creatorIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the existing Chatroom entry if the schema already has one. Otherwise it declares all
     * nineteen properties in column order, creating the User and RealmInt schemas first when
     * absent, because the list and object properties take their target schema object as an
     * argument.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Chatroom")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Chatroom");
            // The three flags line up with initTable: idx and id get search indexes, id is the
            // primary key, and exactly the non-nullable columns there carry a true final flag
            // here.
            realmObjectSchema.add(new Property("idx", RealmFieldType.INTEGER, false, true, true));
            realmObjectSchema.add(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("chatName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("chatAvatarUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("qiscusRoomName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("qiscusRoomId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("qiscusTopicId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isGroupChat", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("unreadCount", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("lastMessageId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("lastMessage", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("lastMessageTimestamps", RealmFieldType.DATE, false, false, false));
            // The target schema must exist before realmSchema.get("User") is called on the next
            // line that adds the users list.
            if (!realmSchema.contains("User")) {
                UserRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("users", RealmFieldType.LIST, realmSchema.get("User")));
            realmObjectSchema.add(new Property("groupAvatarUrlSdk", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isOfficialChat", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("isPinChat", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("pinChatRoomId", RealmFieldType.INTEGER, false, false, false));
            // RealmInt is created here on demand because the groupAdmins list property needs its
            // schema object.
            if (!realmSchema.contains("RealmInt")) {
                RealmIntRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("groupAdmins", RealmFieldType.LIST, realmSchema.get("RealmInt")));
            if (!realmSchema.contains("User")) {
                UserRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("creator", RealmFieldType.OBJECT, realmSchema.get("User")));
            return realmObjectSchema;
        }
        return realmSchema.get("Chatroom");
    }

    /**
     * Creates the class_Chatroom table only when it is missing, with columns in the same order as
     * FIELD_NAMES. Link columns need their target table, so class_User and class_RealmInt are
     * initialised first when absent. Finally idx and id get search indexes and id becomes the
     * primary key. An existing table is returned unchanged, with no checks.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Chatroom")) {
            Table table = sharedRealm.getTable("class_Chatroom");
            // Column order here defines the positions that ChatroomColumnInfo later resolves by
            // name. Strings, the date and pinChatRoomId are nullable; the primitives are not.
            table.addColumn(RealmFieldType.INTEGER, "idx", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "chatName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "chatAvatarUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "qiscusRoomName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "qiscusRoomId", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "qiscusTopicId", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isGroupChat", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "unreadCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "lastMessageId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "lastMessage", Table.NULLABLE);
            table.addColumn(RealmFieldType.DATE, "lastMessageTimestamps", Table.NULLABLE);
            // addColumnLink needs the target table to exist, so User's table is created first when
            // it is missing.
            if (!sharedRealm.hasTable("class_User")) {
                UserRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "users", sharedRealm.getTable("class_User"));
            table.addColumn(RealmFieldType.STRING, "groupAvatarUrlSdk", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isOfficialChat", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isPinChat", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "pinChatRoomId", Table.NULLABLE);
            // RealmInt's table is created before the groupAdmins link column that points at it.
            if (!sharedRealm.hasTable("class_RealmInt")) {
                RealmIntRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "groupAdmins", sharedRealm.getTable("class_RealmInt"));
            if (!sharedRealm.hasTable("class_User")) {
                UserRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "creator", sharedRealm.getTable("class_User"));
            // Indexes are added after all columns exist. Positions are looked up by name rather
            // than assumed from insertion order.
            table.addSearchIndex(table.getColumnIndex("idx"));
            table.addSearchIndex(table.getColumnIndex("id"));
            // Setting the primary key after the id index is added gives the key column its search
            // index.
            table.setPrimaryKey("id");
            return table;
        }
        return sharedRealm.getTable("class_Chatroom");
    }

    /**
     * Checks an existing file's Chatroom table against what this class expects and returns the
     * resolved column positions. Nearly every mismatch throws RealmMigrationNeededException
     * carrying the file path. The exception is a nullable id column that holds a null, which
     * throws IllegalStateException instead. Extra columns are tolerated only when
     * allowExtraColumns is true.
     */
    public static ChatroomColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Chatroom")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Chatroom' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Chatroom");
        final long columnCount = table.getColumnCount();
        // With 21 columns and allowExtraColumns true, only a debug line is logged and checking
        // continues. With 18 columns the check fails whatever the flag.
        if (columnCount != 19) {
            if (columnCount < 19) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 19 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 19 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 19 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column, including any extra ones, so each field check
        // below is a single lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Positions are resolved before the per-field checks, because the primary-key and
        // nullability tests below need column numbers.
        final ChatroomColumnInfo columnInfo = new ChatroomColumnInfo(sharedRealm.getPath(), table);

        // A primary key must exist, and it must sit on the id column. Comparing positions catches
        // a key that is defined on a different field.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        // Each field below gets up to four checks in turn: presence, column type, nullability
        // matching the Java field's type, and, for idx and id, a search index.
        if (!columnTypes.containsKey("idx")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idx' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // idx is an int field, so its column must be INTEGER.
        if (columnTypes.get("idx") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'idx' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns, so a nullable idx column fails.
        if (table.isColumnNullable(columnInfo.idxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idx' does support null values in the existing Realm file. Use corresponding boxed type for field 'idx' or migrate using RealmObjectSchema.setNullable().");
        }
        // idx must also carry a search index, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("idx"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'idx' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The id column must be INTEGER to back the long key.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable id column is tolerated only if it contains no null. Finding one throws
        // IllegalStateException, a different type from every other failure here.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The primary-key column must keep its search index.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("chatName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chatName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chatName' in existing Realm file.");
        }
        // String, Date and Integer fields must map to nullable columns, so a non-nullable column
        // fails here. This is the reverse of the primitive checks.
        if (!table.isColumnNullable(columnInfo.chatNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chatName' is required. Either set @Required to field 'chatName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("chatAvatarUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chatAvatarUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chatAvatarUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chatAvatarUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.chatAvatarUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chatAvatarUrl' is required. Either set @Required to field 'chatAvatarUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("qiscusRoomName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qiscusRoomName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qiscusRoomName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qiscusRoomName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.qiscusRoomNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qiscusRoomName' is required. Either set @Required to field 'qiscusRoomName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("qiscusRoomId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qiscusRoomId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qiscusRoomId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qiscusRoomId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.qiscusRoomIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qiscusRoomId' is required. Either set @Required to field 'qiscusRoomId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("qiscusTopicId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qiscusTopicId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qiscusTopicId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qiscusTopicId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.qiscusTopicIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qiscusTopicId' is required. Either set @Required to field 'qiscusTopicId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isGroupChat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isGroupChat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isGroupChat") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isGroupChat' in existing Realm file.");
        }
        // Boolean is primitive, so a nullable column is rejected, as for idx.
        if (table.isColumnNullable(columnInfo.isGroupChatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isGroupChat' does support null values in the existing Realm file. Use corresponding boxed type for field 'isGroupChat' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("unreadCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unreadCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unreadCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'unreadCount' in existing Realm file.");
        }
        // unreadCount is a primitive int, so its column must not be nullable.
        if (table.isColumnNullable(columnInfo.unreadCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'unreadCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'unreadCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lastMessageId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastMessageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMessageId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'lastMessageId' in existing Realm file.");
        }
        // lastMessageId follows the same primitive rule.
        if (table.isColumnNullable(columnInfo.lastMessageIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastMessageId' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastMessageId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lastMessage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastMessageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastMessage' is required. Either set @Required to field 'lastMessage' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lastMessageTimestamps")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastMessageTimestamps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The timestamp field must be stored as a DATE column.
        if (columnTypes.get("lastMessageTimestamps") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'lastMessageTimestamps' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastMessageTimestampsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastMessageTimestamps' is required. Either set @Required to field 'lastMessageTimestamps' or migrate using RealmObjectSchema.setNullable().");
        }

        // Link fields are checked in turn for a LIST or OBJECT column type, for the existence of
        // the target table, and for a link target whose schema matches that table.
        if (!columnTypes.containsKey("users")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'users'");
        }
        if (columnTypes.get("users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'User' for field 'users'");
        }
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_User' for field 'users'");
        }
        Table usersTable = sharedRealm.getTable("class_User");
        // hasSameSchema compares the table the column actually links to with class_User, so a list
        // pointing elsewhere fails with both names in the message.
        if (!table.getLinkTarget(columnInfo.usersIndex).hasSameSchema(usersTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'users': '" + table.getLinkTarget(columnInfo.usersIndex).getName() + "' expected - was '" + usersTable.getName() + "'");
        }

        if (!columnTypes.containsKey("groupAvatarUrlSdk")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupAvatarUrlSdk' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupAvatarUrlSdk") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'groupAvatarUrlSdk' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupAvatarUrlSdkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'groupAvatarUrlSdk' is required. Either set @Required to field 'groupAvatarUrlSdk' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isOfficialChat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isOfficialChat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isOfficialChat") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isOfficialChat' in existing Realm file.");
        }
        // isOfficialChat is a primitive boolean, so a nullable column fails.
        if (table.isColumnNullable(columnInfo.isOfficialChatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isOfficialChat' does support null values in the existing Realm file. Use corresponding boxed type for field 'isOfficialChat' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isPinChat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPinChat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPinChat") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPinChat' in existing Realm file.");
        }
        // isPinChat follows the same primitive rule.
        if (table.isColumnNullable(columnInfo.isPinChatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPinChat' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPinChat' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pinChatRoomId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pinChatRoomId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pinChatRoomId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'pinChatRoomId' in existing Realm file.");
        }
        // pinChatRoomId is a boxed Integer, so unlike the int fields it requires a nullable
        // column.
        if (!table.isColumnNullable(columnInfo.pinChatRoomIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pinChatRoomId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pinChatRoomId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("groupAdmins")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'groupAdmins'");
        }
        if (columnTypes.get("groupAdmins") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmInt' for field 'groupAdmins'");
        }
        if (!sharedRealm.hasTable("class_RealmInt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmInt' for field 'groupAdmins'");
        }
        Table groupAdminsTable = sharedRealm.getTable("class_RealmInt");
        // The groupAdmins list must target a table with the same schema as class_RealmInt.
        if (!table.getLinkTarget(columnInfo.groupAdminsIndex).hasSameSchema(groupAdminsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'groupAdmins': '" + table.getLinkTarget(columnInfo.groupAdminsIndex).getName() + "' expected - was '" + groupAdminsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("creator")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'creator' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creator") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'User' for field 'creator'");
        }
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_User' for field 'creator'");
        }
        Table creatorTable = sharedRealm.getTable("class_User");
        // The creator link must target a table with the same schema as class_User.
        if (!table.getLinkTarget(columnInfo.creatorIndex).hasSameSchema(creatorTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'creator': '" + table.getLinkTarget(columnInfo.creatorIndex).getName() + "' expected - was '" + creatorTable.getName() + "'");
        }
        // Reached only when every check passed; the positions resolved earlier are returned for
        // use by the proxies.
        return columnInfo;
    }

    /**
     * Name of the backing table; it matches the name initTable creates and validateTable looks up.
     */
    public static String getTableName() {
        return "class_Chatroom";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, first looks up an existing row by the JSON id and wraps it in a proxy.
     * Otherwise, or when no row matches, it creates a new row keyed by id, excluding users,
     * groupAdmins and creator from defaults when the JSON carries them. Every key present is then
     * written through the setters: absent keys leave the row as it is, explicit null clears
     * nullable fields and throws for primitive ones. Nested objects are handled recursively with
     * the same update flag.
     */
    @SuppressWarnings("cast")
    public static Chatroom createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 covers the three link fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        Chatroom obj = null;
        if (update) {
            Table table = realm.getTable(Chatroom.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and a new row is created
            // below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy constructor runs. It is cleared in
                    // finally so that a failure does not leave stale row data for the next
                    // construction on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Chatroom.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ChatroomRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link fields present in the JSON are excluded, which makes their setters do nothing
            // during construction; the lists and link are filled from the JSON further down.
            if (json.has("users")) {
                excludeFields.add("users");
            }
            if (json.has("groupAdmins")) {
                excludeFields.add("groupAdmins");
            }
            if (json.has("creator")) {
                excludeFields.add("creator");
            }
            // A new row needs a key, so an object without id fails even when update is false. An
            // explicit null id is passed on as a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.ChatroomRealmProxy) realm.createObjectInternal(Chatroom.class, null, true, excludeFields);
            } else {
                obj = (io.realm.ChatroomRealmProxy) realm.createObjectInternal(Chatroom.class, json.getLong("id"), true, excludeFields);
            }
        }
        // obj is fully constructed at this point, so each setter below writes straight to the row
        // and first checks that the Realm is valid.
        if (json.has("idx")) {
            if (json.isNull("idx")) {
                // idx is a primitive int, so an explicit JSON null is rejected rather than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'idx' to null.");
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$idx((int) json.getInt("idx"));
            }
        }
        // A missing key leaves the column unchanged, which on the update path keeps the stored
        // value; an explicit null clears it.
        if (json.has("chatName")) {
            if (json.isNull("chatName")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$chatName(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$chatName((String) json.getString("chatName"));
            }
        }
        if (json.has("chatAvatarUrl")) {
            if (json.isNull("chatAvatarUrl")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$chatAvatarUrl(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$chatAvatarUrl((String) json.getString("chatAvatarUrl"));
            }
        }
        if (json.has("qiscusRoomName")) {
            if (json.isNull("qiscusRoomName")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomName(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomName((String) json.getString("qiscusRoomName"));
            }
        }
        if (json.has("qiscusRoomId")) {
            if (json.isNull("qiscusRoomId")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomId(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomId((String) json.getString("qiscusRoomId"));
            }
        }
        if (json.has("qiscusTopicId")) {
            if (json.isNull("qiscusTopicId")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$qiscusTopicId(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$qiscusTopicId((String) json.getString("qiscusTopicId"));
            }
        }
        // A null for a primitive boolean throws; a missing key keeps the current value.
        if (json.has("isGroupChat")) {
            if (json.isNull("isGroupChat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGroupChat' to null.");
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$isGroupChat((boolean) json.getBoolean("isGroupChat"));
            }
        }
        // unreadCount rejects null in the same way as the other primitive fields.
        if (json.has("unreadCount")) {
            if (json.isNull("unreadCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$unreadCount((int) json.getInt("unreadCount"));
            }
        }
        if (json.has("lastMessageId")) {
            if (json.isNull("lastMessageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastMessageId' to null.");
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$lastMessageId((int) json.getInt("lastMessageId"));
            }
        }
        if (json.has("lastMessage")) {
            if (json.isNull("lastMessage")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$lastMessage(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$lastMessage((String) json.getString("lastMessage"));
            }
        }
        // The timestamp may arrive as a string or as a number.
        if (json.has("lastMessageTimestamps")) {
            if (json.isNull("lastMessageTimestamps")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$lastMessageTimestamps(null);
            } else {
                // A string is parsed with JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch: 86400000 becomes one day after 1970-01-01 UTC.
                Object timestamp = json.get("lastMessageTimestamps");
                if (timestamp instanceof String) {
                    ((ChatroomRealmProxyInterface)obj).realmSet$lastMessageTimestamps(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ChatroomRealmProxyInterface)obj).realmSet$lastMessageTimestamps(new Date(json.getLong("lastMessageTimestamps")));
                }
            }
        }
        // A present array replaces the whole list: it is cleared, then each element is created or
        // updated as a User and appended in array order. A null value empties the list through
        // realmSet$users.
        if (json.has("users")) {
            if (json.isNull("users")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$users(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmGet$users().clear();
                JSONArray array = json.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {
                    // Nested users get the caller's update flag, so with update true an existing
                    // User row with the same key can be reused rather than duplicated.
                    User item = UserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ChatroomRealmProxyInterface) obj).realmGet$users().add(item);
                }
            }
        }
        if (json.has("groupAvatarUrlSdk")) {
            if (json.isNull("groupAvatarUrlSdk")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$groupAvatarUrlSdk(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$groupAvatarUrlSdk((String) json.getString("groupAvatarUrlSdk"));
            }
        }
        if (json.has("isOfficialChat")) {
            if (json.isNull("isOfficialChat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOfficialChat' to null.");
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$isOfficialChat((boolean) json.getBoolean("isOfficialChat"));
            }
        }
        if (json.has("isPinChat")) {
            if (json.isNull("isPinChat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPinChat' to null.");
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$isPinChat((boolean) json.getBoolean("isPinChat"));
            }
        }
        // pinChatRoomId is boxed, so a JSON null is stored as null instead of throwing.
        if (json.has("pinChatRoomId")) {
            if (json.isNull("pinChatRoomId")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$pinChatRoomId(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmSet$pinChatRoomId((int) json.getInt("pinChatRoomId"));
            }
        }
        // The groupAdmins array is handled like users: cleared, then refilled in order with
        // RealmInt rows created or updated from each element.
        if (json.has("groupAdmins")) {
            if (json.isNull("groupAdmins")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$groupAdmins(null);
            } else {
                ((ChatroomRealmProxyInterface) obj).realmGet$groupAdmins().clear();
                JSONArray array = json.getJSONArray("groupAdmins");
                for (int i = 0; i < array.length(); i++) {
                    RealmInt item = RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ChatroomRealmProxyInterface) obj).realmGet$groupAdmins().add(item);
                }
            }
        }
        // A nested creator object is created or updated first, and the link then points at the
        // resulting row; null clears the link.
        if (json.has("creator")) {
            if (json.isNull("creator")) {
                ((ChatroomRealmProxyInterface) obj).realmSet$creator(null);
            } else {
                // getJSONObject throws JSONException if creator holds anything other than an
                // object or null.
                User creatorObj = UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("creator"), update);
                ((ChatroomRealmProxyInterface) obj).realmSet$creator(creatorObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Chatroom, then copies it into the
     * Realm at the end; unknown keys are skipped. Unlike the JSONObject path there is no update
     * lookup. The id must appear somewhere in the object, or IllegalArgumentException is thrown
     * after the whole object has been read.
     */
    @TargetApi(11)
    public static Chatroom createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // An unmanaged object collects the values, so no row exists until the copyToRealm call at
        // the end.
        Chatroom obj = new Chatroom();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idx")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idx' to null.");
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$idx((int) reader.nextInt());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id was read, since a null id has already thrown above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("chatName")) {
                // String fields accept null by consuming the null token and storing null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$chatName(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$chatName((String) reader.nextString());
                }
            } else if (name.equals("chatAvatarUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$chatAvatarUrl(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$chatAvatarUrl((String) reader.nextString());
                }
            } else if (name.equals("qiscusRoomName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomName(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomName((String) reader.nextString());
                }
            } else if (name.equals("qiscusRoomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomId(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$qiscusRoomId((String) reader.nextString());
                }
            } else if (name.equals("qiscusTopicId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$qiscusTopicId(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$qiscusTopicId((String) reader.nextString());
                }
            } else if (name.equals("isGroupChat")) {
                // A null for a primitive boolean is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGroupChat' to null.");
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$isGroupChat((boolean) reader.nextBoolean());
                }
            } else if (name.equals("unreadCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$unreadCount((int) reader.nextInt());
                }
            } else if (name.equals("lastMessageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastMessageId' to null.");
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$lastMessageId((int) reader.nextInt());
                }
            } else if (name.equals("lastMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$lastMessage(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$lastMessage((String) reader.nextString());
                }
            } else if (name.equals("lastMessageTimestamps")) {
                // The timestamp may be null, a number, or a string; the next token's type decides
                // which.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$lastMessageTimestamps(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric value of -1 or below is read and dropped, leaving the field unset.
                    // 0 and above become a Date that many milliseconds after the epoch, so 1000 is
                    // one second past it.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ChatroomRealmProxyInterface)obj).realmSet$lastMessageTimestamps(new Date(timestamp));
                    }
                } else {
                    ((ChatroomRealmProxyInterface)obj).realmSet$lastMessageTimestamps(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("users")) {
                // A null users value stores null; otherwise a fresh list is set before elements
                // are appended.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$users(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$users(new RealmList<User>());
                    // Array elements are each read as a full User object by the User stream
                    // reader, in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        User item = UserRealmProxy.createUsingJsonStream(realm, reader);
                        ((ChatroomRealmProxyInterface) obj).realmGet$users().add(item);
                    }
                    // endArray is required so the reader is positioned at the next key of the
                    // chatroom object.
                    reader.endArray();
                }
            } else if (name.equals("groupAvatarUrlSdk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$groupAvatarUrlSdk(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$groupAvatarUrlSdk((String) reader.nextString());
                }
            } else if (name.equals("isOfficialChat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOfficialChat' to null.");
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$isOfficialChat((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPinChat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPinChat' to null.");
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$isPinChat((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pinChatRoomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$pinChatRoomId(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$pinChatRoomId((int) reader.nextInt());
                }
            } else if (name.equals("groupAdmins")) {
                // groupAdmins is read the same way as users, with RealmInt elements.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$groupAdmins(null);
                } else {
                    ((ChatroomRealmProxyInterface) obj).realmSet$groupAdmins(new RealmList<RealmInt>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInt item = RealmIntRealmProxy.createUsingJsonStream(realm, reader);
                        ((ChatroomRealmProxyInterface) obj).realmGet$groupAdmins().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("creator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatroomRealmProxyInterface) obj).realmSet$creator(null);
                } else {
                    // creator is read as one nested object by the User stream reader.
                    User creatorObj = UserRealmProxy.createUsingJsonStream(realm, reader);
                    ((ChatroomRealmProxyInterface) obj).realmSet$creator(creatorObj);
                }
            } else {
                // Keys with no matching field are skipped whole, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        // The closing brace is consumed before the key check, so a missing id is reported only
        // after the entire object has been read.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the collected values into a managed object. The returned managed
        // object, not the local unmanaged one, is what the caller receives.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with this path, and rejects
     * objects from a Realm on another thread. Otherwise it checks the cache, then, with update
     * set, looks for an existing row by id. A match is wrapped in a proxy, cached and overwritten
     * by update; no match, or update false, falls through to copy.
     */
    public static Chatroom copyOrUpdate(Realm realm, Chatroom object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs first, so a managed object from another thread fails even when its
        // file path matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // File paths are compared, so a managed object from another instance of the same file on
        // this thread is returned unchanged without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so an object reachable
        // along several links is turned into a row only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Chatroom) cachedRealmObject;
        } else {
            Chatroom realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Chatroom.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((ChatroomRealmProxyInterface) object).realmGet$id());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Chatroom.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ChatroomRealmProxy();
                        // The proxy is cached before update runs, so a reference back to this
                        // object during the nested copies resolves to this row instead of starting
                        // another copy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the object is created through copy even though
                    // update was requested; copy still receives the original update flag for
                    // nested objects.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source id without applying default values, caches it at once,
     * then copies each field in column order. List elements and creator are looked up in the cache
     * first and otherwise go through the User or RealmInt copyOrUpdate with the same update flag.
     */
    public static Chatroom copy(Realm realm, Chatroom newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Chatroom) cachedRealmObject;
        } else {
            // default values are not applied to the new object
            Chatroom realmObject = realm.createObjectInternal(Chatroom.class, ((ChatroomRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Caching right after creation lets any later reference to newObject during the nested
            // copies reuse this row instead of creating another one with the same id.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ChatroomRealmProxyInterface) realmObject).realmSet$idx(((ChatroomRealmProxyInterface) newObject).realmGet$idx());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$chatName(((ChatroomRealmProxyInterface) newObject).realmGet$chatName());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$chatAvatarUrl(((ChatroomRealmProxyInterface) newObject).realmGet$chatAvatarUrl());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$qiscusRoomName(((ChatroomRealmProxyInterface) newObject).realmGet$qiscusRoomName());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$qiscusRoomId(((ChatroomRealmProxyInterface) newObject).realmGet$qiscusRoomId());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$qiscusTopicId(((ChatroomRealmProxyInterface) newObject).realmGet$qiscusTopicId());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$isGroupChat(((ChatroomRealmProxyInterface) newObject).realmGet$isGroupChat());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$unreadCount(((ChatroomRealmProxyInterface) newObject).realmGet$unreadCount());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$lastMessageId(((ChatroomRealmProxyInterface) newObject).realmGet$lastMessageId());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$lastMessage(((ChatroomRealmProxyInterface) newObject).realmGet$lastMessage());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$lastMessageTimestamps(((ChatroomRealmProxyInterface) newObject).realmGet$lastMessageTimestamps());
            {
                RealmList<User> usersList = ((ChatroomRealmProxyInterface) newObject).realmGet$users();
                // A null source list leaves the new row's list empty; items are appended in source
                // order, and duplicates in the source produce duplicate links.
                if (usersList != null) {
                    RealmList<User> usersRealmList = ((ChatroomRealmProxyInterface) realmObject).realmGet$users();
                    for (int i = 0; i < usersList.size(); i++) {
                        User usersItem = usersList.get(i);
                        // An item already copied in this run is linked by its cached managed
                        // object instead of being copied again.
                        User cacheusers = (User) cache.get(usersItem);
                        if (cacheusers != null) {
                            usersRealmList.add(cacheusers);
                        } else {
                            usersRealmList.add(UserRealmProxy.copyOrUpdate(realm, usersList.get(i), update, cache));
                        }
                    }
                }
            }
            ((ChatroomRealmProxyInterface) realmObject).realmSet$groupAvatarUrlSdk(((ChatroomRealmProxyInterface) newObject).realmGet$groupAvatarUrlSdk());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$isOfficialChat(((ChatroomRealmProxyInterface) newObject).realmGet$isOfficialChat());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$isPinChat(((ChatroomRealmProxyInterface) newObject).realmGet$isPinChat());
            ((ChatroomRealmProxyInterface) realmObject).realmSet$pinChatRoomId(((ChatroomRealmProxyInterface) newObject).realmGet$pinChatRoomId());
            {
                RealmList<RealmInt> groupAdminsList = ((ChatroomRealmProxyInterface) newObject).realmGet$groupAdmins();
                // groupAdmins is copied in the same cache-first way as users.
                if (groupAdminsList != null) {
                    RealmList<RealmInt> groupAdminsRealmList = ((ChatroomRealmProxyInterface) realmObject).realmGet$groupAdmins();
                    for (int i = 0; i < groupAdminsList.size(); i++) {
                        RealmInt groupAdminsItem = groupAdminsList.get(i);
                        RealmInt cachegroupAdmins = (RealmInt) cache.get(groupAdminsItem);
                        if (cachegroupAdmins != null) {
                            groupAdminsRealmList.add(cachegroupAdmins);
                        } else {
                            groupAdminsRealmList.add(RealmIntRealmProxy.copyOrUpdate(realm, groupAdminsList.get(i), update, cache));
                        }
                    }
                }
            }
            {
                User creatorObj = ((ChatroomRealmProxyInterface) newObject).realmGet$creator();
                // A null creator is written explicitly as null, which clears the link on the new
                // row.
                if (creatorObj != null) {
                    User cachecreator = (User) cache.get(creatorObj);
                    if (cachecreator != null) {
                        ((ChatroomRealmProxyInterface) realmObject).realmSet$creator(cachecreator);
                    } else {
                        ((ChatroomRealmProxyInterface) realmObject).realmSet$creator(UserRealmProxy.copyOrUpdate(realm, creatorObj, update, cache));
                    }
                } else {
                    ((ChatroomRealmProxyInterface) realmObject).realmSet$creator(null);
                }
            }
            // The returned object is the managed proxy created above, which is also the value
            // cached for newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without creating proxies,
     * and returns its row index. A managed object of this same file is not copied; its existing
     * row index is returned. An id already in the table ends in throwDuplicatePrimaryKeyException.
     * Null strings, dates and pinChatRoomId are skipped rather than written, leaving the new row's
     * initial value.
     */
    public static long insert(Realm realm, Chatroom object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Chatroom.class);
        // The native table pointer and column info are fetched once and reused for every write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        ChatroomColumnInfo columnInfo = (ChatroomColumnInfo) realm.schema.getColumnInfo(Chatroom.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((ChatroomRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // The key is looked up first, so a duplicate is detected before any row is added.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChatroomRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ChatroomRealmProxyInterface) object).realmGet$id(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are written, so nested inserts that meet this
        // object again get the index instead of inserting it a second time.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idxIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$idx(), false);
        String realmGet$chatName = ((ChatroomRealmProxyInterface) object).realmGet$chatName();
        if (realmGet$chatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatNameIndex, rowIndex, realmGet$chatName, false);
        }
        String realmGet$chatAvatarUrl = ((ChatroomRealmProxyInterface) object).realmGet$chatAvatarUrl();
        if (realmGet$chatAvatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatAvatarUrlIndex, rowIndex, realmGet$chatAvatarUrl, false);
        }
        String realmGet$qiscusRoomName = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomName();
        if (realmGet$qiscusRoomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomNameIndex, rowIndex, realmGet$qiscusRoomName, false);
        }
        String realmGet$qiscusRoomId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomId();
        if (realmGet$qiscusRoomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomIdIndex, rowIndex, realmGet$qiscusRoomId, false);
        }
        String realmGet$qiscusTopicId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusTopicId();
        if (realmGet$qiscusTopicId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qiscusTopicIdIndex, rowIndex, realmGet$qiscusTopicId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isGroupChat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$unreadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$lastMessageId(), false);
        String realmGet$lastMessage = ((ChatroomRealmProxyInterface) object).realmGet$lastMessage();
        if (realmGet$lastMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIndex, rowIndex, realmGet$lastMessage, false);
        }
        Date realmGet$lastMessageTimestamps = ((ChatroomRealmProxyInterface) object).realmGet$lastMessageTimestamps();
        if (realmGet$lastMessageTimestamps != null) {
            // Dates are stored as their getTime milliseconds; a Date 1500 ms after the epoch
            // writes 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimestampsIndex, rowIndex, realmGet$lastMessageTimestamps.getTime(), false);
        }
        RealmList<User> usersList = ((ChatroomRealmProxyInterface) object).realmGet$users();
        if (usersList != null) {
            // The list's native link view is fetched once; each User not yet in the cache is
            // inserted first, and its row index is then appended.
            long usersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
            for (User usersItem : usersList) {
                Long cacheItemIndexusers = cache.get(usersItem);
                if (cacheItemIndexusers == null) {
                    cacheItemIndexusers = UserRealmProxy.insert(realm, usersItem, cache);
                }
                LinkView.nativeAdd(usersNativeLinkViewPtr, cacheItemIndexusers);
            }
        }
        String realmGet$groupAvatarUrlSdk = ((ChatroomRealmProxyInterface) object).realmGet$groupAvatarUrlSdk();
        if (realmGet$groupAvatarUrlSdk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarUrlSdkIndex, rowIndex, realmGet$groupAvatarUrlSdk, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfficialChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isOfficialChat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isPinChat(), false);
        // Read as a Number so that longValue can widen the Integer for the native call.
        Number realmGet$pinChatRoomId = ((ChatroomRealmProxyInterface) object).realmGet$pinChatRoomId();
        if (realmGet$pinChatRoomId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pinChatRoomIdIndex, rowIndex, realmGet$pinChatRoomId.longValue(), false);
        }
        RealmList<RealmInt> groupAdminsList = ((ChatroomRealmProxyInterface) object).realmGet$groupAdmins();
        if (groupAdminsList != null) {
            // groupAdmins follows the same cache-or-insert pattern, appending RealmInt row indexes
            // in list order.
            long groupAdminsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.groupAdminsIndex, rowIndex);
            for (RealmInt groupAdminsItem : groupAdminsList) {
                Long cacheItemIndexgroupAdmins = cache.get(groupAdminsItem);
                if (cacheItemIndexgroupAdmins == null) {
                    cacheItemIndexgroupAdmins = RealmIntRealmProxy.insert(realm, groupAdminsItem, cache);
                }
                LinkView.nativeAdd(groupAdminsNativeLinkViewPtr, cacheItemIndexgroupAdmins);
            }
        }
        User creatorObj = ((ChatroomRealmProxyInterface) object).realmGet$creator();
        if (creatorObj != null) {
            Long cachecreator = cache.get(creatorObj);
            if (cachecreator == null) {
                cachecreator = UserRealmProxy.insert(realm, creatorObj, cache);
            }
            // The creator link is set only when a creator exists; otherwise the new row's link is
            // left untouched.
            Table.nativeSetLink(tableNativePtr, columnInfo.creatorIndex, rowIndex, cachecreator, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single-object insert, sharing one table pointer and column info across all
     * objects. Objects already in the cache are skipped, and managed objects of this file are only
     * recorded in the cache. Each remaining object goes through the same key lookup, duplicate
     * check and field writes as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Chatroom.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatroomColumnInfo columnInfo = (ChatroomColumnInfo) realm.schema.getColumnInfo(Chatroom.class);
        long pkColumnIndex = table.getPrimaryKey();
        Chatroom object = null;
        while (objects.hasNext()) {
            object = (Chatroom) objects.next();
            // An object inserted earlier in this batch, possibly as a nested link, is not inserted
            // again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this file is recorded by its existing row index so later
                // links to it resolve without copying.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((ChatroomRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChatroomRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(((ChatroomRealmProxyInterface) object).realmGet$id(), false);
            } else {
                // A second object with an already stored id stops the batch with the duplicate-key
                // exception; rows written before it remain.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idxIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$idx(), false);
            String realmGet$chatName = ((ChatroomRealmProxyInterface) object).realmGet$chatName();
            if (realmGet$chatName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chatNameIndex, rowIndex, realmGet$chatName, false);
            }
            String realmGet$chatAvatarUrl = ((ChatroomRealmProxyInterface) object).realmGet$chatAvatarUrl();
            if (realmGet$chatAvatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chatAvatarUrlIndex, rowIndex, realmGet$chatAvatarUrl, false);
            }
            String realmGet$qiscusRoomName = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomName();
            if (realmGet$qiscusRoomName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomNameIndex, rowIndex, realmGet$qiscusRoomName, false);
            }
            String realmGet$qiscusRoomId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomId();
            if (realmGet$qiscusRoomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomIdIndex, rowIndex, realmGet$qiscusRoomId, false);
            }
            String realmGet$qiscusTopicId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusTopicId();
            if (realmGet$qiscusTopicId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qiscusTopicIdIndex, rowIndex, realmGet$qiscusTopicId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isGroupChat(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$unreadCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$lastMessageId(), false);
            String realmGet$lastMessage = ((ChatroomRealmProxyInterface) object).realmGet$lastMessage();
            if (realmGet$lastMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIndex, rowIndex, realmGet$lastMessage, false);
            }
            Date realmGet$lastMessageTimestamps = ((ChatroomRealmProxyInterface) object).realmGet$lastMessageTimestamps();
            if (realmGet$lastMessageTimestamps != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimestampsIndex, rowIndex, realmGet$lastMessageTimestamps.getTime(), false);
            }
            RealmList<User> usersList = ((ChatroomRealmProxyInterface) object).realmGet$users();
            if (usersList != null) {
                long usersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
                for (User usersItem : usersList) {
                    Long cacheItemIndexusers = cache.get(usersItem);
                    if (cacheItemIndexusers == null) {
                        cacheItemIndexusers = UserRealmProxy.insert(realm, usersItem, cache);
                    }
                    LinkView.nativeAdd(usersNativeLinkViewPtr, cacheItemIndexusers);
                }
            }
            String realmGet$groupAvatarUrlSdk = ((ChatroomRealmProxyInterface) object).realmGet$groupAvatarUrlSdk();
            if (realmGet$groupAvatarUrlSdk != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarUrlSdkIndex, rowIndex, realmGet$groupAvatarUrlSdk, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfficialChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isOfficialChat(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isPinChat(), false);
            Number realmGet$pinChatRoomId = ((ChatroomRealmProxyInterface) object).realmGet$pinChatRoomId();
            if (realmGet$pinChatRoomId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pinChatRoomIdIndex, rowIndex, realmGet$pinChatRoomId.longValue(), false);
            }
            RealmList<RealmInt> groupAdminsList = ((ChatroomRealmProxyInterface) object).realmGet$groupAdmins();
            if (groupAdminsList != null) {
                long groupAdminsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.groupAdminsIndex, rowIndex);
                for (RealmInt groupAdminsItem : groupAdminsList) {
                    Long cacheItemIndexgroupAdmins = cache.get(groupAdminsItem);
                    if (cacheItemIndexgroupAdmins == null) {
                        cacheItemIndexgroupAdmins = RealmIntRealmProxy.insert(realm, groupAdminsItem, cache);
                    }
                    LinkView.nativeAdd(groupAdminsNativeLinkViewPtr, cacheItemIndexgroupAdmins);
                }
            }
            User creatorObj = ((ChatroomRealmProxyInterface) object).realmGet$creator();
            if (creatorObj != null) {
                Long cachecreator = cache.get(creatorObj);
                if (cachecreator == null) {
                    cachecreator = UserRealmProxy.insert(realm, creatorObj, cache);
                }
                table.setLink(columnInfo.creatorIndex, rowIndex, cachecreator, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of raising a
     * duplicate error, and null values are written as nulls so stale data is cleared. Both link
     * lists are cleared before refilling, and a null creator removes the link. Nested objects go
     * through insertOrUpdate too.
     */
    public static long insertOrUpdate(Realm realm, Chatroom object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Chatroom.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatroomColumnInfo columnInfo = (ChatroomColumnInfo) realm.schema.getColumnInfo(Chatroom.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((ChatroomRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChatroomRealmProxyInterface) object).realmGet$id());
        }
        // A new row is added only when no row has this key; otherwise the found row is overwritten
        // in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((ChatroomRealmProxyInterface) object).realmGet$id(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idxIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$idx(), false);
        String realmGet$chatName = ((ChatroomRealmProxyInterface) object).realmGet$chatName();
        if (realmGet$chatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatNameIndex, rowIndex, realmGet$chatName, false);
        } else {
            // Writing null explicitly matters here, because the row may hold an older value that
            // must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.chatNameIndex, rowIndex, false);
        }
        String realmGet$chatAvatarUrl = ((ChatroomRealmProxyInterface) object).realmGet$chatAvatarUrl();
        if (realmGet$chatAvatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatAvatarUrlIndex, rowIndex, realmGet$chatAvatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatAvatarUrlIndex, rowIndex, false);
        }
        String realmGet$qiscusRoomName = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomName();
        if (realmGet$qiscusRoomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomNameIndex, rowIndex, realmGet$qiscusRoomName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qiscusRoomNameIndex, rowIndex, false);
        }
        String realmGet$qiscusRoomId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomId();
        if (realmGet$qiscusRoomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomIdIndex, rowIndex, realmGet$qiscusRoomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qiscusRoomIdIndex, rowIndex, false);
        }
        String realmGet$qiscusTopicId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusTopicId();
        if (realmGet$qiscusTopicId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qiscusTopicIdIndex, rowIndex, realmGet$qiscusTopicId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qiscusTopicIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isGroupChat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$unreadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$lastMessageId(), false);
        String realmGet$lastMessage = ((ChatroomRealmProxyInterface) object).realmGet$lastMessage();
        if (realmGet$lastMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIndex, rowIndex, realmGet$lastMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageIndex, rowIndex, false);
        }
        Date realmGet$lastMessageTimestamps = ((ChatroomRealmProxyInterface) object).realmGet$lastMessageTimestamps();
        if (realmGet$lastMessageTimestamps != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimestampsIndex, rowIndex, realmGet$lastMessageTimestamps.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageTimestampsIndex, rowIndex, false);
        }
        // The list is cleared even when the source list is null, so a null list leaves the row
        // with no users.
        long usersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
        LinkView.nativeClear(usersNativeLinkViewPtr);
        RealmList<User> usersList = ((ChatroomRealmProxyInterface) object).realmGet$users();
        if (usersList != null) {
            for (User usersItem : usersList) {
                Long cacheItemIndexusers = cache.get(usersItem);
                if (cacheItemIndexusers == null) {
                    // Nested users are upserted rather than inserted, so an existing User row with
                    // the same key is updated, not rejected.
                    cacheItemIndexusers = UserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                }
                LinkView.nativeAdd(usersNativeLinkViewPtr, cacheItemIndexusers);
            }
        }
        String realmGet$groupAvatarUrlSdk = ((ChatroomRealmProxyInterface) object).realmGet$groupAvatarUrlSdk();
        if (realmGet$groupAvatarUrlSdk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarUrlSdkIndex, rowIndex, realmGet$groupAvatarUrlSdk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupAvatarUrlSdkIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfficialChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isOfficialChat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isPinChat(), false);
        Number realmGet$pinChatRoomId = ((ChatroomRealmProxyInterface) object).realmGet$pinChatRoomId();
        if (realmGet$pinChatRoomId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pinChatRoomIdIndex, rowIndex, realmGet$pinChatRoomId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinChatRoomIdIndex, rowIndex, false);
        }
        // groupAdmins is cleared and rebuilt in the same way as users.
        long groupAdminsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.groupAdminsIndex, rowIndex);
        LinkView.nativeClear(groupAdminsNativeLinkViewPtr);
        RealmList<RealmInt> groupAdminsList = ((ChatroomRealmProxyInterface) object).realmGet$groupAdmins();
        if (groupAdminsList != null) {
            for (RealmInt groupAdminsItem : groupAdminsList) {
                Long cacheItemIndexgroupAdmins = cache.get(groupAdminsItem);
                if (cacheItemIndexgroupAdmins == null) {
                    cacheItemIndexgroupAdmins = RealmIntRealmProxy.insertOrUpdate(realm, groupAdminsItem, cache);
                }
                LinkView.nativeAdd(groupAdminsNativeLinkViewPtr, cacheItemIndexgroupAdmins);
            }
        }
        User creatorObj = ((ChatroomRealmProxyInterface) object).realmGet$creator();
        if (creatorObj != null) {
            Long cachecreator = cache.get(creatorObj);
            if (cachecreator == null) {
                cachecreator = UserRealmProxy.insertOrUpdate(realm, creatorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.creatorIndex, rowIndex, cachecreator, false);
        } else {
            // A null creator removes any existing link, unlike insert, which leaves it as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.creatorIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single-object insertOrUpdate. Objects already cached are skipped, managed
     * objects of this file are only recorded, and each remaining object overwrites or creates the
     * row for its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Chatroom.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatroomColumnInfo columnInfo = (ChatroomColumnInfo) realm.schema.getColumnInfo(Chatroom.class);
        long pkColumnIndex = table.getPrimaryKey();
        Chatroom object = null;
        while (objects.hasNext()) {
            object = (Chatroom) objects.next();
            // Skipping cached objects keeps an object met earlier in this batch, for example as a
            // nested link, from being written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((ChatroomRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ChatroomRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No existing row has this key, so one is added; a matching row is reused and
                // overwritten by the writes below.
                rowIndex = table.addEmptyRowWithPrimaryKey(((ChatroomRealmProxyInterface) object).realmGet$id(), false);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idxIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$idx(), false);
            String realmGet$chatName = ((ChatroomRealmProxyInterface) object).realmGet$chatName();
            if (realmGet$chatName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chatNameIndex, rowIndex, realmGet$chatName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chatNameIndex, rowIndex, false);
            }
            String realmGet$chatAvatarUrl = ((ChatroomRealmProxyInterface) object).realmGet$chatAvatarUrl();
            if (realmGet$chatAvatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chatAvatarUrlIndex, rowIndex, realmGet$chatAvatarUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chatAvatarUrlIndex, rowIndex, false);
            }
            String realmGet$qiscusRoomName = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomName();
            if (realmGet$qiscusRoomName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomNameIndex, rowIndex, realmGet$qiscusRoomName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qiscusRoomNameIndex, rowIndex, false);
            }
            String realmGet$qiscusRoomId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusRoomId();
            if (realmGet$qiscusRoomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qiscusRoomIdIndex, rowIndex, realmGet$qiscusRoomId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qiscusRoomIdIndex, rowIndex, false);
            }
            String realmGet$qiscusTopicId = ((ChatroomRealmProxyInterface) object).realmGet$qiscusTopicId();
            if (realmGet$qiscusTopicId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qiscusTopicIdIndex, rowIndex, realmGet$qiscusTopicId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qiscusTopicIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isGroupChat(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$unreadCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$lastMessageId(), false);
            String realmGet$lastMessage = ((ChatroomRealmProxyInterface) object).realmGet$lastMessage();
            if (realmGet$lastMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIndex, rowIndex, realmGet$lastMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageIndex, rowIndex, false);
            }
            Date realmGet$lastMessageTimestamps = ((ChatroomRealmProxyInterface) object).realmGet$lastMessageTimestamps();
            if (realmGet$lastMessageTimestamps != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastMessageTimestampsIndex, rowIndex, realmGet$lastMessageTimestamps.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageTimestampsIndex, rowIndex, false);
            }
            long usersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
            // Clearing before the null check leaves an empty list for a source whose list is null.
            LinkView.nativeClear(usersNativeLinkViewPtr);
            RealmList<User> usersList = ((ChatroomRealmProxyInterface) object).realmGet$users();
            if (usersList != null) {
                for (User usersItem : usersList) {
                    Long cacheItemIndexusers = cache.get(usersItem);
                    if (cacheItemIndexusers == null) {
                        cacheItemIndexusers = UserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                    }
                    LinkView.nativeAdd(usersNativeLinkViewPtr, cacheItemIndexusers);
                }
            }
            String realmGet$groupAvatarUrlSdk = ((ChatroomRealmProxyInterface) object).realmGet$groupAvatarUrlSdk();
            if (realmGet$groupAvatarUrlSdk != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupAvatarUrlSdkIndex, rowIndex, realmGet$groupAvatarUrlSdk, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupAvatarUrlSdkIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfficialChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isOfficialChat(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPinChatIndex, rowIndex, ((ChatroomRealmProxyInterface) object).realmGet$isPinChat(), false);
            Number realmGet$pinChatRoomId = ((ChatroomRealmProxyInterface) object).realmGet$pinChatRoomId();
            if (realmGet$pinChatRoomId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pinChatRoomIdIndex, rowIndex, realmGet$pinChatRoomId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pinChatRoomIdIndex, rowIndex, false);
            }
            long groupAdminsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.groupAdminsIndex, rowIndex);
            LinkView.nativeClear(groupAdminsNativeLinkViewPtr);
            RealmList<RealmInt> groupAdminsList = ((ChatroomRealmProxyInterface) object).realmGet$groupAdmins();
            if (groupAdminsList != null) {
                for (RealmInt groupAdminsItem : groupAdminsList) {
                    Long cacheItemIndexgroupAdmins = cache.get(groupAdminsItem);
                    if (cacheItemIndexgroupAdmins == null) {
                        cacheItemIndexgroupAdmins = RealmIntRealmProxy.insertOrUpdate(realm, groupAdminsItem, cache);
                    }
                    LinkView.nativeAdd(groupAdminsNativeLinkViewPtr, cacheItemIndexgroupAdmins);
                }
            }
            User creatorObj = ((ChatroomRealmProxyInterface) object).realmGet$creator();
            if (creatorObj != null) {
                Long cachecreator = cache.get(creatorObj);
                if (cachecreator == null) {
                    cachecreator = UserRealmProxy.insertOrUpdate(realm, creatorObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.creatorIndex, rowIndex, cachecreator, false);
            } else {
                // A null creator removes any link left from earlier data.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.creatorIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged Chatroom from a managed one, following links up to maxDepth levels, and
     * returns null past maxDepth or for null input. The cache keeps, for each source, the copy
     * made at the smallest depth so far. Meeting it again at an equal or deeper level returns that
     * copy unchanged; meeting it at a shallower level refills it so links that could not be
     * followed before are copied.
     */
    public static Chatroom createDetachedCopy(Chatroom realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Chatroom unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An equal or deeper visit can copy no more than the earlier one did, so the
                // existing copy is returned without refilling.
                return (Chatroom)cachedObject.object;
            } else {
                unmanagedObject = (Chatroom)cachedObject.object;
                // The recorded depth is lowered so a later visit at this level or deeper reuses
                // the refilled copy.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Chatroom();
            // The copy is cached before its fields and links are filled, so a link that leads back
            // to this object finds it instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$idx(((ChatroomRealmProxyInterface) realmObject).realmGet$idx());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$id(((ChatroomRealmProxyInterface) realmObject).realmGet$id());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$chatName(((ChatroomRealmProxyInterface) realmObject).realmGet$chatName());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$chatAvatarUrl(((ChatroomRealmProxyInterface) realmObject).realmGet$chatAvatarUrl());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$qiscusRoomName(((ChatroomRealmProxyInterface) realmObject).realmGet$qiscusRoomName());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$qiscusRoomId(((ChatroomRealmProxyInterface) realmObject).realmGet$qiscusRoomId());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$qiscusTopicId(((ChatroomRealmProxyInterface) realmObject).realmGet$qiscusTopicId());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$isGroupChat(((ChatroomRealmProxyInterface) realmObject).realmGet$isGroupChat());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$unreadCount(((ChatroomRealmProxyInterface) realmObject).realmGet$unreadCount());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$lastMessageId(((ChatroomRealmProxyInterface) realmObject).realmGet$lastMessageId());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$lastMessage(((ChatroomRealmProxyInterface) realmObject).realmGet$lastMessage());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$lastMessageTimestamps(((ChatroomRealmProxyInterface) realmObject).realmGet$lastMessageTimestamps());

        // Deep copy of users
        if (currentDepth == maxDepth) {
            ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$users(null);
        } else {
            // Below maxDepth the list is copied element by element at currentDepth + 1; at
            // maxDepth the list is set to null rather than empty. With maxDepth 1, a top-level
            // call at depth 0 copies its users at depth 1.
            RealmList<User> managedusersList = ((ChatroomRealmProxyInterface) realmObject).realmGet$users();
            RealmList<User> unmanagedusersList = new RealmList<User>();
            ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$users(unmanagedusersList);
            int nextDepth = currentDepth + 1;
            int size = managedusersList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed down, so a User reached both here and as creator can
                // map to one detached copy.
                User item = UserRealmProxy.createDetachedCopy(managedusersList.get(i), nextDepth, maxDepth, cache);
                unmanagedusersList.add(item);
            }
        }
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$groupAvatarUrlSdk(((ChatroomRealmProxyInterface) realmObject).realmGet$groupAvatarUrlSdk());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$isOfficialChat(((ChatroomRealmProxyInterface) realmObject).realmGet$isOfficialChat());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$isPinChat(((ChatroomRealmProxyInterface) realmObject).realmGet$isPinChat());
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$pinChatRoomId(((ChatroomRealmProxyInterface) realmObject).realmGet$pinChatRoomId());

        // Deep copy of groupAdmins
        if (currentDepth == maxDepth) {
            ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$groupAdmins(null);
        } else {
            // groupAdmins uses the same depth rule as users, and its items are detached at
            // currentDepth + 1.
            RealmList<RealmInt> managedgroupAdminsList = ((ChatroomRealmProxyInterface) realmObject).realmGet$groupAdmins();
            RealmList<RealmInt> unmanagedgroupAdminsList = new RealmList<RealmInt>();
            ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$groupAdmins(unmanagedgroupAdminsList);
            int nextDepth = currentDepth + 1;
            int size = managedgroupAdminsList.size();
            for (int i = 0; i < size; i++) {
                RealmInt item = RealmIntRealmProxy.createDetachedCopy(managedgroupAdminsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupAdminsList.add(item);
            }
        }

        // Deep copy of creator
        ((ChatroomRealmProxyInterface) unmanagedObject).realmSet$creator(UserRealmProxy.createDetachedCopy(((ChatroomRealmProxyInterface) realmObject).realmGet$creator(), currentDepth + 1, maxDepth, cache));

        // The object returned is the one stored in the cache, which a later shallower visit may
        // refill in place.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values in column order,
     * except the primary key. Both lists are cleared and rebuilt. Nested items go through the
     * cache or through copyOrUpdate with update forced to true, so linked rows are updated rather
     * than only inserted.
     */
    static Chatroom update(Realm realm, Chatroom realmObject, Chatroom newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ChatroomRealmProxyInterface) realmObject).realmSet$idx(((ChatroomRealmProxyInterface) newObject).realmGet$idx());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$chatName(((ChatroomRealmProxyInterface) newObject).realmGet$chatName());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$chatAvatarUrl(((ChatroomRealmProxyInterface) newObject).realmGet$chatAvatarUrl());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$qiscusRoomName(((ChatroomRealmProxyInterface) newObject).realmGet$qiscusRoomName());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$qiscusRoomId(((ChatroomRealmProxyInterface) newObject).realmGet$qiscusRoomId());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$qiscusTopicId(((ChatroomRealmProxyInterface) newObject).realmGet$qiscusTopicId());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$isGroupChat(((ChatroomRealmProxyInterface) newObject).realmGet$isGroupChat());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$unreadCount(((ChatroomRealmProxyInterface) newObject).realmGet$unreadCount());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$lastMessageId(((ChatroomRealmProxyInterface) newObject).realmGet$lastMessageId());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$lastMessage(((ChatroomRealmProxyInterface) newObject).realmGet$lastMessage());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$lastMessageTimestamps(((ChatroomRealmProxyInterface) newObject).realmGet$lastMessageTimestamps());
        RealmList<User> usersList = ((ChatroomRealmProxyInterface) newObject).realmGet$users();
        RealmList<User> usersRealmList = ((ChatroomRealmProxyInterface) realmObject).realmGet$users();
        // Clearing first means a null source list leaves the managed list empty.
        usersRealmList.clear();
        if (usersList != null) {
            for (int i = 0; i < usersList.size(); i++) {
                User usersItem = usersList.get(i);
                User cacheusers = (User) cache.get(usersItem);
                if (cacheusers != null) {
                    usersRealmList.add(cacheusers);
                } else {
                    // Nested users always use update true here, whatever flag the caller of
                    // copyOrUpdate passed.
                    usersRealmList.add(UserRealmProxy.copyOrUpdate(realm, usersList.get(i), true, cache));
                }
            }
        }
        ((ChatroomRealmProxyInterface) realmObject).realmSet$groupAvatarUrlSdk(((ChatroomRealmProxyInterface) newObject).realmGet$groupAvatarUrlSdk());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$isOfficialChat(((ChatroomRealmProxyInterface) newObject).realmGet$isOfficialChat());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$isPinChat(((ChatroomRealmProxyInterface) newObject).realmGet$isPinChat());
        ((ChatroomRealmProxyInterface) realmObject).realmSet$pinChatRoomId(((ChatroomRealmProxyInterface) newObject).realmGet$pinChatRoomId());
        RealmList<RealmInt> groupAdminsList = ((ChatroomRealmProxyInterface) newObject).realmGet$groupAdmins();
        RealmList<RealmInt> groupAdminsRealmList = ((ChatroomRealmProxyInterface) realmObject).realmGet$groupAdmins();
        // groupAdmins is cleared and rebuilt in the same way, with RealmInt items upserted when
        // not cached.
        groupAdminsRealmList.clear();
        if (groupAdminsList != null) {
            for (int i = 0; i < groupAdminsList.size(); i++) {
                RealmInt groupAdminsItem = groupAdminsList.get(i);
                RealmInt cachegroupAdmins = (RealmInt) cache.get(groupAdminsItem);
                if (cachegroupAdmins != null) {
                    groupAdminsRealmList.add(cachegroupAdmins);
                } else {
                    groupAdminsRealmList.add(RealmIntRealmProxy.copyOrUpdate(realm, groupAdminsList.get(i), true, cache));
                }
            }
        }
        // A null creator clears the link; otherwise the cached or upserted User becomes the new
        // target.
        User creatorObj = ((ChatroomRealmProxyInterface) newObject).realmGet$creator();
        if (creatorObj != null) {
            User cachecreator = (User) cache.get(creatorObj);
            if (cachecreator != null) {
                ((ChatroomRealmProxyInterface) realmObject).realmSet$creator(cachecreator);
            } else {
                ((ChatroomRealmProxyInterface) realmObject).realmSet$creator(UserRealmProxy.copyOrUpdate(realm, creatorObj, true, cache));
            }
        } else {
            ((ChatroomRealmProxyInterface) realmObject).realmSet$creator(null);
        }
        // Returns the same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Renders all nineteen fields in column order. Lists show only their size and creator only
     * whether it is set, as in '{users:RealmList<User>[3]}' and '{creator:User}'. An invalid
     * object yields 'Invalid object' without reading any cell.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Reading cells of a deleted or closed object would fail, so validity is checked before
        // any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Chatroom = [");
        stringBuilder.append("{idx:");
        stringBuilder.append(realmGet$idx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatName:");
        stringBuilder.append(realmGet$chatName() != null ? realmGet$chatName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatAvatarUrl:");
        stringBuilder.append(realmGet$chatAvatarUrl() != null ? realmGet$chatAvatarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qiscusRoomName:");
        stringBuilder.append(realmGet$qiscusRoomName() != null ? realmGet$qiscusRoomName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qiscusRoomId:");
        stringBuilder.append(realmGet$qiscusRoomId() != null ? realmGet$qiscusRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qiscusTopicId:");
        stringBuilder.append(realmGet$qiscusTopicId() != null ? realmGet$qiscusTopicId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGroupChat:");
        stringBuilder.append(realmGet$isGroupChat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadCount:");
        stringBuilder.append(realmGet$unreadCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageId:");
        stringBuilder.append(realmGet$lastMessageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessage:");
        stringBuilder.append(realmGet$lastMessage() != null ? realmGet$lastMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageTimestamps:");
        // A present date is appended through its own toString.
        stringBuilder.append(realmGet$lastMessageTimestamps() != null ? realmGet$lastMessageTimestamps() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{users:");
        // Calling realmGet$users here also builds and caches the list wrapper if it was not built
        // yet.
        stringBuilder.append("RealmList<User>[").append(realmGet$users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupAvatarUrlSdk:");
        stringBuilder.append(realmGet$groupAvatarUrlSdk() != null ? realmGet$groupAvatarUrlSdk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOfficialChat:");
        stringBuilder.append(realmGet$isOfficialChat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPinChat:");
        stringBuilder.append(realmGet$isPinChat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pinChatRoomId:");
        stringBuilder.append(realmGet$pinChatRoomId() != null ? realmGet$pinChatRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupAdmins:");
        stringBuilder.append("RealmList<RealmInt>[").append(realmGet$groupAdmins().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator:");
        // Only the presence of a creator is shown, which avoids rendering the linked User's
        // fields.
        stringBuilder.append(realmGet$creator() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState so the static helpers can reach this object's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index, so two proxies over the same row
     * in the same file hash alike whatever their field values, and changing a field does not
     * change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before each term; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones: index 5 adds 5, and index
        // 4294967301, which is 2^32 + 5, adds 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}

/*
 * Realm object wrapping one nullable Integer so integers can live in Realm lists, with equality
 * and hashing based only on the wrapped value.
 */
package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmObject;

public class RealmInt extends RealmObject {
    private Integer val;

    public RealmInt() {

    }

    public RealmInt(Integer val) {
        this.val = val;
    }

    public Integer getVal() {
        return val;
    }

    public void setVal(Integer val) {
        this.val = val;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime classes must match exactly, so a subclass instance never equals a plain
        // RealmInt even with the same val.
        if (o == null || getClass() != o.getClass()) return false;

        RealmInt realmInt = (RealmInt) o;

        // Two null values count as equal, so new RealmInt(null) equals another new RealmInt(null).
        return val != null ? val.equals(realmInt.val) : realmInt.val == null;

    }

    @Override
    public int hashCode() {
        // A null val hashes to 0, which stays consistent with equals treating null vals as equal.
        return val != null ? val.hashCode() : 0;
    }
}

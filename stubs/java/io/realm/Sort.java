// Stand-in for Realm Java 3.0's Sort.
package io.realm;

/**
 * Sort direction of findAllSorted.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}

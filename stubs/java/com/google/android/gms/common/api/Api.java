// Stand-in for Google Play services base 11.x's Api: a key for the options of one API.
package com.google.android.gms.common.api;

/**
 * One Play services API, with options of type O.
 */
public final class Api<O> {
}

/*
 * Sort choices for a list of consultants.
 */
package com.evtetra.mentoring.data.model;

public enum ConsultantOrder {

    LOWEST,
    HIGHEST,
    LOCATION
}

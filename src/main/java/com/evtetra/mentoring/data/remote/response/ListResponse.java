package com.evtetra.mentoring.data.remote.response;

/**
 * An answer whose data holds a list of T under a key (read with getResults).
 */
public class ListResponse<T> extends Response {
}

package com.evtetra.mentoring.data.remote.response;

/**
 * An answer read only for its status and data.
 */
public class GenericResponse extends Response {
}

package com.bi.cozer.upn.model.response.ucapan;

/**
 * Friend who can be tagged in a greeting.
 */
public class Friend {
}

package com.bi.cozer.upn.model.response.user.bussiness;

/**
 * Detail answer of one business.
 */
public class DetailBussiness {
}

package com.bi.cozer.upn.model.response.company;

/**
 * Company hit of the general search; it has the shape of Company.
 */
public class Perusahaan extends Company {
}

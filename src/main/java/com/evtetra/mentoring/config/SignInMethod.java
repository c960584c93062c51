/*
 * Integer codes for sign-in methods; SpecificAppConfig.SIGN_IN_METHOD holds one of them.
 */
package com.evtetra.mentoring.config;

public class SignInMethod {
    public static final int EMAIL = 1;
    public static final int PHONE_NUMBER = 2;
}

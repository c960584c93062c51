/*
 * Holds an AccountInfo snapshot passed in at construction and returns that same reference from its
 * only getter.
 */
package com.evtetra.mentoring.event;

import com.evtetra.mentoring.data.model.AccountInfo;

public class ProfileUpdatedEvent {

    private AccountInfo accountInfo;

    public ProfileUpdatedEvent(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }
}

/*
 * Navigation hooks supplied by the host, which Consultation's startOpen methods call to open a
 * profile, a profile chat or settings.
 */
package com.evtetra.mentoring.config;

import android.content.Context;

import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.model.Consultant;

public interface ConsultationCallback {
    void openProfile(Context context, Consultant consultant);
    void openProfileChat(Context context, CallLog consultant);
    void openSetting(Context context);
}

package com.evtetra.mentoring.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.config.SpecificAppConfig;

/**
 * The staging/production switch, kept across restarts. Both modes use the server address given by
 * the Java system property {@code mentoring.api.url} (a server on this machine): each read of the
 * mode sets it as SpecificAppConfig's staging and production base URL.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public enum Type {
        PRODUCTION, STAGING
    }

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Consultation.getmApplication().getSharedPreferences("qonsumer.config", Context.MODE_PRIVATE);
    }

    public Type getConfigType() {
        String url = System.getProperty("mentoring.api.url");
        SpecificAppConfig.QVC_BASE_URL_STAGING = url;
        SpecificAppConfig.QVC_BASE_URL_PRODUCTION = url;
        return Type.valueOf(prefs().getString("config_type", Type.PRODUCTION.name()));
    }

    public void setConfigType(Type type) {
        prefs().edit().putString("config_type", type.name()).apply();
    }
}

/*
 * Builds AboutActivity twice: first with the default config, to check the version text and the
 * hidden staging marker, then after ConfigManager is switched to STAGING, when the marker must be
 * visible. A new activity is built after the switch, so the flag is read by a fresh screen rather
 * than the one already shown.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.ConfigManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 119: the module's version, and the staging flag the config keeps. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void showsTheVersionAndTheStagingFlag() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.view_staging).getVisibility());

        // The config singleton keeps STAGING for the rest of this test; the first screen was
        // already built, so its marker stayed GONE.
        ConfigManager.getInstance().setConfigType(ConfigManager.Type.STAGING);
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.VISIBLE, about.findViewById(R.id.view_staging).getVisibility());
    }
}

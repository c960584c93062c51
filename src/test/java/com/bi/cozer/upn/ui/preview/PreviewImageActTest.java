/*
 * Checks that the image viewer opened on a local file stays open until its close button is tapped,
 * and that the tap finishes it.
 */
package com.bi.cozer.upn.ui.preview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.bi.cozer.upn.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActTest {

    @Test
    public void closeButtonFinishesTheViewer() throws Exception {
        // A real temporary file gives the "uri" extra a file URI that can be opened.
        File image = File.createTempFile("preview", ".png");
        Intent intent = new Intent().putExtra("uri", image.toURI().toString());
        ActivityController<PreviewImageAct> controller =
                Robolectric.buildActivity(PreviewImageAct.class, intent).setup();
        PreviewImageAct activity = controller.get();
        // The viewer must still be open after setup, so the finish below comes from the close tap
        // alone.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivClose).performClick();

        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests that check the generated R ids against the app's packaged resources. The first
 * test requires every field of every nested R class to resolve to an entry of the same name and
 * type, and pins the total count. The second loads the label, launcher icon, an image and a raw
 * voice file.
 */
package com.pelriren.game.s3d_005_limit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        Resources res = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt needs no instance.
                int id = field.getInt(null);
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                count++;
            }
        }
        // Counts fields across all nested R classes, so adding or removing any resource changes
        // the total.
        assertEquals(494 + 150 + 1, count);
    }

    @Test
    public void appLoadsWithItsNameIconArtAndVoices() throws Exception {
        assertEquals("s3d_005_limit", context.getString(R.string.app_name));

        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("s3d_005_limit", info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.ic_launcher, info.icon);

        // A failed decode returns null, which ends the test with a NullPointerException instead of
        // a mismatch.
        assertEquals(1, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_btn_ahe_on).getWidth());

        try (InputStream voice = context.getResources().openRawResource(R.raw.voice_s3d_005_1_001)) {
            byte[] header = new byte[4];
            assertEquals(4, voice.read(header));
            // A RIFF container starts with these four ASCII bytes.
            assertEquals("RIFF", new String(header, "US-ASCII"));
        }
    }
}

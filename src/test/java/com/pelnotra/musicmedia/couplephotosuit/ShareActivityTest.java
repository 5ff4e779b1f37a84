/*
 * Follows a picture from EditActivity2's save button to ShareActivity: saving should write a JPEG
 * to the Couple Photo Suit folder and open the share screen, whose share button sends that file
 * and whose home button sets the static finishRequested so the editor closes too. A failed write
 * must show a toast and open nothing.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import utils.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * finishRequested is static, so clearing it after each test stops one test's value reaching
     * the next.
     */
    @After
    public void reset() {
        ShareActivity.finishRequested = false;
    }

    @Test
    public void saveSharesAndHomeUnwinds() throws Exception {
        // The editor reads its picture from this static field, so it must be set before the
        // activity is built.
        EditActivity.resultBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        EditActivity2 editor = Robolectric.buildActivity(EditActivity2.class).setup().get();
        editor.findViewById(R.id.save).performClick();
        File file = new File(ImageStore.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit"), file.getParentFile());
        FileInputStream in = new FileInputStream(file);
        // Shift binds tighter than OR, so this reads the first two bytes as one number; 0xFFD8 is
        // the JPEG start-of-image marker.
        assertEquals(0xFFD8, in.read() << 8 | in.read());
        in.close();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(126, started.requestCode);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started.intent).setup().get();
        share.findViewById(R.id.share).performClick();
        // The started intent carries the actual send intent in EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(file.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // Back leaves the editor open
        share.findViewById(R.id.back).performClick();
        // Robolectric does not hand results back by itself, so the result is delivered to the
        // editor by hand; both deliveries use RESULT_CANCELED, so only the flag decides whether
        // the editor closes.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(editor.isFinishing());

        share = Robolectric.buildActivity(ShareActivity.class, started.intent).setup().get();
        share.findViewById(R.id.gohome).performClick();
        assertTrue(ShareActivity.finishRequested && share.isFinishing());
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void failedSaveOpensNoShareScreen() throws Exception {
        EditActivity.resultBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // A file where the folder should be, so the JPEG cannot be written
        File dir = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit");
        // The parent folder must exist for createNewFile to succeed.
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());
        EditActivity2 editor = Robolectric.buildActivity(EditActivity2.class).setup().get();
        editor.findViewById(R.id.save).performClick();
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals("Cannot save image", ShadowToast.getTextOfLatestToast());
    }
}

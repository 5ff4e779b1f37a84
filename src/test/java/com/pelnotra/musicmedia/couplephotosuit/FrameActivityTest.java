/*
 * Drives FrameActivity under Robolectric: its grid should show the bundled frame images, a tap on
 * one should store that bitmap in the static FrameActivity.selectedFrame and open EditActivity for
 * a result, and the back button should finish the screen with RESULT_OK.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {
    @Test
    public void picksFrameAndGoesBack() throws Exception {
        FrameActivity a = Robolectric.buildActivity(FrameActivity.class).setup().get();
        GridView grid = (GridView) a.findViewById(R.id.Frm_lst);
        // One grid child is expected for each file under assets/frame.
        assertEquals(a.getAssets().list("frame").length, grid.getChildCount());
        ImageView second = (ImageView) grid.getChildAt(1);
        // sameAs compares pixels, so the grid's bitmap only has to match the decoded asset, not be
        // the same object.
        assertTrue(BitmapFactory.decodeStream(a.getAssets().open("frame/frame2.png"))
                .sameAs(((BitmapDrawable) second.getDrawable()).getBitmap()));

        grid.performItemClick(second, 1, 1);
        assertTrue(((BitmapDrawable) second.getDrawable()).getBitmap().sameAs(FrameActivity.selectedFrame));
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), next.intent.getComponent().getClassName());
        // 126 is the request code the editor launch must use.
        assertEquals(126, next.requestCode);

        a.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}

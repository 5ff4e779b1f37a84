/*
 * Robolectric tests of EditActivity. The first test follows a gallery pick of photo 1 into
 * CropImgActivity and back, checking the cropped size and that the crop is then shown. Another
 * checks that Done needs both photos and then starts EditActivity2 for request 126 with a bitmap
 * as tall as main_frame. The last two check that tapping a list entry shows that background asset,
 * and that after the man button only photo 1 moves when dragged.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    EditActivity a;
    ImageView photo1;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(EditActivity.class).setup().get();
        photo1 = (ImageView) a.findViewById(R.id.imgglr1);
    }

    /**
     * Sends a press at (p[0], p[1]) and one move to (p[2], p[3]) with no release, which is enough
     * for listeners that act on MOVE.
     */
    static void drag(View v, float[] p) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
    }

    @Test
    public void picksAndCropsPhoto1() throws Exception {
        Uri uri = Uri.parse("content://media/1");
        // The shadow content resolver serves this asset for the Uri, so the activity decodes a
        // real image as if it came from the gallery.
        shadowOf(a.getContentResolver()).registerInputStream(uri, a.getAssets().open("back/back2.png"));
        a.findViewById(R.id.img1).performClick();
        ShadowActivity sa = shadowOf(a);
        // Returns the pick as if the gallery had answered; the next started activity must then be
        // the crop screen.
        sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = sa.getNextStartedActivity();
        assertEquals(CropImgActivity.class.getName(), crop.getComponent().getClassName());

        // CropImgActivity is built from the intent EditActivity actually started, and its title
        // must show slot 1.
        CropImgActivity c = Robolectric.buildActivity(CropImgActivity.class, crop).setup().get();
        assertEquals("Photo 1", ((TextView) c.findViewById(R.id.crop_title)).getText().toString());
        ImageView img = (ImageView) c.findViewById(R.id.crop_img);
        float[] p = {10, 20, 50, 80}; // bitmap pixels, mapped to the view
        // The corners are given in bitmap pixels and mapped into view coordinates, so the test
        // does not depend on how the view scales the image. CropImgActivity maps them back, and
        // 10..50 by 20..80 should give 40 by 60 pixels.
        img.getImageMatrix().mapPoints(p);
        drag(img, p);
        c.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // A delta of 1 allows for rounding when the float rectangle is turned into whole pixels.
        assertEquals(40, EditActivity.pickedBitmap.getWidth(), 1);
        assertEquals(60, EditActivity.pickedBitmap.getHeight(), 1);

        // Delivers the crop result to EditActivity, which must then show the new pickedBitmap
        // object in photo 1.
        sa.receiveResult(crop, Activity.RESULT_OK, null);
        assertSame(EditActivity.pickedBitmap, ((BitmapDrawable) photo1.getDrawable()).getBitmap());
    }

    @Test
    public void doneCapturesOnlyWithBothPhotos() {
        // No photo is set yet, so Done must show the toast and start nothing.
        a.findViewById(R.id.imgdone).performClick();
        assertEquals("first select image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Both slots only need a drawable, so the same bitmap serves for each.
        photo1.setImageBitmap(photo);
        ((ImageView) a.findViewById(R.id.imgglr2)).setImageBitmap(photo);
        a.findViewById(R.id.imgdone).performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditActivity2.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(126, next.requestCode);
        // After Done the test expects lout hidden and resultBitmap exactly as tall as main_frame.
        assertEquals(View.GONE, a.findViewById(R.id.lout).getVisibility());
        assertEquals(a.findViewById(R.id.main_frame).getHeight(), EditActivity.resultBitmap.getHeight());
    }

    @Test
    public void tapShowsSecondBackground() throws Exception {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.framelistview);
        // Position 1 must show back/back2.png; sameAs compares pixels, because the view holds a
        // separately decoded bitmap.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageView back = (ImageView) a.findViewById(R.id.img_back);
        assertTrue(BitmapFactory.decodeStream(a.getAssets().open("back/back2.png"))
                .sameAs(((BitmapDrawable) back.getDrawable()).getBitmap()));
    }

    @Test
    public void manDragMovesOnlyPhoto1() {
        a.findViewById(R.id.man).performClick();
        int[] ids = {R.id.imgglr1, R.id.imgglr2, R.id.img_frm};
        // Each of the three views gets the same drag from (0, 0) to (30, 40); only photo 1 may end
        // up moved, by the full 30 and 40.
        for (int id : ids) drag(a.findViewById(id), new float[] {0, 0, 30, 40});
        assertEquals(30, photo1.getTranslationX(), 0);
        assertEquals(40, photo1.getTranslationY(), 0);
        assertEquals(0, a.findViewById(R.id.imgglr2).getTranslationX(), 0);
        assertEquals(0, a.findViewById(R.id.img_frm).getTranslationY(), 0);
    }
}

/*
 * Robolectric tests of EditActivity2's effect strip and saturation bar. Before each test the
 * activity is built, a 4×4 bitmap of one colour is placed in EditActivity.resultBitmap, and the
 * displayed picture is read back from the img_display SaturationView. The effect test advances the
 * main looper clock to check that a filtered picture appears only about three seconds after a tap.
 * It also checks that choosing position 0 brings back the very same original bitmap object.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.pelnotra.musicmedia.couplephotosuit.test.SaturationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EditActivity2Test {
    private Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    private EditActivity2 activity;
    private SaturationView display;

    @Before
    public void open() {
        // 0xFF336699 is opaque with red 0x33, green 0x66 and blue 0x99, which is why the inverted
        // pixel expected later is each channel taken from 255.
        picture.eraseColor(0xFF336699);
        EditActivity.resultBitmap = picture;
        activity = Robolectric.buildActivity(EditActivity2.class).setup().get();
        display = (SaturationView) activity.findViewById(R.id.img_display);
    }

    @After
    public void reset() {
        // Clears the static bitmap so it cannot carry over into the next test.
        EditActivity.resultBitmap = null;
    }

    private Bitmap shown() {
        return ((BitmapDrawable) display.getDrawable()).getBitmap();
    }

    /**
     * Press and release happen at the same point in the middle of the child, so the strip sees no
     * movement and treats it as a tap on that position.
     */
    private void tap(int position) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.hlv_effect);
        View item = list.getChildAt(position);
        float x = (item.getLeft() + item.getRight()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void effectShowsFilterResultAfter3sOriginalThePicture() {
        assertSame(picture, shown());
        activity.findViewById(R.id.effect).performClick();
        // Runs whatever the click posted to the main looper before the strip is tapped.
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(3);
        // At 2.8 s after the tap the original must still be shown, and 0.2 s later, at 3 s, the
        // filtered picture; together these pin the delay close to three seconds.
        idleMainLooper(2800, TimeUnit.MILLISECONDS);
        assertSame(picture, shown());
        idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Inverting 0x33, 0x66, 0x99 gives 0xCC, 0x99, 0x66, and alpha stays 0xFF.
        assertEquals(0xFFCC9966, shown().getPixel(1, 1)); // effect 3 inverts each channel
        tap(0);
        idleMainLooper(3, TimeUnit.SECONDS);
        // assertSame checks identity, so the original bitmap object itself, not a copy, must be
        // back.
        assertSame(picture, shown());
    }

    @Test
    public void seekBarInTheMiddleShowsHalfSaturation() {
        SeekBar bar = (SeekBar) activity.findViewById(R.id.sbOpacity1);
        // The bar at half its maximum is expected to give saturation 0.5, the same matrix that
        // SaturationView builds for 50.
        bar.setProgress(bar.getMax() / 2);
        ColorMatrix expected = new ColorMatrix();
        expected.setSaturation(0.5f);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) display.getColorFilter()).getColorMatrix(matrix);
        // Compared element by element with a tolerance of 1e-6, since both matrices come from
        // float arithmetic.
        assertArrayEquals(expected.getArray(), matrix.getArray(), 1e-6f);
    }
}

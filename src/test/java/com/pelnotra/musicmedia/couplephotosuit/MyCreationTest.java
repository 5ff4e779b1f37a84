/*
 * Tests MyCreation's listing of pictures in the external-storage folder: JPEGs written there
 * should fill the static gridView, an empty file should be left out, a tap should show that
 * picture in a dialog, and with no usable pictures the static emptyView should show while the grid
 * is hidden.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /**
     * The same folder ShareActivityTest expects saved images in.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit");

    /**
     * Writes a width×40 JPEG of noise; the width also seeds the Random, so each call's pixels are
     * repeatable.
     */
    private void writeJpeg(String name, int width) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * 40];
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            // OR-ing in 0xFF000000 keeps every pixel fully opaque whatever nextInt returns.
            pixels[i] = 0xFF000000 | random.nextInt();
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, 40);
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
    }

    @Test
    public void gridShowsSavedPicturesAndATapShowsOneFullScreen() throws Exception {
        dir.mkdirs();
        writeJpeg("a.jpg", 60);
        writeJpeg("b.jpg", 80);
        // A zero-byte file, which the count of 2 below shows must not be listed.
        new FileOutputStream(new File(dir, "small.jpg")).close();
        MyCreation activity = Robolectric.setupActivity(MyCreation.class);

        assertEquals(2, MyCreation.gridView.getAdapter().getCount());
        assertEquals(View.GONE, MyCreation.emptyView.getVisibility());
        MyCreation.gridView.performItemClick(null, 1, 1);
        ImageView image = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        // Comparing against creationPaths.get(1) rather than a fixed file keeps the test
        // independent of listing order; the widths 60 and 80 tell the two pictures apart.
        assertEquals(BitmapFactory.decodeFile(MyCreation.creationPaths.get(1)).getWidth(),
                ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void emptyTextShowsWithoutPictures() throws Exception {
        // No folder yet: nothing was ever saved.
        Robolectric.setupActivity(MyCreation.class);
        assertEquals(View.VISIBLE, MyCreation.emptyView.getVisibility());

        dir.mkdirs();
        new FileOutputStream(new File(dir, "small.jpg")).close();
        Robolectric.setupActivity(MyCreation.class);
        assertEquals(View.VISIBLE, MyCreation.emptyView.getVisibility());
        assertEquals(View.GONE, MyCreation.gridView.getVisibility());
    }
}

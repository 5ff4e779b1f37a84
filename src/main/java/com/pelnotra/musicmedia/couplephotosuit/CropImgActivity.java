/*
 * Lets the user drag a rectangle over the picked photo and, on Done, replaces the static
 * EditActivity.pickedBitmap with that part of it. The touch listener keeps rect in view
 * coordinates and moves the overlay box to match. Done maps rect through the inverse of the
 * ImageView's image matrix into bitmap pixels before cutting. Back returns without a result; Done
 * always returns RESULT_OK, even when nothing was cut.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Crops EditActivity.pickedBitmap to the rectangle the user drags out on it. */
public class CropImgActivity extends AppCompatActivity {
    ImageView image;
    View box;
    RectF rect;
    float startX, startY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ((TextView) findViewById(R.id.crop_title)).setText("Photo " + EditActivity.pickedSlot);
        image = (ImageView) findViewById(R.id.crop_img);
        image.setImageBitmap(EditActivity.pickedBitmap);
        box = findViewById(R.id.crop_box);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN sets the anchor corner; every later event, including UP,
                // stretches the rectangle from that corner to the finger.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                    startY = event.getY();
                }
                rect = new RectF(startX, startY, event.getX(), event.getY());
                // sort swaps edges so that left ≤ right and top ≤ bottom whichever way the finger
                // moved: a drag from (80, 60) to (20, 10) gives left 20, top 10, right 80, bottom
                // 60.
                rect.sort();
                // box lies over the image in the same FrameLayout, so it shows the rectangle.
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams((int) rect.width(), (int) rect.height());
                p.leftMargin = (int) rect.left;
                p.topMargin = (int) rect.top;
                box.setLayoutParams(p);
                return true;
            }
        });
        findViewById(R.id.crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap b = EditActivity.pickedBitmap;
                if (rect != null) {
                    // View coordinates back to the bitmap's pixels, then clipped to the bitmap.
                    Matrix m = new Matrix();
                    // The image matrix takes bitmap pixels to view pixels, and its inverse takes
                    // the view rectangle back. With scale 2 and no offset, a box from view x 20 to
                    // 100 covers bitmap pixels 10 to 50.
                    image.getImageMatrix().invert(m);
                    m.mapRect(rect);
                    Rect c = new Rect();
                    rect.round(c);
                    // intersect clips the rectangle to the bitmap and returns false when they do
                    // not overlap; isEmpty also rejects a zero-width or zero-height result, so
                    // createBitmap only ever gets a non-empty area.
                    if (c.intersect(0, 0, b.getWidth(), b.getHeight()) && !c.isEmpty()) {
                        EditActivity.pickedBitmap = Bitmap.createBitmap(b, c.left, c.top, c.width(), c.height());
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}

/*
 * Exercises stickers on EditActivity2's frame layout: picking from the sticker strip adds a
 * StickerView as the last child, only the newest is in edit mode, a touch at its top-left corner
 * removes it and a drag moves it; AddTextActivity must refuse empty text, and its result must add
 * BitmapHolder.bitmap as a new selected sticker.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private EditActivity2 editor;
    private FrameLayout frame;

    @Before
    public void setUp() {
        // The editor is built around this static bitmap, so it is set before each build.
        EditActivity.resultBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(EditActivity2.class).setup().get();
        frame = (FrameLayout) editor.findViewById(R.id.framelayout);
    }

    private StickerView last() {
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    /**
     * Sends one event at (x, y) with zero times and returns whether the view consumed it.
     */
    private boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void stripAddsStickersThatSelectMoveAndRemove() {
        editor.findViewById(R.id.Imagesticker).performClick();
        // Running the main looper's queued work lets the strip lay out its rows before their view
        // holders are looked up.
        shadowOf(getMainLooper()).idle();
        RecyclerView strip = (RecyclerView) editor.findViewById(R.id.stickerlistview);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        StickerView first = last();
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        StickerView second = last();
        shadowOf(getMainLooper()).idle();
        // s2.png is a blue square
        assertEquals(0xFF1E88E5, second.bitmap.getPixel(60, 60));
        assertTrue(second.inEdit);
        assertFalse(first.inEdit);
        // Maps a 120×120 box at the sticker's origin through its matrix, giving where that box
        // lies in view coordinates.
        RectF r = new RectF(0, 0, 120, 120);
        second.matrix.mapRect(r);
        assertFalse(touch(second, MotionEvent.ACTION_DOWN, r.left - 40, r.top - 40));
        touch(second, MotionEvent.ACTION_DOWN, r.left, r.top);
        assertEquals(-1, frame.indexOfChild(second));
        // The first sticker is touched at the centre of the second's box, so this relies on both
        // being placed alike; the move below confirms it, as the first's origin ends 10 px right
        // of r.left.
        touch(first, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        assertTrue(first.inEdit);
        touch(first, MotionEvent.ACTION_MOVE, r.centerX() + 10, r.centerY());
        float[] p = {0, 0};
        first.matrix.mapPoints(p);
        assertEquals(r.left + 10, p[0], 0.1);
    }

    @Test
    public void textBecomesSticker() {
        AddTextActivity add = Robolectric.buildActivity(AddTextActivity.class).setup().get();
        add.findViewById(R.id.done).performClick();
        assertFalse(add.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.text_input)).setText("Hi");
        add.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        editor.findViewById(R.id.text).performClick();
        // The text screen's OK result is fed straight to the editor with no data, and assertSame
        // below shows the new sticker uses the very bitmap held in BitmapHolder.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertSame(BitmapHolder.bitmap, last().bitmap);
        assertTrue(last().inEdit);
    }
}

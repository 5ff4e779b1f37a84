/*
 * A full-size overlay that draws one bitmap through a Matrix and lets the user drag it. Stickers
 * stack as sibling views, and a touch that misses the bitmap falls through to the views below. The
 * matrix is set once, when the view first gets a size, and after that drags only translate it.
 * setBitmap must come before the first layout, and the listener before the first touch, since both
 * are read there. A press on the delete circle in edit mode calls onRemove. A press on the bitmap
 * brings the view forward and, outside edit mode, calls onSelect.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Fills its container and draws the bitmap through matrix. In edit mode a border and a delete
 * corner (top left) are drawn round it.
 */
public class StickerView extends View {

    /**
     * The view calls these callbacks but never removes itself or changes its own edit mode.
     */
    public interface OperationListener {
        void onRemove();

        void onSelect(StickerView stickerView);

        void onBringToFront(StickerView stickerView);
    }

    Bitmap bitmap;
    Matrix matrix = new Matrix();
    boolean inEdit;
    private OperationListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * radius is the delete circle's size in pixels; lastX and lastY hold the previous touch point
     * for drag deltas.
     */
    private float radius, lastX, lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the bitmap's on-screen rectangle: a 100×50 bitmap under scale 0.5 and translate (10,
     * 20) covers (10, 20) to (60, 45).
     */
    private RectF bounds() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // First size only: centre the bitmap, shrunk if it is larger than the view.
        if (oldw == 0) {
            // The scale is the smaller of the two fit ratios, capped at 1 so small bitmaps are
            // never enlarged: a 2000×1000 bitmap in a 1000×800 view gets 0.5 and is placed at (0,
            // 150).
            float scale = Math.min(1, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - scale * bitmap.getWidth()) / 2, (h - scale * bitmap.getHeight()) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            RectF rect = bounds();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.left, rect.top, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF rect = bounds();
            // The delete test runs first and uses a circle around the top-left corner, so a press
            // just outside the bitmap near that corner still removes it.
            if (inEdit && Math.hypot(x - rect.left, y - rect.top) <= radius) {
                listener.onRemove();
                return true;
            }
            // Not consumed, so the stickers and the picture beneath get the touch.
            if (!rect.contains(x, y)) {
                return false;
            }
            // bringToFront moves the view to the end of its parent's children, so it draws over
            // the other stickers and receives touches before them.
            bringToFront();
            listener.onBringToFront(this);
            if (!inEdit) {
                listener.onSelect(this);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        // Every handled event updates the last point, so the first MOVE after a DOWN measures from
        // the press point.
        lastX = x;
        lastY = y;
        return true;
    }
}

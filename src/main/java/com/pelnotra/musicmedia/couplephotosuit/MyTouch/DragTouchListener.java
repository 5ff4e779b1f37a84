package com.pelnotra.musicmedia.couplephotosuit.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/** Moves the view it is set on by the finger's movement. */
public class DragTouchListener implements View.OnTouchListener {
    private float lastX, lastY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates, because the view moves under the finger.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
            v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}

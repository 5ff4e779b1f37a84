package com.pelnotra.musicmedia.couplephotosuit.test;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SaturationView extends AppCompatImageView {

    public SaturationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // s in percent: 100 shows the picture as it is, 0 in grey. A colour filter is drawn with the
    // view, so a capture of its parent carries it too.
    public void setSaturation(float s) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(s / 100);
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}

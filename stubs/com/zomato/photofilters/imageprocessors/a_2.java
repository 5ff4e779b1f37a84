// Stand-in for the photo filter (Filter) of the Zomato photofilters library: here a 4x5 colour
// matrix, as android.graphics.ColorMatrix lays it out, applied to each pixel.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class a_2 {
    private final float[] matrix;

    public a_2(float[] matrix) {
        this.matrix = matrix;
    }

    // Filters the mutable bitmap in place and returns it.
    public Bitmap a(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255, a = c >>> 24;
            px[i] = row(15, r, g, b, a) << 24 | row(0, r, g, b, a) << 16 | row(5, r, g, b, a) << 8 | row(10, r, g, b, a);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private int row(int i, int r, int g, int b, int a) {
        float v = matrix[i] * r + matrix[i + 1] * g + matrix[i + 2] * b + matrix[i + 3] * a + matrix[i + 4];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}

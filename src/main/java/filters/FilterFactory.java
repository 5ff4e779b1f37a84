/*
 * Builds sixteen colour filters for the photofilters a_2 processor, each from one ColorMatrix.
 * filter first sets the saturation, then applies a per-channel scale and adds the same offset to
 * red, green and blue. Alpha is left unchanged.
 */
package filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.a_2;

// The sixteen effects. Each is a saturation, then a scale of red, green and blue plus an offset.
public class FilterFactory {

    /**
     * A saturation of 1 keeps colours as they are and 0 gives grey; the offset is in 0–255 colour
     * units.
     */
    private static a_2 filter(float saturation, float r, float g, float b, float offset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // postConcat applies the scale after the saturation step, so each channel becomes channel
        // × scale + offset. The invert filter uses −1 and 255, so a red of 0x33 (51) becomes 204
        // (0xCC).
        matrix.postConcat(new ColorMatrix(new float[]{
                r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0}));
        // a_2 receives the matrix's 20 floats in row order, red row first.
        return new a_2(matrix.getArray());
    }

    public static a_2 createFilter1(Context c) { return filter(0, 1, 1, 1, 0); } // grey
    public static a_2 createFilter2(Context c) { return filter(0, 1.07f, .74f, .43f, 0); } // sepia
    public static a_2 createFilter3(Context c) { return filter(1, -1, -1, -1, 255); } // invert
    public static a_2 createFilter4(Context c) { return filter(1, 1.15f, 1, .85f, 0); } // warm
    public static a_2 createFilter5(Context c) { return filter(1, .85f, 1, 1.15f, 0); } // cool
    public static a_2 createFilter6(Context c) { return filter(1, 1, 1, 1, 40); } // brighter
    public static a_2 createFilter7(Context c) { return filter(1, .7f, .7f, .7f, 0); } // darker
    /**
     * A scale of 1.4 with an offset of −51 keeps mid-grey roughly in place (128 × 1.4 − 51 ≈ 128)
     * while spreading darker and lighter values apart.
     */
    public static a_2 createFilter8(Context c) { return filter(1, 1.4f, 1.4f, 1.4f, -51); } // more contrast
    public static a_2 createFilter9(Context c) { return filter(1.8f, 1, 1, 1, 0); } // vivid
    public static a_2 createFilter10(Context c) { return filter(.4f, 1, 1, 1, 0); } // muted
    public static a_2 createFilter11(Context c) { return filter(1, .7f, .7f, .7f, 60); } // faded
    public static a_2 createFilter12(Context c) { return filter(1, 1.3f, .9f, .9f, 0); } // red
    public static a_2 createFilter13(Context c) { return filter(1, .9f, 1.3f, .9f, 0); } // green
    public static a_2 createFilter14(Context c) { return filter(.6f, .6f, .7f, 1.1f, 0); } // night
    public static a_2 createFilter15(Context c) { return filter(0, 1.5f, 1.5f, 1.5f, -64); } // noir
    public static a_2 createFilter16(Context c) { return filter(1.3f, 1.2f, 1.1f, .7f, 10); } // golden
}

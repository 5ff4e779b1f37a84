package com.pelnotra.musicmedia.couplephotosuit;

import android.graphics.Bitmap;

public class BitmapHolder {
    // The text drawn by AddTextActivity, picked up by EditActivity2.addTextSticker.
    public static Bitmap bitmap;
}

/*
 * Turns the typed text into a red bitmap exactly as large as the text and leaves it in the static
 * BitmapHolder.bitmap before returning RESULT_OK. Empty input is refused with a toast and the
 * screen stays open. Back closes without setting a result.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class AddTextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        final EditText input = (EditText) findViewById(R.id.text_input);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = input.getText().toString();
                if (text.isEmpty()) {
                    Toast.makeText(AddTextActivity.this, "Enter a text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.RED);
                // The size is 40 density-scaled pixels, e.g. 80 px at density 2, so it does not
                // follow the user's font-size setting.
                paint.setTextSize(40 * getResources().getDisplayMetrics().density);
                Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                // The bitmap is just the size of the text; EditActivity2 makes it a sticker.
                BitmapHolder.bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                        metrics.descent - metrics.ascent, Bitmap.Config.ARGB_8888);
                // Drawing the baseline at y = −ascent puts the tallest glyphs at the top edge and
                // the descenders at the bottom: ascent −30 and descent 8 give a bitmap 38 pixels
                // high with its baseline at 30.
                new Canvas(BitmapHolder.bitmap).drawText(text, 0, -metrics.ascent, paint);
                // The result carries no data; the caller has to read BitmapHolder.bitmap, which is
                // written before this line.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

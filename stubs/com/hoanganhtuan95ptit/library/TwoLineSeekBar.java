// Stand-in for the seek bar of com.hoanganhtuan95ptit.library: a SeekBar whose steps map to a value
// from min to max, reported to the listener as it moves.
package com.hoanganhtuan95ptit.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TwoLineSeekBar extends SeekBar {
    private float min;
    private float step = 1;
    private a_2 listener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.a(value(), value());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.b(value(), value());
            }
        });
    }

    // Back to the start of the range.
    public void a() {
        setProgress(0);
    }

    // mid, where the library's second line starts, is not drawn here.
    public void a(float min, float max, float mid, float step) {
        this.min = min;
        this.step = step;
        setMax(Math.round((max - min) / step));
    }

    public void setValue(float value) {
        setProgress(Math.round((value - min) / step));
    }

    public void setOnSeekChangeListener(a_2 listener) {
        this.listener = listener;
    }

    private float value() {
        return min + getProgress() * step;
    }

    public interface a_2 {
        void a(float startValue, float endValue);

        void b(float startValue, float endValue);
    }
}

package com.pelnotra.musicmedia.splashexit.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

public class BaseActivity extends AppCompatActivity {

    /** There is no ad network here, so the native ad's container is hidden. */
    public void loadNativeAd(LinearLayout container) {
        container.setVisibility(View.GONE);
    }
}

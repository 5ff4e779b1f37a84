/*
 * Shows EditActivity2's result bitmap with three buttons. Share sends the file at
 * ImageStore.imagePath to a chooser, Home sets finishRequested and closes, and Back only closes.
 * finishRequested stays set after this screen ends, and MainActivity's Start button clears it
 * again.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import utils.ImageStore;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    // Read by EditActivity2, EditActivity and FrameActivity on request 126: Home closes them all.
    public static boolean finishRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(EditActivity2.resultBitmap);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.gohome).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                // A file:// Uri may not leave the app from targetSdk 24, hence the provider.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // The authority must match a FileProvider declared in the manifest, and the file
                // must lie under one of its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                        "com.pelnotra.musicmedia.couplephotosuit.provider", new File(ImageStore.imagePath)));
                // The read grant lets the chosen app open the content Uri without needing storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share"));
                break;
            case R.id.gohome:
                finishRequested = true;
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}

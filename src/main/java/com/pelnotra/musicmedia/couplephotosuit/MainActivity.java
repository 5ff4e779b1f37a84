package com.pelnotra.musicmedia.couplephotosuit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/** The start screen: Start opens the frame grid, My Creation the saved pictures. */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.start).setOnClickListener(this);
        findViewById(R.id.my_creation).setOnClickListener(this);
        // Saving and listing pictures use external storage directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                // The last round's Home must close nothing of the new one.
                ShareActivity.finishRequested = false;
                startActivity(new Intent(this, FrameActivity.class));
                break;
            case R.id.my_creation:
                startActivity(new Intent(this, MyCreation.class));
                break;
        }
    }
}

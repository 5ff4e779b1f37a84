/*
 * Shows every file in the "frame" asset folder in a grid. Tapping a file decodes it into the
 * static selectedFrame and opens EditActivity with request 126. If ShareActivity.finishRequested
 * is set when EditActivity returns, this activity finishes too, and the back button returns
 * RESULT_OK to the caller.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnotra.musicmedia.splashexit.activity.BaseActivity;

import adapters.FrameAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FrameActivity extends BaseActivity {
    GridView frameGrid;
    private ArrayList<String> framePaths;
    private ImageView backButton;
    private FrameAdapter frameAdapter;
    public static Bitmap selectedFrame;
    /**
     * Fills framePaths with folder-relative asset paths; an IOException is printed and leaves the
     * list empty, so the grid shows nothing.
     */
    private void loadFramePaths(String folder) {

        framePaths = new ArrayList<String>();
        try {
            String[] files = getResources().getAssets().list(folder);
            if (files != null) for (int i = 0; i < files.length; i++) {

                framePaths.add(folder + "/" + files[i]);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void setupGrid() {
        frameGrid = (GridView) findViewById(R.id.Frm_lst);

        loadFramePaths("frame");
        frameAdapter = new FrameAdapter(framePaths, this);
         frameGrid.setAdapter(frameAdapter);
        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // EditActivity starts only when the asset opened; a failed open prints the error
                // and the tap does nothing. selectedFrame has to be assigned before
                // startActivityForResult, because the intent carries no data.
                try (InputStream stream = getAssets().open(framePaths.get(i))) {
                    selectedFrame = BitmapFactory.decodeStream(stream);
                    startActivityForResult(new Intent(FrameActivity.this, EditActivity.class),126);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (ShareActivity.finishRequested&&requestCode==126){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller before finishing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));

        backButton = (ImageView) findViewById(R.id.back);
        setupGrid();
        backButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

/*
 * Lists the images saved under <external storage>/<app_name> in a grid and opens a tapped one full
 * screen in a dialog. onCreate clears the static path list, scans the folder into it and binds the
 * adapter. The grid, the tapped position and the empty-state text are static fields as well. When
 * the scan keeps no file, the empty text replaces the grid.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.splashexit.activity.BaseActivity;

import adapters.CreationAdapter;

import java.io.File;
import java.util.ArrayList;

public class MyCreation extends BaseActivity {
    private ImageView backButton;
    CreationAdapter adapter;
    public static GridView gridView;
    public static int selectedPosition;
    public static ArrayList<String> creationPaths=new ArrayList<>();
    public static TextView emptyView;
    /**
     * Walks the folder's direct entries from the last listed to the first. It keeps only files
     * over 1024 bytes whose path contains .jpg, .png or .jpeg anywhere. For example, a 900-byte
     * photo.jpg is skipped and a 50 KB photo.png is kept.
     */
    private void scanImages(File root) {



        File[] files = root.listFiles();
        // A missing folder (nothing saved yet) lists nothing, so the empty text shows too.
        if (files == null) files = new File[0];
        //loop through all files in the directory
        for (int i = files.length - 1; i >= 0; i--) {
            String path = files[i].toString();
            Log.d(files[i].length() + "", files[i].length() + "");

            if (files[i].length() <= 1024) { //files of 1 KB or less are skipped
                Log.e("Invalid Image", "Delete Image");
            } else {


                if (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg")) {
                    creationPaths.add(path);

                }
            }

            System.out.println(path);
        }
        // Only switches to the empty state; when images are found, the visibility set in the
        // layout stays as it is.
        if (creationPaths.size() == 0) {
            Log.e("size", creationPaths.size() + "");
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        loadNativeAd((LinearLayout)findViewById(R.id.native_ad_container));
        emptyView=(TextView)findViewById(R.id.empty);
        gridView=(GridView)findViewById(R.id.lv_my_creation);
        adapter=new CreationAdapter(this,creationPaths);
        // Cleared on every onCreate, because the list is static and would otherwise still hold
        // paths from an earlier visit.
        creationPaths.clear();
        String root = Environment.getExternalStorageDirectory().getPath();
        String appname = getResources().getString(R.string.app_name);
        File dir=new File(root+"/"+appname+"/");
        scanImages(dir);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored in a static field before the dialog opens; the dialog reads the path back
                // from creationPaths at this index.
                selectedPosition=i;
                final Dialog dialog = new Dialog(MyCreation.this, android.R.style.Theme_Translucent);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view);
                // Sized to the full display pixels read above; together with the fullscreen flag
                // and the translucent theme, the dialog covers the whole screen.
                dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);

                dialog.setCanceledOnTouchOutside(true);

                final ImageView iv_image = (ImageView) dialog.findViewById(R.id.iv_image);

                iv_image.setImageURI(Uri.parse(creationPaths.get(selectedPosition)));
                dialog.show();

            }
        });
        backButton=(ImageView)findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}

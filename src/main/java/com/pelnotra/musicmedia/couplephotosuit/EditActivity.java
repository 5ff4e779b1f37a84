/*
 * Runs an editing screen that lays two gallery photos and a frame image over a chosen background.
 * Startup shows a progress layout, sets up the interstitialAd request, binds the views and fills a
 * horizontal list from the "back" asset folder. Each photo button chains a gallery pick into
 * CropImgActivity, leaving the decoded image in the static pickedBitmap and the slot number in
 * pickedSlot. The crop result then puts pickedBitmap into the matching photo view. Three tabs
 * decide which of the two photos or the frame can be dragged, and Done renders mainFrame into the
 * static resultBitmap before opening EditActivity2.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.a_2;
import com.facebook.ads.c_2;
import com.facebook.ads.h_2;
import com.facebook.ads.j_2;
import com.pelnotra.musicmedia.couplephotosuit.MyTouch.DragTouchListener;
import listeners.FrameSelectListener;
import adapters.FrameAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Acts as its own click listener for the pick, background and done buttons, and as the
 * FrameSelectListener for the background list.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener, FrameSelectListener {

    /**
     * Request codes route onActivityResult: 100 and 101 are the gallery picks and 6 and 7 the
     * matching crop steps, while the done step uses the literal 126. All of them must stay
     * distinct, since the result handler tests them one after another.
     */
    private final int cropFirstRequest = 6;
    private final int cropSecondRequest = 7;
    private final int pickFirstRequest = 100;
    private final int pickSecondRequest = 101;
    /**
     * Holds 1 for the first photo or 2 for the second, set just before the crop screen starts.
     */
    public static int pickedSlot;

    ImageView manImage, womanImage, suitsImage;
    ImageView backgroundImage, frameImage;
    ArrayList<String> assetPaths;
    /**
     * Filled with the rendering of mainFrame just before EditActivity2 starts.
     */
    public static Bitmap resultBitmap;
    RecyclerView backgroundList;
    FrameAdapter backgroundAdapter;
    ImageView firstPhoto, secondPhoto, doneButton, pickFirstButton, pickSecondButton;
    ImageView backgroundButton;
    ImageView backButton;
    LinearLayout outerLayout;
    LinearLayout manLayout, womanLayout, suitsLayout;
    FrameLayout mainFrame;
    /**
     * Holds the latest picked gallery image and is replaced by each pick. A crop result shows
     * whatever this field holds when the crop screen returns.
     */
    public static Bitmap pickedBitmap;
    private Uri pickedUri;
    private h_2 interstitialAd;
    private RelativeLayout adProgressLayout;

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size at 4 bytes per pixel, so a
     * 1080 by 1080 frame takes 4,665,600 bytes. The view must already be laid out with nonzero
     * width and height, as createBitmap rejects a zero dimension.
     */
    private Bitmap captureView(View view){

        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);

        view.draw(c);
        return bmp;

    }

    /**
     * Looks up every view the screen uses and wires the listeners. onCreate must call it after
     * setContentView and before loadBackgrounds.
     */
    private void bindViews(){
        manImage = findViewById(R.id.man1);
        womanImage = findViewById(R.id.woman1);
        suitsImage = findViewById(R.id.suits1);
        backgroundImage = findViewById(R.id.img_back);

        firstPhoto = findViewById(R.id.imgglr1);
        outerLayout = findViewById(R.id.lout);
        secondPhoto = findViewById(R.id.imgglr2);

        backButton = findViewById(R.id.imgback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        frameImage = findViewById(R.id.img_frm);
        manLayout = findViewById(R.id.man);
        manLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                // Only one of firstPhoto, secondPhoto and frameImage has a DragTouchListener at a
                // time: each tab clears the other two and gives its own view a fresh listener.
                // Until a tab is tapped, none of them gets one here.
                secondPhoto.setOnTouchListener(null);
                frameImage.setOnTouchListener(null);
                firstPhoto.setOnTouchListener(new DragTouchListener());

                // The tapped tab's icon is tinted with colorPrimary and the other two lose their
                // tint, marking which layer is draggable.
                womanImage.setColorFilter(null);
                manImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
                suitsImage.setColorFilter(null);
            }
        });
        womanLayout = findViewById(R.id.woman);
        womanLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                frameImage.setOnTouchListener(null);
                firstPhoto.setOnTouchListener(null);
                secondPhoto.setOnTouchListener(new DragTouchListener());

                womanImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
                manImage.setColorFilter(null);
                suitsImage.setColorFilter(null);
            }
        });
        suitsLayout = findViewById(R.id.suits);
        suitsLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                secondPhoto.setOnTouchListener(null);
                firstPhoto.setOnTouchListener(null);
                frameImage.setOnTouchListener(new DragTouchListener());

                womanImage.setColorFilter(null);
                manImage.setColorFilter(null);
                suitsImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            }
        });

        // The frame bitmap is read from FrameActivity's static field once, at bind time.
        frameImage.setImageBitmap(FrameActivity.selectedFrame);
        backgroundList = findViewById(R.id.framelistview);

        pickFirstButton = findViewById(R.id.img1);
        pickFirstButton.setOnClickListener(this);

        pickSecondButton = findViewById(R.id.img2);
        pickSecondButton.setOnClickListener(this);

        backgroundButton = findViewById(R.id.back);
        backgroundButton.setOnClickListener(this);

        doneButton = findViewById(R.id.imgdone);
        doneButton.setOnClickListener(this);

        mainFrame = findViewById(R.id.main_frame);


    }

    /**
     * Replaces assetPaths with one entry per file in the given asset folder, shows the entries in
     * a horizontal list and decodes the first one as the starting background. A listing error is
     * only printed. The folder needs at least one file, because entry 0 is opened without a check.
     */
    private void loadBackgrounds(String type) {
        assetPaths = new ArrayList<>();
        try {
            String[] fnames = getResources().getAssets().list(type);
            if (fnames != null)
                for (final String fname : fnames) {
                    // Asset paths are relative to the assets root, so a file x.png in folder back
                    // is stored as back/x.png.
                    assetPaths.add(type + "/" + fname);
                }
        } catch (final IOException e) {
            e.printStackTrace();
        }

        backgroundList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL,
                false));
        backgroundList.setItemAnimator(new DefaultItemAnimator());

        backgroundAdapter = new FrameAdapter(this, assetPaths, this);
        backgroundList.setAdapter(backgroundAdapter);

        // try-with-resources closes the asset stream after decoding, even when decoding fails.
        try (InputStream sourceAsset = getAssets().open(assetPaths.get(0))) {
            backgroundImage.setImageBitmap(BitmapFactory.decodeStream(sourceAsset));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Both pick methods open the system image picker on external media. Only the request code
     * differs, and onActivityResult uses it to choose the photo slot.
     */
    private void pickSecondPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickSecondRequest);
    }

    private void pickFirstPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickFirstRequest);
    }

    /**
     * Creates the interstitialAd field from the fb_inter string, registers a listener, then calls
     * a() on it. The listener's a(a_2) callback hides the progress layout and calls c() only when
     * the field is set and b() returns true. The a(a_2, c_2) callback logs the two error values
     * and hides the layout after 2000 ms. The other four callbacks do nothing.
     */
    private void loadInterstitialAd() {
        interstitialAd = new h_2(this, getString(R.string.fb_inter));
        interstitialAd.a(new j_2() {
            @Override
            public void a(a_2 ad) {
                if (interstitialAd != null && interstitialAd.b()) {
                    adProgressLayout.setVisibility(View.GONE);
                    interstitialAd.c();
                }
            }

            @Override
            public void a(a_2 ad, c_2 adError) {
                Log.e("hr", "onError:n " + adError.a() + " " + adError.b());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adProgressLayout.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void b(a_2 ad) {

            }

            @Override
            public void c(a_2 ad) {

            }

            @Override
            public void d(a_2 ad) {

            }

            @Override
            public void e(a_2 ad) {

            }
        });

        interstitialAd.a();
    }

    /**
     * Decodes the asset at the given position of assetPaths into backgroundImage. The position
     * must fall within that list, which loadBackgrounds built and also handed to the adapter.
     */
    @Override
    public void onFrameSelected(int position) {
        try (InputStream sourceAsset = getAssets().open(assetPaths.get(position))) {
            backgroundImage.setImageBitmap(BitmapFactory.decodeStream(sourceAsset));
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Only RESULT_OK results are routed: a pick result loads the image and starts the crop step,
     * and a crop result shows pickedBitmap. For example, tapping the second photo button gives
     * request 101, which loads the bitmap, sets pickedSlot to 2 and starts the crop with 7. The
     * result of request 7 then puts pickedBitmap into secondPhoto. A cancelled pick or crop leaves
     * the photo view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == pickFirstRequest) {

                // The bitmap is read from the content resolver before any cropping.
                pickedUri = data.getData();
                try {
                    pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedUri);
                    // The failed-read path skips the crop step and shows a toast.
                    pickedSlot = 1;
                    startActivityForResult(new Intent(this, CropImgActivity.class), cropFirstRequest);
                } catch (IOException e) {
                    Toast.makeText(this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == cropFirstRequest) {
                firstPhoto.setImageBitmap(pickedBitmap);
            }
            if (requestCode == pickSecondRequest) {

                pickedUri = data.getData();
                try {
                    pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedUri);
                    pickedSlot = 2;
                    startActivityForResult(new Intent(this, CropImgActivity.class), cropSecondRequest);
                } catch (IOException e) {
                    Toast.makeText(this, "Cannot retrieve selected image", Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == cropSecondRequest) {
                secondPhoto.setImageBitmap(pickedBitmap);
            }
        }
        // Close this screen as well when the share screen asked for it
        if (ShareActivity.finishRequested) {
            // This check sits outside the RESULT_OK test, so it finishes the screen on return from
            // EditActivity2 whatever the result code is.
            if (requestCode == 126) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img1:
                pickFirstPhoto();
                // The background list is hidden while photos are picked or the result is built;
                // the Background button shows it again.
                backgroundList.setVisibility(View.GONE);
                break;
            case R.id.img2:
                pickSecondPhoto();
                backgroundList.setVisibility(View.GONE);
                break;
            case R.id.imgdone:
                backgroundList.setVisibility(View.GONE);
                // Both photo views must hold an image. Here drawables are set only by crop
                // results, so each photo needs a completed pick and crop.
                if (firstPhoto.getDrawable() != null && secondPhoto.getDrawable() != null) {
                    // outerLayout is hidden before mainFrame is captured and is shown again in
                    // onResume when this screen comes back to the front.
                    outerLayout.setVisibility(View.GONE);
                    resultBitmap = captureView(mainFrame);
                    // onActivityResult checks request code 126 to finish this screen after
                    // EditActivity2 returns.
                    startActivityForResult(new Intent(this, EditActivity2.class), 126);
                } else {
                    Toast.makeText(this, "first select image", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.back:
                backgroundList.setVisibility(View.VISIBLE);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The progress layout is shown at start and hidden after 5000 ms at the latest. The
        // listener in loadInterstitialAd may hide it sooner.
        adProgressLayout = findViewById(R.id.ll_Ad_Progress);
        adProgressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);
        loadInterstitialAd();
        // bindViews must run before loadBackgrounds, which uses backgroundList and backgroundImage.
        bindViews();
        loadBackgrounds("back");

    }

    /**
     * Runs on first start and on every return, including after EditActivity2, and undoes the hide
     * done before the capture.
     */
    @Override
    protected void onResume() {
        super.onResume();
        outerLayout.setVisibility(View.VISIBLE);
    }
}

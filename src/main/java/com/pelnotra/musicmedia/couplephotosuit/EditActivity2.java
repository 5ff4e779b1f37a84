/*
 * Lets the user decorate a bitmap taken from EditActivity.resultBitmap. A list of 17 effect
 * thumbnails swaps the displayed image for a filtered copy of that bitmap, and a seek bar sets the
 * display's saturation. Stickers from the "sticker" asset folder or from BitmapHolder.bitmap are
 * stacked in a frame layout, and one sticker at a time is held in edit state. The tool buttons all
 * go through onClick, which shows one tool panel at a time. Saving draws the sticker frame layout
 * into resultBitmap, writes it as a JPEG and opens ShareActivity; on return this activity finishes
 * itself when ShareActivity.finishRequested is set.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.h_2;
import com.facebook.ads.j_2;
import com.hoanganhtuan95ptit.library.TwoLineSeekBar;
import com.pelnotra.musicmedia.couplephotosuit.MyTouch.HorizontalListView;
import com.pelnotra.musicmedia.couplephotosuit.test.EffectAdapter;
import com.pelnotra.musicmedia.couplephotosuit.test.SaturationView;

import listeners.EditModeListener;
import listeners.StickerSelectListener;
import models.EffectItem;
import adapters.StickerAdapter;
import utils.ImageStore;
import filters.FilterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EditActivity2 extends AppCompatActivity implements View.OnClickListener, StickerSelectListener {

    /**
     * Filled by shareEditedImage with the captured frame layout just before ShareActivity starts;
     * it is public static, so other classes can read it after that.
     */
    public static Bitmap resultBitmap;
    // native code used by the photo filters
    static {
        System.loadLibrary("NativeImageProcessor");
    }
    ArrayList<Integer> stickerOrder = new ArrayList<>();


    private StickerAdapter stickerAdapter;
    /**
     * Set only when position 0 is tapped, and reset right after its value is captured for the
     * delayed runnable, so it affects that one tap only.
     */
    private boolean showOriginal = false;
    /**
     * Position of the last tapped effect; it is written and logged but not used to choose
     * anything.
     */
    private int selectedEffect;





    private TwoLineSeekBar saturationSeekBar;


    SaturationView saturationView;
    /**
     * Takes the current sticker out of edit state and does nothing before the first sticker
     * exists. It runs when the image is touched, before an asset sticker is added and before
     * saving.
     */
    EditModeListener inEditListener = new EditModeListener() {
        @Override
        public void onExitEdit() {
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }

        }
    };

    private HorizontalListView effectList;
    SaturationView imageDisplay;
    /**
     * Source image read from EditActivity.resultBitmap in onCreate; initViews shows it first and
     * effect position 0 shows it again.
     */
    private Bitmap baseBitmap;

    private Bitmap effectBitmap;

    ImageView backButton;

    private EffectAdapter effectAdapter;
    RecyclerView stickerList;
    LinearLayout toolPanel;
    ImageView effectButton;

    ImageView saturationButton;
    ImageView stickerButton, saveButton;
    ImageView textButton;
    FrameLayout stickerContainer;
    /**
     * Filter from the last tapped effect position 1 to 16; it stays null until one of those is
     * tapped, because position 0 leaves it unchanged.
     */
    com.zomato.photofilters.imageprocessors.a_2 currentFilter;
    /**
     * Null until the first sticker is added; replaced whenever a sticker is added or selected.
     */
    private StickerView currentSticker;
    private RelativeLayout adProgressLayout;
    private h_2 interstitialAd;
    private CardView effectProgress;
    FrameLayout mainFrame;
    ArrayList<String> stickerPaths;

    /**
     * Returns null when the asset cannot be opened, since the IOException is swallowed, or when
     * BitmapFactory cannot decode it; try-with-resources closes the stream in both cases.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetString) {
        Bitmap bitmap = null;
        AssetManager am = context.getAssets();
        try (InputStream stream = am.open(assetString)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException ignored) {
        }
        return bitmap;
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap; the view must
     * already have a non-zero width and height, because Bitmap.createBitmap throws for zero
     * dimensions.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.goback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageDisplay = (SaturationView) findViewById(R.id.img_display);
        saturationView = (SaturationView) findViewById(R.id.saturationView);
        imageDisplay.setImageBitmap(baseBitmap);
        // Any touch on the image ends sticker editing; returning false leaves the touch
        // unconsumed, so it still reaches the view's own handling.
        imageDisplay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                inEditListener.onExitEdit();
                return false;
            }
        });
        stickerList = (RecyclerView) findViewById(R.id.stickerlistview);
        toolPanel = (LinearLayout) findViewById(R.id.linearlayout);
        stickerContainer = (FrameLayout) findViewById(R.id.framelayout);
        mainFrame = (FrameLayout) findViewById(R.id.mainframlayout);
        saturationSeekBar = (TwoLineSeekBar) findViewById(R.id.sbOpacity1);
        toolPanel.setVisibility(View.GONE);
        effectButton = (ImageView) findViewById(R.id.effect);
        effectButton.setOnClickListener(this);
        saturationButton = (ImageView) findViewById(R.id.opacitybtn);
        saturationButton.setOnClickListener(this);
        stickerButton = (ImageView) findViewById(R.id.Imagesticker);
        stickerButton.setOnClickListener(this);
        textButton = (ImageView) findViewById(R.id.text);
        textButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        saturationSeekBar.setOnSeekChangeListener(new TwoLineSeekBar.a_2() {
            @Override
            public void a(float startValue, float endValue) {
                // Divides by 10. With the value 1000 set in setupSaturationSeekBar this gives
                // saturation 100, and 500 gives 50.
                imageDisplay.setSaturation(startValue / 10);
            }

            @Override
            public void b(float startValue, float endValue) {


            }
        });
    }

    /**
     * Writes a JPEG at quality 100 to <external storage>/<app_name>/yyyyMMdd_HHmmss.jpg. Two saves
     * within the same second get the same name, and the second overwrites the first. Returns false
     * when the file could not be written.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        Log.v("TAG", "saveBitmap is called");
        File sdCard = Environment.getExternalStorageDirectory();
        String rootpath = sdCard.getAbsolutePath();
        String appname = this.getResources().getString(R.string.app_name);
        File dir = new File(rootpath + "/" + appname);
        // The boolean result is ignored; if the folder cannot be created, opening the
        // FileOutputStream throws and the method returns false.
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageName = fileName + ".jpg";
        File file = new File(dir, imageName);

        String fileUri = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + imageName;
        // Records the same absolute path as file in ImageStore.imagePath, before the write is
        // attempted.
        ImageStore.imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name)+ "/"+imageName;
        Log.d("file uri=", fileUri);
        try (OutputStream stream = new FileOutputStream(file)) {
            // compress returns false when it cannot encode; turning that into an IOException sends
            // it to the catch, so the method returns false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) throw new IOException("JPEG not written");
            stream.flush();
            stream.close();



            // Asks the media scanner to index the new file so that galleries can list it; this
            // line is reached only after a successful write.
            getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes edit state away from the previous sticker, if there is one, before giving it to the
     * new one.
     */
    private void setActiveSticker(final StickerView currentSticker) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = currentSticker;
        this.currentSticker.setInEdit(true);
    }

    /**
     * Lists the asset folder into stickerPaths and binds the list to a horizontal RecyclerView. If
     * listing throws, the list stays empty but the adapter is still attached. The adapter gets
     * this activity as its StickerSelectListener, so a tap on a sticker reaches onStickerSelected.
     */
    private void loadStickerList(String folder) {
        stickerPaths = new ArrayList<String>();
        try {
            String[] files = getResources().getAssets().list(folder);
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    stickerPaths.add(folder + "/" + files[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
         stickerList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerList.setItemAnimator(new DefaultItemAnimator());
        stickerAdapter = new StickerAdapter(this, stickerPaths, this);
        stickerList.setAdapter(stickerAdapter);
    }


    /**
     * Adds a full-size sticker whose image comes from the static BitmapHolder.bitmap, which must
     * already be set; onActivityResult calls this only after AddTextActivity returns RESULT_OK.
     */
    private void addTextSticker() {
        StickerView currentSticker = new StickerView(this);
        currentSticker.setBitmap(BitmapHolder.bitmap);
        stickerContainer.addView(currentSticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        currentSticker.setInEdit(true);
        activateSticker(currentSticker);
        currentSticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                stickerOrder.remove(currentSticker);
                stickerContainer.removeView(currentSticker);
            }

            @Override
            public void onSelect(StickerView currentSticker) {
                EditActivity2.this.currentSticker.setInEdit(false);
                EditActivity2.this.currentSticker = currentSticker;
                EditActivity2.this.currentSticker.setInEdit(true);
            }
            @Override
            public void onBringToFront(StickerView currentSticker) {
                int index = stickerOrder.indexOf(currentSticker);
                if (index != stickerOrder.size()-1) {
                    stickerOrder.add(stickerOrder.size(), stickerOrder.remove(index));
                }
            }

        });
    }

    /**
     * Ends editing on the current sticker, then builds a sticker from the asset at the tapped
     * position and makes it the current one.
     */
    private void addStickerFromAsset(int position) {
        inEditListener.onExitEdit();
        final StickerView currentSticker = new StickerView(this);
        currentSticker.setBitmap(loadAssetBitmap(EditActivity2.this,stickerPaths.get(position)));
        currentSticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                stickerOrder.remove(currentSticker);
                stickerContainer.removeView(currentSticker);
            }

            @Override
            public void onSelect(StickerView currentSticker) {
                EditActivity2.this.currentSticker.setInEdit(false);
                EditActivity2.this.currentSticker = currentSticker;
                EditActivity2.this.currentSticker.setInEdit(true);
            }

            @Override
            public void onBringToFront(StickerView currentSticker) {

            }
        });
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        currentSticker.setLayoutParams(new FrameLayout.LayoutParams(200,200, Gravity.CENTER));
        // The layoutParams passed here replace the 200x200 ones set just above, so the sticker
        // fills the container and is centred.
        stickerContainer.addView(currentSticker, layoutParams);
        setActiveSticker(currentSticker);
    }

    /**
     * Same steps as setActiveSticker; only the text sticker path uses it.
     */
    private void activateSticker(StickerView currentSticker) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = currentSticker;
        this.currentSticker.setInEdit(true);
    }


    /**
     * Hides the tool panel and ends sticker editing before capturing, so no sticker is drawn in
     * edit state. A failed save shows a toast and leaves the user on this screen. Otherwise
     * ShareActivity opens with request 126, which onActivityResult checks.
     */
    private void shareEditedImage() {
            toolPanel.setVisibility(View.GONE);
            inEditListener.onExitEdit();
            resultBitmap = captureView(stickerContainer);

            if (!saveBitmap(resultBitmap)) {
                Toast.makeText(this, "Cannot save image", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, ShareActivity.class);
            startActivityForResult(intent,126);


    }

    /**
     * Builds 17 identical thumbnail items, one for each position 0 to 16 in the click switch
     * below; an item added without a matching case would leave currentFilter unchanged and apply
     * the previous filter.
     */
    private void setupEffectList() {
        effectList = (HorizontalListView) findViewById(R.id.hlv_effect);
        effectItems = new ArrayList<>();
        effectItems.add(new EffectItem(R.drawable.eff));

        effectItems.add(new EffectItem(R.drawable.eff));

        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectItems.add(new EffectItem(R.drawable.eff));
        effectAdapter = new EffectAdapter(this, effectItems);
        effectProgress = (CardView) findViewById(R.id.llProgress);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The progress card stays visible until the delayed runnable hides it 3000 ms
                // later.
                effectProgress.setVisibility(View.VISIBLE);
                effectAdapter.setSelectedPosition(position);
                effectAdapter.notifyDataSetChanged();
                selectedEffect = position;
                // Position 0 shows the untouched image, and positions 1 to 16 each build a fresh
                // filter from FilterFactory.
                switch (position) {
                    case 0:
                        showOriginal = true;
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 1:
                        currentFilter =FilterFactory.createFilter1(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 2:
                        currentFilter =FilterFactory.createFilter2(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 3:
                        currentFilter =FilterFactory.createFilter3(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 4:
                        currentFilter =FilterFactory.createFilter4(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 5:
                        currentFilter =FilterFactory.createFilter5(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 6:
                        currentFilter =FilterFactory.createFilter6(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 7:
                        currentFilter =FilterFactory.createFilter7(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 8:
                        currentFilter =FilterFactory.createFilter8(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 9:
                       currentFilter =FilterFactory.createFilter9(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 10:
                       currentFilter =FilterFactory.createFilter10(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 11:
                       currentFilter =FilterFactory.createFilter11(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 12:
                       currentFilter =FilterFactory.createFilter12(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 13:
                        currentFilter =FilterFactory.createFilter13(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;

                    case 14:
                        currentFilter =FilterFactory.createFilter14(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 15:
                        currentFilter =FilterFactory.createFilter15(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;
                    case 16:
                        currentFilter =FilterFactory.createFilter16(getApplicationContext());
                        Log.i("", "onItemClick: " + selectedEffect);
                        break;

                }

                // apply the chosen effect after a delay while the progress card is shown
                final boolean original = showOriginal;
                showOriginal = false;
                final com.zomato.photofilters.imageprocessors.a_2 filter = currentFilter;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each tap posts its own runnable. They run in tap order and apply the
                        // choice as it was at tap time, so the last tap wins.
                        if (original) {
                            imageDisplay.setImageBitmap(baseBitmap);
                        } else {
                            // Filtering a new mutable copy leaves baseBitmap unchanged, so effects
                            // never stack and each one starts from the original.
                            effectBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            imageDisplay.setImageBitmap(filter.a(effectBitmap));
                        }
                        effectProgress.setVisibility(View.GONE);
                    }
                }, 3000);
            }


        });



    }
   private  ArrayList<EffectItem> effectItems;
    /**
     * Sets the seek bar's range to 0 to 1000 through its library calls and starts it at 1000, the
     * top of that range.
     */
    private void setupSaturationSeekBar() {
        saturationSeekBar.a();
        saturationSeekBar.a(0,1000,0,1.0f);
        saturationSeekBar.setValue(1000);
    }

    /**
     * Creates an h_2 from the fb_inter string resource, registers callbacks on it and then calls
     * a(). When the first callback finds b() true, it hides the progress layout and calls c(). The
     * error callback logs both error values and hides the layout after 2000 ms.
     */
    private void setupInterstitialAd() {

        interstitialAd = new h_2(this, getString(R.string.fb_inter));

        interstitialAd.a(new j_2() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                if (interstitialAd != null && interstitialAd.b()) {
                    adProgressLayout.setVisibility(View.GONE);
                    interstitialAd.c();
                }

            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c_2 adError) {
                Log.e("hr", "onError:n "+adError.a()+" "+adError.b());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adProgressLayout.setVisibility(View.GONE);
                    }
                },2000);

            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
        interstitialAd.a();

    }

    /**
     * StickerAdapter calls this with the tapped position, which indexes stickerPaths.
     */
    @Override
    public void onStickerSelected(int position) {
        addStickerFromAsset(position);
    }

    /**
     * Request 7 comes from AddTextActivity and request 126 from ShareActivity.
     * The two checks are independent, and the 126 check ignores resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == 7) {
            addTextSticker();
        }
        if (ShareActivity.finishRequested&&requestCode==126){
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        // Each tool button shows the tool panel with only its own list or seek bar; the text
        // button hides everything and opens AddTextActivity with request 7.
        switch (view.getId()) {
            case R.id.Imagesticker:
                toolPanel.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.VISIBLE);
                effectList.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                break;
            case R.id.opacitybtn:
                toolPanel.setVisibility(View.VISIBLE);
                saturationSeekBar.setVisibility(View.VISIBLE);
                effectList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                break;
            case R.id.save:
                            shareEditedImage();
                break;
            case R.id.text:
                toolPanel.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                Intent intent = new Intent(EditActivity2.this, AddTextActivity.class);
                startActivityForResult(intent, 7);
                break;

            case R.id.effect:
                toolPanel.setVisibility(View.VISIBLE);
                effectList.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Order matters. baseBitmap must be read before initViews displays it. initViews must run
     * before setupSaturationSeekBar and loadStickerList, which use the views it looks up.
     * setupEffectList assigns effectList, which onClick dereferences. adProgressLayout is looked
     * up before setupInterstitialAd, whose callbacks hide it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit2);
        // Read from a static field of EditActivity, which must be set before this activity starts.
        baseBitmap = EditActivity.resultBitmap;
        adProgressLayout = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        adProgressLayout.setVisibility(View.VISIBLE);
        // Hides the progress layout after 5000 ms whatever the ad callbacks do, so the layout does
        // not stay up beyond that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);
        setupInterstitialAd();
        initViews();
        setupSaturationSeekBar();
        setupEffectList();
        loadStickerList("sticker");
    }

}

/*
 * Supplies a grid with one image cell per saved picture path and decodes the file again every time
 * a cell is bound. The adapter keeps a reference to the caller's list rather than a copy, so
 * getCount and getView always read its current contents.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** The saved pictures of MyCreation. It keeps the list it is given, which MyCreation refills. */
public class CreationAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> paths;

    public CreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only says where the item sits in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Each cell is 300 pixels high and as wide as its column; CENTER_CROP fills that box
            // without stretching the picture.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A grid cell needs far fewer pixels than the saved picture has.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel in each direction, so a 2000×1600 picture
        // decodes to 500×400, a sixteenth of the memory.
        options.inSampleSize = 4;
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        return imageView;
    }
}

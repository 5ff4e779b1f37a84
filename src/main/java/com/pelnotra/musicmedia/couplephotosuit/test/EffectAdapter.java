/*
 * Feeds the effect strip: each item is a thumbnail above a label, "Original" at position 0 and the
 * position number after that. The item at selectedPosition gets the primary colour as its
 * background. setSelectedPosition only stores the index and triggers no redraw by itself. getView
 * builds a new layout on every call and does not reuse convertView.
 */
package com.pelnotra.musicmedia.couplephotosuit.test;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.couplephotosuit.R;

import java.util.ArrayList;

import models.EffectItem;

public class EffectAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<EffectItem> items;
    /**
     * Starts at 0, so "Original" is highlighted until another index is set.
     */
    private int selectedPosition;

    public EffectAdapter(Context context, ArrayList<EffectItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // The thumbnail over its word, built in code as it is this small.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        // The padding is 6 raw pixels, not scaled by density, while the thumbnail below is scaled:
        // 56 dp is 112 px at density 2.
        item.setPadding(6, 6, 6, 6);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setImageResource(items.get(position).drawable);
        item.addView(image, size, size);
        TextView word = new TextView(context);
        word.setGravity(Gravity.CENTER);
        word.setText(position == 0 ? "Original" : String.valueOf(position));
        item.addView(word, size, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == selectedPosition) {
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        return item;
    }
}

/*
 * Serves one list of asset image paths to two kinds of view. As a RecyclerView adapter it makes
 * bare ImageViews and reports taps through a FrameSelectListener. As a ListAdapter it hands
 * ImageViews to a GridView, which reports taps itself. Both routes decode the image through
 * EditActivity2.loadAssetBitmap in show on every bind. The RecyclerView route needs the
 * three-argument constructor, because each bound cell's click handler calls the listener.
 */
package adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.pelnotra.musicmedia.couplephotosuit.EditActivity2;

import listeners.FrameSelectListener;

import java.util.ArrayList;

/** Asset images, for FrameActivity's GridView and for EditActivity's RecyclerView. */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapter {
    private Context context;
    private ArrayList<String> paths;
    private FrameSelectListener listener;

    public FrameAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    public FrameAdapter(Context context, ArrayList<String> paths, FrameSelectListener listener) {
        this(paths, context);
        this.listener = listener;
    }

    /**
     * Puts the decoded asset for the position into the given view and returns that same view, so
     * callers can chain on it.
     */
    private ImageView show(ImageView view, int position) {
        view.setImageBitmap(EditActivity2.loadAssetBitmap(context, paths.get(position)));
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is there because RecyclerView.ViewHolder is abstract; the
        // holder carries nothing but its ImageView.
        return new RecyclerView.ViewHolder(new ImageView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        show((ImageView) holder.itemView, position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the cell is tapped, not captured at bind time, so it
                // stays right if items shift after binding.
                listener.onFrameSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    // ListAdapter, for the GridView, which handles its own taps
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; otherwise a new ImageView is made with no layout
        // params of its own.
        return show(convertView == null ? new ImageView(context) : (ImageView) convertView, position);
    }

    /**
     * ListAdapter's getItemId and hasStableIds are inherited from RecyclerView.Adapter, so both
     * roles share them.
     */
    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type, since every item is the same bare ImageView.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return paths.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    // The list never changes, so there is nothing to tell observers.
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}

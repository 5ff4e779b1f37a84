/*
 * Shows asset sticker images in a RecyclerView as fixed square cells and reports the tapped index
 * to a StickerSelectListener. Each bind decodes the asset again through
 * EditActivity2.loadAssetBitmap and sets a new click listener on the recycled view.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnotra.musicmedia.couplephotosuit.EditActivity2;

import java.util.ArrayList;

import listeners.StickerSelectListener;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<String> paths;
    private StickerSelectListener listener;

    public StickerAdapter(Context context, ArrayList<String> paths, StickerSelectListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Converts 60 dp to pixels for both sides of the square, e.g. 120 px at density 2.
        int size = (int) (60 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(EditActivity2.loadAssetBitmap(context, paths.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than bind time, so it matches the item
                // even after the list has shifted.
                listener.onStickerSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}

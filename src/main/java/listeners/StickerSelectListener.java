/*
 * A single callback that StickerAdapter calls with the tapped sticker's adapter position.
 */
package listeners;

public interface StickerSelectListener {
    void onStickerSelected(int position);
}

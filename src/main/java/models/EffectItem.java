package models;

// One entry of the effect strip: its thumbnail.
public class EffectItem {
    public final int drawable;

    public EffectItem(int drawable) {
        this.drawable = drawable;
    }
}

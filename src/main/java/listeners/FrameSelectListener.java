/*
 * A single callback that FrameAdapter calls with the tapped frame's adapter position.
 */
package listeners;

public interface FrameSelectListener {
    void onFrameSelected(int position);
}

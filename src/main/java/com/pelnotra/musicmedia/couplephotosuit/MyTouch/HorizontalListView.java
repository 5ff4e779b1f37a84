/*
 * A minimal AdapterView that lays all adapter items out side by side at their natural widths and
 * scrolls the row through its own scrollX. setAdapter registers a DataSetObserver, and every
 * change rebuilds all children through fill. Measuring lets each child be as wide as it wants, and
 * layout stacks them from x = 0. Touches are handled whole: a drag moves the scroll position
 * within the row, and a release close to the press point finds the child under the finger and
 * calls performItemClick.
 */
package com.pelnotra.musicmedia.couplephotosuit.MyTouch;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

// All items of the adapter in one row; a drag scrolls it (scrollX), a tap reports the item.
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private float downX, lastX;
    /**
     * This is the platform's smallest finger travel, in pixels, that counts as a drag rather than
     * a tap.
     */
    private final int touchSlop;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null, because the observer is registered on it straight away.
        adapter.registerDataSetObserver(observer);
        fill();
    }

    // One child per item, made anew on every change of the adapter.
    private void fill() {
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            // addViewInLayout avoids a layout request per child, and the one requestLayout below
            // covers the whole batch; a child without params gets the default ones.
            addViewInLayout(child, i, params != null ? params : generateDefaultLayoutParams(), true);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // An UNSPECIFIED width lets each child take its natural width, so the row can be much
            // wider than the view; the height follows the parent's spec.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit on the top edge, each starting where the previous one ended: widths
            // 100, 120 and 90 give lefts 0, 100 and 220.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // end is how far the row can scroll before the last child's right edge meets the
                // view's right edge, and it needs at least one child. When the row is narrower
                // than the view, end is negative and the clamp holds scrollX at 0.
                int end = getChildAt(getChildCount() - 1).getRight() - getWidth();
                // Moving the finger left raises scrollX, so the content follows the finger:
                // scrollX 50 and a move from 200 to 170 give 80, which is then clamped to the
                // range 0 to end.
                scrollTo(Math.max(0, Math.min((int) (getScrollX() + lastX - x), end)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // Only a touch that hardly moved is a tap.
                for (int i = 0; i < getChildCount() && Math.abs(x - downX) < touchSlop; i++) {
                    View child = getChildAt(i);
                    // Adding scrollX turns the view x into a row x; the first child whose right
                    // edge lies past that point is the one under the finger.
                    if (x + getScrollX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        break;
                    }
                }
                break;
        }
        return true;
    }
}

/*
 * Draws a vertical wheel of texts from an AbstractWheelTextAdapter around currentItem, shifted by
 * scrollingOffset. Touches go through a GestureDetector. Drags call doScroll directly, while
 * flings run a Scroller that flingRunnable steps on the main-thread Handler about once per frame.
 * Both end in justify, which zeroes the offset. doScroll moves currentItem through setCurrentItem,
 * so changing listeners hear every step, while scrolling listeners hear only the start and end of
 * a gesture.
 */
package com.app.shanjiang.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * Numeric wheel view: a vertical list of texts from AbstractWheelTextAdapter where the item in
 * the middle row is the current item. Dragging or flinging moves the current item one row per
 * item height; when the finger is lifted the wheel snaps to the nearest item.
 */
public class WheelView extends View {

    /** Default count of visible items */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** Default item height in dp, used while the view has no height of its own */
    private static final int DEF_ITEM_HEIGHT_DP = 40;

    private static final int CENTER_TEXT_COLOR = 0xFF333333;
    private static final int OTHER_TEXT_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;
    /** Fling step, about one frame */
    private static final long FRAME_DELAY = 16;

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /** Offset of the rows from their rest position, in pixels; below one item height */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    /** The adapter was replaced: the current index now points at another item */
    private boolean dataChanged;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * The last Scroller position seen by flingRunnable. A fling starts from 0, and only the
     * difference from this value is applied.
     */
    private int lastScrollY;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint.setColor(LINE_COLOR);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long-press is turned off so that holding a finger still does not stop the
        // GestureDetector from reporting the scrolls that follow.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Marks the index as stale, so the next setCurrentItem notifies listeners even if the
        // index is unchanged.
        dataChanged = true;
        int count = getItemsCount();
        // Example: going from 10 items to 3 with currentItem 7 sets it to 2, and an empty adapter
        // gives 0. Listeners are not told here.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item and tells the changing listeners; indexes out of range are clamped.
     * After a new adapter the listeners are told even for the same index, since it now shows
     * another item.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem || dataChanged) {
            int old = currentItem;
            currentItem = index;
            dataChanged = false;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 250 px of content height and 5 visible items give 50 px rows. Before layout the
        // height is 0, so the 40 dp default supplies a row height.
        if (height > 0 && visibleItems > 0) {
            return height / visibleItems;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // On a first measure getHeight is still 0, so this is visibleItems rows of 40 dp plus
            // padding, capped by AT_MOST.
            height = visibleItems * getItemHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        // One extra row is drawn above and below so that rows sliding in during a scroll appear
        // before they reach the edge; 5 visible items give half 3, or up to 7 rows.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // rows fade out towards the top and bottom edges
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? CENTER_TEXT_COLOR : OTHER_TEXT_COLOR);
            textPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(text.toString(), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when ignored, so a disabled or empty wheel does not pass them
        // to the views behind it.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A release that starts a fling makes onFling return true, and flingRunnable justifies
        // later. Any other release, including the end of a plain drag, snaps at once.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch during a fling stops it where it is. The leftover offset stays until this
            // gesture's own release justifies.
            if (isScrollingPerformed) {
                scroller.forceFinished(true);
                handler.removeCallbacks(flingRunnable);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the old position minus the new, so negating it moves the rows with the
            // finger; dragging down gives a positive delta.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            // maxY limits the travel to the item count in either direction. doScroll stops the
            // fling sooner at the first or last item.
            lastScrollY = 0;
            int maxY = getItemsCount() * getItemHeight();
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
            handler.post(flingRunnable);
            return true;
        }
    };

    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (scroller.isFinished()) {
                justify();
            } else {
                handler.postDelayed(this, FRAME_DELAY);
            }
        }
    };

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the rows by delta pixels (down when positive). Each half item height passed makes the
     * neighbouring item the current one; at the first and last item the wheel stops.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Trace with 50 px rows and currentItem 4: an offset of 30 rounds to 1 item, so pos is 3.
        // moved is 1, so the offset becomes 30 − 50 = −20, and row 3 is drawn 20 px above the
        // centre, where it already was.
        int items = Math.round(scrollingOffset / (float) itemHeight);
        int pos = currentItem - items;
        int count = getItemsCount();
        if (pos < 0) {
            pos = 0;
            // At the first item the offset may not exceed the rows left above it, currentItem ×
            // itemHeight, and any fling stops. The last-item branch mirrors this with the rows
            // left below.
            scrollingOffset = Math.min(scrollingOffset, currentItem * itemHeight);
            scroller.forceFinished(true);
        } else if (pos >= count) {
            pos = count - 1;
            scrollingOffset = Math.max(scrollingOffset, -(count - 1 - currentItem) * itemHeight);
            scroller.forceFinished(true);
        }
        int moved = currentItem - pos;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // Subtracting the rows passed keeps the drawn content in place while the index changes, so
        // the offset stays within about half an item.
        scrollingOffset -= moved * itemHeight;
        invalidate();
    }

    /**
     * Snaps the rows back onto the current item and ends the scroll.
     */
    private void justify() {
        // Any leftover offset is dropped at once, without animation, so the current item jumps to
        // the centre.
        scrollingOffset = 0;
        invalidate();
        // Listeners hear the end once per gesture. A justify with no scroll under way, such as a
        // tap's release, stays silent.
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}

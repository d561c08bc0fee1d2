/*
 * A horizontal LinearLayout of equal-width TextView tabs, one per page of the bound ViewPager,
 * which listens to that pager. onPageScrolled stores the page and fraction so dispatchDraw can
 * slide the underline between two tabs. onPageSelected also recolours the tab texts. Every pager
 * callback is then passed on to the outer listener. Tabs are built only in setViewPager, from the
 * adapter count at that moment.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 上方的标签栏：每页一个等宽标签（文字由 setTitleText 设置），当前页文字变红并在下面画一条红线；
 * 点标签切到那一页。页面切换事件转给 setOnPageChangeListener 设置的监听
 */
public class PageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFFE5383B;

    private static final int NORMAL_COLOR = 0xFF333333;

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener listener;

    private int currentPosition;

    private float positionOffset;

    /** 下划线与文字同宽，否则与标签同宽 */
    private boolean textWidthTab;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int lineHeight;

    private final int tabHeight;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are rounded to the nearest pixel: at density 3 the line is 6px and each tab is
        // 132px high.
        lineHeight = (int) (2 * density + 0.5f);
        tabHeight = (int) (44 * density + 0.5f);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void setTextWidthTab(boolean textWidthTab) {
        this.textWidthTab = textWidthTab;
        invalidate();
    }

    /**
     * 绑定 ViewPager，按它的页数建标签；调用前 ViewPager 要先设置好 adapter
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from an earlier pager so a rebind does not deliver two pagers' callbacks to
        // this view.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Starting from the pager's current page lets the first draw underline the right tab
        // before any scroll event.
        currentPosition = viewPager.getCurrentItem();
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab, which setTitleText can fill later.
            addTab(i, title == null ? "" : title);
        }
        updateTabs();
    }

    private void addTab(final int index, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setSingleLine();
        tab.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        // Width 0 with weight 1 splits the row's width equally among the tabs.
        addView(tab, new LayoutParams(0, tabHeight, 1));
    }

    /**
     * 设置第 index 个标签的文字，没有这个标签时不做任何事
     */
    public void setTitleText(String text, int index) {
        View tab = getChildAt(index);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(text);
            invalidate();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentPosition);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == currentPosition ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Here position is the left page of the two on screen, and the offset is how far it has
        // moved toward the next. The text colours change only in onPageSelected.
        this.currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Resetting the offset snaps the line onto the selected tab until the next scroll
        // callback.
        positionOffset = 0;
        updateTabs();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = lineLeft(tab);
        float right = lineRight(tab);
        // Both ends of the line interpolate toward the next tab. With tabs at 0–100 and 100–200
        // and an offset of 0.25, the line spans 25–125.
        View next = getChildAt(currentPosition + 1);
        if (next != null && positionOffset > 0) {
            left += (lineLeft(next) - left) * positionOffset;
            right += (lineRight(next) - right) * positionOffset;
        }
        // Drawn after the children, so it sits on top of them along the bottom lineHeight pixels.
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), linePaint);
    }

    private float lineLeft(View tab) {
        return tab.getLeft() + textInset(tab);
    }

    private float lineRight(View tab) {
        return tab.getRight() - textInset(tab);
    }

    private float textInset(View tab) {
        if (!textWidthTab || !(tab instanceof TextView)) {
            return 0;
        }
        TextView tv = (TextView) tab;
        float textWidth = tv.getPaint().measureText(tv.getText().toString());
        // Half the spare width is taken from each side. For a 120px tab with 60px of text the
        // inset is 30. Text wider than the tab gives 0, so the line never extends past the tab.
        return Math.max(0, (tab.getWidth() - textWidth) / 2);
    }
}

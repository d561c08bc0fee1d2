package com.app.shanjiang.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageIndicatorTest {

    @Test
    public void tabsFollowThePagerAndForwardPageChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        TabBargainPageIndicator indicator = new TabBargainPageIndicator(activity);
        final List<Integer> selected = new ArrayList<>();
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        indicator.setTitleText("我的晒单", 0);
        indicator.setTitleText("我的赞", 1);
        indicator.setTitleText("没有这一页", 2);

        assertEquals(2, indicator.getChildCount());
        assertEquals("我的赞", ((TextView) indicator.getChildAt(1)).getText().toString());

        indicator.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, (int) selected.get(selected.size() - 1));
        assertEquals(true, indicator.getChildAt(1).isSelected());
        assertEquals(false, indicator.getChildAt(0).isSelected());
    }
}

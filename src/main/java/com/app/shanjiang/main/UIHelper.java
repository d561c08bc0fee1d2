package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;

/**
 * Screen-wide helpers: the way into the order list, and the picture sizes that the grids and
 * strips derive from the screen width.
 */
public class UIHelper {

    /**
     * Opens the order list on the tab of the given type. "commitOrderPager" as fromPage makes the
     * order list's back return to home.
     */
    public static void toOrderActivity(Context context, OrderQueryType orderQueryType, String fromPage) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("queryType", orderQueryType);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    private static DisplayMetrics metrics() {
        return MainApp.getAppInstance().getResources().getDisplayMetrics();
    }

    private static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * Width of one picture when count pictures share the screen width less marginDp. For example
     * (53, 2.5) on a 360dp screen gives (360 - 53) / 2.5 dp, so two and a half pictures show.
     */
    public static int getReportWidth(int marginDp, double count) {
        return (int) ((metrics().widthPixels - dip2px(marginDp)) / count);
    }

    /**
     * Square picture of getReportWidth's size.
     */
    public static LinearLayout.LayoutParams getReportPicParams(int marginDp, double count) {
        int width = getReportWidth(marginDp, count);
        return new LinearLayout.LayoutParams(width, width);
    }

    /**
     * Square cell of the return/feedback picture grid: four to a row, less the grid's padding.
     */
    public static LinearLayout.LayoutParams getReturnPicHeight() {
        int width = getReportWidth(50, 4);
        return new LinearLayout.LayoutParams(width, width);
    }

    /**
     * Square brand icon of the liked-brands grid: three to a row, less the grid's padding.
     */
    public static LinearLayout.LayoutParams getLikeBrandPicHeight() {
        int width = getReportWidth(40, 3);
        return new LinearLayout.LayoutParams(width, width);
    }

    /**
     * Sizes a list that sits inside a scrolling page to its content, so it does not scroll on its
     * own: a horizontal strip takes the height of its tallest child.
     */
    public static void setListViewHeightBasedOnChildren(AdapterView<?> listView) {
        Adapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int maxHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            maxHeight = Math.max(maxHeight, item.getMeasuredHeight());
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = maxHeight + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}

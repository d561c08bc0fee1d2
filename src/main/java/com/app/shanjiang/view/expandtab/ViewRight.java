/*
 * Shows the sort options from the sort_items string array in one list and reports the tapped row.
 * All three constructors share init, which inflates the layout, copies the array into a list for
 * the adapter and wires the click. On a tap it passes the index to the listener and stores that
 * row's text in the app-wide filter value; both happen only when a listener is set. reset moves
 * the highlight back to the first option.
 */
package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：ViewRight
 */
public class ViewRight extends RelativeLayout implements ViewBaseAction {
    private OnSelectListener mOnSelectListener;
    private Context mContext;
    /**
     * Kept after init so a tapped index can be turned back into its label; list positions match
     * array indexes one to one.
     */
    private String[] items;
    private ListView mListView;
    private FliterItemAdapter adapter;

    public ViewRight(Context context) {
        super(context);
        init(context);
    }

    public ViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_right, this, true);
        mListView=(ListView)findViewById(R.id.listView);
        items = getResources().getStringArray(R.array.sort_items);
        ArrayList<String> list= new ArrayList<>();
        for (int i=0;i<items.length;i++){
            list.add(items[i]);
        }
        adapter=new FliterItemAdapter(context,list,true,true,false);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FliterItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int selectField, List<Integer> selectArr, boolean isNotify, boolean isChecked) {
                // With no listener set, a tap changes the highlight but does not update the stored
                // filter value.
                if (mOnSelectListener != null) {
                    mOnSelectListener.updateIndexValue(selectField);
                    MainApp.getAppInstance().setFilter_value(items[selectField]);
                }
            }
        });

    }

    public void reset() {
        // Row 0 is taken as the default sort.
        adapter.resetSelected(0, null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public interface OnSelectListener {
        public void updateIndexValue(int selectIndex);
    }

}

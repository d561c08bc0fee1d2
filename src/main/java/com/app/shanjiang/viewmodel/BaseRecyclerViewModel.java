/*
 * Holds the rows and layout choices for a data-bound RecyclerView. The observable items list is
 * what the adapter shows, with header objects kept at its front and footer objects at its end;
 * parallel header and footer lists record each one's layout. The itemViews selector asks
 * onItemViewSelector for each position's layout: a per-position override beats a header or footer
 * layout, which beats the default itemLayout. The click listeners map a clicked position back into
 * items and forward it to onItemClick or onItemLongClick.
 */
package com.app.shanjiang.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.app.shanjiang.model.HeaderFooterBean;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public abstract class BaseRecyclerViewModel<T,E extends ViewDataBinding> extends BaseViewModel<E> {

    private int itemLayout;
    /**
     * This class never updates these paging counters itself; pageIndex starts at 1 and pageTotal
     * at 0.
     */
    public int pageIndex = 1;
    public int pageTotal;
    //更改recyclerView的显示样式
    private LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();
    private RecyclerView.ItemDecoration itemDecoration;
    protected final ObservableList<T> items = new ObservableArrayList<>();
    /**
     * Maps an adapter position to a layout id that overrides every other layout choice for that
     * position.
     */
    private final SparseArray<Integer> specialViews = new SparseArray<>();

    private final ArrayList<HeaderFooterBean> headers = new ArrayList<>();
    private final ArrayList<HeaderFooterBean> footers = new ArrayList<>();

    /**
     * Passes a null binding up, so the base class sets no binding, context or inflater; subclasses
     * that need a context must obtain it themselves.
     */
    public BaseRecyclerViewModel(int itemLayout) {
        super(null);
        this.itemLayout = itemLayout;
    }

//======================adapter操作部分==========================================================================================
    private ItemViewSelector<T> itemViews = new ItemViewSelector<T>() {

        @Override
        public void select(ItemView itemView, int position, T item) {
            onItemViewSelector(itemView, position, item);
        }

        @Override
        public int viewTypeCount() {
            // One view type per override plus one for the default item layout.
            return specialViews.size()+1;
        }
    };

    /**
     * Headers occupy positions 0 to headers.size()-1 because addHeader inserts them there.
     */
    public void onItemViewSelector(ItemView itemView, int position, T item){
        int layout = itemLayout;

        if (position < headers.size()){
            layout = headers.get(position).getLayout();
        }else if (position >= (items.size() - footers.size()) && footers.size()>0){
            int posInFooters = footers.size() - (items.size() - position);
            layout = footers.get(posInFooters).getLayout();
        }
        // SparseArray.get returns null for positions with no override, so the boxed Integer
        // decides whether the override applies.
        Integer res = specialViews.get(position);
        int finalLayout = res != null?res:layout;
        itemView.setBindingVariable(21).setLayoutRes(finalLayout);
    }

    public ObservableList<T> getItems() {
        return items;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    /**
     * For a position that already has an override, the new layout replaces the earlier one.
     */
    public void setSpecialView(int position,int resId){
        this.specialViews.append(position,resId);
    }
    public void clearSpecialViews(){
        specialViews.clear();
    }

    public void removeSpecialView(int position){
        specialViews.remove(position);
    }

    public ItemViewSelector<T> getItemViews() {
        return itemViews;
    }

    public void addHeader(int layout,T object){
        headers.add(new HeaderFooterBean(layout, object));
        // After the add, headers.size()-1 is the new header's index, so headers sit at the front
        // of items in the order they were added, ahead of ordinary rows.
        items.add(headers.size() - 1,object);
    }

    public void addFooter(int layout,T object){
        footers.add(new HeaderFooterBean(layout, object));
        // Footers go at the very end; rows later appended with items.add land after them, so
        // ordinary rows must be inserted before the footer block for the footer position math to
        // hold.
        items.add(object);
    }

    /**
     * pos indexes the headers list while object is removed from items by equals (first match), so
     * both must refer to the same header or the two lists fall out of step.
     */
    public void removeHeader(int pos,T object){
        headers.remove(pos);
        items.remove(object);
    }

    public void removeFooter(int pos,T object){
        footers.remove(pos);
        items.remove(object);
    }

    public void removeHeaders(){
        // Each header object is taken out of items before the list is cleared, so no header rows
        // remain shown.
        for (HeaderFooterBean headerFooterBean : headers) {
            items.remove(headerFooterBean.getObject());
        }
        headers.clear();
    }

    public void removeFooters(){
        for (HeaderFooterBean headerFooterBean : footers) {
            items.remove(headerFooterBean.getObject());
        }
        footers.clear();
    }

    public int getHeaderSize(){
        return headers.size();
    }

    public int getFooterSize(){
        return footers.size();
    }

    public LayoutManagers.LayoutManagerFactory getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManagers.LayoutManagerFactory layoutManager) {
        this.layoutManager = layoutManager;
    }
    //===========item 点击事件监听==============================================================
    public abstract void onItemClick(View parent, int position, View v, T t);

    /**
     * By default the long press does nothing and returns false, so it is reported as not consumed.
     */
    public boolean onItemLongClick(int position, View v, T t){
        return false;
    }

    public RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView parent, int position, View v) {
            try {
                // A position that no longer maps into items throws IndexOutOfBoundsException,
                // which is caught and printed instead of ending the click handling.
                onItemClick(parent, position, v, items.get(position));
                Log.e("es","view的id为："+v.getId());
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    };

    public RecyclerViewItemClickSupport.OnItemLongClickListener onItemLongClickListener = new RecyclerViewItemClickSupport.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
            return onItemLongClick(position, v, items.get(position));
        }
    };
}

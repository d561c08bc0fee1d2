/*
 * Shows a two-level filter inside an expand-tab bar: parent names on the left and the children of
 * the focused parent on the right. Either initGroupChildren variant fills groups and the
 * per-parent children lists, then calls init, which builds both adapters on the first call and
 * only refreshes them after that. A left click refills the shared childrenItem list so the right
 * adapter shows the new parent's children. A right click reports the parent, the picks and whether
 * they differ from the selection last stored by setSelected.
 */
package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.data.DataFilter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 类名称：ViewMiddle
 * 类描述：两组筛选select
 */
public class ViewMiddle extends LinearLayout implements ViewBaseAction {
    Context context;
    private ListView leftListView, rightListView;
    private ArrayList<String> groups = new ArrayList<>();//父标题
    /**
     * The right adapter is built on this list once, so it is cleared and refilled in place rather
     * than replaced; a new list would leave the right ListView showing stale children.
     */
    private LinkedList<String> childrenItem = new LinkedList<>();//临时子标题
    /**
     * Keyed by each parent's index in groups, so keys run 0..groups.size()-1 and line up with
     * left-list positions.
     */
    private SparseArray<LinkedList<String>> children = new SparseArray<>();//子标题
    public ImageView imgArrow;//箭头图标
    private OnSelectListener mOnSelectListener;//筛选变更监听器
    private OnLeftSelectListener mOnLeftSelectListener;//父栏目变更监听器
    /**
     * Parent whose children are on the right now; it changes on every left click, even one that is
     * never confirmed.
     */
    private int leftPosition = 0;//左侧筛选选中标记
    /**
     * Parent and child last handed in through setSelected, or -1 before any. Left clicks compare
     * against these to restore or clear the right highlight.
     */
    private int selectLeftPosition = -1, selectRightPosition = -1;//选中位置标记
    /**
     * Right-side picks last stored by setSelected. It gains a 0 when the right adapter is built,
     * matching that adapter's default pick.
     */
    private List<Integer> selectRightPosArr = new ArrayList<>();//右侧多个选中位置标记
    private FliterItemAdapter leftViewAdapter, rightListViewAdapter;//筛选适配器

    /**
     * height is not a pixel size; it becomes the layout weight of the left list.
     */
    public ViewMiddle(Context context, int height) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_left, this, true);
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) findViewById(R.id.listView).getLayoutParams();
        layoutParams.weight=height;
        leftListView=(ListView)findViewById(R.id.listView);
        rightListView=(ListView)findViewById(R.id.listView2);
    }

    /**
     * 初始化父列表(树形形状)
     */
    public void initGroupChildren(DataClassify[] classifys, boolean isfirst) {
        // With isfirst the lists are rebuilt; without it the new parents are appended, so a later
        // page gets keys that continue after the existing ones.
        if (isfirst) {
            //父列表数据
            groups.clear();
            //子列表数据
            children.clear();
            // The cast holds only if the left adapter was first built by this variant, which makes
            // init create a LeftItemAdapter.
            if (leftViewAdapter != null)
                ((LeftItemAdapter) leftViewAdapter).updateDataClassify(classifys);
        }
        //父列表数据
        for (int i = 0; i < classifys.length; i++) {
            groups.add(classifys[i].catName);
            LinkedList<String> list = new LinkedList<String>();
            //子列表数据
            if (classifys[i].childs != null) {
                for (int j = 0; j < classifys[i].childs.length; j++) {
                    list.add(classifys[i].childs[j].catName);
                }
            }
            // Every parent gets an entry keyed by its index in groups, empty when it has no
            // childs; an empty list is what makes a left click call updateLeftIndexValue.
            children.put(groups.size() - 1, list);
        }
        if (isfirst) {
            //父列表选择项
            leftPosition = 0;
            selectRightPosition = -1;
            if (leftViewAdapter != null)
                leftViewAdapter.resetSelected(0, null);
            //子列表数据
            childrenItem.clear();
            // The right side starts on the first parent's children, so the arrays passed in should
            // not be empty.
            childrenItem.addAll(children.get(leftPosition));
        }
        init(classifys, null);
    }

    /**
     * 初始化父列表(列表形式)
     */
    public void initGroupChildren(DataFilter[] filter, boolean isfirst, ExpandTabView expandTabView) {
        // Same rebuild-or-append rule as the other variant. This one does not clear the left
        // highlight, and each filter's typeName array is read as given.
        if (isfirst) {
            //父列表数据
            groups.clear();
            //子列表数据
            children.clear();
        }
        //父列表数据
        for (int i = 0; i < filter.length; i++) {
            groups.add(filter[i].name);
            LinkedList<String> list = new LinkedList<String>();
            //子列表数据
            for (int j = 0; j < filter[i].typeName.length; j++) {
                list.add(filter[i].typeName[j]);
            }
            children.put(groups.size() - 1, list);
        }
        if (isfirst) {
            //分类选中名称
            if (expandTabView != null) {
                // Tab 1 is enabled and given its default title only on a full reload.
                expandTabView.setCanClick(1);
                expandTabView.setTopTitle(1, "筛选");
            }
            //父列表选择项
            leftPosition = 0;
            //子列表数据
            childrenItem.clear();
            childrenItem.addAll(children.get(leftPosition));
        }
        init(null, expandTabView);
    }

    //初始化listview控件
    private void init(DataClassify[] classifys, final ExpandTabView expandTabView) {
        // Which left adapter is used is fixed by the first initGroupChildren call: a plain
        // FliterItemAdapter for filters, or a LeftItemAdapter when classifys are passed.
        if (leftViewAdapter == null) {
            //设置父列表
            leftViewAdapter = classifys == null ?new FliterItemAdapter(context, groups, false, false, false) :
                    new LeftItemAdapter(context, groups, classifys);
            leftListView.setAdapter(leftViewAdapter);
            leftViewAdapter.setOnItemClickListener(new FliterItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int selectField, List<Integer> selectArr, boolean isNotify, boolean isChecked) {
                    // A parent with no children has nothing to pick on the right, so the parent
                    // listener takes the click directly.
                    if (mOnLeftSelectListener != null && children.get(selectField).size() == 0) {
                        mOnLeftSelectListener.updateLeftIndexValue(selectField);
                    }
                    if (selectField < children.size()) {
                        childrenItem.clear();
                        childrenItem.addAll(children.get(selectField));
                        //子列表数据
                        if (selectLeftPosition == selectField) {
                            rightListViewAdapter.resetSelected(selectRightPosition, selectRightPosArr);
                        } else {
                            rightListViewAdapter.resetSelected();
                        }
                        //变更数据
                        rightListViewAdapter.notifyDataSetChanged();
                        leftPosition = selectField;
                    }
                    // The arrow depends only on the row clicked: up for row 0, down for all
                    // others.
                    if (imgArrow != null)
                        imgArrow.setImageResource(selectField == 0 ? R.drawable.collection_up : R.drawable.collection_down);
                }
            });
            //子列表数据
            if (leftPosition < children.size()) {
                childrenItem.clear();
                childrenItem.addAll(children.get(leftPosition));
            }
        } else {
            //变更数据
            leftViewAdapter.notifyDataSetChanged();
        }
        if (rightListViewAdapter == null) {
            //设置子列表
            List<Integer> selectArr = new ArrayList<>();
            // The right list starts with row 0 picked, and selectRightPosArr gets the same 0 so
            // the first unchanged confirm counts as no change.
            selectArr.add(0);
            selectRightPosArr.add(0);
            rightListViewAdapter = new FliterItemAdapter(context, childrenItem, true, false, false, selectArr, true);
            rightListView.setAdapter(rightListViewAdapter);
            rightListViewAdapter.setOnItemClickListener(new FliterItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int selectField, List<Integer> selectArr, boolean isNotify, boolean isChecked) {
                    if (mOnSelectListener != null) {
                        if (isNotify) {
                            // isFliter is false only when the picks match the stored ones and the
                            // parent is unchanged. With stored parent 1 and picks [0], confirming
                            // [0] on parent 1 gives false; [0,2] on parent 1 or [0] on parent 2
                            // gives true.
                            if (selectArr.size() == selectRightPosArr.size() && selectArr.containsAll(selectRightPosArr)) {
                                if (leftPosition == selectLeftPosition) {
                                    mOnSelectListener.updateIndexValue(leftPosition, selectField, selectArr, false, isNotify, isChecked);
                                } else {
                                    mOnSelectListener.updateIndexValue(leftPosition, selectField, selectArr, true, isNotify, isChecked);
                                }
                            } else {
                                mOnSelectListener.updateIndexValue(leftPosition, selectField, selectArr, true, isNotify, isChecked);
                            }
                        } else {
                            mOnSelectListener.updateIndexValue(leftPosition, selectField, selectArr, false, isNotify, isChecked);
                        }
                    }
                }
            });
        } else {
            //选中父级选中的标题
            rightListViewAdapter.setSelectedPosition(leftPosition);
            //变更数据
            rightListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }

    /**
     * 设置筛选变更监听器
     */
    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    /**
     * 设置父栏目变更监听器
     */
    public void setOnLeftSelectListener(OnLeftSelectListener mOnLeftSelectListener) {
        this.mOnLeftSelectListener = mOnLeftSelectListener;
    }

    /**
     * 设置左、子右列表选中位置
     *
     * @param leftPosition  左列表当前位置
     * @param rightPosition 右列表当前位置
     * @param type          类型（middle时重置左列表选中）
     */
    public void setSelected(int leftPosition, int rightPosition, String type, List<Integer> selectRightPosArr) {
        // Stores the committed selection. A null list keeps the previous right-side picks.
        selectLeftPosition = leftPosition;
        selectRightPosition = rightPosition;
        if (selectRightPosArr != null) {
            this.selectRightPosArr.clear();
            this.selectRightPosArr.addAll(selectRightPosArr);
        }
        // A "middle" type resets only the left highlight to row 0; leftPosition and the stored
        // values are not changed here.
        if (!TextUtils.isEmpty(type) && type.equals("middle")) {
            //左列表重置
            if (leftViewAdapter != null) {
                leftViewAdapter.resetSelected(0, null);
                leftViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives each right-side click. isFliter carries the changed-or-not result computed in the
     * right click handler.
     */
    public interface OnSelectListener {
        /**
         * 选项监听事件接口
         *
         * @param parent           父级位置
         * @param childPosition    子级位置
         * @param childPositionArr 子级选中位置列表
         * @param isFliter         是否需要筛选
         * @param isNotify         是否变更
         * @param type             是否选中
         */
        public void updateIndexValue(int parent, int childPosition, List<Integer> childPositionArr, boolean isFliter, boolean isNotify, boolean type);
    }

    /**
     * Called only for a parent that has no children, so it can act as a final choice.
     */
    public interface OnLeftSelectListener {
        /**
         * 选项监听事件接口
         *
         * @param parent 父级位置
         */
        public void updateLeftIndexValue(int parent);
    }
}

/*
 * A full-screen dialog that lists filter groups from a DataFilter array through FilterLvAdapter.
 * Each onStart inflates the content again and sizes the window to the display, while the adapter
 * is created only once. show() snapshots the current filters into dfsTem. Cancel writes that
 * snapshot back into dfs, Finish hands the adapter's selection string to the finish listener, and
 * Reset clears selections in the adapter while the dialog stays open.
 */
package com.app.shanjiang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.FilterLvAdapter;
import com.app.shanjiang.data.DataFilter;

import java.util.ArrayList;
import java.util.List;

public class CustomFilterDialog extends Dialog implements View.OnClickListener {

    private TextView headCancel;
    private ListView filterLv;
    private Button finishBt;
    private Button resetBtn;
    private Context context;
    private FilterLvAdapter filterAdapter;
    private DataFilter[] dfsTem;
    private DataFilter[] dfs;
    private boolean isAttention;
    private OnFinishClickListener onFinishClickListener;
    private OnAttriteTypeItemClickListener mOnAttriteTypeItemClickListener;
    private boolean isBrand;
    private boolean isSpec;
    public CustomFilterDialog(Context context, DataFilter[] dfs, boolean isAttention) {
        super(context);
        this.context = context;
        this.dfs = dfs;
        this.isAttention = isAttention;
    }

    public CustomFilterDialog(Context context, int theme, DataFilter[] dfs, boolean isAttention) {
        super(context, theme);
        this.context = context;
        this.dfs = dfs;
        this.isAttention = isAttention;

    }

    /**
     * This constructor leaves dfs null. The adapter then receives null, and show() skips taking a
     * snapshot.
     */
    public CustomFilterDialog(Context context, boolean cancelable,
                       DialogInterface.OnCancelListener cancelListener, boolean isAttention) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.isAttention = isAttention;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dialog.show() calls onStart, so init has built filterAdapter by the time show() uses it.
        init();
    }

    public void setonFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    public void setOnAttriteTypeItemClickListener(OnAttriteTypeItemClickListener listener) {
        this.mOnAttriteTypeItemClickListener = listener;
    }

    public void init() {
        // 填充对话框的布局
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_filter, null);

        this.setContentView(root);
        // The context must be an Activity, or this cast throws.
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        // Window窗体
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to the full display width and height.
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        window.setWindowAnimations(R.style.anim_pop_bottombar);
        lp.alpha = 0.98f;
        initViews(root);
        initListener();
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // The adapter is built from dfs as it is at the first start. Later data must go through
        // notifyDataSetChanged(DataFilter[]).
        if (filterAdapter == null) {
            filterAdapter = new FilterLvAdapter(context, dfs, isAttention);
            filterAdapter.setOnClickUpdateAttriteTypeData(new FilterLvAdapter.OnClickUpdateAttriteTypeData() {
                @Override
                public void updateData() {
                    if (mOnAttriteTypeItemClickListener != null) {
                        mOnAttriteTypeItemClickListener.onItemClick(filterAdapter.getSelectAttriteTypeData());
                    }
                }
            });
        } else {
            filterAdapter.notifyDataSetChanged();
        }
        filterLv.setAdapter(filterAdapter);
    }

    public DataFilter[] notifyDataSetChanged(DataFilter[] dfs) {
        if (filterAdapter != null) {
            // dfs is replaced by whatever array the adapter returns. Before the first start there
            // is no adapter, so the argument is ignored and the old dfs is returned.
            this.dfs = filterAdapter.updateData(dfs);
        }
        return this.dfs;
    }

    private void initListener() {
        headCancel.setOnClickListener(this);
        finishBt.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

    }

    protected void initViews(View v) {
        headCancel = (TextView) v.findViewById(R.id.dialog_head_cancel);
        resetBtn =(Button) v.findViewById(R.id.reset_btn);
        finishBt = (Button) v.findViewById(R.id.dialog_filter_finish);
        filterLv = (ListView) v.findViewById(R.id.dialog_filter_lv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dialog_head_cancel:
                if (isShowing()) {
                    if(dfsTem != null){
                        // The snapshot from show() is copied back into the dfs slots, which
                        // discards the selections made since then.
                        updateData(dfs, dfsTem);
                    }
                    dismiss();
                }
                break;
            case R.id.dialog_filter_finish:
                // A finish listener must be set before Finish is tapped, or this throws.
                onFinishClickListener.onFinishClick(filterAdapter.getSelectFilterData());
                dismiss();
                break;
            case R.id.reset_btn: //重置
                // Falls through to default, which only breaks. The dialog stays open after a
                // reset.
                filterAdapter.resetSelected();
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        filterAdapter.notifyDataSetChanged();
        if (dfs != null) {
            // The snapshot has one slot per filter and holds copies, so later selection changes in
            // dfs do not reach it.
            dfsTem = new DataFilter[dfs.length];
            updateData(dfsTem, dfs);
        }
    }

    public void resetData() {
        if (dfs != null) {
            for (int i = 0; i < dfs.length; i++) {
                // Each entry and its three lists must be non-null. After the reset, selectPosition
                // holds only 0.
                dfs[i].selectNameForTypeId.clear();
                dfs[i].selectPosition.clear();
                dfs[i].selectTypeId.clear();
                dfs[i].selectPosition.add(0);
            }
        }
    }

    /**
     * The loop runs over the slots both arrays have, so any extra slots are left untouched. The lists are
     * copied while their strings are shared. For example, three filters give three new DataFilter
     * objects, each with its own lists.
     */
    public void updateData(DataFilter[] dfsTarget, DataFilter[] dfsSource) {
        for (int i = 0; i < Math.min(dfsTarget.length, dfsSource.length); i++) {
            // Target slots are filled with new objects rather than edited. Anything still holding
            // the previous object in a slot keeps its old selections.
            DataFilter df = new DataFilter();
            df.name = dfsSource[i].name;
            df.type = dfsSource[i].type;
            df.typeId = dfsSource[i].typeId;
            df.typeName = dfsSource[i].typeName;
            df.typePressName = dfsSource[i].typePressName;

            List<String> selectTypeId = new ArrayList<String>();
            selectTypeId.addAll(dfsSource[i].selectTypeId);
            df.selectTypeId = selectTypeId;
            List<String> selectNameForTypeId = new ArrayList<String>();
            selectNameForTypeId.addAll(dfsSource[i].selectNameForTypeId);
            df.selectNameForTypeId = selectNameForTypeId;
            List<Integer> selectPosition = new ArrayList<Integer>();
            selectPosition.addAll(dfsSource[i].selectPosition);
            df.selectPosition = selectPosition;
            dfsTarget[i] = df;
        }
    }

    /**
     * onFinishClick receives the string returned by the adapter's getSelectFilterData.
     */
    public interface OnFinishClickListener {

        public void onFinishClick(String s);
    }

    /**
     * onItemClick receives the adapter's getSelectAttriteTypeData string whenever the adapter
     * reports an attribute-type change.
     */
    public interface OnAttriteTypeItemClickListener {
        public void onItemClick(String s);
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }

    public void setSpec(boolean spec) {
        isSpec = spec;
    }
}

/*
 * Binds each BaskModel into an ItemRvBaskSingleBinding row of a RecyclerView, then fills in the
 * parts the layout cannot bind itself: the like icon, a tag flow of impressions and a grid of
 * photos. The listener and list type come from setOnItemClickListener and are pushed into every
 * row at bind time. showDeleteBt stores a flag and rebinds all rows. The context used to inflate
 * tags and build the image adapter is captured when bindings are created, which happens before any
 * row is bound.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ShImgAdapter;
import com.app.shanjiang.databinding.ItemRvBaskSingleBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UITool;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class BaskSingleListAdapter extends BindingRecyclerViewAdapter<BaskModel>{

    /**
     * Receives the row click events wired through the binding, and photo taps from the grid.
     */
    private OnViewItemClickListener<BaskModel> mOnItemClickListener;
    private Context mContext;
    public static final int PIC_ROW_LIMIT = 1;
    /**
     * List type; it decides whether impression tags are shown and is also passed to the layout.
     */
    private BaskSingleTypeEnum mBaskSingleTypeEnum;
    private boolean mShowDeleteBt;

    public void setOnItemClickListener(OnViewItemClickListener<BaskModel> onItemClickListener,BaskSingleTypeEnum type) {
        this.mOnItemClickListener = onItemClickListener;
        this.mBaskSingleTypeEnum = type;
    }

    public BaskSingleListAdapter(@NonNull ItemViewArg<BaskModel> itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId,
                                              ViewGroup parent) {
        // Taken from the parent so that showItemImpressData and showPicData have a context for
        // inflating and for resources.
        mContext = parent.getContext();
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, final BaskModel model) {
        // The superclass binds the model to its variable first; the row-specific variables are set
        // afterwards.
        super.onBindBinding(binding, bindingVariable, layoutId, position, model);
        ItemRvBaskSingleBinding b = (ItemRvBaskSingleBinding) binding;
        b.setPosition(position);
        b.setListener(mOnItemClickListener);
        b.setBaskSingleType(mBaskSingleTypeEnum);
        b.setShowDeleteBt(mShowDeleteBt);
        showLikeIcon(b,model);
        showItemImpressData(b.impressFlowlayout,model.getImpressList());
        showPicData(b,model);
    }

    private void showItemImpressData(TagFlowLayout impressFlowlayout, final List<CatTypeModel> impressList) {
        // Only the hot-sale, my-bask and my-follow lists show tags; the null check below can still
        // hide them for those types.
        if(BaskSingleTypeEnum.HOT_SALE==mBaskSingleTypeEnum||
                BaskSingleTypeEnum.MY_BASK_SINGLE==mBaskSingleTypeEnum||
                BaskSingleTypeEnum.MY_FOLLOW==mBaskSingleTypeEnum){
            impressFlowlayout.setVisibility(View.VISIBLE);
        }else{
            impressFlowlayout.setVisibility(View.GONE);
        }
        // A null list hides the tags for every type. An empty list still installs an adapter with
        // no tags.
        if(impressList==null){
            impressFlowlayout.setVisibility(View.GONE);
            return;
        }
        impressFlowlayout.setAdapter(new TagAdapter<CatTypeModel>(impressList) {
            @Override
            public View getView(FlowLayout parent, int position, CatTypeModel model) {
                return createImpressView(parent, position, model);
            }

            public View createImpressView(FlowLayout parent, int position, CatTypeModel model) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_showorder_impress, parent, false);
                tv.setText(model.getImpressName());
                //flag为true时改变字体颜色和背景色
                if (model.getFlag()) {
                    tv.setTextColor(ContextCompat.getColor(mContext,R.color.pick_discount_color));
                    tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bg_good_impres));
                }else{
                    tv.setTextColor(ContextCompat.getColor(mContext,R.color.common_gray_text_color));
                    tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.order_detail_return_border));
                }
                return tv;
            }

        });
    }

    private void showPicData(ItemRvBaskSingleBinding b, final BaskModel model) {
        // A null or empty photo list hides the grid; the images shown come from the thumbnail
        // list.
        if(model.getPhoto()!=null&&model.getPhoto().size()>0){
            b.gridView1.setVisibility(View.VISIBLE);
            // Cell width is the screen width minus 13dp on each side, split into three columns,
            // minus 2dp of spacing. For example, on a 1080px screen at 3x: (1080 − 78) / 3 − 6 =
            // 328px.
            int widthPerColumItem = (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(null,13f) * 2) / 3 - Util.dip2px(null,2f);
            b.gridView1.setAdapter(new ShImgAdapter(model.getThumbs(), mContext, widthPerColumItem));
            // The height is one cell width times PIC_ROW_LIMIT, so the grid is tall enough for a
            // single row of square cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, widthPerColumItem * PIC_ROW_LIMIT);
            params.setMargins(0, UITool.dip2px(15), 0, 0);
            b.gridView1.setLayoutParams(params);
            b.gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Records the tapped picture index on the model so the listener can tell which
                    // photo was chosen.
                    model.setPosition(i);
                    mOnItemClickListener.onItemViewClick(view,model);
                }
            });
        }else{
            b.gridView1.setVisibility(View.GONE);
        }
    }

    public void showLikeIcon(ItemRvBaskSingleBinding b,BaskModel model){
        // Only a praise value of 1 counts as liked; any other value shows the unliked icon.
        if(model.getPraise()==1){
            b.ivLike.setImageResource(R.drawable.photograph_liked);
        }else{
            b.ivLike.setImageResource(R.drawable.photograph_like);
        }
    }
    // 删除显示
    public void showDeleteBt(boolean show) {
        this.mShowDeleteBt = show;
        // Rebinds every row so that onBindBinding pushes the new flag into each binding.
        this.notifyDataSetChanged();
    }
}

/*
 * Binds a RecyclerView of problem orders. Each order row shows a styled price, its state label in
 * the state's colour, and one inflated child per good whose selection icon reflects the good's
 * chosen flag. Each good is linked back to its order and given the shared goods click listener
 * through data binding. As in OrderListAdapter, setTime passes a remaining pay time to MainApp,
 * whose callback flags every waiting-for-payment order as ended and redraws the list.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemProblemOrderBinding;
import com.app.shanjiang.databinding.ItemProblemOrderGoodsViewBinding;
import com.app.shanjiang.databinding.OrderFooterBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class ProblemOrderListAdapter extends BindingRecyclerViewAdapter<OrderListDataModel> {

    /**
     * Handed to each goods child at bind time, so rows bound before it is set hold null.
     */
    private OnViewItemClickListener<OrderGoodsModel> mOnGoodsViewItemClickListener;

    public ProblemOrderListAdapter(@NonNull ItemViewArg<OrderListDataModel> itemView) {
        super(itemView);
    }

    public OnViewItemClickListener<OrderGoodsModel> getOnGoodsViewItemClickListener() {
        return mOnGoodsViewItemClickListener;
    }

    public void setOnGoodsViewItemClickListener(OnViewItemClickListener<OrderGoodsModel> onViewItemClickListener) {
        mOnGoodsViewItemClickListener = onViewItemClickListener;
    }

    /**
     * Null or empty text is ignored. Anything else goes through Integer.parseInt, so non-numeric
     * text throws NumberFormatException, and values of zero or less start no timer.
     */
    public void setTime(String times) {
        if(!TextUtils.isEmpty(times)){
            setTimeText(Integer.parseInt(times));
        }
    }

    private void setTimeText(int times) {
        if(times>0){
            // When MainApp invokes this callback, endTime marks the waiting-for-payment orders.
            MainApp.getAppInstance().refreshPayTime(times, new MainApp.RefreshViewTimeCallBack() {
                @Override
                public void callback() {
                    endTime();
                }
            });
        }
    }

    /**
     * Sets timeEnd on each item whose state equals OrderStatus.WAIT_PAY, skipping null or empty
     * states, then redraws every row through notifyDataSetChanged.
     */
    private void endTime() {
        int itemCount = getItemCount();
        for (int i = 0;i<itemCount;i++){
            OrderListDataModel order = getAdapterItem(i);
            String orderState = order.getOrderState();
            if(!TextUtils.isEmpty(orderState)){
                if(orderState.equals(OrderStatus.WAIT_PAY)){
                    order.setTimeEnd(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return DataBindingUtil.inflate(inflater,layoutId,viewGroup,false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, OrderListDataModel item) {
        // The superclass binds the item to the row's own variable; only problem-order rows receive
        // the extra views below.
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
        if(binding instanceof ItemProblemOrderBinding){
            Context context = binding.getRoot().getContext();
            String formatMoney = String.format(context.getString(R.string.money), item.getOrderAmount());
            ItemProblemOrderBinding binding1 = (ItemProblemOrderBinding) binding;
            setTextViewSpannabel(context, binding1.goodsPriceTv, formatMoney);

            // Unlike OrderListAdapter, the state label is shown for every problem order, with no
            // query-type check.
            binding1.orderState.setVisibility(View.VISIBLE);
            binding1.orderState.setText(item.getStateText().getText());
            // An unreadable or null colour string throws inside Color.parseColor; it is logged and
            // the label keeps its current colour.
            try {
                ((ItemProblemOrderBinding)binding).orderState.setTextColor(Color.parseColor(item.getStateText().getColor()));//StateText color
            } catch (Exception e) {
                Logger.e(e.getMessage()+"parseColor error ");
                e.printStackTrace();
            }

            List<OrderGoodsModel> goods = item.getGoods();

            // Rows are recycled, so goods views from the previous binding are removed before
            // the new ones are inflated, also for an order without goods.
            binding1.goodsItemsLayout.removeAllViews();
            if (goods != null && !goods.isEmpty()) {
                int goodsSize = goods.size();
                for (OrderGoodsModel goodModel: goods){
                    ItemProblemOrderGoodsViewBinding itemOrderGoodsViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_problem_order_goods_view, binding1.goodsItemsLayout, true);
                    // Each good gets a reference to its order before binding, so the model bound
                    // below carries its order.
                    goodModel.setOrderList(item);
                    // The divider is hidden only when the order has exactly one good; with three
                    // goods, all three dividers show.
                    itemOrderGoodsViewBinding.gsLine.setVisibility(View.VISIBLE);
                    if (goodsSize == 1) {
                        itemOrderGoodsViewBinding.gsLine.setVisibility(View.GONE);
                    }
                    itemOrderGoodsViewBinding.setModel(goodModel);
                    // binding variable id of the item click listener
                    itemOrderGoodsViewBinding.setVariable(7,getOnGoodsViewItemClickListener());

                    // On each bind, chosen goods get the selected drawable and all others the
                    // unselected one.
                    if(goodModel.isChoose()){
                        itemOrderGoodsViewBinding.ivItemSelect.setImageResource(R.drawable.comment_selecte);
                    }else{
                        itemOrderGoodsViewBinding.ivItemSelect.setImageResource(R.drawable.comment_noselecte);
                    }
                }
            }
        }
    }

    /**
     * Same price styling as in OrderListAdapter. For "¥8.9", the ¥ is 8dp, "8" is 13dp and "9" is
     * 10dp, all in the title colour. A string without ¥ makes setSpan throw on index -1, which is
     * logged and leaves the text view unchanged.
     */
    private void setTextViewSpannabel(Context context,TextView tvContainer, String msg) {
        try {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
            int flag = msg.indexOf("\u00a5");
            //设置第一个字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), flag, flag + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //字体颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_color)), flag, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            //如果存在.
            if(msg.contains(".")){
                int posa = msg.indexOf(".");
                //第二字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), flag + 1, posa, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //第3字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), posa + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                //第二字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), flag + 1, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContainer.setText(spannableString);
        } catch (Exception e) {
            Logger.e("setTextViewSpannabel on ERROR ",e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Footer rows are matched but get nothing beyond the super call that binds all rows.
        if(binding instanceof OrderFooterBinding){

        }
        super.onBindViewHolder(holder, position, payloads);
    }
}

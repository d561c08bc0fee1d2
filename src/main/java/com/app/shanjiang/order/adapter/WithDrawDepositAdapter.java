/*
 * Supplies views for a scrolling marquee of withdrawal messages. onCreateView inflates a new item
 * layout, and onBindView binds the MarqueeGroupModel at a position to it, then colours the action
 * part of the message red.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemWithdrawDepositBinding;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.view.marquee.XMarqueeViewAdapter;

import java.util.List;

public class WithDrawDepositAdapter extends XMarqueeViewAdapter<MarqueeGroupModel> {

    public WithDrawDepositAdapter(List<MarqueeGroupModel> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected View onCreateView(View view) {
        // The passed view is not reused; a fresh layout is inflated without a parent on each call.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_deposit, null);
        return view;
    }

    @Override
    protected void onBindView(View parent, View convertView, int position) {
        // DataBindingUtil.bind returns the view's existing binding if it has one;
        // executePendingBindings below applies the model now rather than on the next frame.
        ItemWithdrawDepositBinding binding = DataBindingUtil.bind(convertView);
        binding.setModel(getItem(position));

        bindSourceMoney(binding, getItem(position));

        binding.executePendingBindings();
    }

    private void bindSourceMoney(ItemWithdrawDepositBinding binding, MarqueeGroupModel messageInfoModel) {
        // The action text is looked up inside the withdraw money text and coloured red over its
        // length, so it has to occur there, since a -1 start makes setSpan throw. With the action
        // at index 3 and 4 characters long, characters 3 to 6 are red.
        SpannableStringBuilder style = new SpannableStringBuilder(messageInfoModel.getMessageInfo().getWithdrawDepositMoney());
        int startPosition = messageInfoModel.getMessageInfo().getWithdrawDepositMoney().indexOf(messageInfoModel.getMessageInfo().getAction());
        // 设置字体颜色
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.new_red)), startPosition, (startPosition + messageInfoModel.getMessageInfo().getAction().length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageInfoTv.setText(style);
    }

}

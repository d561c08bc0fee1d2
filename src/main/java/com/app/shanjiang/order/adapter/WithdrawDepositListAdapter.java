/*
 * Binds a list of helper contributions to the assistance-team item layout. Each row gets its
 * model, the helper's identity, and an amount text coloured and sized with spans. The first
 * position is treated as the top contributor: it uses the max-assistance format and larger red
 * text, and it is the only row whose crown icon is visible.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BaseAdapterHelper;
import com.app.shanjiang.adapter.QuickAdapter;
import com.app.shanjiang.databinding.ItemGoodFriendAssistanceTeamBinding;
import com.app.shanjiang.goods.model.MessageInfoModel;

import java.util.List;

public class WithdrawDepositListAdapter extends QuickAdapter<MessageInfoModel> {

    /**
     * Kept to load strings and colours in bindItem.
     */
    private Context mContext;
    public WithdrawDepositListAdapter(Context context, int layoutResId, List<MessageInfoModel> data, boolean isClearList) {
        super(context, layoutResId, data, isClearList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MessageInfoModel item) {
        // Rows whose view has no data binding are skipped entirely.
        ItemGoodFriendAssistanceTeamBinding binding = DataBindingUtil.bind(helper.getView());
        if (binding != null) {
            binding.setModel(item);
            bindItem(binding, item, helper.getPosition());
            // Other rows use INVISIBLE rather than GONE, so the crown's space is kept and rows
            // stay aligned.
            binding.ivImperialCrown.setVisibility(helper.getPosition()==0 ? View.VISIBLE : View.INVISIBLE);
            binding.executePendingBindings();
        }
    }

    private void bindItem(ItemGoodFriendAssistanceTeamBinding binding, MessageInfoModel item, int position) {
        binding.goodFriendAssistanceSource.setText(item.getIdentity());

        // Position 0 uses max_assistance_money and all others assistance_money, both formatted
        // with the amount.
        String moneyFormat = String.format(mContext.getString(position == 0 ? R.string.max_assistance_money:R.string.assistance_money), item.getAmount());
        SpannableStringBuilder style = new SpannableStringBuilder(moneyFormat);
        // Both branches need a ¥ in the formatted text; without one, mPosition is -1 and setSpan
        // throws.
        int mPosition = moneyFormat.indexOf("¥");
        // For the top row with ¥ at index 4, the whole text is red, 16dp covers indices 0 to 4 and
        // 20dp covers 4 to the end, so the ¥ falls under both sizes. Other rows are red only from
        // ¥ onward and enlarge only the digits after it to 18dp, leaving the ¥ at the default
        // size.
        if (position == 0) {
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.new_red)), 0, moneyFormat.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(16, true), 0, mPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(20, true), mPosition, moneyFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.new_red)), mPosition, moneyFormat.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(18, true), mPosition + 1, moneyFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.goodFriendAssistanceMoneyTv.setText(style);
    }
}

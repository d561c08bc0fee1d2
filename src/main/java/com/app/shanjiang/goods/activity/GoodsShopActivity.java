/*
 * Shows a shop page with two tabs switched by a radio group: one shows the goods panel, the other
 * the spec panel. Content is driven by a GoodsShopViewModel built from the binding and the
 * launching intent. The activity itself handles only tab switching, bold styling of the checked
 * tab's label and closing the screen.
 */
package com.app.shanjiang.goods.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityGoodsShopBinding;
import com.app.shanjiang.goods.viewmodel.GoodsShopViewModel;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;

public class GoodsShopActivity extends SwipeBackBaseActivity implements ViewOnClickListener {
  private ActivityGoodsShopBinding binding;
  private GoodsShopViewModel viewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_shop);
    viewModel = new GoodsShopViewModel(binding, getIntent());
    // Initial styling matches the goods tab being checked: its label bold, the spec label normal.
    binding.rgGoods.getPaint().setFakeBoldText(true);
    binding.rgSpec.getPaint().setFakeBoldText(false);
    binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
          case R.id.rg_goods:
            binding.rlGoods.setVisibility(View.VISIBLE);
            binding.rlSpec.setVisibility(View.GONE);
            binding.rgGoods.getPaint().setFakeBoldText(true);
            binding.rgSpec.getPaint().setFakeBoldText(false);
            break;
          // Any checked id other than the goods button shows the spec panel and bolds the spec
          // label instead.
          default:
            binding.rlGoods.setVisibility(View.GONE);
            binding.rlSpec.setVisibility(View.VISIBLE);
            binding.rgGoods.getPaint().setFakeBoldText(false);
            binding.rgSpec.getPaint().setFakeBoldText(true);
            break;
        }
      }
    });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back:
      // Back and close both end the activity.
      case R.id.btn_close:
        finish();
        break;
    }
  }

  @Override public String getCurrentPageCode() {
    return "";
  }
}

/*
 * Hosts the goods collocation screen: it binds the activity_collocation_goods layout, builds a
 * CollocationViewModel from the binding and the launching intent, and acts as both title bar
 * source and click listener for the layout. Click handling closes the screen or routes each view
 * id to a view model action: buying, opening the collocation or main goods spec dialog, or
 * choosing an option. The page code is a JSON string built for statistics.
 */
package com.app.shanjiang.goods.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCollocationGoodsBinding;
import com.app.shanjiang.goods.viewmodel.CollocationViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;

public class CollocationActivity extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener {

  private ActivityCollocationGoodsBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_collocation_goods);
    binding.setViewModel(new CollocationViewModel(binding, getIntent()));
    // Flushes the view model binding at once, so the layout shows view model data before the title
    // bar and listener variables are set.
    binding.executePendingBindings();
    binding.setTitleBar(this);
    binding.setListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.buy_tv:
        binding.getViewModel().conllocationCart();
        break;
      // This id and the edit icon below both open the same collocation spec dialog.
      case R.id.choose_spec_tv:
        binding.getViewModel().showCollocationDialog();
        break;
      case R.id.edit_collon_spec_iv:
        binding.getViewModel().showCollocationDialog();
        break;
      case R.id.edit_spec_iv:
        binding.getViewModel().showMainGoodsDialog();
        break;
      case R.id.choose_option:
        binding.getViewModel().actionChoose();
        break;
    }
  }

  @Override public String getTitleName() {
    return getResources().getString(R.string.conllocation);
  }

  /**
   * Forms the page code as a JSON string holding a fixed page value. The params object is cleared
   * only after the string is taken, so the returned value is unaffected.
   */
  @Override public String getCurrentPageCode() {
    RequestParams requestParams = new RequestParams();
    requestParams.put("page", "07600000000");
    String page_code = requestParams.formJsonString();
    requestParams.clear();
    return page_code;
  }
}

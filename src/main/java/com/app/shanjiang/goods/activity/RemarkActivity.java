/*
 * Edits order remark and invoice choices through a RemarkViewModel built from the binding and the
 * launching intent. Clicks are routed to the view model: whether an invoice is needed, personal or
 * company invoice type, and submit. On submit the data is validated first, and only when it passes
 * is the view model's intent returned to the caller with RESULT_OK and the screen closed.
 */
package com.app.shanjiang.goods.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.RemarkViewBinding;
import com.app.shanjiang.goods.viewmodel.RemarkViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;

public class RemarkActivity extends SwipeBackBaseActivity implements TitleBarListener,ViewOnClickListener {
  private RemarkViewBinding binding;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.remark_view);
    binding.setViewModel(new RemarkViewModel(binding, getIntent()));
    binding.executePendingBindings();
    binding.setTitleBar(this);
    binding.setListener(this);
  }

  @Override public String getTitleName() {
    return getResources().getString(R.string.order_remark);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.submit_btn:
        // When validation fails the screen stays open and no result is set, so the user can
        // correct the input.
        if (binding.getViewModel().verificationData()) {
          setResult(RESULT_OK, binding.getViewModel().submitInfo());
          finish();
        }
        break;
      case R.id.no_need_layout:
        binding.getViewModel().setInvoice(false);
        break;
      case R.id.need_layout:
        binding.getViewModel().setInvoice(true);
        break;
      case R.id.personal_tv:
        binding.getViewModel().changedInvoiceType(RemarkViewModel.PERSONAL_TYPE);
        break;
      case R.id.company_tv:
        binding.getViewModel().changedInvoiceType(RemarkViewModel.COMPANY_TYPE);
        break;
    }
  }

  /**
   * Forms the page code as a JSON string holding a fixed page value; clearing the params
   * afterwards does not affect the returned string.
   */
  @Override public String getCurrentPageCode() {
    RequestParams requestParams = new RequestParams();
    requestParams.put("page", "07400000000");
    String page_code = requestParams.formJsonString();
    requestParams.clear();
    return page_code;
  }
}

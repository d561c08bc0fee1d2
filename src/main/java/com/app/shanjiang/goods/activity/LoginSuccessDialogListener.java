package com.app.shanjiang.goods.activity;

import com.app.shanjiang.user.common.LoginHolder;

/**
 * Login callback that reopens a dialog on the activity held by the add-to-cart listener once login
 * succeeds: the agreement dialog when the goods data's agreement flag is set, otherwise the goods
 * dialog.
 */
class LoginSuccessDialogListener implements LoginHolder.LoginCallBackListener {

  private final GoodsDetailActivity.AddCartOnClickListener addCartListener;

  LoginSuccessDialogListener(GoodsDetailActivity.AddCartOnClickListener addCartListener) {
    this.addCartListener = addCartListener;
  }

  @Override public void onLoginSuccess() {
    if (addCartListener.activity.mDataGs.agreement) {
      addCartListener.activity.showAgreementDialog(2);
    } else {
      addCartListener.activity.showGoodDialog(2);
    }
  }
}

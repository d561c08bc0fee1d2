/*
 * Shows a product picker screen that a caller opens for result, passing the list of product
 * categories. The add-product button sends the goods added and removed in the picker to the
 * server, together with the current shop id. A result of "1" returns RESULT_OK to the caller and
 * closes the screen. Any other result shows the server's message and keeps the screen open. The
 * view model holds the picks and supplies the ids for the request.
 */
package com.app.shanjiang.retail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivitySelectProductListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.retail.viewmodel.SelectProductViewModel;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RetailSelectProductActivity extends BindingBaseActivity<ActivitySelectProductListBinding> implements TitleBarListener, ViewOnClickListener {
    private SelectProductViewModel selectProductViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen for a result so the caller can refresh when RESULT_OK comes back. The
     * category list travels as a parcelable array extra under "productType".
     */
    public static void start(Activity activity, ArrayList<RetailProductTypeBean.DataBean.CateListBean> data, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, RetailSelectProductActivity.class);
        intent.putParcelableArrayListExtra("productType", data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Kept in a field so selectProducts can ask it for the pending ids. The activity's intent
        // is passed along because it carries the "productType" list.
        selectProductViewModel = new SelectProductViewModel(this, getBinding(), getSupportFragmentManager(), getIntent());
        return selectProductViewModel;
    }

    @Override
    public String getTitleName() {
        return getString(R.string.retail_title_select);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the add-product button is handled here, after the base class has seen the click.
        if (view.getId() == R.id.btn_add_product) {
            selectProducts();
        }
    }

    private void selectProducts() {
        Map<String, String> params_1 = new HashMap<>();
        params_1.put("shopId", MainApp.getAppInstance().getShop_id());

        Map<String, String> params_2 = new HashMap<>();
        // Element 0 becomes addGoodsIds and element 1 becomes delGoodsIds, so the view model must
        // return them in that order.
        String[] addAndDeletePids = selectProductViewModel.getAddAndDeletePids();
        params_2.put("addGoodsIds", addAndDeletePids[0]);
        params_2.put("delGoodsIds", addAndDeletePids[1]);
        RxHttpUtils.createApi(ApiService.class)
                .selectProducts(params_1, params_2)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(this) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleResponse((BaseResponce) t);
                    }

                    protected void handleResponse(BaseResponce responce) {
                        // "1" is the success code; RESULT_OK is set before finish so the caller
                        // receives it.
                        if ("1".equals(responce.getResult())) {
                            ToastUtils.showToast(R.string.retail_toast_select_success);
                            RetailSelectProductActivity.this.setResult(RESULT_OK);
                            RetailSelectProductActivity.this.finish();
                        } else {
                            ToastUtils.showToast(responce.getMsg());
                        }
                    }
                });
    }


    @Override
    public AnalysisFragment getBaseFragment() {
        // Reaches the view model through the binding rather than the selectProductViewModel field.
        return getBinding().getViewModel().getCurrentFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_product_list;
    }
}

/*
 * Hosts a tabbed screen whose state and actions live in BaskSingleViewModel, which is built from
 * the binding, the fragment manager and the launch intent. start packs the type, tab, goods id and
 * flag into extras that the view model reads back from that intent. Delete-icon clicks, layout
 * clicks, page selections and a successful result for request 0x69 are all forwarded to the view
 * model. getCurrentPageCode derives a statistics page code from the launch type.
 */
package com.app.shanjiang.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBaskSingleBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.viewmodel.BaskSingleViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * <pre>
 *     desc   : 晒单
 * </pre>
 */
public class BaskSingleActivity extends BindingBaseActivity<ActivityBaskSingleBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Extra keys written here must match the keys read elsewhere; getCurrentPageCode reads
     * "bask_single_type" back to pick its page code.
     */
    public static void start(Activity activity, BaskSingleTypeEnum baskSingleTypeEnum, String goodsId, int selectTab, int isSingle) {
        Intent intent = new Intent(activity, BaskSingleActivity.class);
        intent.putExtra("bask_single_type", baskSingleTypeEnum);
        intent.putExtra("select_tab", selectTab);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("is_single", isSingle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bask_single;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new BaskSingleViewModel(this, getBinding(), getSupportFragmentManager(), getIntent());
    }

    @Override
    public ActivityBaskSingleBinding getBinding() {
        return super.getBinding();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_del:
                // The view id is R.id.img_del, and the cast relies on that view being an
                // ImageView.
                getBinding().getViewModel().handleDeleteBt((ImageView) view);
                break;
            case R.id.bask_single_layout:
                getBinding().getViewModel().startBaskSingleActivity();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The activity receives page events through the tab indicator, so onPageSelected fires
        // when the user changes tabs.
        getBinding().tabIndicator.setOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call runs on every resume, including a return from a launched screen, always with
        // index 0 and the layout from the binding.
        MainApp.getAppInstance().getSingleList(0, getBinding().baskSingleLayout, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected page reloads only when the view model has flagged changed data. The flag is
        // cleared first, so later tab switches skip the reload until the flag is set again. The
        // delete state is updated on every selection.
        if (getBinding().getViewModel().isDataChange()) {
            getBinding().getViewModel().setDataChange(false);
            getBinding().getViewModel().refreshData(position);
        }
        getBinding().getViewModel().updateDelStatus(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0x69 restarts the flow; any other request or a cancelled
        // result gets only the default handling.
        if (requestCode == 0x69 && resultCode == RESULT_OK) {
            getBinding().getViewModel().startBaskSingleActivity();
        }
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams requestParams = new RequestParams();
        // If the activity was launched without this extra, the value is null, so the else branch
        // applies.
        BaskSingleTypeEnum baskSingleTypeEnum = (BaskSingleTypeEnum) getIntent().getSerializableExtra("bask_single_type");
        if (baskSingleTypeEnum == BaskSingleTypeEnum.CURRENT_GOODS)
            requestParams.put("page", "02800000000");
        else
            requestParams.put("page", "06200000000");
        // The JSON is built before clear() runs, so the returned string still holds the page
        // entry.
        String json = requestParams.formJsonString();
        requestParams.clear();
        return json;
    }
}

/*
 * Shows the mall category screen, which MallClassifyViewModel fills using the binding and the
 * support fragment manager. The only click handled here beyond the base class is the action
 * button, which opens search.
 */
package com.app.shanjiang.mall.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityMallClassifyBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.MallClassifyViewModel;

public class MallClassifyActivity extends SwipeBackBaseActivity implements TitleBarListener,ViewOnClickListener {
    private ActivityMallClassifyBinding binding;
    private JumpPageData.FromType mFromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mall_classify);
        // from_type is kept so the search button can pass on the same source that opened this
        // screen.
        mFromType = (JumpPageData.FromType) getIntent().getSerializableExtra("from_type");
        // The view model is not stored; it gets the binding and the fragment manager so it can set
        // up the page itself.
        new MallClassifyViewModel(binding, getSupportFragmentManager(), mFromType);
        initListener();
    }


    private void initListener() {
        binding.setTitleBar(this);
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId() == R.id.btn_action){
            // The sex value comes from this activity's launching intent, so it is null if the
            // caller did not set that extra.
            MallSearchActivity.start(this, getIntent().getStringExtra("sex"), mFromType);
        }
    }
    @Override
    public String getTitleName() {
        return getResources().getString(R.string.mall_classify);
    }

    @Override
    public String getCurrentPageCode() {
        // Returns only the fixed page code as JSON; the params are cleared after serializing.
        RequestParams params = new RequestParams();
        params.put("page","02100000000");
        String result = params.formJsonString();
        params.clear();
        return result;
    }
}

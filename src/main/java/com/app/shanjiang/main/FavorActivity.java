/*
 * Hosts a tabbed pager of favor lists whose fragments and bound state come from FavorViewModel,
 * which is built from the favor type passed in the intent. The activity acts as both the pager
 * listener and the title bar listener. Selecting a page tells the newly shown fragment that its
 * tab became active, and the action button or action text toggles delete mode on the fragment at
 * the tab layout's current index. Entries in the view model's fragment list are cast to
 * BaseFavorFragment, so every entry must be one.
 */
package com.app.shanjiang.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.frame.BaseFavorFragment;

public class FavorActivity extends SwipeBackBaseActivity implements ViewPager.OnPageChangeListener, TitleBarListener {
    private ActivityFavorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, and the view model receives
        // that value unchanged.
        FavorViewModel.FavorTypeEnume favorTypeEnume = (FavorViewModel.FavorTypeEnume) getIntent().getSerializableExtra("favor_type");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favor);
        // The listener is registered before the view model is set, which is why onPageSelected
        // checks for a missing view model or fragment list.
        binding.favorViewPager.setOnPageChangeListener(this);
        FavorViewModel viewModel = new FavorViewModel(FavorActivity.this, binding, favorTypeEnume);
        binding.setViewModel(viewModel);
        // Binds this activity as the title bar listener, so the layout takes its title from
        // getTitleName and routes clicks to onClick.
        binding.setTitleBar(this);
        // Applies the bindings immediately rather than on the next frame, so the views reflect the
        // view model as soon as onCreate returns.
        binding.executePendingBindings();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Guards against page events that arrive before the view model or its fragment list
        // exists.
        if (binding.getViewModel() == null || binding.getViewModel().getFragmentList() == null)
            return;
        BaseFavorFragment baseFavorFragment = (BaseFavorFragment) binding.getViewModel().getFragmentList().get(position);
        baseFavorFragment.notifyTabSelectChange();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public String getTitleName() {
        return getString(R.string.my_juzan);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and the cases below add this screen's actions.
        super.onClick(v);
        switch (v.getId()) {
            // Both action ids toggle delete mode on the fragment at the tab layout's current index
            // rather than the pager's.
            case R.id.btn_action:
            case R.id.text_action:
                ((BaseFavorFragment) (binding.getViewModel().getFragmentList().get(binding.favorTabLayout.getCurrentTab()))).notifyDeleteStatusChange();
                break;
            // The back button closes the screen.
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

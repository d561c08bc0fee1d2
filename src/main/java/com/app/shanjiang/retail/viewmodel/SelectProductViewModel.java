/*
 * Builds a tabbed product picker with one ProductListFragment per category from the intent's
 * productType list, and wires it to the pager and the tab layout. The fragment on screen is
 * tracked and told through fragmentPageAspect each time it is shown, first in initPageView and
 * then on each page change. getAddAndDeletePids walks the fragments, compares the goods each lists
 * as in the shop with its view model's selected ids, and returns the differences as two
 * comma-joined strings.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivitySelectProductListBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.fragment.ProductListFragment;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectProductViewModel extends BaseViewModel<ActivitySelectProductListBinding> {

  private List<Fragment> fragments = new ArrayList<>();
  private BaseFragment mCurrentFragment;

  private ActivitySelectProductListBinding binding;

  /**
   * The intent must be non-null and carry the productType list, since initTabAdapter reads its
   * size.
   */
  public SelectProductViewModel(Context mContext,ActivitySelectProductListBinding binding,  FragmentManager fragmentManager, Intent intent) {
    super(binding);
    this.mContext = mContext;
    this.binding = binding;
    initPageView(binding, fragmentManager,intent.getParcelableArrayListExtra("productType"));
  }

  private void initPageView(ActivitySelectProductListBinding binding, FragmentManager fragmentManager,ArrayList<RetailProductTypeBean.DataBean.CateListBean> list) {

    // Fragments and titles are built in category order, so tab i, page i and fragments index i
    // match.
    initTabAdapter(fragmentManager,list,MainApp.getAppInstance().getShop_id());
    addPagerChangeListener();
    // An empty category list leaves no fragment, so mCurrentFragment stays null.
    if (!fragments.isEmpty()) {
      mCurrentFragment = (BaseFragment) fragments.get(binding.productViewPager.getCurrentItem());
      mCurrentFragment.fragmentPageAspect();
    }
  }

  private void addPagerChangeListener() {
    binding.productViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // initPageView sets mCurrentFragment for the first page shown, and this for each later one.
        BaseFragment currentFragment = (BaseFragment) ((TabAdapter)binding.productViewPager.getAdapter()).getItem(position);
        mCurrentFragment = currentFragment;

        currentFragment.fragmentPageAspect();
      }
    });
  }

  private void initTabAdapter(FragmentManager fragmentManager,List<RetailProductTypeBean.DataBean.CateListBean> list,String shopId){
    int size = list.size();
    List<String> mTitles = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      mTitles.add(list.get(i).getName());
      // Each fragment is bound to the current shop id and its own category id.
      fragments.add(ProductListFragment.newInstance(shopId, list.get(i).getId()));
    }
    TabAdapter tabAdapter = new TabAdapter(fragmentManager, fragments, mTitles);
    binding.productViewPager.setAdapter(tabAdapter);
    binding.queryTabLayout.setViewPager(binding.productViewPager);

  }

  public BaseFragment getCurrentFragment() {
    return mCurrentFragment;
  }

  /**
   * The first string holds goods in the shop that are not selected, and the second holds selected
   * goods not in the shop. With in-shop {A, B} and selected {B, C} it returns "A" and "C"; across
   * several fragments the ids are joined, as in "A,D".
   */
  public String[] getAddAndDeletePids(){
    StringBuilder addPids = new StringBuilder();
    StringBuilder deletePids = new StringBuilder();

    for (Fragment fragment : fragments) {
      if(fragment instanceof ProductListFragment) {
        ProductListFragment productListFragment = (ProductListFragment) fragment;
        ProductFragmentViewModel viewModel = productListFragment.getProductFragmentViewModel();
        // A fragment whose view model is not yet created adds nothing to either string.
        if(viewModel == null){
          continue;
        }
        List<String> selectedPids = viewModel.getSelectedPids();
        List<ProductListDataModel> datas = productListFragment.getDatas();
        // In-shop ids are collected so the second pass can find selected ids that are missing from
        // the shop.
        Set<String> alreadyPids = new HashSet<>();
        for (ProductListDataModel data : datas) {
          if (data.isInShop()) {
            alreadyPids.add(data.getGoodsId());
            if (!selectedPids.contains(data.getGoodsId())) {
              addPids.append(data.getGoodsId());
              addPids.append(",");
            }
          }
        }

        for (String selectedPid : selectedPids) {
          if (!alreadyPids.contains(selectedPid)) {
            deletePids.append(selectedPid);
            deletePids.append(",");
          }
        }
      }
    }
    // Drops the trailing comma; an empty builder stays empty, which gives "".
    if(addPids.length() > 0) {
      addPids.deleteCharAt(addPids.length() - 1);
    }

    if(deletePids.length() > 0) {
      deletePids.deleteCharAt(deletePids.length() - 1);
    }

    return new String[]{addPids.toString(),deletePids.toString()};

  }

}

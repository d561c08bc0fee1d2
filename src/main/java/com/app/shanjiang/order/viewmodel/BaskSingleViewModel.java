/*
 * Builds a two-tab bask single page from the launching intent: the intent's type decides which
 * pair of BaskSingleFragment pages go into the ViewPager and what the tab titles say, and
 * "select_tab" picks the page it opens on. Later actions reach each page by walking mFragmentList,
 * casting each entry to BaskSingleFragment and going through its binding to that page's own view
 * model. This is how a tab is refreshed and how delete mode is toggled in the MY_BASK_SINGLE list.
 * Publishing is gated behind login and a stored preference flag, and the delete button's
 * visibility is exposed as an ObservableBoolean.
 */
package com.app.shanjiang.order.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.databinding.ActivityBaskSingleBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.order.adapter.BaskSingleListAdapter;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.fragment.BaskSingleFragment;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BaskSingleViewModel extends BaseViewModel {
    /**
     * Request code passed to LoginHolder.startLoginActivity when publishing needs a login first.
     */
    public static final int START_BASK_SINGLE = 0x69;
    private BaskSingleTypeEnum mBaskSingleType;
    private MyPagerAdapter mBaskSingleAdapter;
    private List<Fragment> mFragmentList;
    private Context mContext;
    private ActivityBaskSingleBinding mBinding;

    public boolean mIsDataChange = false;
    /**
     * Copied from the "is_single" extra (default 0) and forwarded unchanged as the "isBask" extra
     * to ReleaseSingleActivity.
     */
    public int mIsSingle = 0;

    /**
     * Starts hidden and is only switched on for the MY_BASK_SINGLE type, through initPageView or
     * updateDelStatus.
     */
    public ObservableBoolean mShowDeleteBt = new ObservableBoolean(false);


    public BaskSingleViewModel(Context context, ActivityBaskSingleBinding binding, FragmentManager fm, Intent intent){
        super(binding);
        mContext = context;
        mBinding = binding;

        initPageView(binding, fm, intent);
    }



    /**
     * The first fragment always uses the intent's own type. The second fragment, the adapter, the
     * indicator wiring and the titles are added only for CURRENT_GOODS (paired with HOT_SALE) or
     * MY_BASK_SINGLE (paired with MY_FOLLOW). For any other type the list holds one fragment and
     * no adapter is set on the pager.
     */
    private void initPageView(ActivityBaskSingleBinding binding, FragmentManager fm, Intent intent) {
        String goodsId = intent.getStringExtra("goods_id");
        int position = intent.getIntExtra("select_tab", 0);
        mIsSingle = intent.getIntExtra("is_single", 0);
        mBaskSingleType = (BaskSingleTypeEnum) intent.getSerializableExtra("bask_single_type");

        mFragmentList = new ArrayList<>();
        mFragmentList.add(BaskSingleFragment.newInstance(goodsId, mBaskSingleType));
        if(mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS ){
            mFragmentList.add(BaskSingleFragment.newInstance(goodsId, BaskSingleTypeEnum.HOT_SALE));

            mBaskSingleAdapter = new MyPagerAdapter(fm, mFragmentList);
            binding.baskSingleVp.setAdapter(mBaskSingleAdapter);
            binding.tabIndicator.setViewPager(binding.baskSingleVp);

            binding.tabIndicator.setTitleText(mContext.getString(R.string.current_show_goods), 0);
            binding.tabIndicator.setTitleText(mContext.getString(R.string.hot_sale_show_order), 1);
        }else if(mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE ){
            // The delete button shows only when the start tab equals MY_BASK_SINGLE's position.
            // Opening on the follow tab leaves it hidden until updateDelStatus runs.
            if(position == BaskSingleTypeEnum.MY_BASK_SINGLE.getPosition()){
                setShowDeleteBt(true);
            }

            mFragmentList.add(BaskSingleFragment.newInstance(goodsId, BaskSingleTypeEnum.MY_FOLLOW));

            mBaskSingleAdapter = new MyPagerAdapter(fm, mFragmentList);
            binding.baskSingleVp.setAdapter(mBaskSingleAdapter);
            binding.tabIndicator.setViewPager(binding.baskSingleVp);

            binding.tabIndicator.setTitleText(mContext.getString(R.string.my_bask_single), 0);
            binding.tabIndicator.setTitleText(mContext.getString(R.string.my_follow), 1);
        }

        // Runs for every type, after any adapter is attached. For example, select_tab 1 with
        // CURRENT_GOODS opens on the HOT_SALE page.
        binding.baskSingleVp.setCurrentItem(position);
    }


    /**
     * 刷新数据
     */
    public void refreshData(int position) {
        // Refreshes every fragment whose view model type has the given position. An exception from
        // the cast or a null binding stops the loop and is only logged.
        try{
            for(Fragment fragment:mFragmentList){
                BaskSingleFragment bsf = (BaskSingleFragment) fragment;
                if(position == bsf.getBinding().getViewModel().getBaskSingleType().getPosition()){
                    bsf.onBGARefreshLayoutBeginRefreshing(null);
                }
            }
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    /**
     * 发布晒单
     */
    public void startBaskSingleActivity(){
        // Both branches follow the same rule: the publish screen opens only when the stored
        // "loginHasShowOrder" flag is true, and otherwise a toast is shown. When the user is
        // logged out, the flag is read only after onLoginSuccess.
        if(!Util.getLoginStatus(mContext)){
            LoginHolder.newInstance((Activity)mContext, new LoginHolder.LoginCallBackListener() {

                @Override
                public void onLoginSuccess() {
                    if(MainApp.mShard.getBoolean("loginHasShowOrder", false)){
                        Intent intent = new Intent(mContext, ReleaseSingleActivity.class);
                        intent.putExtra("isBask", mIsSingle);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext.getString(R.string.no_deliver_data));
                    }
                }
            }).startLoginActivity(START_BASK_SINGLE);
        }else{
            if (MainApp.mShard.getBoolean("loginHasShowOrder", false)){
                Intent intent = new Intent(mContext, ReleaseSingleActivity.class);
                intent.putExtra("isBask", mIsSingle);
                mContext.startActivity(intent);
            } else {
                ToastUtils.showToast(mContext.getString(R.string.no_deliver_data));
            }
        }
    }

    public BaskSingleTypeEnum getBaskSingleType(){
        return mBaskSingleType;
    }

    /**
     * 数据是否变化
     */
    public boolean isDataChange() {
        return mIsDataChange;
    }


    public void setDataChange(boolean isDataChange) {
        mIsDataChange =isDataChange;
    }

    public ObservableBoolean getShowDeleteBt() {
        return mShowDeleteBt;
    }

    public void setShowDeleteBt(boolean showDeleteBt) {
        this.mShowDeleteBt.set(showDeleteBt);
    }


    public void handleDeleteBt(ImageView deleteBt){
        // The tag holds the current mode as "true" or "false", and a missing tag parses as false.
        // The adapter gets the value read before the flip. For example, tag "true" switches to the
        // back icon, sets the tag to "false" and calls showDeleteBt(true).
        boolean isSetDelete = Boolean.parseBoolean((String)deleteBt.getTag());
        if(isSetDelete){
            deleteBt.setImageResource(R.drawable.img_back);
            deleteBt.setTag("false");
        }else{
            deleteBt.setImageResource(R.drawable.img_delete);
            deleteBt.setTag("true");
        }

        try{
            for(Fragment fragment:mFragmentList){
                BaskSingleFragment bsf = (BaskSingleFragment) fragment;
                // Only the MY_BASK_SINGLE list is told, and its recycler adapter is cast to
                // BaskSingleListAdapter. Any exception is logged after the icon has already
                // changed.
                if(bsf.getBinding().getViewModel().getBaskSingleType() == BaskSingleTypeEnum.MY_BASK_SINGLE){
                    ((BaskSingleListAdapter)bsf.getBinding().baskSingleRecyler.getAdapter()).showDeleteBt(isSetDelete);
                }
            }
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    public void updateDelStatus(int position){
        // Page 0 shows the button and every other page hides it. Other types return early, so the
        // button stays hidden for them.
        if(mBaskSingleType != BaskSingleTypeEnum.MY_BASK_SINGLE) {
            return;
        }

        if(position == 0){
            setShowDeleteBt(true);
        }else{
            setShowDeleteBt(false);
        }

    }

}

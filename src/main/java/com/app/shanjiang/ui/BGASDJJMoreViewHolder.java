/*
 * A refresh-layout view holder that supplies only a load-more footer. There is no refresh header,
 * and every pull and refresh state callback does nothing. The footer is built on first request and
 * cached, so the background and text setters only take effect if they are called before that first
 * request.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.app.shanjiang.R;

public class BGASDJJMoreViewHolder extends BGARefreshViewHolder {
    public BGASDJJMoreViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        // Field initializers run before the rest of a constructor body. The default of true below
        // is therefore overwritten here by the argument.
        this.mIsLoadingMoreEnabled=isLoadingMoreEnabled;
    }
    private boolean mIsLoadingMoreEnabled=true;
    protected String mLodingMoreText = "亲,到底了!明天还有新货噢";
    /**
     * 上拉加载更多控件的背景资源
     */
    private int mLoadMoreBackgroundDrawableRes = -1;

    /**
     * 上拉加载更多控件的背景颜色资源
     */
    private int mLoadMoreBackgroundColorRes = -1;


    /**
     * 设置上拉加载更多控件的背景资源
     *
     * @param loadMoreBackgroundDrawableRes
     */
    @Override
    public void setLoadMoreBackgroundDrawableRes(@DrawableRes int loadMoreBackgroundDrawableRes) {
        // Read only when the footer is first built. A call after that has no effect on the view.
        mLoadMoreBackgroundDrawableRes = loadMoreBackgroundDrawableRes;
    }

    /**
     * 设置上拉加载更多控件的背景颜色资源
     */
    @Override
    public void setLoadMoreBackgroundColorRes(@ColorRes int loadMoreBackgroundColorRes) {
        mLoadMoreBackgroundColorRes = loadMoreBackgroundColorRes;
    }


    /**
     * 设置加载更多时的提示文案
     */
    @Override
    public void setLoadingMoreText(String loadingMoreText) {
        // Changing this after the footer exists does not update the shown text.
        mLodingMoreText = loadingMoreText;
    }

    @Override
    public View getRefreshHeaderView() {
        return null;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void changeToPullDown() {
    }

    @Override
    public void changeToReleaseRefresh() {
    }

    @Override
    public void changeToRefreshing() {
    }

    @Override
    public void onEndRefreshing() {
    }


    @Override
    public View getLoadMoreFooterView() {
        // When load-more is disabled, no footer is ever built and callers get null.
        if(!mIsLoadingMoreEnabled){
            return null;
        }
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = View.inflate(mContext, R.layout.refresh_footer, null);
            // The background starts cleared to 0, which is transparent. The color resource is
            // applied next and the drawable last. If both are set, for example a color res and a
            // drawable res, the drawable wins because it is applied second.
            mLoadMoreFooterView.setBackgroundColor(0);
            if (mLoadMoreBackgroundColorRes != -1) {
                mLoadMoreFooterView.setBackgroundResource(mLoadMoreBackgroundColorRes);
            }
            if (mLoadMoreBackgroundDrawableRes != -1) {
                mLoadMoreFooterView.setBackgroundResource(mLoadMoreBackgroundDrawableRes);
            }
            mFooterStatusTv = (TextView) mLoadMoreFooterView.findViewById(R.id.textView1);
            mFooterChrysanthemumIv = (ImageView) mLoadMoreFooterView.findViewById(R.id.footer_arrow);
            mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
            // The footer_arrow view's background must be an AnimationDrawable, or this cast
            // throws.
            mFooterChrysanthemumAd = (AnimationDrawable) mFooterChrysanthemumIv.getBackground();
            mFooterStatusTv.setText(mLodingMoreText);
        }

        return mLoadMoreFooterView;
    }
}

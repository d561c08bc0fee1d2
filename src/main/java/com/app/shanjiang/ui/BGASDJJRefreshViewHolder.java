/*
 * A refresh-layout view holder that supplies only a pull-down header. The header is inflated once,
 * shows a loading area, and spins a circle image while release-to-refresh and refreshing are
 * active. onEndRefreshing stops the spin. A GIF view inside the header can be set or fetched, but
 * only after the header has been created.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.app.shanjiang.R;

import pl.droidsonroids.gif.GifImageView;

public class BGASDJJRefreshViewHolder extends BGARefreshViewHolder {

    private Animation animation;
    private ImageView circleLoading;
    private GifImageView loadGif;
    public BGASDJJRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            // The header is built once. circleLoading and animation are only assigned here, so the
            // state callbacks below need this to have run first.
            mRefreshHeaderView = View.inflate(mContext, R.layout.refresh_header, null);
            LinearLayout layoutLoading=(LinearLayout)mRefreshHeaderView.findViewById(R.id.refresh_header_layout);
            mRefreshHeaderView.findViewById(R.id.layoutLoading).setVisibility(View.VISIBLE);
            circleLoading=(ImageView)mRefreshHeaderView.findViewById(R.id.iv_loading_circle);
            animation = AnimationUtils.loadAnimation(mContext, R.anim.sdjj_circle);
        }
        return mRefreshHeaderView;
    }

    /**
     * mRefreshHeaderView must already exist, which means getRefreshHeaderView must have been
     * called, or the lookup throws. After the first lookup the view is cached in loadGif.
     */
    public void setLoadGIF(int gif){
        if(loadGif==null){
            loadGif=(GifImageView)mRefreshHeaderView.findViewById(R.id.loadGif);
            loadGif.setImageResource(gif);
        }else{
            loadGif.setImageResource(gif);
        }

    }
    public GifImageView getGifImage(){
        if(loadGif==null){
            loadGif=(GifImageView)mRefreshHeaderView.findViewById(R.id.loadGif);
        }
        return loadGif;
    }

    public void setLoadGIF(Bitmap bitmap){
       if(loadGif==null){
           loadGif=(GifImageView)mRefreshHeaderView.findViewById(R.id.loadGif);
           loadGif.setImageBitmap(bitmap);
       }else{
           loadGif.setImageBitmap(bitmap);
       }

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
        // The null check avoids restarting the spin when release and refreshing fire one after the
        // other. Without it, the circle would jump back to its start angle.
        if(circleLoading.getAnimation()==null){
            circleLoading.startAnimation(animation);
        }
    }

    @Override
    public void changeToRefreshing() {
        if(circleLoading.getAnimation()==null){
            circleLoading.startAnimation(animation);
        }

    }

    @Override
    public void onEndRefreshing() {
        stopCircleLoading();
    }

    /**
     * The null check makes this a no-op before the header exists. Any exception while clearing is
     * ignored.
     */
    public void stopCircleLoading(){
        if(circleLoading!=null){
            try{

                circleLoading.clearAnimation();
                if(animation!=null)
                    animation.cancel();
            }catch (Exception e){

            }
        }
    }
}

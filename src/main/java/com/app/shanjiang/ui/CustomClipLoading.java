/*
 * A frame layout that inflates the loading layout into itself and starts a spinning animation on
 * its progress image as soon as it is constructed. beginLoading makes it visible and restarts the
 * spin. loadingCompleted stops the spin and removes the view from layout with GONE.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.shanjiang.R;

public class CustomClipLoading extends FrameLayout {
    private Animation animation;
    private ImageView imageView;

    public CustomClipLoading(Context context) {
        // Every constructor funnels into the three-argument one, so init runs exactly once for
        // each instance.
        this(context, null, 0);
    }

    public CustomClipLoading(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }


    public CustomClipLoading(Context context, AttributeSet attr, int defstyle) {
        super(context, attr, defstyle);

        init(context);

    }

    private void init(Context context) {
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflating with a null root drops the layout_ attributes on the loaded root. addView then
        // gives it default frame layout parameters.
        View itemView = inflate.inflate(R.layout.loading,
                null);

        addView(itemView);

        imageView = (ImageView) findViewById(R.id.iv_progress);
        animation = AnimationUtils.loadAnimation(context, R.anim.sdjj_circle);
        // The spin starts at construction, even before beginLoading is called.
        imageView.startAnimation(animation);
    }

    public void beginLoading() {
        if (imageView != null) {
            this.setVisibility(View.VISIBLE);
            if (null != animation) animation.start();
            imageView.startAnimation(animation);
        }

    }

    public void loadingCompleted() {
        stop();
        this.setVisibility(View.GONE);
    }

    /**
     * clearAnimation detaches the animation from the view and cancel stops it. Errors are
     * swallowed, so this is harmless to call repeatedly.
     */
    public void stop() {
        if(imageView!=null){
            try{
                imageView.clearAnimation();
                if(animation!=null)
                    animation.cancel();
            }catch (Exception e){

            }
        }
    }

}

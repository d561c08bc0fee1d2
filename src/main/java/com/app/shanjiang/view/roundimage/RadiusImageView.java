/*
 * An ImageView that clips its drawing to a rounded rectangle. The radius and the circle flag are
 * read once from layout attributes. onDraw clips the canvas with a path covering the whole view
 * and then lets ImageView draw inside it.
 */
package com.app.shanjiang.view.roundimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.shanjiang.R;

/**
 * 圆角图片：按riv_radius裁剪四角，riv_isCircle为true时裁成圆形(头像)
 */
public class RadiusImageView extends ImageView {

    private float mRadius;
    private boolean mIsCircle;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        mRadius = ta.getDimension(R.styleable.RadiusImageView_riv_radius, 0);
        mIsCircle = ta.getBoolean(R.styleable.RadiusImageView_riv_isCircle, false);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // No clipping is done while the view has no size or when no rounding is set. The circle
        // flag overrides any radius.
        if (w == 0 || h == 0 || (!mIsCircle && mRadius <= 0)) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        mRect.set(0, 0, w, h);
        // For a circle the radius is half the shorter side; for example, 100x60 gives 30, which
        // turns the short sides into semicircles. Only a square view becomes a true circle.
        float radius = mIsCircle ? Math.min(w, h) / 2f : mRadius;
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

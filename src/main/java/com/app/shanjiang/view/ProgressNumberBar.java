/*
 * Shows a read-only progress bar with a money label that sits above the bar at the current
 * progress position. setProgress moves the bar, then schedules a layout-time step that sets the
 * label's left margin from the bar's measured width, so the label follows the progress. isExpire
 * switches the bar and label between two drawable styles. The label's left margin from the layout
 * file is read once at inflation and added as a fixed offset on every reposition.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.util.SpannableTextViewUtils;

/**
 * 带有文本View的SeekBar
 *
 */

public class ProgressNumberBar extends RelativeLayout {

    private SeekBar mSeekBar;
    private TextView mTextView;
    private int mTextViewPaddingLeft = 0;

    public ProgressNumberBar(Context context) {
        this(context,null);
    }

    public ProgressNumberBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressNumberBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSeekBar();
    }

    private void initSeekBar() {
        LayoutInflater.from(getContext()).inflate(R.layout.progress_number_layout, this, true);
        mSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        // Disabled so the user cannot drag it; the bar only displays values set through
        // setProgress.
        mSeekBar.setEnabled(false);
        mTextView = (TextView) findViewById(R.id.progress_number_tv);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTextView.getLayoutParams();
        // Kept as the base offset because setMarginLeftForTextView overwrites leftMargin each
        // time; without this copy, repeated calls would lose the margin from the layout file.
        mTextViewPaddingLeft = layoutParams.leftMargin;
    }
    
    public void setProgress(int progress,String moneyText) {
        if (mSeekBar != null) {
            mSeekBar.setProgress(progress);
            setMarginLeftForTextView(progress);
        }
        // The label text is set even when the seek bar is missing; the value 11 is simply passed
        // through to the helper.
        SpannableTextViewUtils.setMoneySpannable(mTextView,11,moneyText);
    }

    /** 判断是否过期 */
    public void isExpire(boolean expire) {
        mSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),expire?R.drawable.withdraw_deposit_seek_bar_default_bg:R.drawable.withdraw_deposit_seek_bar_progress_bg));
        mTextView.setBackgroundResource(expire?R.drawable.shape_progress_money_default_bg:R.drawable.shape_progress_money_bg);
    }

    /**
     * 根据 progress 值动态调整文本View的marginLeft值
     * @param progress
     */
    private void setMarginLeftForTextView(final int progress) {
        if (mSeekBar != null && mTextView != null) {
            // Posted to the bar's message queue so the code runs after layout; before layout
            // getWidth() returns 0 and the label would end up at the left edge.
            mSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
                    int seekBarCanMoveWidth = mSeekBar.getWidth() - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
                    // Scales progress to the drawable track width, e.g. progress 50, max 100 and a
                    // 600 px track give 300 px.
                    textViewParams.leftMargin = (int) ((float) progress/ mSeekBar.getMax()*seekBarCanMoveWidth);
                    // Shifts by the right padding and back by half the label width to centre it,
                    // then adds the layout margin; e.g. 300 + 20 - 80/2 + 10 = 290.
                    textViewParams.leftMargin += (mSeekBar.getPaddingRight() - mTextView.getWidth()/2 + mTextViewPaddingLeft);
                    mTextView.setLayoutParams(textViewParams);
                    // The label is made visible only after its first positioning.
                    mTextView.setVisibility(VISIBLE);
                }
            });
        }
    }
}

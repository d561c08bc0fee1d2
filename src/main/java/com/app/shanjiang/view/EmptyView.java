/*
 * Displays a placeholder with two alternative blocks inflated from one layout: a plain
 * image-and-text block, and a block with an image, text and a RoundButton. Construction reads up
 * to four resource ids from the EmptyView styleable, inflates the layout and finds the child
 * views. It then pushes any non-zero ids into those views through the same setters callers use
 * later. updateEmptyType picks which block is visible, the setters return this for chaining, and
 * button taps go to an EmptyButtonClickListener.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.view.drawable.RoundButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyView extends FrameLayout {

    public static final int NO_BUTTON_EMPTY_VIEW = 31;  // 无按钮
    public static final int YES_BUTTON_EMPTY_VIEW = 47; // 有按钮

    /**
     * Limits updateEmptyType arguments to the two constants above at compile time; SOURCE
     * retention leaves nothing at runtime.
     */
    @IntDef({NO_BUTTON_EMPTY_VIEW,
            YES_BUTTON_EMPTY_VIEW,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface EmptyViewMarker {

    }

    private Context mContext;
    private View mEmptyNoClickLayout;              // 没有按钮
    private ImageView mIvEmptyDataIcon;
    private TextView mEmptyNoClickTextView;

    private View mEmptyClickLayout;               // 有按钮点击事件
    private ImageView mIvEmptyClick;
    private RoundButton mClickButton;
    private TextView  mTvEmptyClickTextView;

    /**
     * Resource ids taken from XML attributes; 0 means the attribute was absent, and the matching
     * view then keeps its layout default.
     */
    private int mEmptyClickImages = 0;
    private int mEmptyStrRes = 0;

    private int mEmptyNoClickStrRes = 0;
    private int mEmptyNoClickImaRes = 0;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and attributes must be read before initView because bindView
     * applies the stored ids as soon as it finds the views.
     */
    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        //获取自定义属性
        getAttrArray(attrs);
        initView();
    }

    private void getAttrArray(AttributeSet attrs) {
        // Values are read by styleable index: 0 is the button-block image, 1 the button-block
        // text, 2 the plain-block image and 3 the plain-block text; getResourceId returns 0 for a
        // missing attribute.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        mEmptyClickImages = typedArray.getResourceId(0, 0);
        mEmptyStrRes = typedArray.getResourceId(1, 0);

        mEmptyNoClickStrRes = typedArray.getResourceId(3, 0);
        mEmptyNoClickImaRes = typedArray.getResourceId(2, 0);

        // Recycling hands the TypedArray back to the framework, so nothing may be read from it
        // after this line.
        typedArray.recycle();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.empty_layout, this);
        bindView();
    }

    private void bindView() {
        mEmptyNoClickLayout = findViewById(R.id.empty_data_layout);
        mIvEmptyDataIcon =  findViewById(R.id.iv_empty_data_icon);
        mEmptyNoClickTextView = findViewById(R.id.tv_empty_data_content);

        mEmptyClickLayout = findViewById(R.id.empty_data_layout_click);
        mIvEmptyClick = findViewById(R.id.iv_empty_data_click_icon);
        mTvEmptyClickTextView = findViewById(R.id.tv_empty_data_click_content);
        mClickButton = findViewById(R.id.empty_click_button);

        // Zero checks skip unset attributes, so setImageResource and getString are never given id
        // 0.
        if (mEmptyClickImages != 0) {
            setEmptyClickImageRes(mEmptyClickImages);
        }

        if (mEmptyStrRes != 0) {
            setEmptyClickTextContent(mEmptyStrRes);
        }

        if (mEmptyNoClickImaRes != 0) {
            setEmptyNoButtonImageRes(mEmptyNoClickImaRes);
        }

        if (mEmptyNoClickStrRes != 0) {
            setEmptyNoButtonTextContent(mEmptyNoClickStrRes);
        }
    }

    /**
     * Any other value falls through the switch and leaves both blocks as they were; for example,
     * YES_BUTTON_EMPTY_VIEW shows the button block and takes the plain block out of layout with
     * GONE.
     */
    public EmptyView updateEmptyType(@EmptyViewMarker int emptyViewMarker) {
        switch (emptyViewMarker) {
            case NO_BUTTON_EMPTY_VIEW:
                mEmptyClickLayout.setVisibility(GONE);
                mEmptyNoClickLayout.setVisibility(VISIBLE);
                break;
            case YES_BUTTON_EMPTY_VIEW:
                mEmptyClickLayout.setVisibility(VISIBLE);
                mEmptyNoClickLayout.setVisibility(GONE);
                break;
        }
        return this;
    }

    public EmptyView setEmptyNoButtonImageRes(@DrawableRes int drawableRes) {
        mIvEmptyDataIcon.setImageResource(drawableRes);
        return this;
    }

    /**
     * String-resource overloads resolve the text with the stored context and delegate to the
     * CharSequence overload.
     */
    public EmptyView setEmptyNoButtonTextContent(@StringRes int strRes) {
        setEmptyNoButtonTextContent(mContext.getString(strRes));
        return this;
    }

    public EmptyView setEmptyNoButtonTextContent(CharSequence strRes) {
        mEmptyNoClickTextView.setText(strRes);
        return this;
    }

    public EmptyView setEmptyClickImageRes(@DrawableRes int drawableRes) {
        mIvEmptyClick.setImageResource(drawableRes);
        return this;
    }

    public EmptyView setEmptyClickTextContent(@StringRes int strRes) {
        setEmptyClickTextContent(mContext.getString(strRes));
        return this;
    }

    public EmptyView setEmptyClickTextContent(CharSequence strRes) {
        mTvEmptyClickTextView.setText(strRes);
        return this;
    }

    public EmptyView setEmptyButtonTextContent(@StringRes int strRes){
        setEmptyButtonTextContent(mContext.getString(strRes));
        return this;
    }

    public EmptyView setEmptyButtonTextContent(CharSequence strRes) {
        mClickButton.setText(strRes);
        return this;
    }

    /**
     * A null listener is ignored, so the button keeps whatever click listener it had; a non-null
     * one replaces it and receives the clicked button view.
     */
    public EmptyView setEmptyButtonClickListener(final EmptyButtonClickListener emptyButtonClickListener) {
        if (emptyButtonClickListener != null) {
            mClickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    emptyButtonClickListener.emptyButtonClick(view);
                }
            });
        }
        return this;
    }


    public interface EmptyButtonClickListener {
        void emptyButtonClick(View view);
    }

}

/*
 * Builds a horizontal, centered row holding a single-line label and an arrow icon. The constructor
 * creates both children, copies the layout's android:text into the label and shows the arrow
 * pointing down. After that, setChecked changes the selected state and the arrow direction
 * together, while setText and setTextColor change only the label.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * 筛选栏下拉按钮：文字+箭头。下拉列表收起时箭头朝下，展开时朝上
 */
public class DropdownButton extends LinearLayout {

    private TextView mTextView;
    private ImageView mArrowView;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mTextView = new TextView(context);
        // The size is in sp, so the label follows the user's font scale.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.main_text_color));
        mTextView.setSingleLine(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mArrowView = new ImageView(context);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4 dp is converted to pixels for the current density, e.g. 8 px at density 2.0.
        arrowParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        addView(mArrowView, arrowParams);
        // 布局里的android:text作为初始文字
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        // The TypedArray must be recycled once it has been read; if the layout has no text, the
        // label stays empty.
        a.recycle();
        if (text != null) {
            mTextView.setText(text);
        }
        // Starts unselected with the arrow down, the collapsed state.
        setChecked(false, true);
    }

    /**
     * @param checked 是否选中(选中时按钮高亮)
     * @param isDown  箭头是否朝下(下拉列表收起)
     */
    public void setChecked(boolean checked, boolean isDown) {
        // Selected state is passed on to the child views, so selector-based colors and drawables
        // on the label and arrow react too.
        setSelected(checked);
        mArrowView.setImageResource(isDown ? R.drawable.collection_down : R.drawable.collection_up);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setTextColor(int colorRes) {
        // Takes a color resource id, not an ARGB value; ContextCompat.getColor resolves it against
        // the current theme.
        mTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}

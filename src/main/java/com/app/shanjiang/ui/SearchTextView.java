/*
 * Extends a text field with a clear icon, taken from the right compound drawable set on the view.
 * A text watcher hides the icon while the field is empty and shows it once the field holds text. A
 * touch listener treats a finger lifted inside the icon's strip at the right edge as a clear
 * request. It then empties the field and notifies the one callback that all instances share
 * through a static field.
 */
package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Class description:搜索框控件
 */
@SuppressLint("AppCompatCustomView")
public class SearchTextView extends EditText {
    private Drawable[] compoundDrawables; // Left, top, right, bottom
    private Drawable clearDrawable;
    private int clearDrawableWidth;

    /**
     * Static, so one callback serves every instance, and each setClearCallBack call replaces it.
     */
    static ClearCallBack callbackImpl;

    public interface ClearCallBack {
        void clearAllUi();
    }
    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        compoundDrawables = getCompoundDrawables();
        clearDrawable = compoundDrawables[2];
        // Width of the tap zone, measured from the right edge; for example, icon bounds of 40 px,
        // right padding of 16 and drawable padding of 8 give 64.
        clearDrawableWidth = clearDrawable.getBounds().width() + getPaddingRight() + getCompoundDrawablePadding();
        displayClearDrawable(false);
        addTextChangedListener(new DisplayClearDrawableListener(this));
        setOnTouchListener(new ClickClearDrawableListener(this));
    }
    private void displayClearDrawable(boolean display) {
        // Re-applies the saved left, top and bottom drawables and swaps only the right slot
        // between the icon and nothing.
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], display ? compoundDrawables[2] : null, compoundDrawables[3]);
    }

    public static class DisplayClearDrawableListener implements TextWatcher {
        private final SearchTextView txt; // read-only.

        DisplayClearDrawableListener(SearchTextView searchTextView) {
            this.txt = searchTextView;
        }

        public void afterTextChanged(Editable s) {
            if (txt.getText().length() > 0) {
                txt.displayClearDrawable(true);
            } else {
                txt.displayClearDrawable(false);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
    public static class ClickClearDrawableListener implements View.OnTouchListener {
        private final SearchTextView txt;

        ClickClearDrawableListener(SearchTextView searchTextView) {
            this.txt = searchTextView;
        }

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // With a 500 px wide view and a 64 px zone, only lifts with x above 436 count
                    // as hitting the icon.
                    if ((int) event.getX() > (v.getWidth() - txt.clearDrawableWidth)) {
                        // On an empty field the event falls through to normal handling and no
                        // callback fires.
                        if (!TextUtils.isEmpty(txt.getText())) {
                            txt.setText("");
                            int tempInputType = txt.getInputType();
                            // The up event is forwarded to the view's own touch handling while its
                            // input type is TYPE_NULL, then the previous type is restored.
                            txt.setInputType(InputType.TYPE_NULL);
                            txt.onTouchEvent(event);
                            txt.setInputType(tempInputType);
                            if(callbackImpl != null){
                                callbackImpl.clearAllUi();
                            }
                            // Returning true consumes the event, so the view does not handle it a
                            // second time after the manual forward.
                            return true;
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }


    public static void setClearCallBack(ClearCallBack callBackImpl){
        callbackImpl = callBackImpl;
    }

}

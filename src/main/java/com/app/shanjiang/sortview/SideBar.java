/*
 * Vertical index strip drawn from a list of SideBarEntity rows. updadeData swaps the list and
 * schedules a redraw. onDraw centres the rows vertically, with each row one thirtieth of the view
 * height, and touch handling maps a y coordinate back to a row. The touched row is kept in choose,
 * drawn in blue and bold, and reported to the listener, while the optional TextView shows its
 * letter as long as the finger is down. With fristDrawable set, row 0 is drawn as a location
 * bitmap instead of its letter.
 */
package com.app.shanjiang.sortview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {


    /**
     * Replaced wholesale by updadeData; onDraw and touch handling both read whatever list is
     * current.
     */
    List<SideBarEntity> sideBarList = new ArrayList<SideBarEntity>();
    /**
     * Rows are height / 30 tall no matter how many entries exist, so more than 30 entries extend
     * past the view's top and bottom.
     */
    private static final int MAX_SECTION_COUNT = 30;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means no row is touched; ACTION_UP and ACTION_CANCEL reset it to that value.
     */
    private int choose = -1;// 菜单索引值
    private Paint paint = new Paint();
    private TextView mTextDialog;
    private Paint imagePaint;// 绘制ImageSection的画笔
    private Matrix imageSectionMatrix;
    private float drawBeginY;// 首个section开始绘制的Y坐标,部分范围为空白
    private float drawEndY;// 最后一个section结束绘制的Y清空,部分范围为空白
    private float sectionHeight;// 每个section的高度
    private float sectionFontSize;
    private float letterSize = 0f;
    private RectF imageSectionRect;// 绘制ImageSection的矩形
    private boolean fristDrawable = false;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageSectionMatrix = new Matrix();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置首项是否绘制为定位图标
     *
     * @param fristDrawable
     */
    public void setFristDrawable(boolean fristDrawable) {
        this.fristDrawable = fristDrawable;
    }

    /**
     * 更新数据源
     *
     * @param data
     */
    public void updadeData(List<SideBarEntity> data) {
        sideBarList = data;
        postInvalidate();
    }

    /**
     * 为SideBar设置显示字母的TextView
     *
     * @param mTextDialog
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * On OutOfMemoryError it prints the trace, requests a GC and calls itself with one fewer
     * retry, returning null once retries run out; with retryCount 1 there are at most two
     * attempts.
     */
    public Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap of its intrinsic size by drawing it onto a
     * canvas backed by that bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {


        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = createBitmapSafely(width, height, Bitmap.Config.ARGB_8888, 1);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);// 将drawable画在画板上
        return bitmap;
    }

    /**
     * Returns {width, height}, where height is the paint's line height (descent minus ascent plus
     * leading) rather than the glyph bounds.
     */
    private float[] measureText(Paint paint, String str) {
        float[] size = new float[2];
        float width = paint.measureText(str);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = fm.descent - fm.ascent + fm.leading;
        size[0] = width;
        size[1] = height;
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        float dián = Util.dip2px(getContext(), 18f);
        height = getHeight();
        int mX = width / 2;

        // Integer division: a 610-pixel view gives sectionHeight 20, so 8 entries span 160 pixels
        // and begin at drawBeginY (610 - 160) / 2 = 225.
        sectionHeight = height / MAX_SECTION_COUNT;
        float fullSectionH = sideBarList.size() * sectionHeight;
        drawBeginY = (height - fullSectionH) / 2;
        drawEndY = drawBeginY + fullSectionH;


        // Baseline for row 0: the block top plus half a row, less half of sectionFontSize; each
        // row then adds i * sectionHeight to it.
        float mY = (height / 2) - (fullSectionH / 2) + (sectionHeight / 2) - (sectionFontSize / 2);


        int sectionSize = sideBarList.size();

        paint.setTextSize(Util.dip2px(getContext(), 11f));
        paint.setTextAlign(Paint.Align.CENTER);
        // The width of "M" at 11dp sets the square size used for the location icon, which is
        // centred on mX.
        letterSize = measureText(paint,"M")[0];
        imageSectionRect = new RectF(0, 0, letterSize, letterSize);
        boolean findOne = false;
        for (int i = 0; i < sectionSize; i++) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#ff4f20"));
            if (i == 0 && fristDrawable) {
                Drawable drawable = getResources().getDrawable(R.drawable.location);
                canvas.drawBitmap(drawableToBitmap(drawable), mX - letterSize / 2, mY + i * sectionHeight, imagePaint);
                canvas.save();
                findOne = true;
            } else {
                // After the icon row, the baseline is pushed down by letterSize once for all later
                // rows, because findOne is cleared right away and mY keeps the shift.
                if(findOne) mY += letterSize;
                findOne = false;
                paint.setAntiAlias(true);
                paint.setTextSize(Util.dip2px(getContext(), 11f));

                // The selected row overrides colour and bold; paint.reset() after each letter
                // clears these along with size and alignment, which is why both are set again each
                // iteration.
                if (i == choose) {
                    paint.setColor(Color.parseColor("#3399ff"));
                    paint.setFakeBoldText(true);
                }
                canvas.drawText(sideBarList.get(i).getLetter(), mX, mY + i * sectionHeight, paint);
                // 画笔重置
                paint.reset();
            }
        }
    }

    /**
     * Offset from drawBeginY divided by row height, clamped to the list: with drawBeginY 225 and
     * sectionHeight 20, y 270 gives 2 and y 100 gives 0. On an empty list it can return -1, which
     * the bounds check in dispatchTouchEvent filters out.
     */
    private int getSectionIndex(float y) {
        int index = (int) ((y - drawBeginY) / sectionHeight);
        if (index <= 0) {
            return 0;
        } else if (index >= sideBarList.size()) {
            return sideBarList.size() - 1;
        } else {
            return index;
        }
    }

    /**
     * Every event is consumed. ACTION_UP and ACTION_CANCEL hide the overlay and clear the selection. Any other
     * action shows the background and notifies only when the row changes, passing the entry's list
     * index as a string.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标

        // Snapshot taken before the switch so a move within the same row can be told apart from a
        // change of row.
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        final int c = getSectionIndex(y);// 点击位置对应的section索引

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.sidebar_background);
                // Repeated move events inside the same row only refresh the background; no
                // callback and no redraw follow.
                if (oldChoose != c) {
                    final int size = sideBarList.size();
                    if (c >= 0 && c < size) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(sideBarList.get(c).getOnListViewIndex() + "");
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(sideBarList.get(c).getLetter());
                            mTextDialog.setVisibility(VISIBLE);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * Single callback, fired from dispatchTouchEvent each time the touched row changes.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}

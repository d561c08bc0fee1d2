/*
 * Builds a row of tab headers, one per supplied popup view, and drops the matching popup below the
 * row when a tab is tapped; tapping the same tab or pressing back closes it. The open tab is
 * tracked in selectPosition, with -1 meaning none. Opening, closing, checkbox changes and filter
 * deletion all end in OnTopClickListener.updateData, so that listener must be set before the user
 * interacts. When there is no category view, tab 0 becomes an in-stock checkbox instead of a popup
 * tab, and tab 1 opens a CustomFilterDialog when one is given. setValue must run before any method
 * that reads tabViews, and addFilterResultLayout adds a second row listing the chosen filter
 * values.
 */
package com.app.shanjiang.view.expandtab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataFilter;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.ui.CustomFilterDialog;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpandTabView extends LinearLayout implements
        PopupWindow.OnDismissListener{
    private Context mContext;
    private PopupWindow popupWindow;
    
    private int displayWidth;
    private int displayHeight;
    private CustomFilterDialog customFilterDialog;

    /**
     * Popup content views indexed by tab position; setValue creates exactly one tab per entry, so
     * indexes here and in tabViews line up.
     */
    private ArrayList<View> mPopupViewArray;
    /**
     * Index of the tab whose popup is open, or -1 when none is; set by clk and reset by
     * onPressBack.
     */
    private int selectPosition = -1;
    private boolean isSpec;
    private boolean isBrand;
    
    int changeTxtIndex = -1;
    private RelativeLayout filterReLayout;
    private LinearLayout filterlinLayout;
    
    /**
     * Only the value 1 changes anything: each tab then gets setStyle(View) at build time, so it
     * must be set before setValue.
     */
    private int style = -1;
    private boolean hasCatView;
    
    
    
    private boolean defaultChecked = true;
    /**
     * Pending refresh, set when the checkbox changes while a popup is showing; it is passed on in
     * the next updateData call from onPressBack or fragmentOnKeyBack and then cleared.
     */
    private boolean forceUpdate;
    
    private OnTopClickListener mOnTopClickListener;
    private OnCloseClickListener onCloseClickListener;

    View[] tabViews;
    /**
     * True marks a tab disabled by setNoClick; setUpdateSeleView skips disabled tabs so their
     * greyed look is kept.
     */
    boolean []viewNoClicks;

    private boolean isAttention;

    public ExpandTabView(Context context) {
        super(context);
        init(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public void setNeedChangeTxtIndex(int needChangeTxtIndex) {
        this.changeTxtIndex = needChangeTxtIndex;
    }

    /**
     * Returns early for a tab that is not disabled, so it only undoes setNoClick; the arrow
     * drawable is left greyed until the next setUpdateSeleView redraws it.
     */
    public void setCanClick(int position){
        if(!viewNoClicks[position]){
            return;
        }
        View tabview = tabViews[position];
        tabview.setOnClickListener(clk);
        viewNoClicks[position] = false;
        TextView tv = tabview.findViewById(R.id.txt);
        tv.setTextColor(Color.parseColor("#3b0303"));
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Removing the listener means clk can no longer fire for this tab, so it can't be selected.
     */
    public void setNoClick(int position){
        View tabview= tabViews[position];
        tabview.setOnClickListener(null);
        viewNoClicks[position]=true;
        TextView tv = tabview.findViewById(R.id.txt);
        tv.setTextColor(Color.parseColor("#d3d0d0"));
        Drawable drawable = this.getResources().getDrawable(R.drawable.collection_down_dis);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    public void setTopTitle(int position, String title) {
        View view = tabViews[position];
        TextView tv = (TextView) view.findViewById(R.id.txt);
        tv.setText(title);
    }
    
    /**
     * CheckBox.setChecked notifies its listener only when the state changes, so on tab 0 with a
     * stock checkbox this can trigger updateData.
     */
    public void isShowGoods(int position,boolean isShow){
        View view = tabViews[position];
        CheckBox cb = (CheckBox) view.findViewById(R.id.sp_top_sele_havegoods);
        cb.setChecked(isShow);
    }
    
    public void setDefaultChecked(boolean isChecked) {
        this.defaultChecked = isChecked;
    }
    
    public void setStyle(int style) {
        this.style = style;
    }

    @SuppressLint("ResourceAsColor")
    private void setStyle(View view) {
        TextView tv = (TextView) view.findViewById(R.id.txt);
        tv.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        Drawable drawable = this.getResources().getDrawable(R.drawable.collection_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Array sizes come from mViewArray, so mTextArray needs at least as many entries; index 0 is
     * never read when hasCatView is false and hasGood is false.
     */
    public void setValue(ArrayList<View> mViewArray, String[] mTextArray,boolean hasCatView,CustomFilterDialog customFilterDialog,boolean hasGood) {

        if (mContext == null) {
            return;
        }
        this.customFilterDialog = customFilterDialog;
        this.hasCatView=hasCatView;
        mPopupViewArray = mViewArray;
        tabViews =new View[mViewArray.size()];
        viewNoClicks =new boolean[mViewArray.size()];
        // Vertical so the tab row and the filter result row added later stack one above the other.
        this.setOrientation(LinearLayout.VERTICAL);
        // Horizontal by default; every tab gets weight 1, so the row's width is shared equally
        // among visible tabs.
        LinearLayout layout = new LinearLayout(mContext);

        for (int i = 0; i < tabViews.length; i++) {
            LayoutParams layout_params = new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            layout_params.weight = 1.0f;
            tabViews[i] = View.inflate(mContext, R.layout.sp_top_sele, null);
            if (style == 1) {
                setStyle(tabViews[i]);
            }
            // Without a category view, tab 0 is either hidden or turned into the stock checkbox
            // and gets no click listener, so it can never open a popup.
            if (!hasCatView){
                if (i == 0){
                    if (!hasGood){
                        tabViews[i].setVisibility(View.GONE);
                    }else {
                        layout_params.weight = 1.0f;
                        CheckBox checkBox = (CheckBox)tabViews[i].findViewById(R.id.sp_top_sele_havegoods);
                        ((TextView)tabViews[i].findViewById(R.id.txt)).setVisibility(View.GONE);
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(defaultChecked);
                        checkBox.setText(mTextArray[i]);
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // While a popup is open the refresh is deferred through
                                // forceUpdate and sent when the popup closes; otherwise updateData
                                // runs at once.
                                if (popupWindow != null){
                                    if (!popupWindow.isShowing()){
                                        mOnTopClickListener.updateData(isChecked, true ,true,false);
                                    }else {
                                        forceUpdate = true;
                                    }
                                }else {
                                    mOnTopClickListener.updateData(isChecked, true ,true,false);
                                }
                            }
                        });
                    }
                }else {
                    layout_params.weight = 1.0f;
                    TextView tv = (TextView) tabViews[i].findViewById(R.id.txt);
                    tv.setText(mTextArray[i]);
                    tabViews[i].setOnClickListener(clk);
                }
            }else {
                TextView tv = (TextView) tabViews[i].findViewById(R.id.txt);
                tv.setText(mTextArray[i]);
                tabViews[i].setOnClickListener(clk);
            }
            // clk reads this tag as the tab index, including for a hidden tab 0.
            tabViews[i].setTag(i);
            layout.addView(tabViews[i], layout_params);
        }
        this.addView(layout);
    }
    
    /**
     * The result row is inflated once and reused; its labels are cleared and rebuilt on each call.
     * A filter with values "S" and "M" named "Size" gives the label "Size:S,M".
     */
    public void addFilterResultLayout(DataFilter[] filterNames){
        if (filterReLayout == null){
            filterReLayout = (RelativeLayout)getResultLayout();
        }
        if (filterlinLayout == null){
            filterlinLayout = (LinearLayout)filterReLayout.findViewById(R.id.sp_top_filter_result_lin);
        }
        filterlinLayout.removeAllViews();
        for (int i=0;i<filterNames.length;i++){
            StringBuilder sb = new StringBuilder();
            // A filter with no selected names adds no label; otherwise selectPosition must hold at
            // least one entry because get(0) is read.
            int  size = filterNames[i].selectNameForTypeId.size();
            if (size==0){
            }else {
                // In attention mode a filter is shown only when its first selected position is not
                // 0; otherwise only a single selection at position 0 is skipped, so two selections
                // starting at 0 still get a label.
                if (isAttention){
                    if (filterNames[i].selectPosition.get(0)!=0){
                        sb.append(filterNames[i].name+":");
                        for (int j=0;j<size;j++){
                            if (j==0){
                                sb.append(filterNames[i].selectNameForTypeId.get(j));
                            }else {
                                sb.append(","+filterNames[i].selectNameForTypeId.get(j));
                            }
                        }
                        TextView textView = (TextView)LayoutInflater.from(mContext).inflate(R.layout.sp_top_filter_result, null);
                        textView.setText(sb.toString());
                        filterlinLayout.addView(textView);
                    }
                }else {
                    if (size==1&&filterNames[i].selectPosition.get(0)==0){
                    }else {
                        sb.append(filterNames[i].name+":");
                        for (int j=0;j<size;j++){
                            if (j==0){
                                sb.append(filterNames[i].selectNameForTypeId.get(j));
                            }else {
                                sb.append(","+filterNames[i].selectNameForTypeId.get(j));
                            }
                        }
                        TextView textView = (TextView)LayoutInflater.from(mContext).inflate(R.layout.sp_top_filter_result, null);
                        textView.setText(sb.toString());
                        filterlinLayout.addView(textView);
                    }
                }
            }
            // Checked on each pass, so the row is added to this view at most once; with an empty
            // filterNames array the loop body never runs and the row is neither added nor shown.
            if (!filterLayoutAlrAdd(filterReLayout)){
                LayoutParams layout_params = new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                this.addView(filterReLayout, layout_params);
            }
            // The row is visible only while it holds at least one label.
            if (filterlinLayout.getChildCount()>0){
                filterReLayout.setVisibility(View.VISIBLE);
            }else {
                filterReLayout.setVisibility(View.GONE);
            }
            // The delete button reports with isCatDel true and then calls onCloseClickListener, so
            // both listeners must be set before it is tapped.
            filterReLayout.findViewById(R.id.sp_top_filter_result_delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterReLayout.setVisibility(View.GONE);
                    mOnTopClickListener.updateData(showStockIsVisible(),true,true,true);
                    onCloseClickListener.onCloseClick();
                }
            });
        }
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void hideFilterLayout(){
        if (filterReLayout != null){
            filterReLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Also stores the new view in filterReLayout as a side effect.
     */
    private View getResultLayout() {
        filterReLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.sp_top_filter_result_rela_layout, null);
        return filterReLayout;
    }

    /**
     * Compares by identity against direct children only.
     */
    private boolean filterLayoutAlrAdd(RelativeLayout relativeLayout){
        for (int i=0;i<this.getChildCount();i++){
            View view = this.getChildAt(i);
            if (view == relativeLayout){
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws the tab arrows: up for selectPosition, down for every other enabled tab. Both style
     * branches set the same drawables; only the non-style-1 branch resets the text color, so style
     * 1 keeps the color from setStyle.
     */
    void setUpdateSeleView(){
        for (int i = 0; i < tabViews.length; i++) {
            if (!viewNoClicks[i]){
                View view = tabViews[i];
                boolean isSel = false;
                if (i == selectPosition){
                    isSel = true;
                }else {
                    isSel = false;
                }
                if (hasCatView){
                }else {
                    if (i == 0){
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.sp_top_sele_havegoods);
                        checkBox.setTextColor(Color.parseColor("#333333"));
                    }
                }
                TextView tv = (TextView) view.findViewById(R.id.txt);
                if (style == 1) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            isSel ? R.drawable.collection_up
                                    : R.drawable.collection_down, 0);
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            isSel ? R.drawable.collection_up
                                    : R.drawable.collection_down, 0);
                    tv.setTextColor(Color.parseColor("#3b0303"));
                }
            }

        }
    }

    public void setOnTopClickListener(OnTopClickListener mTopClickListener) {
        mOnTopClickListener = mTopClickListener;
    }

    /**
     * Returns false when an open popup was closed and true otherwise. On the closing path
     * updateData runs twice, once inside onPressBack and once here; by the second call forceUpdate
     * has already been cleared, so it passes false.
     */
    public boolean fragmentOnKeyBack(boolean isScroll) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                onPressBack(false);
                mOnTopClickListener.updateData(getShowStockStatus(),forceUpdate,true,false);
                forceUpdate = false;
                return false;
            }else {
                // Popup exists but is closed: reports with isTrue false, then finishes the
                // activity only when isScroll is true.
                mOnTopClickListener.updateData(getShowStockStatus(),forceUpdate,false,false);
                forceUpdate = false;
                if (isScroll) {
                    // mContext must be an Activity, as init also requires.
                    Activity activity = (Activity) mContext;
                    // The page aspect is told about the finish call before it happens, using the
                    // static descriptor for this branch.
                    PageAspect.aspectOf().onfinishJoinPoint(Factory.makeJP(finishPointPopup, this, activity));
                    activity.finish();
                }
                return true;
            }
        } else {
            // No popup was ever created, so no updateData call is made on this path.
            if (isScroll) {
                Activity activity = (Activity) mContext;
                PageAspect.aspectOf().onfinishJoinPoint(Factory.makeJP(finishPointNoPopup, this, activity));
                activity.finish();
            }
            return true;
        }
    }

    /**
     * Returns false whenever tab 0's checkbox is not VISIBLE, regardless of its checked state.
     */
    public boolean getShowStockStatus() {
        CheckBox checkBox = (CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods);
        if (checkBox.getVisibility() == VISIBLE){
            return checkBox.isChecked();
        }
        return false;
    }

    public void setShowStockStatus(boolean status) {
        CheckBox checkBox = (CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods);
        checkBox.setChecked(status);
    }

    /**
     * setTextSize(float) takes scaled pixels, and both the checkbox and the plain label of every
     * tab are changed.
     */
    public void setCheckBoxTextSize(int textSize) {
        for (int i=0;i<tabViews.length;i++){
            CheckBox checkBox = (CheckBox) tabViews[i].findViewById(R.id.sp_top_sele_havegoods);
            checkBox.setTextSize(textSize);
            ((TextView)tabViews[i].findViewById(R.id.txt)).setTextSize(textSize);
        }
    }

    public void setBargianDrawables() {
        CheckBox checkBox = (CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods);
        checkBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.juzan_select),null,null,null);
    }

    /**
     * True only when setValue built tab 0 as the stock checkbox, that is, hasCatView false and
     * hasGood true.
     */
    public boolean showStockIsVisible() {
        CheckBox checkBox = (CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods);
        return checkBox.getVisibility() == VISIBLE;
    }

    public interface OnTopClickListener{
        void updateData(boolean showStock,boolean isCheckSpec,boolean isTrue,boolean isCatDel);
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    /**
     * Opens the popup for selectPosition; without a category view tab 0 has no popup, so selecting
     * it does nothing here.
     */
    private void startAnimation() {
        if (hasCatView){

        }else {
            if (selectPosition == 0){
                return;
            }
        }

        if (mPopupViewArray == null || mPopupViewArray.get(selectPosition) == null) {
            return;
        }

        // The window is created once with the first selected view and reused; later tabs only swap
        // its content in showPopup.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mPopupViewArray.get(selectPosition),
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.popupWindowAnimation);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sp_top_bg));
        }
        // Tapping the popup's R.id.layout child closes it like pressing back.
        mPopupViewArray.get(selectPosition).findViewById(R.id.layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPressBack(false);
            }
        });
        if (!popupWindow.isShowing()) {
            showPopup(selectPosition);
        } else {
            // the new popup is shown from onDismiss once the current one is gone
            View shownView = popupWindow.getContentView();
            if (shownView instanceof ViewBaseAction) {
                ((ViewBaseAction) shownView).hide();
            }
            // Registered only for this switch; onDismiss shows the new tab's popup and clears
            // itself, so ordinary dismissals don't reopen anything.
            popupWindow.setOnDismissListener(this);
            popupWindow.dismiss();
        }
    }

    /**
     * With a filter dialog set, tab 1 opens the dialog and leaves selectPosition unchanged. For
     * example, with tab 2 open, tapping tab 3 sets selectPosition to 3, dismisses tab 2's popup
     * and shows tab 3's from onDismiss; tapping tab 3 again closes it.
     */
    View.OnClickListener clk = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag();
            
            if (tag==1&&customFilterDialog!=null){
                customFilterDialog.show();
                return;
            }
            
            if (tag != selectPosition) {
                selectPosition = tag;
                startAnimation();
                setUpdateSeleView();
            } else {
                onPressBack(false);
            }
        }
    };

    /**
     * show() is called on the view at selectPosition, while the content comes from
     * whichPopupWindow; both callers pass selectPosition, so they match.
     */
    private void showPopup(int whichPopupWindow) {
        View v = mPopupViewArray.get(selectPosition);
        if(v instanceof ViewBaseAction){
        	((ViewBaseAction)v).show();
        }
        // Content is replaced only when it differs, so reopening the same tab keeps the current
        // view.
        if(popupWindow.getContentView()!=mPopupViewArray.get(whichPopupWindow)){
            popupWindow.setContentView(mPopupViewArray.get(whichPopupWindow));
        }
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(ExpandTabView.this, 0, 0);
        } else {
            // 适配 android 7.0
            // ajust height to available height
            Rect r = new Rect();
            ExpandTabView.this.getGlobalVisibleRect(r);
            // Height is the screen height minus this view's bottom on screen, e.g. 1920 - 400 =
            // 1520 px, so the popup fills the space below the tabs.
            int h = getResources().getDisplayMetrics().heightPixels - r.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(ExpandTabView.this, 0, 0);
        }
    }

    /**
     * Always reports updateData with reflash as the refresh flag (or with a pending refresh when an
     * open popup is closed), and returns true only if an open popup was closed.
     */
    public boolean onPressBack(boolean reflash) {
        MainApp.debugLog("test","onPressBack");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Must run before selectPosition is reset, because hideView reads it to find the open
            // view.
            hideView();
            selectPosition = -1;
            setUpdateSeleView();
            // Keeps a refresh deferred by the checkbox even when reflash is false.
            forceUpdate = forceUpdate || reflash;
            mOnTopClickListener.updateData(getShowStockStatus(),forceUpdate,true,false);
            forceUpdate = false;
            return true;
        } else {
            // No popup is open, so any pending value is replaced by reflash before reporting.
            forceUpdate = reflash;
            mOnTopClickListener.updateData(getShowStockStatus(),forceUpdate,true,false);
            forceUpdate = false;
            return false;
        }
    }

    public boolean popupWindowIsShow(){
        if (popupWindow != null){
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Dismisses without resetting selectPosition, redrawing tabs or notifying the listener, unlike
     * onPressBack.
     */
    public void closePopupWindow(){
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    /**
     * Looks up the view at selectPosition, so selectPosition must still be a valid index when this
     * runs.
     */
    private void hideView() {
        View v = mPopupViewArray.get(selectPosition);
        if(v instanceof ViewBaseAction){
        	((ViewBaseAction)v).hide();
        }
    }

    /**
     * The cast means this view can only be built with an Activity context.
     */
    private void init(Context context) {
        mContext = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
    }

    /**
     * Re-shows the popup for the newly selected tab after the previous one was dismissed in
     * startAnimation.
     */
    @Override
    public void onDismiss() {
        showPopup(selectPosition);
        popupWindow.setOnDismissListener(null);
    }

    public void setBrand(boolean isBrand){
        this.isBrand = isBrand;
    }
    
    public void setSpec(boolean isSpec){
        this.isSpec = isSpec;
    }
    /**
     * Static descriptors for the two Activity.finish calls in fragmentOnKeyBack, one for the
     * closed-popup branch and one for the no-popup branch, handed to the page aspect just before
     * each call.
     */
    private static final JoinPoint.StaticPart finishPointPopup;
    private static final JoinPoint.StaticPart finishPointNoPopup;

    static {
        Factory factory = new Factory("ExpandTabView.java", ExpandTabView.class);
        finishPointPopup = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "android.app.Activity", "", "", "", "void"), 580);
        finishPointNoPopup = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "android.app.Activity", "", "", "", "void"), 586);
    }
}

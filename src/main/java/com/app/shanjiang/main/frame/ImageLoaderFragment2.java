/*
 * Base fragment for a paged goods grid inside a pull-to-refresh container. init() finds the grid
 * and refresh view in the fragment's view, adds the footer, sets the adapter and registers this
 * class as scroll, click and header-refresh listener. Pulling down or scrolling near the end calls
 * loadMorePage(), which is empty here and is meant to be overridden. The fields nowpage,
 * lastnowpage, headOrFoot and loading record which load is running, so that handlerNetError() can
 * undo the matching UI state. Tapping an item opens one of three detail screens, chosen by the
 * item's display type, and PageAspect is told of the start first.
 */
package com.app.shanjiang.main.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageLoaderFragment2 extends ContentFragment2 implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,MainApp.OnOrderListSizeChangeListener,IsCanRefresh,
		PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener
        {

    /**
     * Set in onAttach, while mActivity is set in onCreate; addFootView and onItemClick use
     * mActivity, so they only work after onCreate has run.
     */
    protected Context mContext;
    protected Activity mActivity;
	protected GridViewWithHeaderAndFooter gridView;
	
	protected PullToRefreshView mPullToRefreshView;
	
	private View endText;
    protected ImageLoaderAdapter imagerLoaderAdapter;
    protected View view;
    /**
     * Current page number, starting at 1. Footer loads add one and a pull-down sets it back to 1;
     * lastnowpage keeps the value from before the latest change.
     */
    protected int nowpage = 1;
    protected int lastnowpage = 1;
    /**
     * 1 while a header refresh runs, 2 while a footer load runs and 0 after handlerNetError has
     * handled either one.
     */
    protected int headOrFoot;

    protected View layoutLoading;
    /**
     * Set by scrollStartLoad and cleared by scrollEndLoad; while true, neither scroll callback
     * starts another footer load.
     */
    protected boolean loading;
    protected ProgressBar gifview;
    protected boolean hasShow;
    
    
    
    /**
     * isCanRefresh checks nextPage first; totalNum is only compared with the adapter size when
     * nextPage is null.
     */
    protected String nextPage;
    protected int totalNum;
    
    private boolean isBrand;
    
    
	protected View gvIndexAll;
    protected View gsFootprint;
	protected LinearLayout gvIndexRelay;
	protected TextView gvIndexTv;
	protected TextView gvtotalTv;
	protected View gvIndexTop;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getActivity().getIntent();
        // Read from the hosting activity's intent and passed on unchanged to GoodsDetailActivity
        // in onItemClick.
        isBrand = intent.getBooleanExtra("SpecialGoodsActivity_isBrand", false);
        mActivity = this.getActivity();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    
    private View mFooterView;

    private ImageView mFooterImageView;
    
    
	private TextView mSize;
	
	private AnimationDrawable mReverseFlipAnimation;
	
	
	/**
	 * updateByExternal ignores its callback here, so a subclass has to call callBack(indicateSize)
	 * for this interface to have any effect.
	 */
	public interface CallBackExternal {
		public static final int  NET_OK = 0;
		
		public void callBack(int indicateSize);
	}
	
    
	private boolean isInit = false;
	
    /**
     * Adds the grid's header rows before its adapter is set; the plain grid has none.
     */
    public void addHeadView() {
    }

    /**
     * Inflates the loading footer and keeps its arrow and end-text views for scrollStartLoad,
     * scrollEndLoad and onScrollStateChanged. The arrow's background is cast to AnimationDrawable,
     * so the layout must give it an animation-list background.
     */
    public void addFootView() {
		mFooterView = View.inflate(mActivity,
				R.layout.refresh_footer, null);
		
		mFooterImageView = (ImageView) mFooterView.findViewById(R.id.footer_arrow);
        
        endText = mFooterView.findViewById(R.id.textView1);
		
		
		mReverseFlipAnimation = (AnimationDrawable) mFooterImageView.getBackground();
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The footer is 0 dp tall when the host is MainActivity and 40 dp tall on any other host,
		// so it only takes up space outside MainActivity.
		lp.height = Util.dip2px(null, (getActivity() instanceof MainActivity) ? 0 : 40);
		
		
		
		mFooterView.setLayoutParams(lp);
		
		gridView.addFooterView(mFooterView);
		
	}

	/**
	 * Needs view and imagerLoaderAdapter to be set before it is called, and mActivity for the
	 * footer. The header and footer are added before setAdapter, and both listeners are attached
	 * last.
	 */
	public void init() {

		layoutLoading = view.findViewById(R.id.loading);
        gridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gridView);
        
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        
		addHeadView();
		
		addFootView();
		
		gridView.setAdapter(imagerLoaderAdapter);
		
		gridView.setOnItemClickListener(this);
		
		gridView.setOnScrollListener(this);
		mPullToRefreshView.setIsCanRefresh(this);
		mPullToRefreshView.setNotOnFoot();
           // Only the header listener is registered. Footer loading is started from onScroll and
           // onScrollStateChanged, not by the refresh view.
           mPullToRefreshView.setOnHeaderRefreshListener(this);

	}
	
	protected void initGvIndex(){
		gvIndexTv = (TextView)view.findViewById(R.id.gs_gridview_index_text);
		gvtotalTv = (TextView)view.findViewById(R.id.gs_gridview_total_text);
		gvIndexRelay = (LinearLayout)view.findViewById(R.id.gs_gridview_index_relay);
		gvIndexTop = view.findViewById(R.id.gs_gridview_index_top);
		gsFootprint = view.findViewById(R.id.gs_footprint);
		gvIndexAll = view.findViewById(R.id.gs_gridview_index_all);
	}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops on the last row and no load is running, either the next page is
        // loaded or, if no more pages exist and canEndLoad allows it, the spinner stops and the
        // end text is shown.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (loading) {
                return;
            }
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                if (isCanRefresh()) {
                    scrollStartLoad();
                } else {
                    if(canEndLoad()) {
                        scrollEndLoad();
                        if (endText != null)
                            endText.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * True only when the adapter has at least 3 items. A null or empty list never shows the
     * end-of-list text.
     */
    boolean canEndLoad(){
	    if(imagerLoaderAdapter == null)
	        return false;
	    if(imagerLoaderAdapter.dataProvider().isEmpty())
	        return false;
	    if(imagerLoaderAdapter.dataProvider().size() >= 3)
	        return true;
	    return false;

    }

	/**
	 * Shows the arrow and restarts its animation, moves to the next page (for example 2 becomes 3,
	 * with lastnowpage 2), calls loadMorePage, then sets loading and marks the load as a footer
	 * load.
	 */
	void scrollStartLoad() {
	    if(mFooterImageView != null) {
            mFooterImageView.setVisibility(View.VISIBLE);
            mReverseFlipAnimation.stop();
            mReverseFlipAnimation.start();
			endText.setVisibility(View.INVISIBLE);
        }
		lastnowpage = nowpage;
		nowpage = nowpage + 1;
		loadMorePage();
		loading = true;
		headOrFoot = 2;
	}
	
	public void scrollEndLoad(){
		// Clears loading so the scroll callbacks can start a load again, and hides and stops the
		// footer arrow.
		loading = false;
		if(mFooterImageView != null) {
            mFooterImageView.setVisibility(View.INVISIBLE);
            mReverseFlipAnimation.stop();
        }
	}
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    	
    	// Starts a load early, before the last row is reached, once the list has at least 8 items.
    	// For example, with 20 items and the first visible item at 10, 10 + 10 >= 20 triggers the
    	// load; at item 9 it does not.
    	if (!loading && ((firstVisibleItem + 10) >= totalItemCount && totalItemCount >= 8)) {
			
			if(isCanRefresh()){
			    scrollStartLoad();
			}else{
                scrollEndLoad();
			}
		}

    }
   

	public void startBagAnim(int index){
	}
	

	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A pull-down always reloads from page 1 and marks the load as a header load. Any footer
		// spinner is stopped and the end text is hidden.
		lastnowpage = nowpage;
		nowpage =1;
		loadMorePage();   
		headOrFoot=1;
		if(endText != null){
            scrollEndLoad();
            endText.setVisibility(View.INVISIBLE);
        }
	}
	
	/**
	 * 开始加载更多数据..
	 */
	public void loadMorePage(){}
	
	/**
	 * 网络异常时,部分数据需要调整,
	 */
	
	public void handlerNetError(){
		// Uses headOrFoot to decide which indicator to close: the pull-down header for 1, the
		// footer spinner for 2. It then resets headOrFoot to 0 so a second error does nothing.
		if(headOrFoot==1){
			mPullToRefreshView.onHeaderRefreshComplete();
		}else if(headOrFoot == 2){
			scrollEndLoad();
		}
		headOrFoot=0;
	}
	
	
	
	/**
	 * 加载一个最大的页面
	 */
	public void loadBigPage(){}
	
	public boolean hasShow(){
		return hasShow;
	}
	


	@Override
	public void onOrderListSizeChange(int size) {
	}


	@Override
	public boolean isCanRefresh() {
		// A non-null nextPage decides the answer on its own: any non-empty value means more pages
		// exist. Otherwise more pages exist only if the list is non-empty and shorter than
		// totalNum; for example, totalNum 50 with 40 items gives true, and 50 with 50 gives false.
		if(nextPage != null){
		    return !nextPage.equals("");
		}
        List<?> provider = imagerLoaderAdapter == null ? null : imagerLoaderAdapter.dataProvider();
		if(provider == null || provider.isEmpty())
			return false;
		else if(totalNum <= provider.size())
			return false;
		else
		    return true;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}
	
	
	public int getTopScrollY(){
		// Returns how far the first visible child has scrolled above the grid's top, in pixels, or
		// 0 when the grid has no children.
		View c = gridView.getChildAt(0); //this is the first visible row
		
		if(c == null)
			return 0;
		
		return -c.getTop();
	}
	
	
	public int getScrollY(){
		View c = gridView.getChildAt(0); //this is the first visible row
		
		if(c == null){
			return 0;
		}
		
		// Estimates the total offset by treating every row above as the height of the first
		// visible child. For example, position 3, height 200 and top -50 give 600 + 50 = 650.
		int scrollY = gridView.getFirstVisiblePosition() * c.getHeight();

		scrollY += -c.getTop();
		
		return scrollY;
		
	}
	
	
	public GridView getGridView() {
		return gridView;
	}
	

	public void updateByExternal(CallBackExternal back){
		
	}

	private static JoinPoint.StaticPart startActivityJoinPoint = null;

	private static void initJoinPoints() {
		// Builds the static part of the startActivity join point once, when the class loads;
		// onItemClick pairs it with the intent before notifying PageAspect.
		Factory factory = new Factory("ImageLoaderFragment2.java", ImageLoaderFragment2.class);
		startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "android.app.Activity", "android.content.Intent", "intent", "", "void"), 361);
	}

	static {
		initJoinPoints();
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    	
		// The clicked view's tag must hold the DataGoods for that cell; a view without a tag is
		// ignored. The item is also stored on MainApp before any screen is opened.
		MainApp app = (MainApp) mActivity.getApplication();
		
		DataGoods dataGoods = (DataGoods) v.getTag();

		if(dataGoods == null)
			return;
		
		app.setTmpDataGoods(dataGoods);
		
		Intent intent;
    	
		// Display type 2 opens a promotion page, 1 or 3 opens a special-goods list, and any other
		// value opens goods detail. Only the promotion route leaves out FLAG_ACTIVITY_SINGLE_TOP.
		if(dataGoods.gsDisplayType == 2){
			
			intent = new Intent(mActivity,PromotionDetailActivity.class);
			intent.putExtra("PromotionDetailActivity_topUrl", dataGoods.gsTopImgUrl);
			intent.putExtra("PromotionDetailActivity_activeUrl", dataGoods.gsActiveUrl);
			intent.putExtra("dataGs", dataGoods);
		}else{
			if (dataGoods.gsDisplayType == 1
					|| dataGoods.gsDisplayType == 3) {
				//取的是专场或品牌的专场
				intent = new Intent(mActivity, SpecialGoodsActivity.class);
				intent.putExtra("SpecialGoodsActivity_gsId", dataGoods.gsId);
				intent.putExtra("SpecialGoodsActivity_title", dataGoods.gsName);
				intent.putExtra("SpecialGoodsActivity_imgurl", dataGoods.gsTopImgUrl);
				intent.putExtra("dataGs", dataGoods);
	            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        }
			 else{
				 intent = new Intent(mActivity, GoodsDetailActivity.class);
	             intent.putExtra("SpecialGoodsActivity_isBrand",isBrand);
	             intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			 }
		}
		// PageAspect receives both start-activity notifications with the same join point before
		// the activity is actually started.
		JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, this, mActivity, intent);
		PageAspect.aspectOf().onStartActivityJoinPoint(joinPoint);
		PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint);
		mActivity.startActivity(intent);
    }

}

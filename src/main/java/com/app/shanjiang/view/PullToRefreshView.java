/*
 * Pull-to-refresh container: a vertical LinearLayout that keeps a header view above its content
 * and adds a footer view below it, and moves them by changing only the header's top margin. A
 * negative margin of the header height hides the header, less negative values show it, and values
 * below that push the content up to reveal the footer. onInterceptTouchEvent takes a vertical drag
 * when the content is scrolled to its top or bottom and records mPullState, and onTouchEvent then
 * moves the margin. On release it either starts a header or footer refresh and notifies the
 * listener, or snaps back to the hidden position. Callers end a refresh with
 * onHeaderRefreshComplete or onFooterRefreshComplete, which restore the margin and states. The
 * layout must also declare the content view, an AdapterView or a ScrollView, which onFinishInflate
 * finds.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;

import pl.droidsonroids.gif.GifImageView;

/**
 * 实现下拉刷新的自定义View
 *
 */
public class PullToRefreshView extends LinearLayout {

	private static final String TAG = "PullToRefreshView";

	/**
	 * Number of steps the header height is split into in headerPushAnimation; it is set to 10 in
	 * init and must be nonzero.
	 */
	private int headerFrameCount;
	/**
	 * 更新方向状态：向上
	 */
	private static final int PULL_UP_STATE = 0;
	/**
	 * 更新方向状态：向下
	 */
	private static final int PULL_DOWN_STATE = 1;
	/**
	 * 顶部刷新状态：下拉刷新
	 */
	private static final int PULL_TO_REFRESH = 2;
	/**
	 * 顶部刷新状态：松开刷新
	 */
	private static final int RELEASE_TO_REFRESH = 3;
	/**
	 * 顶部刷新状态：正在刷新（底部刷新状态：正在加载）
	 */
	private static final int REFRESHING = 4;
	/**
	 * Set through setIsExtend; when true, downward drags do not move the header, and the footer
	 * path defers to mIsCanRefresh.
	 */
	private boolean isNeed = false;

	/**
	 * 顶部刷新事件监听器
	 */
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;
	private OnPullTopListener mOnPullTopListener;
	/**
	 * 位于滑动布局之上的头部View
	 */
	private View mHeaderView;
	/**
	 * Once set through setNotOnHead it blocks every downward pull; no method shown clears it.
	 */
	private boolean isNotOnHead;

	/**
	 * 位于滑动布局之下的底部View
	 */
	private View mFooterView;
	/**
	 * Starts true, so upward pulls are ignored until setDefOnFoot; onHeaderRefreshComplete sets it
	 * back to true.
	 */
	private boolean isNotOnFoot = true;
	/**
	 * 头部View的高度
	 */
	private int mHeaderViewHeight;
	/**
	 * 底部View的高度
	 */
	private int mFooterViewHeight;
	/**
	 * 刷新状态
	 */
	private int mHeaderState;
	/**
	 * 底部刷新状态
	 */
	private int mFooterState;
	/**
	 * 更新方向状态，根据滑动的距离判断是向上、还是向下更新
	 */
	private int mPullState;
	/**
	 * 底部箭头的帧动画
	 */
	private AnimationDrawable mReverseFlipAnimation;

	private ImageView mHeaderImageView;
	private ImageView mFooterImageView;
	ProgressBar mHeaderProgressBar;
	private ProgressBar mFooterProgressBar;
	/**
	 * LayoutInflater对象，来实现加载xml布局文件
	 */
	private LayoutInflater mInflater;
	/**
	 * 内容View：mAdapterView 和 mScrollView 二者之一
	 */
	private AdapterView<?> mAdapterView;
	private ScrollView mScrollView;

	private GifImageView loadGif;

	private ImageView progressBg;

	/**
	 * 在被判定为滚动之前用户手指可以移动的最大值。
	 */
	private float max = 5.0f;
	/**
	 * Raw screen coordinates, recorded on ACTION_DOWN and used as the base for the deltas in both
	 * touch methods.
	 */
	private int mLastMotionX;
	private int mLastMotionY;

	/**
	 * 0 when no automatic load is pending and 1 after startLoadMore fires; both complete methods
	 * reset it to 0.
	 */
	private int isAutoLoadMore;

	public void setIsExtend(boolean isNeed){
		this.isNeed = isNeed;
	}

	public int getFootState() {
		return mFooterState;
	}

	public void setNotOnHead(){
		isNotOnHead = true;
	}
	public void setNotOnFoot(){
		isNotOnFoot = true;
	}
	public void setDefOnFoot(){
		isNotOnFoot = false;
	}

	/**
	 * 为底部设置text
	 *
	 * @param s 文字内容
	 */
	public void setBottomText(String s){
		// Needs the footer, which exists only after onFinishInflate has run.
		TextView tv = (TextView) mFooterView.findViewById(R.id.textView1);
		tv.setText(s);
	}
	public PullToRefreshView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	/**
	 * Used by headerPrepareToRefresh for the network check.
	 */
	Context mContext;
	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * 初始化方法
	 */
	private void init() {
		//三星手机上的判断，适配三星手机
		if (android.os.Build.MANUFACTURER.equals("samsung")) {
			// A larger movement threshold on Samsung devices, 14 px instead of 5 px, before a drag
			// counts as vertical scrolling.
			max = 14f;
		}

		//将整个控件严格设置为上下管理布局，这是下拉刷新的基础。如果不进行这样的设置
		//下拉的时候，头部的View就不会跟着滑动
		this.setOrientation(LinearLayout.VERTICAL);
		mInflater = LayoutInflater.from(getContext());
		headerFrameCount = 10;
		// Added in the constructor, so the header is always child 0; the inflated children follow,
		// and the footer is appended last.
		addHeaderView();
	}

	public void setHeaderImageView(ImageView headerImageView) {
		mHeaderImageView = headerImageView;
	}

	public void setHeaderProgressBar(View headerProgressBar) {
		mHeaderProgressBar = (ProgressBar)headerProgressBar;
	}

	/**
	 * 给PullToRefreshView中添加头部View
	 */
	private void addHeaderView() {
		mHeaderView = mInflater.inflate(R.layout.refresh_header, this, false);
		mHeaderImageView = (ImageView)mHeaderView.findViewById(R.id.head);

		// 初始化圆形加载动画
		initCircleLoading();

		//分别对这个mHeaderView进行高度和宽度的测量，然后再获取它的测量高度和宽度
		// 记录这些信息是为了能够对他进行隐藏处理---隐藏的操作其实就是把这个View
		// 移动到屏幕顶部界面为准，也就是将头部View移动到负的自身高度位置---这样就隐藏了
		measureView(mHeaderView);
		mHeaderViewHeight = mHeaderView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeaderViewHeight);

		//在头部Header View根据其测量的大小移动到负的自身高度位置，隐藏
		params.topMargin = -mHeaderViewHeight;
		addView(mHeaderView, params);
	}

	private ImageView circleLoading;
	private View layoutLoading;
	private Animation animation;

	private void initCircleLoading() {

		layoutLoading = mHeaderView.findViewById(R.id.layoutLoading);
		circleLoading = (ImageView)mHeaderView.findViewById(R.id.iv_loading_circle);
		progressBg = (ImageView) mHeaderView.findViewById(R.id.progress_bg);
		// Loaded once; the same Animation instance is started on each drag and cancelled in
		// stopCircleLoading.
		animation = AnimationUtils.loadAnimation(getContext(), R.anim.sdjj_circle);

	}

	/**
	 * 设置加载GIF的图片资源
	 * @param resId
     */
	public void setLoadGIF(int resId) {
		if (loadGif == null) {
			loadGif = (GifImageView) mHeaderView.findViewById(R.id.loadGif);
			loadGif.setImageResource(resId);
		} else {
			loadGif.setImageResource(resId);
		}
	}

	public GifImageView getGifImage() {
		if (loadGif == null) {
			loadGif = (GifImageView) mHeaderView.findViewById(R.id.loadGif);
		}
		return loadGif;
	}

	/**
	 * 获取Circle圆形加载的对象
	 * @return
	 */
	public ImageView getCircleLoading() {
		if (circleLoading == null) {
			circleLoading = (ImageView) mHeaderView.findViewById(R.id.iv_loading_circle);
		}
		return circleLoading;
	}

	/**
	 * 获取 Circle 进度半透明背景
	 * @return
	 */
	public ImageView getLoadingBg() {
		if (progressBg == null) {
			progressBg = (ImageView) mHeaderView.findViewById(R.id.progress_bg);
		}
		return progressBg;
	}

	public void setLoadGIF(Bitmap bitmap) {
		if (loadGif == null) {
			loadGif = (GifImageView) mHeaderView.findViewById(R.id.loadGif);
			loadGif.setImageBitmap(bitmap);
		} else {
			loadGif.setImageBitmap(bitmap);
		}
	}

	/**
	 * 设置下拉刷新的背景色
	 * @param color 颜色 e.g: 0xFFFFFF  为白色
	 */
	public void setRefreshHeadBackground (int color) {
		if (mHeaderView != null ) {
			mHeaderView.setBackgroundColor(color);
		}
	}
	/**
	 * 设置下拉刷新的背景
	 * @param res 背景资源id
	 */
	public void setRefreshHeadBackgroundResource (@DrawableRes  int res) {
		if (mHeaderView != null ) {
			mHeaderView.setBackgroundResource(res);
		}
	}

	/**
	 * 给PullToRefreshView中添加底部View
	 */
	private void addFooterView() {
		mFooterView = mInflater.inflate(R.layout.refresh_footer, this, false);
		mFooterImageView = (ImageView) mFooterView.findViewById(R.id.footer_arrow);
		mFooterProgressBar = (ProgressBar) mFooterView
				.findViewById(R.id.pull_to_load_progress);

		// The footer height is measured here so that header height plus footer height gives the
		// margin at which the footer is fully shown.
		measureView(mFooterView);
		mFooterViewHeight = mFooterView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mFooterViewHeight);
		//头布局已经完成了滑动处理，底布局不需要滑动处理，让底布局停留在原地就可以了
		addView(mFooterView, params);

		// The footer arrow's background must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		mReverseFlipAnimation = (AnimationDrawable) mFooterImageView.getBackground();
	}

	/**
	 * finish initializing the view
	 * 布局加载完成后添加footer view，并查找内容View
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer must be added before the content search, because initContentAdapterView
		// treats the last child as the footer and skips it.
		addFooterView();
		initContentAdapterView();
	}

	/**
	 * init AdapterView like ListView,GridView and so on;or init ScrollView
	 * 这个方法是进行错误预判的
	 */
	private void initContentAdapterView() {
		int count = getChildCount();
		// The count includes the header and footer, so header, content and footer give 3; the loop
		// below checks indices 0 and 1 and leaves out the footer.
		if (count < 3) {
			throw new IllegalArgumentException(
					"This layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}
		for (int i = 0; i < count - 1; i++) {
			View v = getChildAt(i);
			if (v instanceof AdapterView<?>) {
				mAdapterView = (AdapterView<?>) v;
			}
			if (v instanceof ScrollView) {
				mScrollView = (ScrollView) v;
			}
		}
		// If several children match, the last one found is kept.
		if (mAdapterView == null && mScrollView == null) {
			throw new IllegalArgumentException(
					"must contain a AdapterView or ScrollView in this layout!");
		}
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// 这个是测量子view布局,以及属于宽度的基础方法
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// Only a positive fixed height is measured exactly; MATCH_PARENT and WRAP_CONTENT are
		// measured unspecified so the content decides the height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	// 在这个方法里面，对需要进行滑动处理的情况(也就是确定母布局是否拦截子布局的触摸事件)进行了这样的判断操作
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int x = (int) ev.getRawX();
		int y = (int) ev.getRawY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionY = y;
				mLastMotionX = x;
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = x - mLastMotionX;
				// mLastMotionY is not updated here, so the deltas are the total movement since
				// ACTION_DOWN, and the threshold applies to that total.
				int deltaY = y - mLastMotionY;
				// 当左右滑动时不拦截，当上下滑动时拦截
				if (Math.abs(deltaX) > Math.abs(deltaY)) {
					break;
				}else if (Math.abs(deltaY) < max) {
					//手指移动小于最大值，执行父布局的拦截事件，不拦截
					break;
				}
				// 在这个方法中，判断是否为需要下拉刷新,如果是就返回true，告诉父布局需要进行滑动处理,不是就不管
				if(isRefreshViewScroll(deltaY)){
					// Returning true takes the gesture from the children, so the following moves
					// arrive in onTouchEvent; isRefreshViewScroll has already set mPullState.
					return true;
				}
				break;
			default:
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	// 这里其实就是处理滑动下拉操作的,这个处理是在拦截得到了需要处理的结果之后进行的事件处理
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int y = (int) ev.getRawY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// onInterceptTouchEvent already record
				break;
			case MotionEvent.ACTION_MOVE:
				// The delta is measured from the last recorded Y, which starts at the ACTION_DOWN
				// point and is then updated on each move.
				int deltaY = y - mLastMotionY;
				if (mPullState == PULL_DOWN_STATE) {
					// PullToRefreshView executes headers
					//如果现在只是弹出加载界面,就没有必要在进行下拉刷新等操作了
					if (!isNeed) {
						//这个玩意就是实现整个下拉过程的刷新操作
						headerPrepareToRefresh(deltaY);
						// Called on every move event of a downward pull, not only once.
						if(mOnPullTopListener != null){
							mOnPullTopListener.onPullTop();
						}
					}
				} else if (mPullState == PULL_UP_STATE) {
					// PullToRefreshView executes footers
					//isCanRefresh() 由外部注入，判断是否可以加载
					if (!isNeed || mIsCanRefresh == null || mIsCanRefresh.isCanRefresh()) {
						// The footer tracks the drag unless isNeed is true and the injected check
						// reports that loading is not possible.
						footerPrepareToRefresh(deltaY);
					}

				}
				// Updating the base makes each later delta incremental, which
				// changingHeaderViewTopMargin adds to the current margin.
				mLastMotionY = y;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// On release the outcome depends only on the current header margin, not on
				// mHeaderState.
				int topMargin = getHeaderTopMargin();
				if (mPullState == PULL_DOWN_STATE) {
					// A margin of 0 means the header is fully shown; because the margin moves 0.3
					// px per finger pixel, a 200 px header needs about 667 px of drag.
					if (topMargin >= 0) {
						// 开始刷新
						headerRefreshing();
					} else {
						// 还没有执行刷新，重新隐藏
						setHeaderTopMargin(-mHeaderViewHeight);
					}
				} else if (mPullState == PULL_UP_STATE) {
					// 收起脚布局
					if (!isNeed && (mFooterState == PULL_TO_REFRESH)) {
						// Without isNeed, a footer that was never armed always snaps back.
						setHeaderTopMargin(-mHeaderViewHeight);
					} else {
						// The footer is fully shown when the margin reaches minus header plus
						// footer height, e.g. 200 + 100 gives -300.
						if (Math.abs(topMargin) >= mHeaderViewHeight + mFooterViewHeight) {
							// 开始执行footer 刷新
							footerRefreshing();
						} else {
							// 还没有执行刷新，重新隐藏
							setHeaderTopMargin(-mHeaderViewHeight);
						}
					}
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 设置下拉到顶部的监听
	 * @param onPullTopListener
     */
	public void setOnPullTopListener(OnPullTopListener onPullTopListener){
		mOnPullTopListener = onPullTopListener;
	}

	/**
	 * 是否是需要的头部或者脚布局刷新操作
	 *
	 * @param deltaY 滑动的距离
	 */
	private boolean isRefreshViewScroll(int deltaY) {
		// The order matters: the disabled directions are rejected first, then any active refresh,
		// and only then does the code inspect the content position.
		if(isNotOnHead&&deltaY>0){//禁止头部下滑的布局
			return false;
		}
		if(isNotOnFoot&&deltaY < 0){
			return false;
		}
		//在刷新中和加载中的时候,不需要进行滑动处理
		if (mHeaderState == REFRESHING || mFooterState == REFRESHING) {
			// A running header or footer refresh blocks new pulls in both directions until the
			// matching complete method resets the state.
			return false;
		}
		//设置内边距为0
		setPadding(0, 0, 0, 0);

		// AdapterView的对应处理
		// ListView、GridView
		if (mAdapterView != null) {
			// 子View(ListView or GridView)滑动到最顶端
			if(deltaY>0){
				// 查看第一个子View
				View child = mAdapterView.getChildAt(0);
				if (child == null) {
					//if empty，no need to refresh.
					return false;
				}
				// 如果首个元素的上边缘，距离父布局值为0就可以手动触发刷新事件
				if (mAdapterView.getFirstVisiblePosition() == 0 && child.getTop() == 0) {
					// The list is at its very top: first position 0 and the first child exactly at
					// the top edge.
					mPullState = PULL_DOWN_STATE;
					return true;
				}
				// 得到第一个子view距离父布局的top值
				int top = child.getTop();
				// 得到AdapterView的padding值
				int padding = mAdapterView.getPaddingTop();
				//如果第一个子View顶部离父控件的顶部的距离  与父控件的padding的差值的绝对值 小于等于8，可以进行刷新操作。
				if (mAdapterView.getFirstVisiblePosition() == 0
						&& Math.abs(top - padding) <= 8) {
					// Also allowed when the first child is within 8 px of the list's top padding,
					// e.g. padding 16 and top 10 give a difference of 6.
					mPullState = PULL_DOWN_STATE;
					return true;
				}
			}else if(deltaY < 0){
				// 查看最后一个子View
				View lastChild = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
				if (lastChild == null) {
					//if empty，no need to pull up.
					return false;
				}
				// 最后一个子View进入了父布局范围就可以进行上拉加载操作
				// 表示已经到了最后一个元素且最后一个元素全部可以看到
				if (lastChild.getBottom() <= getHeight() && mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1) {
					// Both conditions are needed: the last adapter item is on screen and its
					// bottom lies within this layout's height.
					mPullState = PULL_UP_STATE;
					return true;
				}
			}
		}
		// ScrollView的对应处理
		if (mScrollView != null) {
			//获取最顶部的子布局
			View child = mScrollView.getChildAt(0);
			// A ScrollView at scroll position 0 allows a pull-down.
			if (deltaY > 0 && mScrollView.getScrollY() == 0) {
				//表示现在要进行下拉刷新的操作
				mPullState = PULL_DOWN_STATE;
				return true;
			} else if (deltaY < 0	&& child.getMeasuredHeight() <= getHeight() + mScrollView.getScrollY()) {
				//表示现在要进行上拉加载的操作
				mPullState = PULL_UP_STATE;
				// The bottom is reached when the content height fits within the visible height
				// plus the scroll, e.g. 2000 <= 800 + 1200.
				return true;
			}
		}
		return false;
	}

	int newTopMargin;
	/**
	 * 头部下拉刷新
	 *
	 * @param deltaY 手指滑动的距离
	 */
	private void headerPrepareToRefresh(int deltaY) {
		newTopMargin = changingHeaderViewTopMargin(deltaY);
		// Shifts the margin by 65% of the header height before the state checks, e.g. a margin of
		// -150 with a 200 px header gives -20.
		newTopMargin = (int) (newTopMargin+mHeaderViewHeight*0.65f);
		// 根据topMargin的值判断是刷新还是释放立即刷新
		if (Math.abs(newTopMargin) >= 0
				&& mHeaderState != RELEASE_TO_REFRESH) {
			// 改变刷新状态
			mHeaderState = RELEASE_TO_REFRESH;
			// header刷新准备完成
		} else if (newTopMargin < 0
				&& newTopMargin >  -mHeaderViewHeight
				&& !Util.isUnableNetwork(mContext)) {
			// 有网络时改变刷新状态
			mHeaderState = PULL_TO_REFRESH;
		}
		// 显示loading view并开始动画
		if(layoutLoading.getVisibility() == View.GONE){
			// The loading layout is shown and the spin started only once per drag;
			// stopCircleLoading hides it again.
			layoutLoading.setVisibility(View.VISIBLE);
			circleLoading.startAnimation(animation);
		}
	}

	/**
	 * header view下拉动画
	 */
	private void headerPushAnimation(int deltaY) {
		int speed = mHeaderViewHeight/headerFrameCount;
		// Integer division maps the drag to a frame, e.g. a 200 px header and 10 frames give 20 px
		// per frame, so deltaY -100 picks frame 5, "top_05"; a result of 0 becomes 1 and anything
		// above the count is capped.
		int pageNo = Math.round((mHeaderViewHeight+deltaY)/speed);
		if (pageNo == 0) {
			pageNo = 1;
		}else if (pageNo > headerFrameCount) {
			pageNo = headerFrameCount;
		}
		String imageName = String.format("top_%1$02d", pageNo);

		Log.d(TAG, imageName);
		// Resolves the drawable by name at runtime; getIdentifier returns 0 if no resource has
		// that name.
		final int frameResId = getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());

		postDelayed(new Runnable() {
			@Override
			public void run() {
				mHeaderImageView.setImageResource(frameResId);				
			}
		}, 200);
	}

	/**
	 * footer view上拉准备刷新
	 *
	 * @param deltaY 手指滑动距离
	 */
	public void footerPrepareToRefresh(int deltaY) {
		// The footer uses the same header margin; it is armed once the margin's absolute value
		// reaches header plus footer height.
		int newTopMargin = changingHeaderViewTopMargin(deltaY);
		if (Math.abs(newTopMargin) >= mHeaderViewHeight + mFooterViewHeight
				&& mFooterState != RELEASE_TO_REFRESH) {
			// When the injected check refuses, the arrow is hidden, the footer text is shown and
			// the state stays PULL_TO_REFRESH, so a release without isNeed snaps back.
			if ( mIsCanRefresh != null && !mIsCanRefresh.isCanRefresh()) {
				mFooterImageView.setVisibility(View.INVISIBLE);
				if (!isNeed) {
					mFooterView.findViewById(R.id.textView1)
							.setVisibility(View.VISIBLE);
				}
				mFooterState = PULL_TO_REFRESH;
			} else {
				if (!isNeed) {
					mFooterView.findViewById(R.id.textView1)
							.setVisibility(View.INVISIBLE);
				}
				mFooterImageView.setVisibility(View.VISIBLE);
				mReverseFlipAnimation.stop();
				mReverseFlipAnimation.start();
				mFooterState = RELEASE_TO_REFRESH;
			}
			// With isNeed the footer is always armed here; footerRefreshing then checks
			// mIsCanRefresh again and undoes the load if needed.
			if (isNeed) {
				mFooterState = RELEASE_TO_REFRESH;
			}
		} else if (Math.abs(newTopMargin) < mHeaderViewHeight + mFooterViewHeight) {
			mFooterState = PULL_TO_REFRESH;
		}
	}

	/**
	 * 修改Header view top margin的值
	 * 
	 * @param deltaY 手滑动的大小
	 */
	private int changingHeaderViewTopMargin(int deltaY) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
		/**
		 * 0.3f这个值代表的是用户下拉的流畅变化程度
		 */
		float newTopMargin = params.topMargin + deltaY * 0.3f;
		/**
		 * 上拉时向下滑动且header未超出自身高度，或下拉时向上滑动且header已到达隐藏位置，则不再改变
		 */
		if (deltaY > 0 && mPullState == PULL_UP_STATE
				&& Math.abs(params.topMargin) <= mHeaderViewHeight) {
			return params.topMargin;
		}
		if (deltaY < 0 && mPullState == PULL_DOWN_STATE
				&& Math.abs(params.topMargin) >= mHeaderViewHeight) {
			return params.topMargin;
		}
		// The float result is truncated to int, so very small per-event deltas may not move the
		// margin at all.
		params.topMargin = (int) newTopMargin;
		mHeaderView.setLayoutParams(params);
		invalidate();
		return params.topMargin;
	}

	/**
	 * 正在刷新，手拿开仍然完整显示header刷新任务栏
	 */
	private void headerRefreshing() {
		mHeaderState = REFRESHING;
		// A margin of 0 keeps the header fully shown while the listener loads.
		setHeaderTopMargin(0);
		if (mOnHeaderRefreshListener != null) {
			mOnHeaderRefreshListener.onHeaderRefresh(this);
		}

	}

	/**
	 * 初始化刷新状态，1秒后结束刷新
	 */
	public void headerInitRefreshing() {
		mHeaderState = REFRESHING;
		// Keeps the header hidden but marks it REFRESHING, which blocks pulls for one second until
		// the app-wide handler calls onHeaderRefreshComplete.
		setHeaderTopMargin(-mHeaderViewHeight+1);
		MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onHeaderRefreshComplete();
			}
		}, 1000);

	}

	/**
	 * 开始加载footer view的数据
	 */
	public void footerRefreshing() {
		if (isNeed) {
			//isCanRefresh() 由外部注入，判断是否可以加载
			if (mIsCanRefresh != null && !mIsCanRefresh.isCanRefresh()) {
				//重置脚部的View
				postDelayed(new Runnable() {
					@Override
					public void run() {
						onFooterRefreshComplete();
					}
				}, 500);
				return;
			}
		}
		mFooterState = REFRESHING;
		mFooterView.setVisibility(VISIBLE);
		int top = mHeaderViewHeight + mFooterViewHeight;
		// A margin of minus header plus footer height moves the content up so the footer is fully
		// shown during the load.
		setHeaderTopMargin(-top);
		mFooterImageView.setVisibility(View.VISIBLE);
		mFooterImageView.clearAnimation();
		mFooterImageView.setImageDrawable(null);
		mFooterProgressBar.setVisibility(View.GONE);
		if (mOnFooterRefreshListener != null) {
			mOnFooterRefreshListener.onFooterRefresh(PullToRefreshView.this);
		}
	}


	/** 初始化开始加载更多 */
	public void startLoadMore(){
		// Runs only when no automatic load is pending and manual footer pulls are off; the flag
		// stays 1 until a complete method clears it.
		if(isAutoLoadMore==0){
			if(isNotOnFoot){
				isAutoLoadMore=1;
				footerRefreshing();
				if ( mIsCanRefresh != null && !mIsCanRefresh.isCanRefresh()) {
					// If the injected check refuses, manual footer pulls are turned on.
					isNotOnFoot = false;
				}
			}
		}
	}

	/**
	 * 设置header view 的topMargin的值
	 * 
	 * @param topMargin
	 *            ，为0时，说明header view 刚好完全显示出来； 为-mHeaderViewHeight时，说明完全隐藏了
	 */
	private void setHeaderTopMargin(int topMargin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
		params.topMargin = topMargin;
		mHeaderView.setLayoutParams(params);
		invalidate();
	}

	public void onHeaderRefreshComplete() {
		setHeaderTopMargin(-mHeaderViewHeight);
		mHeaderState = PULL_TO_REFRESH;
		// Besides hiding the header, resets the footer message and the auto-load flags so
		// startLoadMore can fire again on the next page.
		mFooterView.findViewById(R.id.textView1).setVisibility(View.INVISIBLE);
		isAutoLoadMore=0;
		isNotOnFoot = true;
		stopCircleLoading();
	}

	/** 停止圆形加载的动画   stopCircleLoading */
	public void stopCircleLoading() {
		layoutLoading.setVisibility(View.GONE);
		if (circleLoading != null) {
			try {
				// Any exception from stopping the animation is caught and ignored.
				circleLoading.clearAnimation();
				if (animation!=null) {
					animation.cancel();
				}
			} catch (Exception e){

			}
		}
	}

	/** 刷新完成 */
	public void onHeaderRefreshComplete(CharSequence lastUpdated) {
		// The lastUpdated value is ignored.
		onHeaderRefreshComplete();
	}



	public void onFooterRefreshComplete() {
		// Returning the margin to minus the header height hides the header and the footer
		// together.
		setHeaderTopMargin(-mHeaderViewHeight);
		mFooterImageView.setVisibility(View.GONE);
		mReverseFlipAnimation.stop();
		mFooterProgressBar.setVisibility(View.GONE);
		mFooterState = PULL_TO_REFRESH;
		isAutoLoadMore=0;
	}

	/**
	 * 获取 header view 的topMargin的值
	 * 
	 * @return 返回header view的topMargin的值
	 */
	private int getHeaderTopMargin() {
		return ((LinearLayout.LayoutParams) mHeaderView.getLayoutParams()).topMargin;
	}

	/**
	 * 注册下拉刷新事件监听器
	 * 
	 * @param headerRefreshListener
	 */
	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		mOnHeaderRefreshListener = headerRefreshListener;
	}

	/**
	 * 注册上拉刷新事件监听器
	 * 
	 * @param footerRefreshListener
	 */
	public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		mOnFooterRefreshListener = footerRefreshListener;
	}

	/**
	 * 下拉刷新事件监听器
	 * 
	 */
	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(PullToRefreshView view);
	}

	/**
	 * 上拉刷新事件监听器
	 * 
	 */
	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}

	/**
	 * 下拉到接近顶端监听
	 */
	public interface OnPullTopListener{
		void onPullTop();
	}



	/**
	 * Injected by callers; when null, footer loading is always treated as allowed.
	 */
	private IsCanRefresh mIsCanRefresh;
	public void setIsCanRefresh(IsCanRefresh instance) {
		mIsCanRefresh = instance;
	}

	boolean pieRunning;
	int pieProgress = 0;

}

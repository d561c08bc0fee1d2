/*
 * Shows a swipeable, zoomable gallery of images, opening at the page named in the launching
 * intent. In order mode the full-size URLs arrive in the intent and the pages are built at once.
 * Otherwise onCreate requests the goods image list by goods id, and the response handler builds
 * the pages. updateView inflates or reuses one page per URL and loads a thumbnail first, then the
 * full image into a PhotoView. On first build it also attaches the adapter, the dot indicator and
 * the "n/total" label.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyViewPagerAdapter;
import com.app.shanjiang.data.DataImages;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.ui.FlowIndicator;
import com.app.shanjiang.ui.HackyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

public class ImagesActivity extends BaseActivity {
	private HackyViewPager mViewPager;
	// 位置
	private int index;
	private FlowIndicator mIndicator;
	// 全局变量初始化图片展示
	private List<View> viewList = new ArrayList<View>();
    private TextView mPicPositionTv;//当前图片位置
    
    private DataImages gsd;//相关图片信息
	String gsId;//商品id

    boolean isShowOrder = false;//是否在订单使用
	String[] imgs;
	String[] thumbImgs;
	
	
	/**
	 * Nulls the pager, indicator, page list and image arrays. The label view and the values read
	 * from the intent stay set.
	 */
	@Override
	protected void clearData() {
		mViewPager = null;
		mIndicator = null;
		viewList = null;
		gsd = null;
		imgs = null;
		thumbImgs = null;
	}
    
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.images_view);

		Intent intent = getIntent();
		// Zero-based start page; it defaults to the first image.
		index = intent.getIntExtra("ImagesActivity_index", 0);
		isShowOrder = intent.getBooleanExtra("ImagesActivity_show", false);
		// Optional thumbnail URLs, matched to the full images by position. The array may be absent
		// or shorter than the full list.
		thumbImgs = intent.getStringArrayExtra("ImagesActivity_thumbs");
		gsId = intent.getStringExtra("ImagesActivity_gsId");
		if(isShowOrder){
			//如果是在订单中使用，则使用传递进来的图片数据
			imgs = intent.getStringArrayExtra("ImagesActivity_imgs");
		}
		mViewPager = (HackyViewPager) findViewById(R.id.viewpager);
		mIndicator = (FlowIndicator) findViewById(R.id.mIndicator);
		mPicPositionTv = (TextView) findViewById(R.id.pic_position_tv);
		// Starts with no dots, so nothing shows before any pages exist.
		mIndicator.setCount(0);
		// imgs is only read from the intent when isShowOrder is true, so this builds pages only in
		// order mode.
		if (imgs != null) updateView(true); // goods mode: the pages come with the image list
		if(isShowOrder){
			//在订单中使用则直接用获取到的图片，此Activity不用从网络上获取上面的图片列表
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// Otherwise the server returns the image list for this goods id.
		params.put("goods_id", gsId);
		RxHttpUtils.createApi(ApiService.class)
				.lookImage(params).compose(CommonTransformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>(this) {
			@Override
			protected void onSuccess(String responseContent) {
				parseImagesJson(responseContent);
			}

			/**
			 * 解析并显示商品图片展示列表
			 */
			protected void parseImagesJson(String result) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					gsd = ParseJsonData.parseDataImages(jsonObject);
					// A response that parses to nothing leaves the pager empty and shows no
					// message.
					if (gsd == null) {
						return;
					}
					imgs = gsd.imgUrl;
				    // On the first response the list is empty, so pages are built. A later
				    // response refills the existing pages by index, which needs no more URLs than
				    // there are pages.
				    updateView(viewList.isEmpty());  
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * When isFirstLoad is true, one new page is inflated per URL and the adapter is attached at
	 * the end. When false, viewList entries are reused by position and only the image loads
	 * restart.
	 */
	private void updateView(final boolean isFirstLoad) {
		int len = imgs.length;
		for (int i = 0; i < len; i++) {
			View view;
			
			if (isFirstLoad) {
				view = View.inflate(this, R.layout.loadimgs_view, null);
			} else {
				view = viewList.get(i);
			}
			final ImageView thumbView = (ImageView) view.findViewById(R.id.thumb);
			final View innerView = view;
			// Falls back to the full URL when position i has no thumbnail. For example, 3
			// thumbnails and 5 images use imgs[3] and imgs[4] for the last two pages.
			APIManager.urlImage3(thumbImgs != null && i < thumbImgs.length ? thumbImgs[i] : imgs[i], thumbView,
					new APIManager.LoadEndCallBack() {
						@Override
						public void callback() {
							innerView.findViewById(R.id.progressBar1).setVisibility(View.GONE);
							thumbView.setVisibility(View.GONE);
							if (isFirstLoad) {
								thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
							}
							thumbView.setVisibility(View.VISIBLE);
						}
						 @Override
						 public void onFail() {
							 innerView.findViewById(R.id.progressBar1).setVisibility(View.GONE);
							 Toast.makeText(ImagesActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
						 }
					});
			
			// 添加触摸缩放效果
			final PhotoView photoView = (PhotoView) view.findViewById(R.id.imv);
			photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if (imgs != null && imgs[i] != null) {
				APIManager.urlImage(imgs[i], photoView,
						new APIManager.LoadEndCallBackBitmap() {
							@Override
							public void callback(Bitmap bmp) {
								// A null bitmap leaves the progress bar and thumbnail in place, so
								// the page keeps showing the thumbnail.
								if (bmp == null) return;
								innerView.findViewById(R.id.progressBar1).setVisibility(View.GONE);
								thumbView.setVisibility(View.GONE);
								if (isFirstLoad) photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
								photoView.setVisibility(View.VISIBLE);
								photoView.setImageBitmap(bmp);
							}
				});
			}
			if (isFirstLoad) {
				viewList.add(view);
			}
		}
		// Reuse only refreshes the images; the adapter and listener set on the first load stay in
		// place.
		if (!isFirstLoad) {
			return;
		}
		mIndicator.setCount(viewList.size());
		mViewPager.setAdapter(new MyViewPagerAdapter(viewList, this));
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageSelected(int arg0) {
				mIndicator.setSeletion(arg0);
				// The label is one-based: page index 2 of 5 reads "3/5".
				mPicPositionTv.setText((arg0 + 1) + "/" + viewList.size());
			}
		});
		mViewPager.setCurrentItem(index, true);
		// Set directly so the label shows before any page change event fires; index 0 with 4
		// images shows "1/4".
		mPicPositionTv.setText((index + 1) + "/" + viewList.size());
	}
	
}

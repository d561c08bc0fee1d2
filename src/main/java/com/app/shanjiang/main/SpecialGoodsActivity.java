/*
 * Shows a goods list by hosting one SpecialGoodsFragment built from the launching intent's extras.
 * onCreate builds the list URL and wires the title bar buttons. It then picks the fragment setup
 * by the "fromType" extra: "classify", "search" or the default page. The fragment reports back
 * through callbacks that set the title, toggle the share and follow buttons and supply share data,
 * and onPostCreate later asks it to animate the bag.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovel.statistics.TracePathInfo;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataShare;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.UMLouDou;

public class SpecialGoodsActivity extends SwipeBackBaseActivity{

	SpecialGoodsFragment sgFragment;
	private String url;
	Context context;
	private String topImgUrl;
	private String gsId;
	private DataSpeciallist mDataSp;
	private DataGoods mDataGs;
	private String templateId;
	
	@Override
	public TracePathInfo tracePathInfo() {
		return new TracePathInfo(getClass().getName(), "专区");
	}
	
	@Override
	protected void onPostCreate(android.os.Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The count is read now and handed to the fragment 300 ms later through the app-wide
		// handler; an empty order list skips the animation.
		int tempGoodsSize = MainApp.getAppInstance().getOrderList().size();
		if(tempGoodsSize > 0){
			MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					sgFragment.startBagAnim(tempGoodsSize);
				}
			}, 300);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMLouDou.specialPageShow(getApplicationContext(), getIntent().getStringExtra("fromType"));
		setContentView(R.layout.gs_special_view);
		// Set after the base onCreate but before onResume, so the base class skips submitting use
		// time for this page.
		super.setNestingFragment(true);
		context=this;
		// Example: with adSource "a" the URL becomes HOST + "m=Goods&a=goodsList&ad_source=a"; an
		// empty or missing adSource leaves the parameter off. Only the classify and default
		// fragments receive this URL.
		url=JsonRequest.HOST+"m=Goods&a=goodsList";
		String adSource = getIntent().getStringExtra("adSource");
		if (!TextUtils.isEmpty(adSource)){
			url += "&ad_source="+adSource;
		}
		boolean isBrand=getIntent().getBooleanExtra("SpecialGoodsActivity_isBrand", false);
		boolean isMall=getIntent().getBooleanExtra("isMall", false);
		JumpPageData.FromType from_type = (JumpPageData.FromType) getIntent().getSerializableExtra("from_type");
		boolean isDown=getIntent().getBooleanExtra("isDown", false);
		String sex = getIntent().getStringExtra("mallSex");
		gsId=getIntent().getStringExtra("SpecialGoodsActivity_gsId");
		templateId=getIntent().getStringExtra("templateId");
		String top_title = getIntent().getStringExtra("SpecialGoodsActivity_title");
		// Brand pages skip the header image and share data, so mDataSp and mDataGs stay null and
		// no share callback is registered for them.
		if(!isBrand){
			topImgUrl = getIntent().getStringExtra("SpecialGoodsActivity_imgurl");
			mDataSp = (DataSpeciallist) getIntent().getSerializableExtra("dataSp");
			mDataGs = (DataGoods) getIntent().getSerializableExtra("dataGs");
		}
		((TextView)findViewById(R.id.btn_title)).setText(top_title);
		
		// Replaces the listener the base class put on btn_back in setContentView; both finish the
		// page.
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ImageView btnShare =(ImageView) findViewById(R.id.btn_share);
		ImageView btnLikeBrand=(ImageView) findViewById(R.id.btn_like_brand);
		// In both branches the buttons end up hidden; only the default branch's TitleActionBarCall
		// can show them again, and only for non-brand pages.
		if(isBrand){
			btnShare.setVisibility(View.INVISIBLE);
			btnLikeBrand.setVisibility(View.INVISIBLE);
		}else{
			btnShare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//分享
					if(MainApp.getAppInstance().getDsShare()!=null){
						// At click time the app-wide share data, when set, overrides what came
						// from the intent or the share callback.
						mDataSp=MainApp.getAppInstance().getDsShare();
					}
					new ShareDialog(context, false, 0 ,null ,mDataGs, mDataSp,0 ,null, ShareDialog.ShareSource.SPEC_GOODS_LIST);
				}
			});
			
			btnLikeBrand.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//关注
					if(sgFragment!=null){
						sgFragment.startSpecialFllow();
					}
				}
			});
			btnShare.setVisibility(View.INVISIBLE);
			btnLikeBrand.setVisibility(View.INVISIBLE);
		}
		// Stays null when the intent supplies a title, so the fragment cannot replace it; with an
		// empty title each branch installs a callback that writes the fragment's string into
		// btn_title.
		SpecialGoodsFragment.UpdateParentTitle updateParentTitle = null;
		if ("classify".equals(getIntent().getStringExtra("fromType"))) {
			String catId = getIntent().getStringExtra("SpecialGoodsActivityCatId");
			if(TextUtils.isEmpty(top_title)) {
				updateParentTitle = new SpecialGoodsFragment.UpdateParentTitle() {

					@Override
					public void setParentTitleImg(String bannerUrl) {
						((TextView) findViewById(R.id.btn_title)).setText(bannerUrl);
					}
				};
			}
			sgFragment=new SpecialGoodsFragment(url, isMall, catId, sex, updateParentTitle);
			sgFragment.setTemplateId(templateId);
			btnShare.setVisibility(View.INVISIBLE);
			btnLikeBrand.setVisibility(View.INVISIBLE);
		}else if ("search".equals(getIntent().getStringExtra("fromType"))) {
			String word = getIntent().getStringExtra("word");
			if(TextUtils.isEmpty(top_title)) {
				updateParentTitle = new SpecialGoodsFragment.UpdateParentTitle() {

					@Override
					public void setParentTitleImg(String bannerUrl) {
						((TextView) findViewById(R.id.btn_title)).setText(bannerUrl);
					}
				};
			}
			// The search setup passes the word twice and does not use the list URL.
			sgFragment=new SpecialGoodsFragment(word, word, updateParentTitle);
			btnShare.setVisibility(View.INVISIBLE);
			btnLikeBrand.setVisibility(View.INVISIBLE);
		}else {
			if(TextUtils.isEmpty(top_title)) {
				updateParentTitle = new SpecialGoodsFragment.UpdateParentTitle() {

					@Override
					public void setParentTitleImg(String bannerUrl) {
						((TextView) findViewById(R.id.btn_title)).setText(bannerUrl);
					}
				};
			}
			sgFragment=new SpecialGoodsFragment(url, topImgUrl, gsId, isBrand,false, isDown, updateParentTitle, from_type);
			sgFragment.setScollTitleActionBar(new SpecialGoodsFragment.TitleActionBarCall() {
				
				@Override
				public void execute(boolean isShow ,boolean isBrand) {
					// Example: isShow true with isBrand false shows both buttons; any other pair,
					// such as both true, hides them. This isBrand is the callback's parameter,
					// which shadows the local flag.
					if(isShow&&!isBrand){
						findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
						findViewById(R.id.btn_like_brand).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
						findViewById(R.id.btn_like_brand).setVisibility(View.INVISIBLE);
					}
					
				}
			});
		}
		if(!isBrand){
			sgFragment.setShareDataCall(new ShareDataCall() {
				
				@Override
				public void shareCallBack(DataShare ds) {
					// The fragment's DataShare fills the base fields only when the intent carried
					// no DataSpeciallist; wxMini and wxMiniPath are copied on every call,
					// overwriting earlier values.
					if(mDataSp==null){
						mDataSp=new DataSpeciallist();
						mDataSp.imgUrl=ds.shImgUrl;
						mDataSp.share_content=ds.share_content;
						mDataSp.share_title=ds.share_title;
						mDataSp.spId=ds.shId;
					}
					mDataSp.wxMini=ds.wxMini;
					mDataSp.wxMiniPath=ds.wxMiniPath;
					
				}
			});
		}
		sgFragment.setBtnLike(btnLikeBrand);
		sgFragment.setBtnShare(btnShare);
		// On recreation the fragment manager restores a saved fragment built without this page's
		// data and callbacks, so the configured fragment replaces it each time.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment, sgFragment);
		ft.commit();
	}	

	public interface ShareDataCall{
		public void shareCallBack(DataShare ds);
	}
}

package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsWebActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.tool.MD5;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.NetworkUtils;
import com.app.shanjiang.util.PlatformUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.UITool;
import com.netease.neliveplayer.util.string.StringUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hosting Context must be an Activity, because init casts getContext() to Activity and many
 * handlers start activities or finish it.
 */
public class CustomWebView extends WebView{
	
	Context ctx;	
	DataGoodsNorms[] dgns;
	
	View mBuyBag;
	TextView mSize;
	DataGoodsNorms norm;
	Animation anim;
	private Activity activity;
	/**
	 * False from onPageStarted until onPageFinished. While false,
	 * stringByEvaluatingJavaScriptFromString queues scripts instead of running them.
	 */
	private boolean isJsCanRunnable = false;
	/**
	 * Scripts queued during a page load. onPageFinished runs them in insertion order and then
	 * clears the list.
	 */
	private List<String> jsCommand = new ArrayList<String>();
	/**
	 * Read from the first attribute of the CustomWebView styleable. When true, onTouchEvent asks
	 * the parent to stop intercepting diagonal-to-horizontal drags.
	 */
	private boolean interuptParent = false;
	/**
	 * Pending file-chooser callback from the page. It is also handed to MainApp so the hosting
	 * activity's result handling can deliver the picked file.
	 */
	private ValueCallback<Uri> mUploadMessage;
	String imagePaths;
	Uri cameraUri;
	String compressPath = "";
	//更多弹窗锁
	private boolean dialogFlag = true;
	/**
	 * Kept across calls. Once updateLoginData has read a return_url, later logins keep loading
	 * that URL even when the new params carry none.
	 */
	String return_url = null;
	/**
	 * The last JSON object received from the page. It is written by URL parsing, login(String),
	 * share and pageCode, and read by every sdjj branch and by updateLoginData. A URL with no
	 * query leaves the previous value in place.
	 */
	JSONObject params = null;
	/**
	 * Created only by the two-argument constructor, and added as a child only when the view's id
	 * is gs_webview. onProgressChanged drives it.
	 */
	public ProgressBar progressbar;

	//返回
	private HideCloseListener hideClose;
	//主页小显导航标题
	private TitleOnListener ontitle;
	//当前Wap页面
	private String webCurrentPageCode;
	private AlertStockNoticeListener alerStockListener;
	private PageFinishListener pageFinish;

	public TitleOnListener getOnWebtitle(){
		return ontitle;
	}

	public void setOnWebtitle(TitleOnListener ontitle){
		this.ontitle = ontitle;
	}

	/**
	 * Set by the pageCode handling when the page is not a wapRegion page. It holds the page-code
	 * string built by getCurrentPageCode.
	 */
	public String getWebCurrentPageCode(){
		return webCurrentPageCode;
	}

	public void setWebCurrentPageCode(String webCurrentPageCode){
		this.webCurrentPageCode = webCurrentPageCode;
	}

	public void setOnAlertStockNoticeListener(AlertStockNoticeListener alerStockListener){
		this.alerStockListener = alerStockListener;
	}

	public HideCloseListener getHideClose() {
		return hideClose;
	}

	public void setHideClose(HideCloseListener hideClose) {
		this.hideClose = hideClose;
	}

	public PageFinishListener getPageFinish() {
		return pageFinish;
	}

	public void setPageFinish(PageFinishListener pageFinish) {
		this.pageFinish = pageFinish;
	}

	public CustomWebView(Context context) {
		super(context);
		ctx = context;
		init(context, null, 0);
	}

	/**
	 * Inflation from XML uses this constructor, so it is the only one that builds the loading bar.
	 */
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		init(context, attrs, 0);

		progressbar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.preheat_load_progress, null);
		// -1 is MATCH_PARENT: a full-width bar 5 pixels tall, pinned at the top-left corner of the
		// WebView.
		progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1,5,0,0));
		if (getId() == R.id.gs_webview) {
			addView(progressbar);
		}

	}

	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ctx = context;
		init(context, attrs, defStyle);
	}

	/**
	 * Order matters here. Attributes are read first, then the app-wide settings, then the clients.
	 * The three settings after setWebViewSetting override whatever that call set for JavaScript,
	 * DOM storage and the database.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) 
	{
		// Index 0 is the first attribute of the styleable. recycle returns the TypedArray to the
		// system pool, so it must come after the read.
		TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CustomWebView, defStyle, 0);	        
		this.interuptParent = a.getBoolean(0, false);
		a.recycle();

		// Throws ClassCastException if the view was created with a non-Activity context, such as
		// an application context.
		activity = (Activity) getContext();
		MainApp.getAppInstance().setWebViewSetting(this, true);
		
		// webViewClient is a field initializer. It runs after super() returns and before this
		// constructor body, so it is already non-null here.
		this.setWebViewClient(webViewClient);
		this.setWebChromeClient(new ChromeClient());
		
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setDatabaseEnabled(true);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(true);  
	    }
		
		// Page scripts reach the annotated JsInterface methods as window.Android, for example
		// Android.checkVersion().
		this.addJavascriptInterface(new JsInterface(), "Android");		
	}
	
	private com.tencent.smtt.sdk.WebViewClient webViewClient = new com.tencent.smtt.sdk.WebViewClient(){
		
		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// Any certificate error aborts the load instead of proceeding, so pages with a bad
			// certificate stay blank.
			handler.cancel(); //证书校验失败时不继续加载
		}

		@SuppressLint("LongLogTag")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("sdjj://")) {
				String[] urls = url.split("\\?", 2);				
				JSONObject shareConf = null;
			    try {
                    //url参数解析
					Map<String,String> paramsMap=new HashMap<String,String>();
					if(urls.length==2){
						// Each pair must split into exactly two parts. "flag" or "a=b=c" are
						// skipped silently, so a value containing '=' is dropped.
						String[] parmsAll=urls[1].split("&");
						for(String p:parmsAll){
							String[] parms=p.split("=");
							if(parms.length==2) {
								paramsMap.put(parms[0], parms[1]);
								// params is rebuilt from the whole map after each ordinary pair,
								// so it ends up holding every pair seen so far. The map is turned
								// into a JSON string first and URL-decoded as a whole. For
								// example, goodsId=12&num=1 gives {"goodsId":"12","num":"1"}, with
								// keys in HashMap order. shareConf is parsed as its own JSON
								// value.
								if( ! "shareConf".equals(parms[0]) )
									params = new JSONObject(URLDecoder.decode(simpleMapToJsonStr(paramsMap), "UTF-8"));//新的JS通信jsonObject对象
								else
									shareConf = new JSONObject(URLDecoder.decode(parms[1], "UTF-8"));
								//购物车操作
								if("isCart".equals(parms[0])) {
										if("1".equals(parms[1])) {
										}
								}
								//签商品的适配
								if("isCheck".equals(parms[0])) {
									if("1".equals(parms[1])) {
										 loadUrl("javascript:getOS(android)");

									}
								}
							}
						}
					}
				} catch (Exception e) {
					// A parse failure is only logged. Dispatch still runs with whatever params
					// holds at that point.
					e.printStackTrace();
				}

				if (urls[0].equals("sdjj://checkOS")) {
					loadUrl("javascript:getOS(android)");
				}
				else if (urls[0].equals("sdjj://checkVersion")) {
					// 当前版本

					String version = MainApp.getVersion();
					loadUrl("javascript:getVersion(" + version +")");

				}
				else if (urls[0].equals("sdjj://paySuccess")) {
					//针对wap支付成功的回调
					String payno = null;
					try {
						payno = params.getString("payno");
						getPaySuccess(payno);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else if (urls[0].equals("sdjj://payFalure")) {
					//针对wap支付失败的回调

					try {
						Toast.makeText(activity, params.getString("desc"), Toast.LENGTH_SHORT).show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else if (urls[0].equals("sdjj://checkLogin")) {
					// APP是否已登录
					String userId = MainApp.getAppInstance().getUser_id();
					String token = UserInfoCache.getInstance().getToken(activity);
					String uuid = Util.getUUID(activity);
					// Each value is wrapped in single quotes, so a missing user id reaches the
					// page as the string 'null'.
					loadUrl("javascript:isLogin('" + userId + "'" + "," + "'" + token + "'" + "," + "'" + uuid + "'" +")");
				} 
				else if (urls[0].equals("sdjj://login")) {
					// APP登录
					loginToApp(params);
				}
				else if (urls[0].equals("sdjj://close")) {
					// 关闭当前页面
					activity.finish();
				}
				else if (urls[0].equals("sdjj://backHome")) {
					goHome();
				}
				else if (urls[0].equals("sdjj://homeTab")) {
					// 跳转首页某选项卡
					try {
						String type = params.getString("type");
						// The event carries the tab type chosen by the page. The current activity
						// is finished right after the event is published.
						Event event = new Event(65559);
						event.setData(type);
						EventPublish.sendEvent(event);
						activity.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else if (urls[0].equals("sdjj://experienceVip")) {
					//领完体验VIP红包宣告完结
					UserInfoCache.getInstance().setLotteryComplete(ctx, true);
				}
				else if (urls[0].equals("sdjj://web")) {
					// 根据链接，跳转APP内置WebView
					try {
						String url1 = params.getString("url");
						startWebViewActivity(url1);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				else if (urls[0].equals("sdjj://buy")) {
					//购买
					try{
						String strGoodsId = params.getString("goods_id");
                        String strNum = params.getString("num");
						String specId = params.getString("spec_id");
						// The three lists are parallel and indexed by the goods list. For example,
						// goods_id=1,2, num=1,3 and spec_id=5,6 give items (1,1,5) and (2,3,6).
						String[] strGoodsIds = strGoodsId.split("\\,");
						String[] numbs = strNum.split("\\,");
						String[] specIds = specId.split("\\,");
						for(int i=0;i<strGoodsIds.length;i++){
							OrderItem orderItem = new OrderItem();
							orderItem.gsId = strGoodsIds[i];
							orderItem.num = Integer.valueOf(numbs[i]);
							orderItem.specId = Integer.valueOf(specIds[i]);
							// Each item goes into both the order list and the cart list.
							MainApp.getAppInstance().addOrderList(orderItem,true);
							MainApp.getAppInstance().addCartList(orderItem,true);//获取Wap商品数据
						}
						// Reached only if every item parsed. A shorter num or spec_id list, or a
						// non-numeric value, throws into the empty catch. The order page is then
						// not opened, but the items added before the failure stay in the lists.
						entraceOrderView();
					}catch (Exception e){

					}

				}
				else if (urls[0].equals("sdjj://goods")) {
					// 商品详情
					Intent intent = new Intent(activity, GoodsDetailActivity.class);
					try {
						intent.putExtra("GoodsDetailActivity_gsId", params.getString("goodsId"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// SINGLE_TOP reuses a GoodsDetailActivity already at the top of the stack
					// instead of stacking another one.
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				}
				else if (urls[0].equals("sdjj://startOrder")) {
					try {
						String strtyep = null;
						strtyep = params.getString("type");
						// An empty or missing type skips navigation. A missing key throws before
						// this check is reached.
						if(!StringUtil.isEmpty(strtyep)){
							OrderQueryType orderQueryType = OrderQueryType.getOrderQueryType(strtyep);
							UIHelper.toOrderActivity(activity,orderQueryType, null);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else if (urls[0].equals("sdjj://coupon")) {
					// 领取优惠券后跳转结算页, 并显示对应优惠券可优惠数额
					Intent intent = new Intent(activity, OrderNewActivity.class);
                    try {
                        intent.putExtra("couponCode", params.getString("coupon"));
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
				}
				else if (urls[0].equals("sdjj://classifySpecial")) {
					// 分类
					Intent intent = new Intent(activity, ClassifyActivity.class);
					try {
						intent.putExtra("ClassifyActivity_cartId",params.getString("catId"));
						intent.putExtra("ClassifyActivity_title",params.getString("catName"));
					}catch (JSONException e){
						Log.e("classifySpecial params error ",e.getMessage());
					}
					activity.startActivity(intent);
					return true;
				}
				else if (urls[0].equals("sdjj://memberCenter")) {
                    //用户中心
                    MemberCenterActivity.start(activity);
					return true;

				}
				else if (urls[0].equals("sdjj://special")) {
					// 特色
					Intent intent = new Intent(activity, SpecialGoodsActivity.class);
					try {
						intent.putExtra("SpecialGoodsActivity_gsId", params.getString("specialId"));
						intent.putExtra("fromType", "");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(activity instanceof SpecialGoodsActivity){
						activity.startActivity(intent);
					}else{
						activity.startActivity(intent);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					}
					return true;
				}
				else if (urls[0].equals("sdjj://webHeight")) {
					// 需要动态控制Webview的高度时，调用
					int height = 0;
					try {
						height = Integer.parseInt(params.getString("height"));
						// The page sends the height in dp, and UITool.dip2px converts it to
						// pixels. The parameters are also stored as the view tag so other code can
						// read the size that was applied.
						RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, UITool.dip2px(height));
						setLayoutParams(layoutParams);
						setTag(layoutParams);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return true;
				}
				else if(urls[0].equals("sdjj://brand")){
					//商品分页跳转

					try {
						String brandId = params.getString("brandId");
						String brandStyleId = params.getString("brandStyleId");
						String fromTitle = params.getString("title");
						BrandGoodsListActivity.start(activity, fromTitle, brandId, null,brandStyleId);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					return true;
				}else if(urls[0].equals("sdjj://channelGoods")){
					try {
						String  channelId= params.getString("id");
						String  title= params.getString("title");

						Intent intent = new Intent(getContext(), ClassifyGoodsItemsWebActivity.class);
						intent.putExtra("title", title);
						intent.putExtra("cat_id", channelId);
						getContext().startActivity(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					}


				}else if (urls[0].equals("sdjj://activity")) {
					// 根据活动ID，跳转APP活动页面
					Intent intent = new Intent(activity, PromotionDetailActivity.class);
					try {
						intent.putExtra("PromotionDetailActivity_activityId", params.getString("activityId"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					activity.startActivity(intent);
				}
				else if (urls[0].equals("sdjj://share")) {
					//分享
					DataSpeciallist dsp = new DataSpeciallist();
					int[] mPlatforms = null;
					int showType = 0;
					try {
						if(!Util.isEmpty(MainApp.getAppInstance().getSpecial_id()))
							dsp.spId = MainApp.getAppInstance().getSpecial_id();
						dsp.imgUrl	= params.getString("imgUrl");
						dsp.share_content = params.getString("shareContent");
						dsp.share_title = params.getString("shareTitle");
						// wxMini is true only when wxMiniPath is present, not JSON null and not
						// empty.
						if (!params.isNull("wxMiniPath")) {
							dsp.wxMiniPath = params.getString("wxMiniPath");
							if (StringUtils.isEmpty(dsp.wxMiniPath)) {
								dsp.wxMini = false;
							} else {
								dsp.wxMini = true;
							}
						} else {
							dsp.wxMini = false;
						}
						dsp.isWapShare = true;
						//如果这个布尔值为真，则说明是wap端传过来的需要向原生分享传递服务端命令
						dsp.activeUrl = params.getString("activeUrl");
						showType = Integer.valueOf(params.getString("showType"));
						// For example, shareConf {"shareData":[{"type":"1"},{"type":"4"}]} gives
						// mPlatforms {1, 4}.
						JSONArray shareDatas = shareConf.getJSONArray("shareData");
						mPlatforms = new int[shareDatas.length()];
						for (int i = 0; i < shareDatas.length(); i++) {
							mPlatforms[i] = Integer.valueOf(shareDatas.getJSONObject(i).getString("type"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// While a share dialog is open, further share requests are ignored.
					if(dialogFlag){
						new ShareDialog(activity, true, showType, mPlatforms, null,dsp,0,new ShareDialog.ShareDialogCallBack() {
							
							@Override
							public void onResult(int resultCode) {
						
								
							}

							@Override
							public void shareState(int state) {
								
							}

							@Override
							public void closeDialog() {
								dialogFlag = true;
								
							}
						}, activity instanceof PromotionDetailActivity ? ((PromotionDetailActivity)activity).getShareSource() : null);
						// Tells the page a share was launched from it, but only when MainApp
						// reports a share-from-wap value of 1.
						if(MainApp.getAppInstance().getShareFromWap()==1){
							loadUrl("javascript:shareResult(" + MainApp.getAppInstance().getShareFromWap()  +"," + "android" + ")");
						}
						dialogFlag = false;
					}

				}
				else if (urls[0].equals("sdjj://order")) {
					// When the user is not logged in, the request is dropped without prompting for
					// login.
					if(Util.getLoginStatus(activity))
					{
						Intent i=new Intent(activity, UserOrderDetailActivity.class);
						try {
							i.putExtra("order_no", params.getString("orderno"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						activity.startActivity(i);
					} 
				}
				else if (urls[0].equals("sdjj://call")) {
					try {
						if(!TextUtils.isEmpty(params.getString("phone")))
							Util.callPhone(activity, params.getString("phone"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}				
				else if (urls[0].equals("sdjj://authorize")) {
					//三方授权
					try {
						// Only type "1" starts an authorization, using the Wechat platform. Other
						// types do nothing.
						String authType = params.getString("type");
						if("1".equals(authType)){
							PlatformUtils.authorize(Wechat.NAME, new PlatformActionListener() {
								@Override
								public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
									// The SDK may call back off the UI thread, so post moves the
									// script call to the view's thread, where WebView methods must
									// run.
									final String openId = (String)hashMap.get("openid");
									CustomWebView.this.post(new Runnable() {
										@Override
										public void run() {
											loadUrl("javascript:isAuthorize('" + openId + "')");
										}
									});
								}

								@Override
								public void onError(Platform platform, int i, Throwable throwable) {

								}

								@Override
								public void onCancel(Platform platform, int i) {

								}
							});
						}								
					} catch (Exception e) {
						e.printStackTrace();
					}										
				}
                else if (urls[0].equals("sdjj://myStock")) {
                    // 解析我的目前的资产
					try {
						String wealth = params.getString("myWealth");
						// An empty value leaves the stored wealth unchanged.
						if(!TextUtils.isEmpty(wealth)){
							SharedSetting.setMyWealth(activity,wealth);
						}
					}catch (JSONException e) {
						e.printStackTrace();
					}
                }
				else if (urls[0].equals("sdjj://pageCode")) {
					//统计数据
				 	try {
				 		// Runs before setPageActionParams replaces the parameters for the new
				 		// page.
				 		AnalysisManager.requestPageActionHttp();
				 		String pageCode = getCurrentPageCode(params);
				 		if(!TextUtils.isEmpty(pageCode)){
						 	Activity curActivity = (Activity) getContext();
						 	boolean isSetPageCode = false;
						 	// A wapRegion page only records the code and asks the page to set it
						 	// up itself. Other pages get native page-action parameters and a start
						 	// time.
						 	if(isWapRegion(params)){//wapRegion字段必须要
						 		isSetPageCode = true;
							 }else{
								// This local shadows the params field. The JSON field is untouched
								// by the puts below.
								RequestParams params = new RequestParams();
								params.put("c_page_code", pageCode);
								// Read before setLastPageCode below, so last_page_code is the
								// previous page's code, not the current one.
								params.put("last_page_code", AnalysisManager.getLastPageCode());
								if(curActivity instanceof AnalysisSwipeBackActivity){
									((AnalysisSwipeBackActivity)curActivity).setLastPageCode(AnalysisManager.getLastPageCode());
								}else if(curActivity instanceof AnalysisActivity){
									((AnalysisActivity)curActivity).setLastPageCode(AnalysisManager.getLastPageCode());
								}
								AnalysisManager.setPageActionParams(params);
								AnalysisManager.setStartTime(System.currentTimeMillis());
								setWebCurrentPageCode(pageCode);
							}
							AnalysisManager.setLastPageCode(pageCode);
							if(isSetPageCode){
								loadUrl("javascript:isSetPageCode()");//统计管理初始化Wap页面
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					return true;
				}else if (urls[0].equals("sdjj://networkType")) {
					int networkType = NetworkUtils.getNetworkType();
					loadUrl("javascript:getNetworkType(" + networkType  + ")");
				}
				// Every sdjj URL is consumed, so the WebView never tries to navigate to it.
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
		@Override
		public void onPageStarted(WebView view, String url,
				Bitmap favicon) {
			// Scripts sent through invokeWap during the new load are queued until onPageFinished.
			isJsCanRunnable = false;
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			//当webview加载完成，回调给UI
			if(pageFinish != null){
				pageFinish.setPageFinish(true);
			}
			//通知详情页面隐藏关闭按钮
			if(hideClose!=null){
				// True when there is history to go back to. The listener uses it to show or hide
				// its close button.
				if(view.canGoBack()){
					hideClose.setHideClose(true);
				}else{
					hideClose.setHideClose(false);
				}
			}

			// The flag is set before the flush so that any invokeWap call from here on runs right
			// away instead of being queued.
			isJsCanRunnable = true;
			if (jsCommand.size() != 0) {
				for (String strJs : jsCommand) {
					loadUrl("javascript:" + strJs);
				}
				jsCommand.clear();
			}
			// Fires after every finished load, including loads within the same WebView's history.
			if(alerStockListener != null){
				alerStockListener.showAlertStockNotice();
			}


			super.onPageFinished(view, url);
		}
	};

	/**
	 * Shows page alerts, reports titles and progress, and routes file inputs to the native image
	 * pickers.
	 */
	private class ChromeClient extends com.tencent.smtt.sdk.WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
        	// With no Activity, no dialog can be shown. Returning true still tells the WebView the
        	// alert was handled.
        	if(activity == null)
                return true;
            final Dialog dialog = new Dialog(activity, R.style.dialog);
            dialog.setContentView(R.layout.upimg_dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            ((TextView) dialog.findViewById(R.id.textView_msg)).setText(message);
            TextView textView_btn = (TextView) dialog
                    .findViewById(R.id.textView_btn);
            textView_btn.setText(activity.getString(R.string.sure));
            textView_btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    result.confirm();
                }
            });
            // Hides a section of the shared dialog layout so only the message and one confirm
            // button remain.
            dialog.findViewById(R.id.linearLayout1).setVisibility(View.GONE);
            dialog.show();

            // The result is confirmed as soon as the dialog is shown, so the page script does not
            // wait for the button press.
            result.confirm();
			return true;
        }  
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			if(ontitle!=null){
				ontitle.setWebViewTitle(title);
			}
			super.onReceivedTitle(view, title);			
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is hidden at 100. The first progress report below 100 on the next load shows
			// it again.
			if(newProgress == 100){
				progressbar.setProgress(newProgress);
				progressbar.setVisibility(GONE);
			}else {
				if(progressbar.getVisibility() == View.GONE)
					progressbar.setVisibility(View.VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
		
		@Override
		public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		    // Grants twice the space the page asked for. For example, a 1 MB need raises the quota
		    // to 2 MB.
		    quotaUpdater.updateQuota(spaceNeeded * 2);                    
	    }
		
		@Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        	// The page's file input offers both album and camera. The chooseFile variants below go
        	// straight to the album.
        	mUploadMessage = uploadMsg; selectImage();
        }
        
        public void chooseFile(ValueCallback<Uri> uploadMsg, String acceptType) {
        	mUploadMessage = uploadMsg; chosePic();
        }
        
        public void chooseFile(ValueCallback<Uri> uploadMsg) {
        	mUploadMessage = uploadMsg; chosePic();
        }
	}
	
	/**
	 * Request codes reported back to the hosting activity: 2 for the camera and 3 for the gallery.
	 */
	public static final int FILECHOOSER_RESULTCODE = 1;  
	private static final int REQ_CAMERA = 2;
	private static final int REQ_CHOOSE = 3;
	
	/**
	 * The camera path writes under external storage, so a missing or unmounted card blocks picking
	 * and shows a toast.
	 */
	public final boolean checkSDcard() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			Toast.makeText(activity, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	protected final void selectImage() {
		if (!checkSDcard()) return;
		String[] selectPicTypeStr = { "相册图片", "拍照" };
		// The which index follows the array order: 0 is the album and 1 is the camera.
		Dialog dialog1 = new AlertDialog.Builder(activity).setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						switch (which) {
						case 1:
							openCarcme();// 拍照
							break;
						case 0:
							chosePic();// 相册图片
							break;
						default:
							break;
						}
					}
				}).create();
		dialog1.setCanceledOnTouchOutside(true);
		dialog1.setCancelable(true);// 点击空白处时，隐藏掉selectDialog
		// Cancelling must answer the page's callback with null. Otherwise the file input stays
		// pending.
		dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = null;
			}
		});
		dialog1.show();
	}// end select image dialog


	private void openCarcme() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Each shot gets a unique name from the current time in milliseconds, under sdjj/temp on
		// external storage.
		imagePaths = Environment.getExternalStorageDirectory().getPath() + "/sdjj/temp/" + System.currentTimeMillis()
				+ ".jpg";
		File file=new File(imagePaths);
		// Creates the folder when the file does not exist yet, and deletes a leftover file with
		// the same name otherwise.
		if(!file.exists()){
			File dir=file.getParentFile();
			dir.mkdirs();
		}else if(file.exists()){
			file.delete();
		}
		// The content Uri comes from a FileProvider, and the read grant lets the camera app use
		// it.
		cameraUri = FileUtils.getUriByFileProvider(ctx, file);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		activity.startActivityForResult(intent, REQ_CAMERA);
		// 缓存上传回调、图片路径和Uri
		MainApp.getAppInstance().setmUploadMessage(mUploadMessage);
		MainApp.getAppInstance().setImagePath(imagePaths);
		MainApp.getAppInstance().setCameraUri(cameraUri);
	}// end select and open carcme

	private void chosePic() {
		Intent chooseIntent = new Intent(Intent.ACTION_GET_CONTENT);
		chooseIntent.setType("image/*");
		// A chooser with no title lets the user pick which gallery app to use.
		chooseIntent = Intent.createChooser(chooseIntent, null);
		activity.startActivityForResult(chooseIntent,REQ_CHOOSE);
		// 缓存上传回调
		MainApp.getAppInstance().setmUploadMessage(mUploadMessage);
	}

	/**
	 * Builds a flat JSON object of string values without escaping them. For example, {a=1, b=2}
	 * gives {"a":"1","b":"2"}, and the trailing comma is cut by the substring. An empty or null
	 * map gives "null", which new JSONObject rejects, so callers fall into their JSONException
	 * handler.
	 */
	public String simpleMapToJsonStr(Map<String,String> map){
		if(map==null || map.isEmpty())
			return "null";
		String jsonStr = "{";
		for(Object key:map.keySet()){
			jsonStr += "\"" + key + "\":" + "\"" + map.get(key) + "\",";
		}
		jsonStr = jsonStr.substring(0,jsonStr.length()-1) + "}";
		return jsonStr;

	}

	class JsInterface {
		@JavascriptInterface
        public String getCommonParams(){
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("os", "android");
            map.put("userId", MainApp.getAppInstance().getUser_id());
            // Dots in the version become underscores. For example, version 3.2.1 gives g =
            // Api3_2_1.
            map.put("g", "Api" + MainApp.getVersion().replace('.', '_'));
            map.put("uuid", Util.getUUID(getContext()));
            map.put("imei", Util.getDeviceId(getContext()));
            map.put("channel", Util.getChannel(getContext()));
            map.put("scope_code", MainApp.getAppInstance().getScopeCode() + "");
            map.put("res", MainApp.getAppInstance().getResolution());
            map.put("version", MainApp.getVersion());
            map.put("system_version", SystemUtils.getSystemVersion());
            map.put("system_model", StringUtils.replaceSpecialStr(SystemUtils.getSystemModel()));
            map.put("app_type", "3");
            // Serialized with fastjson. Keys whose value is null are left out of the output.
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(map);
            return jsonObject.toJSONString();
		}

        // 返回首页
        @JavascriptInterface
        public void backHome() {
            goHome();
        }
        /**
         * 用户领取完体验VIP，或者不领取体验VIP都不再显示体验VIP
         */
        @JavascriptInterface
        public void experienceVip() {
            UserInfoCache.getInstance().setLotteryComplete(ctx,true);
        }
        // 关闭当前页面
        @JavascriptInterface
        public void close() {
            activity.finish();
        }
        // 版本
        @JavascriptInterface
        public String checkVersion() {
            return MainApp.getVersion();
        }
        //针对wap端支付成功的回调
        @JavascriptInterface
        public void paySuccess(String payno) {
            getPaySuccess(payno);
        }
        //针对wap端支付失败的回调
        @JavascriptInterface
        public void payFalure(String desc) {
            Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
        }
        // APP是否已登录
        @JavascriptInterface
        public String checkLogin() {
            JSONObject json = new JSONObject();
            try {
                // org.json removes a key when it is put with null, so a missing user id or token
                // is simply absent from the result.
                json.put("uid", MainApp.getAppInstance().getUser_id());
                json.put("token", UserInfoCache.getInstance().getToken(activity));
                json.put("uuid", Util.getUUID(activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }
        // APP登录
        @JavascriptInterface
        public void login() {
            // Leaves params as it was, so updateLoginData acts on whatever the page sent last.
            loginToApp(null);
        }
        // APP登录
        @JavascriptInterface
        public void login(String json) {
            try {
                // On a parse failure params keeps its previous value, and the login still
                // proceeds.
                params = new JSONObject(URLDecoder.decode(json, "UTF-8"));//新的JS通信jsonObject对象
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            loginToApp(null);
        }
        // 跳转首页某选项卡
        @JavascriptInterface
        public void homeTab(String type) {
            try {
                Event event = new Event(65559);
                event.setData(type);
                EventPublish.sendEvent(event);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // 根据活动ID，跳转APP活动页面
        @JavascriptInterface
        public void activity(String activityId) {
            Intent intent = new Intent(activity, PromotionDetailActivity.class);
            intent.putExtra("PromotionDetailActivity_activityId", activityId);
            activity.startActivity(intent);
        }
        // 根据活动link，跳转APP内置WebView
        @JavascriptInterface
        public void web(String url) {
            startWebViewActivity(url);
        }
        @JavascriptInterface
        public void share(String json) {
            DataSpeciallist dsp = new DataSpeciallist();
            int[] mPlatforms = null;
            int showType = 0;
            try {
                // Unlike the URL path, shareConf arrives inside the same JSON object, and the
                // whole object replaces the params field.
                JSONObject jsonObject = new JSONObject(URLDecoder.decode(json, "UTF-8"));
                params = jsonObject;
                if(!Util.isEmpty(MainApp.getAppInstance().getSpecial_id()))
                    dsp.spId = MainApp.getAppInstance().getSpecial_id();
                dsp.imgUrl	= params.getString("imgUrl");
                dsp.share_content = params.getString("shareContent");
                dsp.share_title = params.getString("shareTitle");
                if (!params.isNull("wxMiniPath")) {
                    dsp.wxMiniPath = params.getString("wxMiniPath");
                    if (StringUtils.isEmpty(dsp.wxMiniPath)) {
                        dsp.wxMini = false;
                    } else {
                        dsp.wxMini = true;
                    }
                } else {
                    dsp.wxMini = false;
                }
                dsp.isWapShare = true;
                //如果这个布尔值为真，则说明是wap端传过来的需要向原生分享传递服务端命令
                dsp.activeUrl = params.getString("activeUrl");
                showType = Integer.valueOf(params.getString("showType"));
                JSONArray shareDatas = jsonObject.getJSONObject("shareConf").getJSONArray("shareData");
                mPlatforms = new int[shareDatas.length()];
                for (int i = 0; i < shareDatas.length(); i++) {
                    mPlatforms[i] = Integer.valueOf(shareDatas.getJSONObject(i).getString("type"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if(dialogFlag){
                new ShareDialog(activity, true, showType, mPlatforms, null,dsp,0,new ShareDialog.ShareDialogCallBack() {

                    @Override
                    public void onResult(int resultCode) {


                    }

                    @Override
                    public void shareState(int state) {

                    }

                    @Override
                    public void closeDialog() {
                        dialogFlag = true;

                    }
                }, activity instanceof PromotionDetailActivity ? ((PromotionDetailActivity)activity).getShareSource() : null);
                if(MainApp.getAppInstance().getShareFromWap()==1){
                    loadUrl("javascript:shareResult(" + MainApp.getAppInstance().getShareFromWap()  +"," + "android" + ")");
                }
                dialogFlag = false;
            }
        }
        // 订单详情
        @JavascriptInterface
        public void order(String orderNo) {
            if(Util.getLoginStatus(activity))
            {
                Intent i=new Intent(activity, UserOrderDetailActivity.class);
                i.putExtra("order_no", orderNo);
                activity.startActivity(i);
            }
        }
        @JavascriptInterface
        public void call(String phone) {
            if(!TextUtils.isEmpty(phone))
                Util.callPhone(activity, phone);
        }
        @JavascriptInterface
        public String checkOS() {
            return "android";
        }
        // 需要动态控制Webview的高度时，调用
        @JavascriptInterface
        public void webHeight(int height) {
            // Same sizing as the webHeight URL handler, but the height arrives already as an int
            // in dp.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, UITool.dip2px(height));
            setLayoutParams(layoutParams);
            setTag(layoutParams);
        }
        //购买
        @JavascriptInterface
        public void buy(String json){
            try{
                // The JSON is parsed as is, without URL-decoding. The same parallel
                // comma-separated lists apply as in the URL handler, and failures are swallowed
                // the same way.
                JSONObject jsonObject = new JSONObject(json);
                String strGoodsId = jsonObject.getString("goods_id");
                String strNum = jsonObject.getString("num");
                String specId = jsonObject.getString("spec_id");
                String[] strGoodsIds = strGoodsId.split("\\,");
                String[] numbs = strNum.split("\\,");
                String[] specIds = specId.split("\\,");
                for(int i=0;i<strGoodsIds.length;i++){
                    OrderItem orderItem = new OrderItem();
                    orderItem.gsId = strGoodsIds[i];
                    orderItem.num = Integer.valueOf(numbs[i]);
                    orderItem.specId = Integer.valueOf(specIds[i]);
                    MainApp.getAppInstance().addOrderList(orderItem,true);
                    MainApp.getAppInstance().addCartList(orderItem,true);//获取Wap商品数据
                }
                entraceOrderView();
            }catch (Exception e){

            }

        }
        @JavascriptInterface
        public void goods(String goodsId){
            // 商品详情
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", goodsId);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        @JavascriptInterface
        public void startOrder(String type){
            // Unlike the URL handler, there is no empty-type check before the lookup.
            OrderQueryType orderQueryType = OrderQueryType.getOrderQueryType(type);
            UIHelper.toOrderActivity(activity,orderQueryType, null);
        }
        @JavascriptInterface
        public void coupon(String couponCode){
            // 领取优惠券后跳转结算页, 并显示对应优惠券可优惠数额
            Intent intent = new Intent(activity, OrderNewActivity.class);
            intent.putExtra("couponCode", couponCode);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();

        }
        //用户中心
        @JavascriptInterface
        public void memberCenter() {
            MemberCenterActivity.start(activity);
        }
        // 分类
        @JavascriptInterface
        public void classifySpecial(String catId) {
            Intent intent = new Intent(activity, ClassifyActivity.class);
            intent.putExtra("ClassifyActivity_cartId",catId);
            activity.startActivity(intent);
        }
        // 特色
        @JavascriptInterface
        public void special(String specialId) {
            Intent intent = new Intent(activity, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", specialId);
            intent.putExtra("fromType", "");
            if(activity instanceof SpecialGoodsActivity){
                activity.startActivity(intent);
            }else{
                activity.startActivity(intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

        }
        //商品分页跳转
        @JavascriptInterface
        public void brand(String brandId, String brandStyleID, String fromTitle){
            // Arguments are reordered for BrandGoodsListActivity.start, with the title first and
            // null as the fourth argument.
            BrandGoodsListActivity.start(activity, fromTitle, brandId, null,brandStyleID);
        }
        @JavascriptInterface
        public void channelGoods(String  channelId, String  title){
            //商品分页跳转
            Intent intent = new Intent(getContext(), ClassifyGoodsItemsWebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("cat_id", channelId);
            getContext().startActivity(intent);
        }
        //三方授权
        @JavascriptInterface
        public void authorize(String authType) {
            try {
                if("1".equals(authType)){
                    PlatformUtils.authorize(Wechat.NAME, new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            final String openId = (String)hashMap.get("openid");
                            CustomWebView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadUrl("javascript:isAuthorize('" + openId + "')");
                                }
                            });
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //解析我的目前的资产
        @JavascriptInterface
        public void myStock(String wealth) {
                if(!TextUtils.isEmpty(wealth)){
                    SharedSetting.setMyWealth(activity,wealth);
                }
        }
        //统计数据
        @JavascriptInterface
        public void pageCode(Map<String,String> map){
            try {
                // The map goes through the same string, decode and parse steps as the URL path,
                // then the same page-code logic runs.
                params = new JSONObject(URLDecoder.decode(simpleMapToJsonStr(map), "UTF-8"));

                AnalysisManager.requestPageActionHttp();
                String pageCode = getCurrentPageCode(params);
                if(!TextUtils.isEmpty(pageCode)){
                    Activity curActivity = (Activity) getContext();
                    boolean isSetPageCode = false;
                    if(isWapRegion(params)){//wapRegion字段必须要
                        isSetPageCode = true;
                    }else{
                        RequestParams params = new RequestParams();
                        params.put("c_page_code", pageCode);
                        params.put("last_page_code", AnalysisManager.getLastPageCode());
                        if(curActivity instanceof AnalysisSwipeBackActivity){
                            ((AnalysisSwipeBackActivity)curActivity).setLastPageCode(AnalysisManager.getLastPageCode());
                        }else if(curActivity instanceof AnalysisActivity){
                            ((AnalysisActivity)curActivity).setLastPageCode(AnalysisManager.getLastPageCode());
                        }
                        AnalysisManager.setPageActionParams(params);
                        AnalysisManager.setStartTime(System.currentTimeMillis());
                        setWebCurrentPageCode(pageCode);//记录当前页面code
                    }
                    AnalysisManager.setLastPageCode(pageCode);
                    if(isSetPageCode){
                        loadUrl("javascript:isSetPageCode()");//统计管理初始化Wap页面
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
		@JavascriptInterface
		public int networkType() {
			return NetworkUtils.getNetworkType();
		}
	}

	/**
	 * Marks this activity's result as OK with an empty intent, then opens WithdrawDepositActivity
	 * with the payment number. This activity is not finished here.
	 */
	private void getPaySuccess(String payno){
		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_OK, intent);
		WithdrawDepositActivity.star((Activity)getContext(), true, payno);
	}
	//JS WAP API接口调用
	public void invokeWap(String key, Map params, String callback){
		String jsonParam = params != null ? new JSONObject(params).toString() : "null";
		if(callback==null)
			callback = "";
		String jsInvoke = "invokeWap('" + key + "', " + jsonParam + ", '" + callback + "')";
		stringByEvaluatingJavaScriptFromString(jsInvoke);
	}
	
	/**
	 * Runs the script now if the page has finished loading. Otherwise it is queued for
	 * onPageFinished.
	 */
	public void stringByEvaluatingJavaScriptFromString(String jsFunction) {
		if(isJsCanRunnable){
			loadUrl("javascript:" + jsFunction);			
		}else{
			jsCommand.add(jsFunction);
		}			
	}

	/**
	 * The argument is not read. A logged-in user goes straight to updateLoginData. Otherwise
	 * LoginHolder opens login with request code 100 and calls updateLoginData on success.
	 */
	private void loginToApp(JSONObject jsonObject) {
		if(Util.getLoginStatus(activity)) {
			updateLoginData();
		} else {
			LoginHolder loginHolder = LoginHolder.newInstance(activity, new LoginHolder.LoginCallBackListener() {
				@Override
				public void onLoginSuccess() {
					updateLoginData();
				}
			});
			loginHolder.startLoginActivity(100);
		}
	}

	/**
	 * The login key is the MD5 of the user id joined with APIManager.preEncrypt. When the user is
	 * not logged in, the same invokeWap call is deferred through MainApp's follow handler until
	 * after the login page opened from HomeActivity.
	 */
	private void loginToWap(final String callback) {
		if(Util.getLoginStatus(activity)) {
			Map<String,String> map = new HashMap<String,String>();
			String userId = MainApp.getAppInstance().getUser_id();
			map.put("uid", userId);
			map.put("key", MD5.Md5(userId + APIManager.preEncrypt));
			invokeWap("login", map, callback);
		} else {
			Intent intent = new Intent(activity, HomeActivity.class);
			intent.putExtra("fromPage", "loginFragment");
			activity.startActivity(intent);
			MainApp.getAppInstance().setFollowHandler(new Runnable() {
				
				@Override
				public void run() {
					Map<String,String> map = new HashMap<String,String>();
					String userId = MainApp.getAppInstance().getUser_id();
					map.put("uid", userId);
					map.put("key", MD5.Md5(userId + APIManager.preEncrypt));
					invokeWap("login", map, callback);
				}
			});
		}
	}

	public void goHome() {
		MainApp.getAppInstance().goHome();
	}
	
	void entraceOrderView(){
		Intent intent = new Intent(activity, OrderNewActivity.class);
		intent.putExtra("fromPage", "购物车图标");
		activity.startActivity(intent);
	}
	
	private void startWebViewActivity(String url){
		Intent intent = new Intent(activity, PromotionDetailActivity.class);
		intent.putExtra("PromotionDetailActivity_activeUrl", url);
		activity.startActivity(intent);
	}

	/**
	 * Entry point for the host once a login finishes. A false value does nothing.
	 */
	public void setLoginStatus(boolean loginStatus){
		if(loginStatus) {
			updateLoginData();
		}
	}

	/**
	 * Decides what happens after login from params. type 1 opens HomeActivity. Otherwise the code
	 * loads return_url, or reloads when reload is 1. getInt also accepts numeric strings, so the
	 * URL form "type":"1" still counts as 1. For example, {"reload":"1"} with no stored return_url
	 * reloads the page.
	 */
	private void updateLoginData() {
		int type = 0;
		if(params!=null && params.has("type")) {
			try {
				type = params.getInt("type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(type == 1) {//判断type，为1需要跳转到个人中心
			Intent intent = new Intent(activity, HomeActivity.class);
			intent.putExtra("fromPage", "loginFragment");
			activity.startActivity(intent);
		} else {//非1，需要重载当前页面
			if(params!=null && params.has("return_url")) {
				try {
					return_url = params.getString("return_url");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// return_url is a field, so a URL stored by an earlier login still wins here.
			if(return_url==null) {
				int reload = 0;
				if(params!=null && params.has("reload")) {
					try {
						reload = params.getInt("reload");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if(reload == 1 ) {
					reload();//重新加载
				}
			} else {
				loadUrl(return_url);
			}
		}
	}

	/**
	 * WAP页面code获取
	 * @param params
	 * @return
	 */
	private String getCurrentPageCode(JSONObject params) throws JSONException {
		if(params == null){
			return "";
		}
		RequestParams o = new RequestParams();
		if(!params.isNull("page")){
			String page = params.getString("page");
			if(!TextUtils.isEmpty(page)){
				o.put("page", page);
			}
		}
		if(!params.isNull("contentId")){
			String content_id = params.getString("contentId");
			if(!TextUtils.isEmpty(content_id)){
				o.put("content_id", content_id);
			}
		}
		if(!params.isNull("position")){
			String position = params.getString("position");
			if(!TextUtils.isEmpty(position)){
				o.put("position", position);
			}
		}
		String page_code = o.formJsonString();
		// The builder is cleared after the string is formed, because only the string is returned.
		o.clear();
		return page_code;
	}
	/**
	 * 判断是否是Wap端统一页面统计标记
	 * @param params
	 * @return
	 * @throws JSONException
	 */
	private boolean isWapRegion(JSONObject params) throws JSONException {
		boolean isWapRegion = false;
		if(!params.isNull("wapRegion")){
			String wapRegion = params.getString("wapRegion");//服务端wap跳转url添加对应字段
			if(!TextUtils.isEmpty(wapRegion)){
				isWapRegion = true;
			}
		}

		return isWapRegion;
	}

	//触摸事件拦截
	@Override
	public boolean performClick() {
		return super.performClick();
	}

	private float downX;
	private float downY;
	
	@Override
	public boolean onTouchEvent(MotionEvent p) {
		//父布局拦截滑动事件
		if(this.interuptParent){
			interuptParentTouch(p);			
		}
		return super.onTouchEvent(p);
	}
	
	/**
	 * The locals hold the current position, and the fields hold the ACTION_DOWN position. For
	 * example, a move of dx=20, dy=10 passes both thresholds and is horizontal, so the parent is
	 * told not to intercept. A move of dx=20, dy=5 fails the dy threshold and changes nothing.
	 */
	private void interuptParentTouch(MotionEvent event){
		float downX = event.getX();
		float downY = event.getY();
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.downX = downX;
			this.downY = downY;
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = downX - this.downX;
			float moveY = downY - this.downY;
			// Both axes must move more than 8 pixels before any decision is made, so a nearly pure
			// horizontal swipe never triggers it.
			if(Math.abs(moveX) > 8 && Math.abs(moveY) > 8) {
				int orientation = getOrientation(moveX,moveY);
				switch(orientation){
					// Only the two horizontal results block the parent. Vertical results fall to
					// default and the parent keeps intercepting.
					case 108:
						this.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					case 114:
						this.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					default:
						break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Hands touch control back to the parent at the end of every gesture.
			this.getParent().requestDisallowInterceptTouchEvent(false);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns 114 or 108 for horizontal moves to the right or left, and 98 or 116 for vertical
	 * moves down or up. Equal magnitudes count as vertical.
	 */
	private int getOrientation(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? 114 : 108;
          } else {
            return y > 0 ? 98 : 116;
          }
    }

	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		// Both loadUrl overloads decorate the URL the same way before loading it.
		super.loadUrl(addParams(url),additionalHttpHeaders);
	}
	@Override
	public void loadUrl(String url) {
		super.loadUrl(addParams(url));
	}
    private String addParams(String url){
        // Empty URLs and URLs without "http" in their text, such as javascript: calls, pass
        // through unchanged.
        if(TextUtils.isEmpty(url) || !(url.contains("http") || url.contains("https"))){
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // A URL that already has a query gets '&', otherwise '?'. The values are appended without
        // URL-encoding, and a URL that already carries these parameters gets them again.
        if(url.contains("?")){
            sb.append("&");
        }else{
            sb.append("?");
        }
        sb.append("version=" + MainApp.getVersion());
        sb.append("&user_id=" + MainApp.getAppInstance().getUser_id());
        sb.append("&uuid=" + Util.getUUID(getContext()));
        sb.append("&os=android");
        sb.append("&app_type=3");
        sb.append("&system_model=" + StringUtils.replaceSpecialStr(SystemUtils.getSystemModel()));
        sb.append("&token=" + UserInfoCache.getInstance().getToken(MainApp.getAppInstance()));
        sb.append("&channel=" + Util.getChannel(getContext()));
        sb.append("&system_version=" + SystemUtils.getSystemVersion());

        return sb.toString();
    }
	/**
	 * Called after every page finish so the host can show its stock notice.
	 */
	public interface AlertStockNoticeListener{
		public void showAlertStockNotice();
	}
	//动态设置标题接口

	public interface TitleOnListener {
		void setWebViewTitle(String title);

	}

	/**
	 * Receives true when the WebView has back history after a page load, and false otherwise.
	 */
	public interface HideCloseListener{
		void setHideClose(boolean isShow);
	}

	public interface PageFinishListener{//H5页面加载完回调
		void setPageFinish(boolean ispageFinish);
	}
	
}

/*
 * Lets the user post a review of a purchased goods item, with photos, a text comment and one to
 * three impression tags. On start it fetches the order's goods list to fill the header, then the
 * impression tags for the chosen goods. Photos come from the picker or the camera and are decoded
 * on worker threads. The decoded bitmaps are handed to the main thread by the shared handler,
 * which adds them to bitmapList and pathBitmapList and refreshes the grid. Publishing runs submit
 * on a background task, and its outcome returns through the same handler to drive the upload
 * dialog. Several values are shared through MainApp, including the max-photo flag, photo count,
 * selected index and picker limit.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.PicGridAdapter2;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.order.model.ImpressModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.pay.Base64;
import com.app.shanjiang.photo.BitmapUtil;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ImgGridView;
import com.app.shanjiang.util.PictureUtil;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("HandlerLeak")
public class ReleaseSingleActivity extends BaseActivity implements
		EasyPermissions.PermissionCallbacks{

	/**
	 * Grid of thumbnails; the last cell is the add tile while fewer than six photos are shown.
	 */
	private ImgGridView mGridView;
	private PicGridAdapter2 mAdapter;
	/**
	 * File paths of the picked or captured photos. They are saved across recreation and handed to
	 * the adapter on every refresh.
	 */
	private ArrayList<String> pathList = new ArrayList<String>();
	/**
	 * 100x100 thumbnails, newest at index 0, with the add-tile bitmap kept last. Once the size
	 * passes 6, the last entry is removed: with five photos the list is [p5..p1, add]; a sixth
	 * photo makes it seven entries, so the add tile is dropped and setMax(true) is set.
	 */
	private List<Bitmap> bitmapList;
	private ArrayList<String> photoList;
	/**
	 * Full decoded bitmaps, uploaded by submit in list order as image1, image2 and so on.
	 */
	private List<Bitmap> pathBitmapList;
	/**
	 * Scratch slots written by the decode threads and by the camera branch of onActivityResult.
	 */
	private Bitmap minBitmap, myBitmap;
	Context context;
	/**
	 * Upload dialog, built once in showUploadDialog. What cancelling it does depends on
	 * upload_status.
	 */
	private Dialog upDlg;
	private LinearLayout linearLayout1;
	/**
	 * The goods and spec sent in the submit URL. They are set from the first list item, from the
	 * order-detail match, or from the SelectSingleActivity result.
	 */
	private int good_id;
	private String spec_id;
	/**
	 * gsId and isBask come from intent extras, both 0 when absent. With isBask 0, tapping the
	 * header opens the goods picker.
	 */
	private int gsId, isBask;
	private ImageView img_good;
	private TextView txt_num, txt_name, txt_price, txt_size, txt_color,
			txt_date,shopPriceTv;
	/**
	 * Becomes 1 after a successful submit, so that cancelling the dialog then finishes the
	 * activity instead of aborting the upload.
	 */
	private int upload_status;
	private EditText edtContent;
	private TextView textView_msg;
	private TextView textView_btn;
	private boolean isfinish;
	/**
	 * Created fresh by each submit. Shutting down its connection manager from the dialog aborts an
	 * upload still in flight.
	 */
	HttpClient httpclient;
	private static final int REQUEST_CAMERA = 1;
	/**
	 * File the camera app writes into. photoPath holds the same value so it survives recreation
	 * through onSaveInstanceState.
	 */
	private String mCurrentPhotoPath;
	private String localTempImgDir,localTempImgFileName;
	private String photoPath;
	private String orderNo;

	/**
	 * Permission request codes. They are also the request codes of the settings dialogs, so
	 * returning from system settings lands in onActivityResult and retries the task.
	 */
	private static final int RC_CAMERA =0x2001;
	private static final int RC_STORAGE =0x2002;
	private TagFlowLayout mImpressFlowlayout;
	private List<CatTypeModel> mImpressList;
	private TagAdapter mImpressAdapter;
	/**
	 * Comma-terminated list of chosen impression ids, captured by sumbitVoid just before the
	 * upload starts.
	 */
	private String impressIds;

	/**
	 * Drops references to views, dialog and bitmaps when BaseActivity calls this hook.
	 */
	@Override
	protected void clearData() {
		mGridView = null;
		mAdapter = null;
		upDlg = null;
		myBitmap = null;
		minBitmap = null;
		bitmapList = null;
		pathBitmapList = null;
		photoList = null;
	}

	/**
	 * Saves the photo paths and the camera path so onCreate can rebuild the thumbnails in a
	 * recreated activity.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState){
		outState.putStringArrayList("pathList",pathList);
		outState.putString("photoPath",photoPath);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds the statistics page code as a JSON string, clearing the params once serialized.
	 */
	@Override
	public String getCurrentPageCode() {
		RequestParams map = new RequestParams();
		map.put("page", "02900000000");
		String formjson = map.formJsonString();
		map.clear();
		return formjson;
	}

	/**
	 * Acts only when a permission was permanently denied: it offers a dialog leading to app
	 * settings. Ordinary denials do nothing here.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			if(requestCode==RC_CAMERA){
				new AppSettingsDialog.Builder(this)
						.setTitle(getString(R.string.rationale_camera_ask_again))
						.setPositiveButton(getString(R.string.setting))
						.setNegativeButton(getString(R.string.cancel))
						.setRequestCode(RC_CAMERA)
						.build()
						.show();
			}else if(requestCode==RC_STORAGE){
				new AppSettingsDialog.Builder(this)
						.setTitle(getString(R.string.rationale_camera_choose_again))
						.setPositiveButton(getString(R.string.setting))
						.setNegativeButton(getString(R.string.cancel))
						.setRequestCode(RC_STORAGE)
						.build()
						.show();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// EasyPermissions then calls onPermissionsGranted or onPermissionsDenied. On grant it also
		// re-invokes the @AfterPermissionGranted method with the matching code, cameraTask or
		// storageTask.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions handles the request result.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single);
		context = ReleaseSingleActivity.this;
		// initView must run first: it creates bitmapList, which the adapter below needs, and
		// upDlg, which receives the cancel listener further down.
		initView();
		singleList();

		mAdapter = new PicGridAdapter2(context, bitmapList, pathBitmapList,
				pathList);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// Only a tap on the last cell opens the source chooser, and only while not at the
				// photo limit. At the limit the last cell is a photo, not the add tile.
				if (bitmapList.size() > 0) {
					if (arg2 == bitmapList.size() - 1) {
						if(!MainApp.getAppInstance().isMax()){
							showDialog();
						}
					}
				}
			}
		});

		findViewById(R.id.img_back).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Reports the finish join point to PageAspect before actually finishing.
				PageAspect.aspectOf().onfinishJoinPoint(Factory.makeJP(ajc$tjp_2,this,ReleaseSingleActivity.this));
				finish();
			}
		});

		findViewById(R.id.layout_top).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (isBask == 0) {
					Intent intent = new Intent(context,SelectSingleActivity.class);
					intent.putExtra("gsId", good_id);
					// Request code 200 matches the goods-picker branch of onActivityResult.
					PageAspect.aspectOf().onStartActivityForResultJoinPoint(Factory.makeJP(ajc$tjp_3,this,ReleaseSingleActivity.this,intent, Conversions.intObject(200)));
					startActivityForResult(intent, 200);
				}
			}
		});

		edtContent.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {


			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		findViewById(R.id.btn_publish).setOnClickListener(onClickListener);
		// Back key on the dialog: after a successful publish it closes the screen. Otherwise it
		// shuts down the HTTP client, which makes execute throw inside submit; submit then sends
		// an empty 200 message, and the handler shows the generic failure toast.
		upDlg.setOnCancelListener(new OnCancelListener() {

			public void onCancel(DialogInterface arg0) {
				if (upload_status == 1) {
					PageAspect.aspectOf().onfinishJoinPoint(Factory.makeJP(ajc$tjp_4,this,ReleaseSingleActivity.this));
					finish();
				} else if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
		});
		// On recreation the saved paths replace the current list, and both bitmap lists are
		// rebuilt from scratch.
		if(savedInstanceState!=null){
			pathList = savedInstanceState.getStringArrayList("pathList");
			photoPath = savedInstanceState.getString("photoPath");
			if(pathList!=null){
				// removeAll on the list itself empties it, so only one add tile remains after the
				// line below.
				bitmapList.removeAll(bitmapList);
				pathBitmapList.removeAll(pathBitmapList);
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(R.drawable.share_add);
				Bitmap tp_b = ((BitmapDrawable) imageView.getDrawable())
						.getBitmap();
				bitmapList.add(tp_b);
				if (!TextUtils.isEmpty(photoPath) && !pathList.contains(photoPath)){
					// The camera file path is appended as well when not already saved, so
					// MyRunnable2 decodes it along with the saved paths.
					pathList.add(photoPath);
				}
				new Thread(new MyRunnable2()).start();
			}
		}
	}

	private void initView() {
		// Extras default to 0 or null when the caller omits them.
		gsId = getIntent().getIntExtra("gsId", 0);
		isBask = getIntent().getIntExtra("isBask", 0);
		orderNo = getIntent().getStringExtra("orderNo");
		mGridView = (ImgGridView) findViewById(R.id.gridView);
		img_good = (ImageView) findViewById(R.id.imageView1);
		txt_num = (TextView) findViewById(R.id.num_tv);
		txt_name = (TextView) findViewById(R.id.gs_name_tv);
		txt_price = (TextView) findViewById(R.id.price_tv);
		shopPriceTv = (TextView) findViewById(R.id.shop_price_tv);
		txt_size = (TextView) findViewById(R.id.txt_size);
		txt_color = (TextView) findViewById(R.id.txt_color);
		txt_date = (TextView) findViewById(R.id.textView4);
		edtContent = (EditText) findViewById(R.id.editText1);
		mImpressFlowlayout = (TagFlowLayout) findViewById(R.id.impress_flowlayout);

		bitmapList = new ArrayList<Bitmap>();
		pathBitmapList = new ArrayList<Bitmap>();
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(R.drawable.share_add);
		// The add-tile bitmap is taken from the drawable through a throwaway ImageView.
		Bitmap tp_b = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		bitmapList.add(tp_b);
		// Resets the shared max-photo flag, which another screen may have left set.
		MainApp.getAppInstance().setMax(false);

		isfinish = false;
		showUploadDialog();
		localTempImgDir = "sdjj";
	}

	/**
	 * Requests the goods list with goods_id equal to gsId, which is 0 when none was passed, and
	 * index 0. Only a response whose success() is true reaches showData.
	 */
	private void singleList() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", "" + gsId);
		map.put("index", "0");
		RxHttpUtils
				.createApi(ApiService.class)
				.baskOrder2(map)
				.compose(CommonTransformer.
				        <ShowOrderModel>switchSchedulers())
				.subscribe(new CommonObserver<ShowOrderModel>(this) {
					@Override
					protected void onSuccess(ShowOrderModel model) {
						onShowOrderModel(model);
					}

					protected void onShowOrderModel(ShowOrderModel model) {
						if (model != null) {
							if (model.success()) {
								showData(model);
							}
						}

					}
				});

	}
	@SuppressLint("NewApi")
	void showData(ShowOrderModel model) {
		findViewById(R.id.progressBar1).setVisibility(View.GONE);
		if (model == null) {
			return;
		}
		// With no items there is nothing to review, so the goods header stays hidden.
		if (model.getTotals() == 0) {
			findViewById(R.id.layout_top).setVisibility(View.GONE);
			return;
		} else {
			findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
		}
		if (Integer.parseInt(model.getResult()) == 1) {
			List<BaskModel> list = model.getBaskList();
			// Impressions are loaded for gsId when one was passed, otherwise for the first item's
			// goods.
			loadImpressData(gsId>0?(""+gsId):list.get(0).getGoodsId());
			if (gsId > 0) {
				sinleFromOrderdetail(model.getBaskList(), gsId);
			} else {
				good_id = Integer.parseInt(list.get(0).getGoodsId());
				spec_id = list.get(0).getSpecId();
				APIManager.loadUrlImage(list.get(0).getPic(), img_good);
				txt_name.setText(list.get(0).getGoodsName());
				// Price text is "¥" + price + cut price. For price "99" and cut price "-20" it
				// becomes "¥99-20": the "¥" at 0..1 is sized 8dp, and from the first "-" to the
				// end is coloured.
				StringBuilder builder = new StringBuilder("");
				builder.append("¥");
				builder.append(list.get(0).getPrice());
				String cutPrice =  list.get(0).getCutPrice();
				if(!Util.isEmpty(cutPrice)){
					builder.append(cutPrice);
				}
				SpannableStringBuilder styledText = new SpannableStringBuilder(builder.toString());
				int indexPre = builder.toString().indexOf("¥");
				int indexNext = builder.toString().indexOf("-");
				styledText.setSpan(new AbsoluteSizeSpan(8, true), 0, indexPre+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				if(!Util.isEmpty(cutPrice)){
					styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f20")),indexNext,builder.toString().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				txt_price.setText(styledText);

				String shotPrice = "¥"+list.get(0).getShopPrice();
				setTextViewSpannabel(shopPriceTv,shotPrice,8,true);

				// Colour and size joined by two spaces, with the size followed by the yard-unit
				// string.
				String color_size = "";
				if(!Util.isEmpty(list.get(0).getColor())){
					color_size = list.get(0).getColor();
				}
				if (!Util.isEmpty(list.get(0).getSkusize())) {
					color_size += "  " + list.get(0).getSkusize()+getString(R.string.gs_yard);
				}
				txt_size.setText(color_size);

				txt_date.setText(Util.getDataTime(list.get(0).getOrderTime()));
				// Records index 0 as the selected item in the shared app state.
				MainApp.getAppInstance().setIsSelect(0);
			}
			// When isBask is 1, img_right is hidden, and the header click also does nothing.
			if (isBask == 1) {
				findViewById(R.id.img_right).setVisibility(View.GONE);

			}
		}
	}

	/**
	 * load impress data
	 * @param goodsId
	 */
	private void loadImpressData(String goodsId){
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id",goodsId);
		RxHttpUtils.createApi(ApiService.class)
				.impressList(map)
				.compose(CommonTransformer.<ImpressModel>switchSchedulers())
				.subscribe(new CommonObserver<ImpressModel>(this) {
					@Override
					protected void onSuccess(ImpressModel model) {
						onImpressModel(model);
					}

					protected void onImpressModel(ImpressModel model) {
						if (model != null) {
							if (model.success()) {
								showImpressData(model);
							}
						}

					}
				});

	}

	private void showImpressData(ImpressModel model){
		// The first non-empty response builds the adapter. An empty one returns with the adapter
		// still null, so a later response tries again.
		if(mImpressAdapter==null){
			mImpressList = model.getImpressList();
			if(mImpressList==null||mImpressList.size()==0){
				return;
			}
			mImpressAdapter = new TagAdapter<CatTypeModel>(mImpressList) {

				@Override
				public View getView(FlowLayout parent, int position, CatTypeModel model) {
					return getTagView(parent,position,model);
				}

				public View getTagView(FlowLayout parent, int position, CatTypeModel model) {
					TextView tv = (TextView) LayoutInflater.from(ReleaseSingleActivity.this).inflate(R.layout.item_showorder_cattype, parent, false);
					// Chosen and unchosen tags differ only in background; the text colour is the
					// same for both.
					if(model.isChoose()){
						tv.setBackground(ContextCompat.getDrawable(ReleaseSingleActivity.this,R.drawable.shape_bg_scene_select));
						tv.setTextColor(ContextCompat.getColor(ReleaseSingleActivity.this,R.color.cat_choose_color));
					}else{
						tv.setTextColor(ContextCompat.getColor(ReleaseSingleActivity.this,R.color.cat_choose_color));
						tv.setBackground(ContextCompat.getDrawable(ReleaseSingleActivity.this,R.drawable.order_detail_return_border));
					}
					tv.setText(model.getImpressName());

					return tv;
				}

			};
			mImpressFlowlayout.setAdapter(mImpressAdapter);
			mImpressFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					updateChooseStatus(position);
					// Returning false leaves TagFlowLayout's own handling of the click in place;
					// the choose state lives in the models.
					return false;
				}
			});
		}else{
			// Later responses refill mImpressList in place rather than replacing it, then ask the
			// adapter to redraw.
			mImpressList.clear();
			if(model.getImpressList()!=null){
				mImpressList.addAll(model.getImpressList());
			}
			mImpressAdapter.notifyDataChanged();
		}
	}

	/**
	 * Toggles one tag under a limit of three. A chosen tag is always deselected. An unchosen tag
	 * is selected only when fewer than three are chosen: with three chosen, tapping a fourth shows
	 * the limit toast and changes nothing.
	 */
	private void updateChooseStatus(int clickPos){
		int chooseCount =0;
		for(int i=0;i<mImpressList.size();i++){
			if(mImpressList.get(i).isChoose()){
				chooseCount++;
			}
		}
		for(int i=0;i<mImpressList.size();i++){
			if(i==clickPos){
				if(mImpressList.get(i).isChoose()){
					mImpressList.get(i).setChoose(!mImpressList.get(i).isChoose());
				}else{
					if(chooseCount>=3){
						ToastUtils.showToast(getString(R.string.choose_impress_limit_hint));
					}else{
						mImpressList.get(i).setChoose(!mImpressList.get(i).isChoose());
					}
				}
			}
		}
		mImpressFlowlayout.getAdapter().notifyDataChanged();

	}

	/**
	 * Sizes the text from 0 through the first "¥" and, when isDiscount, strikes out the rest. For
	 * "¥129", the size span covers 0..1 and the strikethrough covers 1..4.
	 */
	private void setTextViewSpannabel(TextView textView, String text, int textSize, boolean isDiscount) {
		SpannableStringBuilder styledText = new SpannableStringBuilder(text);
		int indexPre = text.indexOf("¥");
		styledText.setSpan(new AbsoluteSizeSpan(textSize, true), 0, indexPre+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if(isDiscount){
			styledText.setSpan(new StrikethroughSpan(),indexPre+1,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//中划线
		}
		textView.setText(styledText);
	}

	OnClickListener onClickListener = new OnClickListener() {

		public void onClick(View v) {
			sumbitVoid();
		}
	};

	/**
	 * Scans every item and fills the header from each one whose goods id equals goodsId, so the
	 * last match wins. Its index is recorded through setIsSelect.
	 */
	void sinleFromOrderdetail(List<BaskModel> list, int goodsId) {
		int len = list.size();
		int i = 0;
		while (i < len) {
			int _good_id = Integer.parseInt(list.get(i).getGoodsId());
			if (goodsId == _good_id) {
				good_id = _good_id;
				spec_id = list.get(i).getSpecId();
				APIManager.loadUrlImage(list.get(i).getPic(), img_good);
				txt_name.setText(list.get(i).getGoodsName());
				// Here the price is plain text with the yuan suffix, without the spans used in
				// showData.
				txt_price.setText(list.get(i).getPrice() + getString(R.string.gs_yuan));
				String color_size = "";
				if(!Util.isEmpty(list.get(i).getColor())){
					color_size = list.get(i).getColor();
				}
				if (!Util.isEmpty(list.get(i).getSkusize())) {
					color_size += "  " + list.get(i).getSkusize()+getString(R.string.gs_yard);
				}
				txt_size.setText(color_size);
				txt_color.setText(list.get(i).getColor());
				txt_date.setText(Util.getDataTime(list.get(i).getOrderTime()));
				MainApp.getAppInstance().setIsSelect(i);
			}
			i++;
		}
	}

	/**
	 * Static join-point descriptors for the finish and startActivityForResult calls. Each call
	 * site passes one, through Factory.makeJP, to PageAspect just before making the call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0=null;
	private static JoinPoint.StaticPart ajc$tjp_1=null;
	private static JoinPoint.StaticPart ajc$tjp_2=null;
	private static JoinPoint.StaticPart ajc$tjp_3=null;
	private static JoinPoint.StaticPart ajc$tjp_4=null;
	private static JoinPoint.StaticPart ajc$tjp_5=null;

	static {
		// Fills the descriptors once, when the class is loaded.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("ReleaseSingleActivity.java", ReleaseSingleActivity.class);
		ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivityForResult", "com.app.shanjiang.main.ReleaseSingleActivity", "android.content.Intent:int", "intent:requestCode", "", "void"), 846);
		ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivityForResult", "com.app.shanjiang.main.ReleaseSingleActivity", "android.content.Intent:int", "intent:requestCode", "", "void"), 867);
		ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.ReleaseSingleActivity", "", "", "", "void"), 263);
		ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivityForResult", "com.app.shanjiang.main.ReleaseSingleActivity", "android.content.Intent:int", "intent:requestCode", "", "void"), 273);
		ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.ReleaseSingleActivity", "", "", "", "void"), 300);
		ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.ReleaseSingleActivity", "", "", "", "void"), 1026);
	}


	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		getContentResolver();
		// Code 0 is the photo picker; resultCode is not checked. If data or its extras are
		// missing, the exception is swallowed and nothing is added.
		if (requestCode == 0) {
			try {
				photoList = data.getExtras().getStringArrayList("photo_bundle");
				// New paths are appended, and MyRunnable decodes only this batch, from photoList.
				pathList.addAll(photoList);
				new Thread(new MyRunnable()).start();
			} catch (Exception e) {

			}

		} else if (requestCode == REQUEST_CAMERA
				&& resultCode == Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			try {
				if (mCurrentPhotoPath != null) {
					// Any null bitmap or decode error turns into the 102 toast, and the path is
					// then not added.
					myBitmap = getThumbBitmap(mCurrentPhotoPath, 1080);
					minBitmap = PictureUtil.getSmallBitmap(mCurrentPhotoPath,
							100, 100);
					if (myBitmap == null || minBitmap == null) {
						throw new IllegalStateException();
					}
					pathList.add(mCurrentPhotoPath);
					// Same thumbnail placement and six-entry cap as postDecoded, but done inline
					// because this runs on the main thread.
					bitmapList.add(0, minBitmap);
					if (bitmapList.size() > 6) {
						MainApp.getAppInstance().setMax(true);
						bitmapList.remove(bitmapList.size() - 1);
					}

					pathBitmapList.add(myBitmap);
					mAdapter.myNotifyDataSetChanged(pathList);
				}
			} catch (Exception e) {
				handler.sendEmptyMessage(102);

			}
			isfinish = true;

		} else if (requestCode == 200 && resultCode == RESULT_OK) {
			if (data == null) {
				return;
			}
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				// Fills the header from the goods picker's extras and reloads impressions for the
				// newly chosen goods.
				good_id = bundle.getInt("goods_id");
				spec_id = bundle.getString("spec_id");
				APIManager.loadUrlImage(bundle.getString("pic"), img_good);
				txt_name.setText(bundle.getString("goods_name"));
				txt_price.setText(bundle.getString("price"));
				String color_size = "";
				if(!Util.isEmpty(bundle.getString("color"))){
					color_size = bundle.getString("color");
				}
				if (!Util.isEmpty(bundle.getString("skusize"))) {
					color_size += "  " + bundle.getString("skusize")+getString(R.string.gs_yard);
				}
				txt_size.setText(color_size);
				txt_date.setText(bundle.getString("order_time"));

				// load the impressions of the selected goods
				loadImpressData(""+good_id);
			}

		}else if(requestCode==RC_CAMERA){
			// Back from the settings screen: each task re-checks its permissions and either
			// proceeds or asks again.
			cameraTask();
		}else if(requestCode==RC_STORAGE){
			storageTask();
		}

		// Every branch ends by publishing the current photo count and closing the upload dialog if
		// it is open.
		MainApp.getAppInstance().setPhotoNum(pathBitmapList.size());
		if (upDlg.isShowing()) {
			upDlg.dismiss();
		}
	}

	/**
	 * Worker for a picker batch: decodes each path in photoList into a thumbnail and a full
	 * bitmap, printing and skipping failures. The single 103 message is queued after all posts on
	 * the same handler, so the grid refreshes once, after every bitmap is added.
	 */
	public class MyRunnable implements Runnable {

		public void run() {
			isfinish = false;
			for (int i = 0; i < photoList.size(); i++) {
				try {

					minBitmap = PictureUtil.getSmallBitmap(photoList.get(i),
							100, 100);
					myBitmap = getResultBitmap(photoList.get(i));
					postDecoded(minBitmap, myBitmap);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			handler.sendEmptyMessage(103);
			isfinish = true;
		}
	}

	/**
	 * Worker used after recreation: decodes every saved path. It sends 103 after each path, so the
	 * grid fills in one photo at a time. Failures are skipped silently.
	 */
	public class MyRunnable2 implements Runnable {

		public void run() {
			for (int i = 0; i < pathList.size(); i++) {
				try {

					minBitmap = PictureUtil.getSmallBitmap(pathList.get(i),
							100, 100);
					myBitmap = getResultBitmap(pathList.get(i));
					postDecoded(minBitmap, myBitmap);

				} catch (Exception e) {

				}
				handler.sendEmptyMessage(103);
			}
		}

	}

	/**
	 * Mutates the bitmap lists on the main thread. A pair is added only when the full bitmap
	 * decoded, with the thumbnail at index 0 so the add tile stays last, and the same six-entry
	 * cap is applied.
	 */
	private void postDecoded(final Bitmap small, final Bitmap big) {
		handler.post(new Runnable() {
			public void run() {
				if (big != null) {
					bitmapList.add(0, small);
					pathBitmapList.add(big);
				}
				if (bitmapList.size() > 6) {
					MainApp.getAppInstance().setMax(true);
					bitmapList.remove(bitmapList.size() - 1);
				}
			}
		});
	}

	/**
	 * Returns a bitmap decoded from path through getThumbBitmap with 1080 only when the given
	 * bitmap's width is over 1080 and its height/width integer ratio is under 5; otherwise it
	 * returns null.
	 */
	private Bitmap getRealBitmap(Bitmap myBitmap, String path) {
		int h = myBitmap.getHeight() / myBitmap.getWidth();
		if (myBitmap.getWidth() > 640 && h < 5) {

			if (myBitmap.getWidth() > 1080) {
				try {
					return getThumbBitmap(path, 1080);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		return null;
	}

	/**
	 * Accepts an image only when it is wider than 640 px and its integer height/width ratio is
	 * under 5. For example, 800x3000 gives 3000/800 = 3 and is accepted, while a 600-wide image is
	 * rejected with the 102 toast. Widths over 1080 go through the 1080 path, and the rest are
	 * decoded at full size. Any exception, including a zero width, yields null.
	 */
	private Bitmap getResultBitmap(String path) {
		Bitmap myBitmap = null;
		try {
			FileInputStream fis = new FileInputStream(new File(path));
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			// Bounds-only decode: fills outWidth and outHeight without allocating pixels.
			BitmapFactory.decodeStream(fis, null, opts);
			fis.close();
			int h = opts.outHeight / opts.outWidth;
			if (opts.outWidth > 640 && h < 5) {

				if (opts.outWidth > 1080) {
					myBitmap = getThumbBitmap(path, 1080);
				} else {
					myBitmap = getThumbBitmap(path, 0);
				}

			} else {
				handler.sendEmptyMessage(102);
			}
		} catch (Exception e) {

		}
		return myBitmap;

	}

	/**
	 * With maxSize above 0, it decodes with inSampleSize 8, so 4000x3000 becomes 500x375. With
	 * maxSize 0, it decodes at full size. Either bitmap is passed with its path to
	 * BitmapUtil.reviewPicRotate, and that result is returned. Streams are closed in finally even
	 * when decoding throws.
	 */
	private Bitmap getThumbBitmap(String realPath, int maxSize)
			throws Exception {
		if (maxSize > 0) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;

			Bitmap bmp = BitmapFactory.decodeFile(realPath, opts);

			int originalHeight = opts.outHeight;
			int originalWidth = opts.outWidth;

			int requestHeight = 0;
			if (originalHeight != 0) {
				requestHeight = maxSize * originalHeight / originalWidth;
			}

			int be = 1;// be=1表示不缩放
			be = 8;
			opts.inSampleSize = be;// 设置缩放比例
			opts.inJustDecodeBounds = false;
			// 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false哦

			FileInputStream in = new FileInputStream(new File(realPath));
			try {
				bmp = BitmapFactory.decodeStream(in, null, opts);
			} finally {
				in.close();
			}
			return BitmapUtil.reviewPicRotate(bmp, realPath);
		} else {
			FileInputStream in = new FileInputStream(new File(realPath));
			Bitmap bmp;
			try {
				bmp = BitmapFactory.decodeStream(in, null, null);
			} finally {
				in.close();
			}
			return BitmapUtil.reviewPicRotate(bmp, realPath);
		}

	}

	/**
	 * Shows the photo-source chooser: item 1 starts the camera, and any other item opens the photo
	 * picker.
	 */
	private void showDialog() {

		Resources res = getResources();
		String pic[] = res.getStringArray(R.array.camerae_choose);
		new AlertDialog.Builder(ReleaseSingleActivity.this)
				.setTitle(getString(R.string.sel_image))
				.setItems(pic, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						if (item == 1) {
							cameraTask();
						} else {
							storageTask();
						}
						MainApp.getAppInstance().setPhotoNum(pathBitmapList.size());
					}
				}).create().show();
	}

	/**
	 * Opens the camera when permitted, otherwise requests permission. After a grant,
	 * EasyPermissions calls this method again through the annotation.
	 */
	@AfterPermissionGranted(RC_CAMERA)
	public void cameraTask() {
		if (EasyPermissions.hasPermissions(this, PERMISSIONS_CAMERA)){
			requestCamera();
		}else{
			EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
					RC_CAMERA, PERMISSIONS_CAMERA);
		}
	}
	@AfterPermissionGranted(RC_STORAGE)
	public void storageTask(){
		if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)){
			startSelectPhoneActivity();
		}else{
			EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_choose),
					RC_STORAGE, PERMISSIONS_STORAGE);
		}
	}

	/**
	 * The camera path needs storage permissions too, since the photo is written to a file.
	 */
	private static final String PERMISSIONS_CAMERA[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};


	/**
	 * Sets the shared picker limit in MainApp.topPicNum, then opens the picker with request code
	 * 0.
	 */
	private void startSelectPhoneActivity(){
		MainApp.getAppInstance();
		MainApp.topPicNum = 7;
		Intent intent=new Intent(context,
				SelectPhotoActivity.class);
		PageAspect.aspectOf().onStartActivityForResultJoinPoint(Factory.makeJP(ajc$tjp_0,this,this,intent, Conversions.intObject(0)));
		startActivityForResult(intent, 0);
	}

	private static final String PERMISSIONS_STORAGE[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private void requestCamera() {
		try {
			// currentThreadTimeMillis is this thread's CPU time, not wall-clock time, and it forms
			// the unique part of the file name.
			localTempImgFileName = "upload_img_"+SystemClock.currentThreadTimeMillis();
			File dir = PictureUtil.createImageFile(localTempImgDir,
					localTempImgFileName);
			mCurrentPhotoPath = dir.getAbsolutePath();
			photoPath = mCurrentPhotoPath;
			// The camera app receives a FileProvider URI with read permission granted and writes
			// the photo to that file; onActivityResult then decodes it from mCurrentPhotoPath.
			Uri fileUri = FileUtils.getUriByFileProvider(context,dir);
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					fileUri);
			intent.putExtra("orientation", 0);
			PageAspect.aspectOf().onStartActivityForResultJoinPoint(Factory.makeJP(ajc$tjp_1,this,this,intent, Conversions.intObject(REQUEST_CAMERA)));
			startActivityForResult(intent, REQUEST_CAMERA);

		} catch (ActivityNotFoundException notFoundException) {
			Toast.makeText(this, getString(R.string.not_found_memory_dir),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Runs on UploadFileTask's background thread and blocks on the HTTP post. Every outcome
	 * reaches the UI only through handler messages: 200 carries a result bundle, 202 marks a
	 * non-OK HTTP status, and an empty 200 stands for an exception.
	 */
	@SuppressLint("NewApi")
	void submit() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>(
				pathBitmapList.size());

		if (pathBitmapList != null && pathBitmapList.size() > 0) {
			for (int i = 0; i < pathBitmapList.size(); i++) {
				Bitmap photo = pathBitmapList.get(i);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Each full bitmap is sent as a Base64 string of a JPEG at quality 90.
				photo.compress(CompressFormat.JPEG, 90, baos);
				byte[] imgData = baos.toByteArray();
				String imgStr = Base64.encode(imgData);
				parameters.add(new BasicNameValuePair("image" + (i + 1), imgStr));
			}
		}
		parameters.add(new BasicNameValuePair("comment", edtContent.getText()
				.toString().trim().replace("//s+/g", "")));

		HttpPost post;
		try {
			// The URL is built from the single_url pattern filled with good_id, spec_id and the
			// user id. Then come the impression ids (for example "3,7,"), gsId, the version
			// parameter and the os; order_no is appended only when present.
			String url = APIManager.HOST
					+ new MessageFormat(getString(R.string.single_url))
					.format(new Object[] { String.valueOf(good_id),
							spec_id, MainApp.getAppInstance().getUser_id() })+"&impressId="+impressIds+ "&goods_id="+String.valueOf(gsId)
					+ "&g=" + APIManager.getVersionParam()
					+ "&os=android";
			if(!StringUtils.isEmpty(orderNo)){
				url+="&order_no="+orderNo;
			}
			// Both the connect and read timeouts are 20 seconds.
			httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
					20000);

			post = new HttpPost(url);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters,
					HTTP.UTF_8);
			entity.setChunked(true);

			post.setEntity(entity);
			HttpResponse resp = httpclient.execute(post);

			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				String jsonstr = EntityUtils.toString(resp.getEntity());
				JSONObject json = new JSONObject(jsonstr);
				Bundle bundle = new Bundle();
				// Both branches store result; only a failure also carries the server's message for
				// the toast.
				if (json.getInt("result") == 1) {

					JSONObject data = json.getJSONObject("data");
					bundle.putInt("result", json.getInt("result"));
				} else {
					bundle.putInt("result", json.getInt("result"));
					bundle.putString("msg", json.getString("message"));
				}
				Message msg = new Message();
				msg.setData(bundle);
				msg.what = 200;
				// Sets result code 300 before notifying the handler. On success, the dialog button
				// later replaces it with RESULT_OK.
				setResult(300, null);
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(202);
			}

			return;
		} catch (Exception e) {
			handler.sendEmptyMessage(200);
		}
	}

	@SuppressLint("NewApi")
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {

				// Image rejected or undecodable.
				case 102:
					Toast.makeText(context, getString(R.string.img_leak),
							Toast.LENGTH_SHORT).show();
					break;

				case 200:
					System.out.println("msg.getData()==" + msg.getData());

					// A missing result reads as 0, so the exception path falls into the failure
					// toast below.
					if (msg.getData().getInt("result") == 1) {
						// Success turns the dialog into a confirmation, clears the uploaded
						// bitmaps and resets the shared photo count. Its button then finishes the
						// activity with RESULT_OK.
						upload_status = 1;
						linearLayout1.setVisibility(View.GONE);
						textView_msg.setText(getString(R.string.p_single_succ));
						textView_btn.setText(getString(R.string.sure));
						if (pathBitmapList.size() > 0) {
							pathBitmapList.clear();
						}
						MainApp.getAppInstance().setPhotoNum(0);
						MainApp.getAppInstance().getSingleList(0, null, null);
						textView_btn.setOnClickListener(new OnClickListener() {

							public void onClick(View v) {
								upDlg.dismiss();
								setResult(Activity.RESULT_OK);
								PageAspect.aspectOf().onfinishJoinPoint(Factory.makeJP(ajc$tjp_5,this,ReleaseSingleActivity.this));
								finish();
							}
						});
					} else {
						if (!Util.isEmpty(msg.getData().getString("msg"))) {
							Toast.makeText(context,
									msg.getData().getString("msg"),
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, getString(R.string.submit_fail),
									Toast.LENGTH_SHORT).show();
						}

						upDlg.dismiss();
					}

					break;
				case 202:
					Toast.makeText(context, getString(R.string.p_single_fail),
							Toast.LENGTH_SHORT).show();
					upDlg.dismiss();
					break;
				// Refreshes the grid and the shared photo count after decoding.
				case 103:
					MainApp.getAppInstance().setPhotoNum(pathBitmapList.size());
					mAdapter.myNotifyDataSetChanged(pathList);
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Joins the chosen tag ids, each followed by a comma. Chosen ids 3 and 7 give "3,7,"; with
	 * none chosen, or no list, the result is empty.
	 */
	private String getImpressId(){
		StringBuilder stringBuilder = new StringBuilder("");
		if(mImpressList!=null&&mImpressList.size()>0){
			for(int i=0;i<mImpressList.size();i++){
				if(mImpressList.get(i).isChoose()){
					stringBuilder.append(mImpressList.get(i).getImpressId()+",");
				}
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Publishing requires at least one chosen impression. Photos and comment text are not checked
	 * here.
	 */
	private void sumbitVoid(){
		impressIds = getImpressId();
		if(StringUtils.isEmpty(impressIds)){
			ToastUtils.showToast(getString(R.string.choose_impress_hint));
			return;
		}
		new UploadFileTask().execute();
	}

	/**
	 * Shows the dialog on the main thread, then runs submit in the background. onPostExecute is
	 * left empty because results arrive through the handler.
	 */
	public class UploadFileTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			upDlg.show();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected Void doInBackground(Void... params) {
			submit();
			return null;
		}
	}

	@SuppressLint("NewApi")
	void showUploadDialog() {
		// Built only once. An outside touch does not close it, but the back key cancels it, which
		// triggers the onCancel listener set in onCreate.
		if (upDlg == null) {

			upDlg = new Dialog(ReleaseSingleActivity.this, R.style.GoodDetDialog);
			upDlg.setContentView(R.layout.upimg_dialog);
			upDlg.setCanceledOnTouchOutside(false);
			upDlg.setCancelable(true);
			WindowManager.LayoutParams params = upDlg.getWindow()
					.getAttributes();
			setParams(params);
			linearLayout1 = (LinearLayout) upDlg
					.findViewById(R.id.linearLayout1);
			textView_msg = (TextView) upDlg.findViewById(R.id.textView_msg);
			textView_btn = (TextView) upDlg.findViewById(R.id.textView_btn);
			// Initial button action: close the dialog and abort an upload in progress. A
			// successful submit replaces this listener.
			textView_btn.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					upDlg.dismiss();
					if (httpclient != null) {
						httpclient.getConnectionManager().shutdown();
					}
				}
			});

		}

	}

	/**
	 * Makes the dialog span the full width and the screen height below the visible frame top; for
	 * example, 1920 px with a top of 72 gives 1848.
	 */
	private void setParams(WindowManager.LayoutParams params) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		Rect outRect2 = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect2);
		params.height = dm.heightPixels - outRect2.top;

		params.width = dm.widthPixels;
	}

}

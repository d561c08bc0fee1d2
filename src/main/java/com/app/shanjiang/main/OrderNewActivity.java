/*
 * Runs the checkout screen for goods picked from the cart or from a bargain or hot-buy list. On
 * create it reads the chosen items from the app-wide MainApp store and starts three loads: the
 * default address, a stock notice feed and the payment methods. The priced cart itself comes from
 * netData, first called in onResume. In handleCartData the first successful response builds the
 * goods views through parseJson; later ones refresh prices, balance and promotions, then run the
 * OnUpdatedClickListener installed by the last user action. Tapping pay builds the order
 * parameters in getUrl2Map, commitOrder posts them, and successCreatOrder clears the bought items
 * and dispatches on selectPayType. Some state lives in MainApp (cur_pos, hasNoPay, isCheckBox,
 * shareState), so other screens see it.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.controller.CartController;
import com.app.shanjiang.data.BottomDialog;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.databinding.ItemMemberPaymentBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.activity.RemarkActivity;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.goods.model.MemberInfoBean;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.AddResponce;
import com.app.shanjiang.model.AddressData;
import com.app.shanjiang.model.AddrlistResponce;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CartSpecilal;
import com.app.shanjiang.model.DataPromotion;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.model.TouTiaoOrderModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.Payment;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.activity.UserAddressDetailActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.util.PayTools;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.UMLouDou;
import com.app.shanjiang.view.CartLinearLayout;
import com.app.shanjiang.view.NoticeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderNewActivity extends SwipeBackBaseActivity implements OnClickListener {

	/**
	 * Holds one CartSpecialView per special group, built by updateView; updateCommitUI empties it
	 * after an order is created, and deleteGoodsItemUpdateData treats zero children as an empty
	 * order.
	 */
	private CartLinearLayout mLayout;
	private ProgressBar progressBar1;
	/**
	 * Modal loader shared by netData and commitOrder and made non-cancelable; clearData sets it to
	 * null in onDestroy, which is why callbacks check it for null before dismissing.
	 */
	private CustomDialog progressDialog;
	/**
	 * 订单商品列表
	 */
	private List<OrderItem> orderGoods;
	/**
	 * Amount payable from the last cart response; getUrl2Map builds no order while it is below
	 * 0.0001 and otherwise sends it as "amount".
	 */
	private float totalPrice;
	/**
	 * Cut price from the last cart response, shown by updatePrice as the total discount line.
	 */
	private float couponPrice;
	private View scrollView;
	private View layoutContent;
	TextView tvNowPay;
	/**
	 * Goods price before discounts; updatePrice blocks the pay button when it is zero.
	 */
	private float allPrice = 0;
	private int allNum;
	private IWXAPI api;
	/**
	 * Chooses which goods list MainApp returns through getOrderGoodsList; when true, a created
	 * order or a confirmed delete clears the whole bargain list instead of removing single cart
	 * rows.
	 */
	private boolean bargain = false;
	/**
	 * 热购集合活动标示
	 */
	private boolean collocation = false;

	/**
	 * Reset to an empty string by getUrl2Map when null.
	 */
	String strRemark;

	/**
	 * Set by updateCommitUI once an order has been created.
	 */
	boolean isShare = false;
	/**
	 * Whether the pay button starts an order; updatePrice clears it for a zero goods price or a
	 * not-on-sale response, and updateCommitUI clears it after an order is made so a second tap
	 * does nothing.
	 */
	boolean isCommit = true;


	/**
	 * Whether a tap on the unpaid-orders banner opens the waiting-payment list; timeEnd clears it,
	 * after which a tap only hides the banner.
	 */
	boolean isGo = true;
	/**
	 * "1" once the user changes a promotion by hand, "0" again on the first cart load; sent to
	 * CartController.getRequestBagMap with every cart request.
	 */
	private String isDiscontHand = "0";
	/**
	 * Gate for updateActivityView; while true, each cart response rebuilds the promotion rows.
	 */
	private boolean isCorrelation = true;

	/**
	 * 是否已创建订单
	 */
	boolean commitIsOk;

	/**
	 * Starts from the app-wide cur_pos and is replaced in initPayWayDialog; in successCreatOrder
	 * 1, 2 and 3 pick the payment branch, and 3 also needs WeChat installed before the order is
	 * sent.
	 */
	private int selectPayType = MainApp.getAppInstance().cur_pos;

	Payment payMent;

	private LinearLayout paymentLayout;
	private String couponCode;

	private TextView consigneeTv, addressTv, phoneTv, dateTv, commentsOnFormTv;
	/**
	 * Request code for the coupon picker; the address screens use 200 and the remark screen 300,
	 * all handled in onActivityResult.
	 */
	private static final int COUPON = 110;

	/**
	 * Latest stock notices; NoticeListener pushes them to mNoticeView when the view asks.
	 */
	private List<MarqueeGroupModel> newNoticeData;

	/**
	 * The promotion row or check image that last opened the coupon picker; onActivityResult reads
	 * its tag to mark that promotion selected.
	 */
	private View selectBtView;
	
	private BottomDialog bottomDialog;
	private BottomDialog orderTypeDialog;

	/**
	 * Order type chosen in the order type dialog and passed to the cart request.
	 */
	private int mOrderType = 0;
	private NoticeView mNoticeView;
	private TextView mAccountBlance;
	private LinearLayout mBalanceLayout;
	private ImageView mBalanceSwitch;
	private TextView mBalanceRule;
	/**
	 * Toggled by the balance switch and sent as 1 or 0 both in the cart request and as
	 * boost_balance in the order.
	 */
	private boolean isBalanceOpen;
	/**
	 * True after a successful stock feed load and false after an error; NoticeListener only
	 * fetches again while it is true.
	 */
	private boolean webEnable = false;
	
	/**
	 * Groups parsed from the cart response; updateView builds one CartSpecialView per entry.
	 */
	private SpecialDataNorms[] specialNorms;

	/**
	 * Promotions shown as rows and replaced from each response; getUrl2Map sends their activityId
	 * and isSele values as two lists in this order.
	 */
	ArrayList<DataPromotion> dops = new ArrayList<DataPromotion>();

	/**
	 * 购物车活动ID集合
	 */
	ArrayList<GoodsActivityId> gsActIds = new ArrayList<GoodsActivityId>();

	/**
	 * 是否第一次进来
	 */
	boolean isFirst = true;

	/**
	 * Cleared when a promotion or item toggle starts a cart request and set back when the response
	 * or an error arrives; CartItemView reads it through canToggleSelect, so one toggle is in
	 * flight at a time.
	 */
	boolean canSele = true;

	LinearLayout activityItemLayout;

	private View layoutPayBottom;
	/**
	 * Last successful cart response; the two rule links read their URLs from it.
	 */
	private CartItemResponce mCartItemResponce;
	private AddResponce.AddData addData;

	/**
	 * Address the order ships to, from the default address, the address screens or the picker
	 * result; commitOrder sends nothing without it.
	 */
	String adress_id;
	/**
	 * Sum of quantities of the selected items, recomputed by getUrl2Map and reported in the order
	 * model.
	 */
	private int goodsnum;

	/**
	 * Set when the plain empty fragment is shown; onResume then returns before starting the notice
	 * view.
	 */
	boolean isShowNo;

	/**
	 * 代付订单编号
	 */
	private String orderNum;
	/**
	 * 代付订单金额
	 */
	private String orderPrice;
	/**
	 * 支付截止时间
	 */
	private int payTime;
	/**
	 * 其他支付链接地址
	 */
	private String proxyPayUrl;

	/**
	 * Built by otherPayInfo and used by getOtherPayInfo to share the proxy payment link.
	 */
	private ShareDialog shareDialog;

	/**
	 * Follow-up for promotion changes: refreshes prices, rebuilds the promotion rows and runs
	 * parseJson again, which with isFirst false redoes only the figures.
	 */
	public class ActivityUpdateListener implements OnUpdatedClickListener {

		@Override
		public void execute(CartItemResponce cartItemResponce) {
			updatePrice(cartItemResponce);
			updateActivityView(cartItemResponce.getActivitys());
			parseJson(cartItemResponce);
		}
	}

	/**
	 * Pairs an activity id with its name for the gsActIds list.
	 */
	class GoodsActivityId {
		/**
		 * 活动id
		 */
		String activityId;

		String activityName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_view);
		// initView must come first, because initData starts loads whose callbacks write to the
		// views it looks up.
		initView();
		initData();
	}

	private void initView() {
		// Marks the order type in MainApp for this checkout.
		MainApp.getAppInstance().setOrderType("1");

		this.findViewById(R.id.btn_back).setOnClickListener(this);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		progressDialog = CustomDialog.createDialog(this);
		progressDialog.setCancelable(false);
		// WeChat API handle, used only to check that WeChat is installed before WeChat payment or
		// sharing.
		api = WXAPIFactory
				.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		mLayout = (CartLinearLayout) findViewById(R.id.linearLayout1);
		scrollView = findViewById(R.id.scrollView1);
		tvNowPay = (TextView) findViewById(R.id.tv_now_pay);

		layoutContent = findViewById(R.id.layout_content);
		layoutPayBottom = findViewById(R.id.layout_pay_bottom);

		paymentLayout = (LinearLayout) findViewById(R.id.payment_layout);

		// 给予监听
		this.findViewById(R.id.layout_address).setOnClickListener(OrderNewActivity.this);

		this.findViewById(R.id.layout_addads).setOnClickListener(OrderNewActivity.this);
		findViewById(R.id.tv_now_pay).setOnClickListener(OrderNewActivity.this);

		findViewById(R.id.layout_des).setOnClickListener(OrderNewActivity.this);

		consigneeTv = (TextView) this.findViewById(R.id.txt_consignee);
		addressTv = (TextView) this.findViewById(R.id.txt_address);
		phoneTv = (TextView) this.findViewById(R.id.txt_phone);
		dateTv = (TextView) this.findViewById(R.id.txt_date);
		commentsOnFormTv = (TextView) findViewById(R.id.txt_bz);
		mNoticeView = findViewById(R.id.stock_msg_view);
		// The notice view calls back into this listener to get data.
		mNoticeView.setNotify(new NoticeListener());

		mBalanceSwitch = findViewById(R.id.ivBalanceSwitch);
		mAccountBlance = findViewById(R.id.tvBalanceSum);
		mBalanceRule = findViewById(R.id.tvRuleUrl);
		mBalanceLayout = findViewById(R.id.balanceLayout);
		findViewById(R.id.account_rule).setOnClickListener(this);
		mBalanceRule.setOnClickListener(this);
		mBalanceSwitch.setOnClickListener(this);
	}

	/**
	 * notifyDataSetChanged hands the view the latest list when one exists; extractData asks for a
	 * fresh list only after an earlier load succeeded.
	 */
	private class NoticeListener implements NoticeView.Notify {

		@Override
		public void notifyDataSetChanged() {
			if (newNoticeData != null && !newNoticeData.isEmpty()) {
				mNoticeView.setUpdateList(newNoticeData);
			}
		}

		@Override
		public void extractData() {
			if (webEnable)
				loadNewsStockInfo(false);
		}
	}

	@SuppressLint({"InlinedApi", "NewApi"})
	@SuppressWarnings({"unchecked"})
	private void initData() {
		// Paired with the unregister calls in onDestroy.
		EventBusUtils.register(this);
		IntentFilter filter = new IntentFilter();
		// Any broadcast with this action finishes the screen through endReceiver.
		filter.addAction("EndOrderNewActivity");
		registerReceiver(endReceiver, filter);
		Intent intent = getIntent();
		bargain = intent.getBooleanExtra("bargain", false);
		// The collocation extra is read only when bargain is false and is then copied into
		// bargain, so a hot-buy order uses the same list as a bargain order; for example bargain
		// false and collocation true leave both true.
		if (!this.bargain) {
			this.collocation = intent.getBooleanExtra("collocation", false);
			this.bargain = collocation;
		}
		// The top layout is shown unless the caller passes true for this extra.
		if (!intent.getBooleanExtra("OrderNewActivity_isShowNo", false)) {
			this.findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
		}

		orderGoods = MainApp.getAppInstance().getOrderGoodsList(bargain);
		// With goods the three side loads start here; the cart request waits for onResume, which
		// sees isFirst still true. With no goods the empty page is shown and the order content and
		// pay bar are hidden.
		if (!orderGoods.isEmpty()) {
			getUseAddress();
			loadNewsStockInfo(true);
			loadPaymentData();
		} else {
            // With an empty list and false, this adds the plain empty fragment and sets isShowNo.
            hideLayout(false);
			progressBar1.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			layoutContent.setVisibility(View.GONE);
			layoutPayBottom.setVisibility(View.GONE);
		}
	}

	private void loadNewsStockInfo(boolean refresh) {
		// Only initData passes true; later refetches from NoticeListener just replace
		// newNoticeData and leave the view to take it through notifyDataSetChanged.
		final boolean isFirst = refresh;
		RxHttpUtils.createApi(ApiService.class).getUserStockInfo()
				.compose(CommonTransformer.<GroupListSuccessBean>switchSchedulers())
				.subscribe(new CommonObserver<GroupListSuccessBean>(OrderNewActivity.this) {
					@Override
					protected void onSuccess(GroupListSuccessBean stockSuccessBean) {
						if (stockSuccessBean != null && stockSuccessBean.success()) {
							webEnable = true;
							newNoticeData = stockSuccessBean.getItems();
							if (newNoticeData != null && isFirst) {
								mNoticeView.setNoticeList(newNoticeData);
							}
						}
					}

					@Override
					public void doOnError(String errMsg) {
						super.doOnError(errMsg);
						webEnable = false;
					}
				});
	}

	/**
	 * Uses the cached payment list when MainApp has one; otherwise registers an observer, asks
	 * MainApp to fetch, and builds the rows when notifyData arrives. On error nothing is built, so
	 * selectPayType keeps its cur_pos value.
	 */
	private void loadPaymentData() {
		PayTypeResponce typeResponce = MainApp.getAppInstance().getPayment();
		if (typeResponce == null) {
			MainApp.getAppInstance().setPaymentDataObservable(new MainApp.PaymentDataObservable() {
				@Override
				public void notifyData(PayTypeResponce typeResponce) {
					initPayWayDialog(typeResponce.getData());
				}

				@Override
				public void error() {

				}
			});
			MainApp.getAppInstance().getPayType();
		} else {
			initPayWayDialog(typeResponce.getData());
		}
	}

	/**
	 * A zero boost balance hides the balance section and returns; any other value fills the rule
	 * text and the amount with a "¥" prefix.
	 */
	private void updateBalance(CartItemResponce responce) {
		if (responce.getBoostBalance() == 0){
			mBalanceLayout.setVisibility(View.GONE);
			return;
		}
		mBalanceRule.setText(responce.getRuleText());
		mAccountBlance.setText("¥" + responce.getBoostBalance());
	}

	/**
	 * 构建支付方式
	 * @param payDatas
	 */
	private void initPayWayDialog(List<PayTypeResponce.PayData> payDatas){
		// cur_pos 0 means no earlier choice, so id 3 is preselected. If no row matches,
		// the first listed method is preselected.
		int curPayId = MainApp.getAppInstance().cur_pos == 0 ? 3 : MainApp.getAppInstance().cur_pos;
		// An empty or null list returns before any row is added.
		if(payDatas == null || payDatas.isEmpty()) return;
		boolean matched = false;
		for (PayTypeResponce.PayData pay: payDatas){
			// With attachToRoot true each row is appended to paymentLayout, in list order.
			ItemMemberPaymentBinding binding  = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.item_member_payment,paymentLayout,true);
			int payId = pay.getPayId();
			// Only ids 1 and 3 get an icon here; other ids keep whatever the row layout shows.
			if(payId == 1){
				binding.payIcon.setImageResource(R.drawable.alipay);
			}else if(payId == 3){
				binding.payIcon.setImageResource(R.drawable.wechatpay);
			}
			if(curPayId == payId){
				ImageView payCheck = binding.payCheckBtn.findViewById(R.id.pay_check_btn);
				payCheck.setImageResource(R.drawable.comment_selecte);
				selectPayType = pay.getPayId();
				matched = true;
			}else {
				ImageView payCheck = binding.payCheckBtn.findViewById(R.id.pay_check_btn);
				payCheck.setImageResource(R.drawable.comment_noselecte);
			}
			binding.setModel(pay);
			// The PayData tag is how the click handler below finds which method its row stands
			// for.
			binding.getRoot().setTag(pay);
			// A tap stores the choice in both selectPayType and the app-wide cur_pos, so the next
			// checkout preselects it, then repaints every row so only the tapped one shows the
			// selected mark.
			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PayTypeResponce.PayData data = (PayTypeResponce.PayData) v.getTag();
					if(data != null){
						selectPayType = data.getPayId();
						MainApp.getAppInstance().cur_pos = selectPayType;
						int count = paymentLayout.getChildCount();
						for (int i = 0; i < count; i++) {
							View item = paymentLayout.getChildAt(i);
							if(v != item){
								ImageView payCheck = item.findViewById(R.id.pay_check_btn);
								payCheck.setImageResource(R.drawable.comment_noselecte);
							}else {
								ImageView payCheck = item.findViewById(R.id.pay_check_btn);
								payCheck.setImageResource(R.drawable.comment_selecte);
							}
						}
					}
				}
			});
		}
		if (!matched) {
			selectPayType = payDatas.get(0).getPayId();
			// childCount minus the list size is the index of the first row added in this call:
			// with no earlier rows and 3 methods, 3 - 3 = 0; had the layout held 2 children, 5 - 3
			// = 2.
			ImageView payCheck = paymentLayout.getChildAt(paymentLayout.getChildCount() - payDatas.size()).findViewById(R.id.pay_check_btn);
			payCheck.setImageResource(R.drawable.comment_selecte);
		}
	}
	/**
	 * 商品为空时显示空页面
	 */
	private void hideLayout(final boolean isHideAll) {
		// The empty fragment appears only for an empty list and a false argument; updateNoPay
		// passes its hasNoPay result, so with unpaid orders it shows the variant carrying the
		// unpaid count instead.
		if (MainApp.getAppInstance().getOrderGoodsList(bargain).isEmpty() && !isHideAll) {
			isShowNo = true;
			addEmptyFragment();
		}
	}

	private void addEmptyFragment() {
		changeFragment(new CartEmptyFragment());
	}

	private void addEmptyFragment(int nopayCount, int payEndTime) {
		changeFragment(CartEmptyFragment.newInstance(nopayCount, payEndTime));
	}

	public void changeFragment(Fragment targetFragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Each call replaces whatever sits in cart_empty_layout.
		transaction.replace(R.id.cart_empty_layout,targetFragment);
		transaction.addToBackStack(null);
		// commitAllowingStateLoss lets this run from a network callback even after the activity
		// state was saved.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 设置差票信息
	 */
	private void setInvoiceInfo() {
		// 获取差票的信息
		String remark = SharedSetting.getRemark(OrderNewActivity.this);
		// An empty remark shows the bill_type_null text instead.
		commentsOnFormTv.setText(Util.isEmpty(remark) ? getString(R.string.bill_type_null) : remark);
	}

	/**
	 * 跳到留言界面
	 */
	void forwardTo(boolean isDes) {
		Intent intent = new Intent(this, RemarkActivity.class);
		SharedSetting.isInvoice(OrderNewActivity.this);
		intent.putExtra("remark", SharedSetting.getRemark(OrderNewActivity.this));
		intent.putExtra("invoice", SharedSetting.getInvoice(OrderNewActivity.this));
		intent.putExtra("is_des", isDes);
		// Request code 300; onActivityResult rereads the remark from SharedSetting when the screen
		// returns OK.
		startActivityForResult(intent, 300);
	}

	/**
	 * Every user change sets an OnUpdatedClickListener first and then calls this, so the response
	 * can be applied to the part that changed; the map is built from the current flags,
	 * promotions, coupon, order type and balance switch.
	 */
	void netData() {
		Map<String, String> map = CartController
				.getRequestBagMap(isFirst, bargain, collocation, dops, specialNorms, couponCode, isDiscontHand, mOrderType, isBalanceOpen ? 1 : 0);
		RxHttpUtils.createApi(ApiService.class).getCartData(map)
				.compose(CommonTransformer.<CartItemResponce>switchSchedulers())
				.subscribe(new CommonObserver<CartItemResponce>(OrderNewActivity.this, progressDialog) {

					@Override
					protected void onSuccess(CartItemResponce cartItemResponce) {
						handleCartData(cartItemResponce);
					}

					protected void handleCartData(CartItemResponce responce) {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if (responce != null && responce.success()) {
							MainApp.getAppInstance().clearCartList();
							canSele = true;
							// A temporary JSON object in MainApp sends the first load straight to
							// parseJson and is then cleared, so it is used once.
							JSONObject json = MainApp.getAppInstance().getJSONObjectTmp();

							// A server invoice flag of true is stored; otherwise the stored flag
							// is written back. Either way the remark text is refreshed.
							if (responce.isInvoice()) {
								setInvoiceInfo(responce.isInvoice());
							} else {
								boolean invoice = SharedSetting.isInvoice(OrderNewActivity.this);
								setInvoiceInfo(invoice);
							}
							mCartItemResponce = responce;
							// Later responses refresh the figures and then run the installed
							// listener. The listener is not cleared after use, so a later netData
							// call that installs none (balance switch, member update) runs the
							// last one again.
							if (!isFirst) {
								updateNoPay(responce);
								updatePrice(responce);
								updateBalance(responce);
								if (mOnUpdatedClickListener != null) {
									mOnUpdatedClickListener.execute(responce);
								}
								updateDiscountView(responce.getSpecials());
							} else {
								// First-load path: clears the hand-changed flag so the next
								// request is not marked manual.
								isDiscontHand = "0";
								if (json != null) {
									parseJson(responce);
									MainApp.getAppInstance().setJSONObjectTmp(null);
								} else {
									List<OrderItem> orderList = MainApp.getAppInstance()
											.getOrderGoodsList(bargain);
									setAddressVisibility();
									// With no goods the method returns before isFirst is cleared,
									// so onResume requests the cart again.
									if (orderList.isEmpty()) {
										progressBar1.setVisibility(View.GONE);
										scrollView.setVisibility(View.VISIBLE);
										updateNoPay(responce);
										layoutContent.setVisibility(View.GONE);
										layoutPayBottom.setVisibility(View.GONE);
										return;
									} else {
										parseJson(responce);
									}
								}
								// From here on responses only refresh figures, and onResume
								// requests again only while the unpaid banner is visible.
								isFirst = false;
							}
						} else {
							canSele = true;
							ToastUtils.showToast(responce.getMessage());
						}
					}

					@Override
					protected void onError(String errMsg) {
						super.onError(errMsg);
						// An error leaves isFirst as it was, so a failed first load is requested
						// again on resume.
						canSele = true;
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				});
	}


	/**
	 * Stores the flag as 1 or 0, then rereads the remark text.
	 */
	private void setInvoiceInfo(boolean isInvoice) {
		SharedSetting.setIsInvoice(OrderNewActivity.this, isInvoice ? 1 : 0);
		setInvoiceInfo();
	}

	/**
	 * Replaces the promotion list with the server's, sorts it with
	 * CartController.comparatorPromotions and redraws the rows.
	 */
	private void updateActivityView(List<DataPromotion> dataPromotions) {
		if (isCorrelation) {
			dops.clear();
			dops.addAll(dataPromotions);
			CartController.comparatorPromotions(dops);
			updatePromotion();
		}
	}

	/**
	 * The member card shows only when the bean exists and has a non-empty explanation; otherwise
	 * the whole layout is hidden.
	 */
	private void setMemberCardView(final MemberInfoBean memberCard){
		if(memberCard != null && !TextUtils.isEmpty(memberCard.getMemberExplain())){
			findViewById(R.id.member_card_layout).setVisibility(View.VISIBLE);
			TextView memberPriceTv = findViewById(R.id.member_price_tv);
			TextView memberIconTv = findViewById(R.id.member_icon_tv);
			TextView t1 = findViewById(R.id.tv_t1);
			TextView t2 = findViewById(R.id.tv_t2);
			TextView tvDiscount = findViewById(R.id.tv_discount);

			ImageView ivVipType = findViewById(R.id.iv_vip_type);
			SpannableTextViewUtils.setTextViewSpannabel(memberPriceTv,memberCard.getMemberPrice(),13);
			memberIconTv.setText(memberCard.getT3());
			t1.setText(memberCard.getT1());
			t2.setText(memberCard.getT2());
			tvDiscount.setText(memberCard.getDiscount());
			TextView memberExplainTv = (TextView) findViewById(R.id.member_explain_tv);
			memberExplainTv.setText(SpannableTextViewUtils.getIntNumberHighLightStyle(memberCard.getMemberExplain(),getResources().getColor(R.color.flash_red)));
			memberExplainTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A user not logged in is sent to login first and reaches the member center
					// from the success callback; a logged-in user goes there directly.
					if(!Util.getLoginStatus(OrderNewActivity.this)){
						LoginHolder.newInstance(OrderNewActivity.this, new LoginHolder.LoginCallBackListener() {
							@Override
							public void onLoginSuccess() {
								MemberCenterActivity.start(OrderNewActivity.this,true);
							}
						}).startLoginActivity();
					}else {
						MemberCenterActivity.start(OrderNewActivity.this,true);
					}
				}
			});
			// NON and SVIP member types share image_svip1; every other type gets image_svip2.
			if(MemberTypeEnum.NON.getValue().intValue() == memberCard.getMemberType() || MemberTypeEnum.SVIP.getValue().intValue() == memberCard.getMemberType()){
				ivVipType.setImageResource(R.drawable.image_svip1);
			}else {
				ivVipType.setImageResource(R.drawable.image_svip2);
			}

		}else {
			findViewById(R.id.member_card_layout).setVisibility(View.GONE);
		}
	}


	/**
	 * Shows the content, member card and unpaid banner. With goods it parses the groups and builds
	 * goods views only while isFirst is true, then redoes promotions, prices and balance.
	 */
	public void parseJson(final CartItemResponce responce) {
		progressBar1.setVisibility(View.GONE);
		View failView = findViewById(R.id.tv_fail);
		failView.setVisibility(View.GONE);
		findViewById(R.id.scrollView1).setVisibility(View.VISIBLE);
		setMemberCardView(responce.getMemberCard());
		updateNoPay(responce);
		List<OrderItem> orderList = MainApp.getAppInstance()
				.getOrderGoodsList(bargain);
		// No goods: order content and pay bar are hidden and nothing more is drawn.
		if (orderList.isEmpty()) {
			findViewById(R.id.layout_content).setVisibility(View.GONE);
			findViewById(R.id.layout_pay_bottom).setVisibility(View.GONE);
			return;
		}
		this.specialNorms = ParseJsonData.parseDataOrderSpecials(responce);
		if (specialNorms != null && isFirst)
			updateView();
		updateActivityView(responce.getActivitys());
		updatePrice(responce);
		updateBalance(responce);
	}

	@SuppressLint("NewApi")
	void updatePromotion() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_promotion2);
		if (dops.isEmpty()) {
			layout.setVisibility(View.GONE);
			return;
		}
		layout.setVisibility(View.VISIBLE);
		if (activityItemLayout == null)
			activityItemLayout = (LinearLayout) findViewById(R.id.layout_promotion2);
		activityItemLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		int size = dops.size();
		for (int i = 0; i < size; i++) {
			View v = View.inflate(this, R.layout.order_promotion_view, null);
			// Each redraw resets the selected flag from the server's enable field, so a row shows
			// selected exactly when enable is "1".
			dops.get(i).isSele = "1".equals(dops.get(i).enable);
			activityItemLayout.addView(v, params);
			v.setTag(dops.get(i));
			updatePromotionItem(v);
		}
	}

	/**
	 * Wires one promotion row from its tag. Types "4" and "5" are chooser rows: no check image,
	 * title aligned right beside the label, and a tap opens the discount dialog through click.
	 * Other types show the check image on the left of the title.
	 */
	void updatePromotionItem(View v) {
		final DataPromotion promotion = (DataPromotion) v.getTag();
		final TextView tv = (TextView) v.findViewById(R.id.tit);
		tv.setText(Html.fromHtml(promotion.title));
		TextView labelTextView = v.findViewById(R.id.label_tv);
		labelTextView.setText(promotion.typeName);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
		final ImageView selectImage = (ImageView) v.findViewById(R.id.img_sele);
		if ("4".equals(promotion.type) || "5".equals(promotion.type)) {
			selectImage.setVisibility(View.GONE);
			tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			layoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.label_tv);
			tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {
			selectImage.setVisibility(View.VISIBLE);
			tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			layoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.img_sele);
			tv.setGravity(Gravity.CENTER_VERTICAL);
		}
		selectImage.setImageResource(promotion.isSele ? R.drawable.comment_selecte
				: R.drawable.comment_noselecte);

		// For the coupon row the whole row opens the coupon picker and remembers itself as
		// selectBtView for the result.
		if (promotion.activityId.equals("coupon")) {
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (promotion.activityId.equals("coupon")) {
						v.setTag(promotion);
						selectBtView = v;
						if (promotion.activityId.equals("coupon")) {
							sendCouponUrl(promotion.url);
						}
					}
				}
			});
		}

		selectImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View view) {
				// The check image itself becomes selectBtView, so a coupon result marks the
				// promotion this image belongs to.
				view.setTag(promotion);
				selectBtView = view;
				// canSele stays false until the cart response returns and sets it back, so a second
				// toggle cannot start while one is in flight.
				boolean canSele2 = canSele;
				if (!canSele)
					return;
				canSele = false;
				isDiscontHand = "1";
				// Unselecting always sends a request. Selecting the coupon row needs a stored
				// coupon code, or else opens the picker and restores canSele since no request
				// starts. Any other promotion is selected directly and sent.
				if (promotion.isSele) {
					promotion.isSele = !promotion.isSele;
					selectImage.setImageResource(R.drawable.comment_noselecte);
					setOnUpdatedClickListener(new ActivityUpdateListener());
					netData();
				} else {
					if (promotion.activityId.equals("coupon")) {
						if (couponCode != null && couponCode.length() > 0) {
							promotion.isSele = !promotion.isSele;
							setOnUpdatedClickListener(new ActivityUpdateListener());
							netData();
						} else {
							canSele = canSele2;
							sendCouponUrl(promotion.url);
						}
					} else {
						promotion.isSele = !promotion.isSele;
						selectImage.setImageResource(R.drawable.comment_selecte);
						setOnUpdatedClickListener(new ActivityUpdateListener());
						netData();
					}
				}
			}
		});

		// The arrow shows for type "1", the coupon row and types "4" and "5"; other types with
		// group 0 hide it and return, so their title and arrow get no click handler.
		if (promotion.type.equals("1") || promotion.activityId.equals("coupon") || promotion.type.equals("4") || promotion.type.equals("5")) {
			v.findViewById(R.id.img_click).setVisibility(View.VISIBLE);
		} else {
			if (promotion.group == 0) {
				v.findViewById(R.id.img_click).setVisibility(View.INVISIBLE);
				return;
			}
		}

		// The coupon row already opens the picker from the whole row, so only other rows get title
		// and arrow handlers.
		if (!promotion.activityId.equals("coupon")) {
			v.findViewById(R.id.img_click).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View view) {
							click(promotion);
						}
					});
			v.findViewById(R.id.tit).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					click(promotion);
				}
			});
		}
	}

	/**
	 * The picked coupon comes back in onActivityResult under request code COUPON.
	 */
	void sendCouponUrl(String url) {
		Intent intent = new Intent(this, PromotionDetailActivity.class);
		intent.putExtra("PromotionDetailActivity_activeUrl", url);
		startActivityForResult(intent, COUPON);
	}

	/**
	 * Dispatches on the promotion type: "0" opens the special goods list, "1" a promotion page
	 * using activityId as its URL, "2" the goods detail, "3" the coupon picker for the coupon row,
	 * "4" and "5" the discount chooser. Other values do nothing.
	 */
	void click(DataPromotion promotion) {
		if (promotion.type.equals("0")) {
			Intent intent = new Intent(OrderNewActivity.this, SpecialGoodsActivity.class);
			intent.putExtra("fromType", getString(R.string.shopping_car));
			intent.putExtra("SpecialGoodsActivity_gsId", promotion.activityId);
			intent.putExtra("SpecialGoodsActivity_title", promotion.typeName);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (promotion.type.equals("1")) {
			Intent intent = new Intent(OrderNewActivity.this, PromotionDetailActivity.class);
			intent.putExtra("PromotionDetailActivity_activeUrl", promotion.activityId);
			startActivity(intent);
		} else if (promotion.type.equals("2")) {
			Intent intent = new Intent(OrderNewActivity.this, GoodsDetailActivity.class);
			intent.putExtra("fromPage", "购物车");
			intent.putExtra("GoodsDetailActivity_gsId", promotion.activityId);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (promotion.type.equals("3")) {
			if (promotion.activityId.equals("coupon")) {
				sendCouponUrl(promotion.url);
			}
		} else if (promotion.type.equals("4") || promotion.type.equals("5")){
			choseDiscount(promotion);
		}
	}

	/**
	 * 更新未支付卡牌
	 */
	void updateNoPay(CartItemResponce responce) {
		if (responce == null) {
			return;
		}
		setMemberCardView(responce.getMemberCard());
		// Unpaid handling runs only when the response reports unpaid goods; otherwise the plain
		// empty page is shown if the list is empty.
		if (responce.getNopayGoodsNum() != 0) {

			//分享
			if(responce.getShareData()!=null){
				initShareData(responce);
			}

			int nopayCount = responce.getNopayCount();
			// The pay time comes as a string and is parsed to an int; both the count and the time
			// must be positive, so a count of 2 with a time of 0 hides the banner.
			int endTime = Integer.valueOf(responce.getPayTime());

			boolean hasNoPay = nopayCount > 0 && endTime > 0;

			// MainApp's flag is written, and its listeners triggered, only when the value changes.
			if (hasNoPay != MainApp.getAppInstance().hasNoPay) {
				MainApp.getAppInstance().hasNoPay = hasNoPay;
				MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
			}

			hideLayout(hasNoPay);
			if (!hasNoPay) {
				findViewById(R.id.layout_nopay).setVisibility(View.GONE);
				return;
			}

			// No goods but unpaid orders: the banner is hidden and the empty fragment shows the
			// unpaid count and end time instead.
			if(MainApp.getAppInstance().getOrderGoodsList(bargain).isEmpty()){
                findViewById(R.id.layout_nopay).setVisibility(View.GONE);
                addEmptyFragment(nopayCount,endTime);
                return;
            }

			final View noPayLayout = findViewById(R.id.layout_nopay);
			noPayLayout.setVisibility(View.VISIBLE);
			noPayLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (isGo) {
						UIHelper.toOrderActivity(OrderNewActivity.this, OrderQueryType.WAITPAY, null);

					} else {
						noPayLayout.setVisibility(View.GONE);
					}
				}
			});

			((TextView) findViewById(R.id.txt_title))
					.setText(String.format(getString(R.string.nopay_data),
							nopayCount));
			final TextView tv = (TextView) findViewById(R.id.txt_tv);
			if (endTime > 0) {
				// MainApp counts the time down in tv; at expiry the callback marks the banner
				// ended and hides it.
				MainApp.getAppInstance().refreshLimitedPayTime(endTime, tv,
						new MainApp.RefreshViewTimeCallBack() {
							@Override
							public void callback() {
								timeEnd(tv);
								noPayLayout.setVisibility(View.GONE);
							}
						});
			} else {
				timeEnd(tv);
			}
		} else {
			hideLayout(false);
		}
	}

	/**
	 * Share states are taken from the response only when MainApp has none yet.
	 */
	private void initShareData(CartItemResponce responce) {
		if (MainApp.getAppInstance().shareState == null)
			MainApp.getAppInstance().setOtherPayShareState(responce);
	}

	/**
	 * After this a banner tap only hides it; the text is set to the ended message and order list
	 * listeners are notified.
	 */
	void timeEnd(TextView tv) {
		isGo = false;
		tv.setText("已结束");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void jumpToUserOrderEventBus(Event event) throws Throwable {
		// For event code 65540: records the click trace with 0, opens the waiting-payment order
		// list and closes this screen.
		if (65540 == event.getEventCode()) {
			aspectOnClick(scrollView, 0);
			UIHelper.toOrderActivity(this, OrderQueryType.WAITPAY, null);
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void paySuccss(Event event) throws Throwable {
		// For event code 65560 only the click trace is recorded, with 1.
		if (65560 == event.getEventCode()) {
			aspectOnClick(scrollView, 1);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateMemberInfoEventBus(Event event){
		// Event code 65544 reloads the cart so member prices and the member card are refreshed.
		if(65544 == event.getEventCode()){
			netData();
		}
	}

	/**
	 * 点击统计切点，方法体由切面处理
	 */
	@ClickTrace
	private void aspectOnClick(View view, Object o) throws Throwable {
	}

	@ClickTrace
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {

			case R.id.btn_back:
				finish();
				break;
			case R.id.account_rule:
				PromotionDetailActivity.start(this,mCartItemResponce.getAccountRuleLink(),"");
				break;
			case R.id.ivBalanceSwitch:
				// Flips the switch, shows or hides the amount to match, and asks the server to
				// price the cart again with the new flag.
				isBalanceOpen = !isBalanceOpen;
				mBalanceSwitch.setImageResource(isBalanceOpen ? R.drawable.balance_switch : R.drawable.balance_switch_off);
				mAccountBlance.setVisibility(isBalanceOpen ?View.VISIBLE : View.GONE);
				netData();
				break;
			case R.id.tvRuleUrl:
				PromotionDetailActivity.start(this,mCartItemResponce.getRuleUrl(),"");
				break;
			case R.id.layout_address: {
				Intent inent = new Intent(this, NewUserAddrsActivity.class);
				inent.putExtra("isOrder", true);
				// Passing the current id lets the address list mark it as chosen.
				if (!TextUtils.isEmpty(adress_id)) {
					inent.putExtra("selectedAddressId", adress_id);
				}
				// Both address screens use request code 200, so one branch of onActivityResult
				// handles either result.
				startActivityForResult(inent, 200);
			}
				break;

			case R.id.layout_addads: {
				Intent inent = new Intent(this, UserAddressDetailActivity.class);
				inent.putExtra("add_address", true);
				inent.putExtra("set_default", true);
				startActivityForResult(inent, 200);
			}
				break;

			case R.id.layout_des:
				forwardTo(true);
				break;
			case R.id.tv_now_pay:
				// The button stays unclickable until the timer or the end of the request in
				// commitOrder turns it back on, or at once when WeChat is missing.
				v.setClickable(false);
				// With isCommit false the button is made clickable again at once and nothing is
				// sent.
				if (isCommit) {
					// Payment id 3 is checked against the WeChat install first; when the check
					// fails the button is re-enabled and no order is built.
					if (selectPayType == 3
							&& !Util.isWXAppInstalledAndSupported(OrderNewActivity.this, api)) {
						v.setClickable(true);
						break;
					}

					// Mode 0 is normal payment; -1 means no share channel.
					commitOrder(0, -1);

				} else {
					v.setClickable(true);
				}
				break;

		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters both the event bus and the broadcast receiver registered in initData, resets
		// MainApp's order selection and clears its events before the base class tears down.
		EventBusUtils.unregister(this);
		this.unregisterReceiver(endReceiver);
		MainApp.getAppInstance().resetOrderListSelect();
		MainApp.getAppInstance().getEvents().clear();
		super.onDestroy();
		clearData();
	}

	/**
	 * Drops dialog and data references; callbacks that may still arrive check progressDialog for
	 * null.
	 */
	protected void clearData() {
		specialNorms = null;
		progressDialog = null;
		payMent = null;
		shareDialog = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Stores the picked code, marks the promotion behind selectBtView as selected and prices
		// the cart again. When selectBtView is the check image, findViewById(R.id.img_sele)
		// returns that same view, since a view matches its own id.
		if (requestCode == COUPON && resultCode == RESULT_OK) {
			couponCode = data.getStringExtra("couponCode");

			DataPromotion promotion = (DataPromotion) selectBtView.getTag();
			ImageView selectImage = (ImageView) selectBtView.findViewById(R.id.img_sele);
			promotion.isSele = true;
			selectImage.setImageResource(R.drawable.order_select);
			setOnUpdatedClickListener(new ActivityUpdateListener());
			netData();
		} else if (requestCode == 200 && resultCode == RESULT_OK) {
			// 更新地址
			if (data == null)
				return;
			// addressInfo holds consignee, full address and phone in slots 0 to 2; without it the
			// add-address entry is shown instead.
			adress_id = data.getStringExtra("addressId");
			String[] adress = data.getStringArrayExtra("addressInfo");
			if (adress != null) {
				consigneeTv.setText(adress[0]);
				addressTv.setText(adress[1]);
				phoneTv.setText(adress[2]);
				findViewById(R.id.layout_addads).setVisibility(View.GONE);
				findViewById(R.id.layout_address).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.layout_addads).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_address).setVisibility(View.GONE);
			}
		}else if (requestCode == 300 && resultCode == RESULT_OK) {
			// 获取差票的信息
			if (data == null)
				return;
			// The remark text is reread from SharedSetting, not from the returned extras, whenever
			// extras are present.
			Bundle bundle = data.getExtras();
			if (bundle != null)
				setInvoiceInfo();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取使用的地址
	 */
	private void getUseAddress() {
		Map<String, String> requestParams = new HashMap<>();
		// Only page 1 of the address list is requested, so the default address must be on it to be
		// found.
		requestParams.put("nowpage", "1");
		RxHttpUtils.createApi(ApiService.class).getUsrAddress4cart(requestParams)
				.compose(CommonTransformer.<AddrlistResponce>switchSchedulers())
				.subscribe(new CommonObserver<AddrlistResponce>(OrderNewActivity.this) {
					@Override
					protected void onSuccess(AddrlistResponce responce) {
						// Result "1" marks a successful list; then the address entries are hidden
						// again if there are no goods.
						if (responce != null && responce.getResult().equals("1")) {
							successUserAddress(responce);
							setAddressVisibility();
						}
					}
					@Override
					public void doOnError(String errMsg) {
						super.doOnError(errMsg);
					}
				});
	}

	// 获取可用或不可用用户地址
	private void successUserAddress(AddrlistResponce responce) {

		// A total of "0" shows the add-address entry and nothing else.
		if (responce.getTotals().equals("0")) {
			findViewById(R.id.layout_address).setVisibility(View.GONE);
			findViewById(R.id.layout_addads).setVisibility(View.VISIBLE);
			return;
		}
		findViewById(R.id.layout_address).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_addads).setVisibility(View.GONE);
		List<AddressData> data = responce.getData();
		// Every address flagged "1" as default fills the fields, so with several the last one
		// wins; with none the address block shows whatever text it already had.
		for (int i = 0; i < data.size(); i++) {
			AddressData addressData = data.get(i);
			if (addressData.getDefaultAddress().equals("1")) {
				adress_id = addressData.getAddressId();
				consigneeTv.setText(addressData.getConsignee());
				String city = addressData.getCityText();
				// An empty city becomes "", so no text for it enters the joined address.
				if (Util.isEmpty(city))
					city = "";

				String adr = addressData.getProvinceText() + city
						+ addressData.getDistrictText()
						+ addressData.getAddress();
				addressTv.setText(adr);
				phoneTv.setText(addressData.getMobile());
				((TextView) findViewById(R.id.txt_phone)).setText(addressData
						.getMobile());
			}
		}
	}

	private void setAddressVisibility() {
		List<OrderItem> orderList = MainApp.getAppInstance()
				.getOrderGoodsList(bargain);
		// Without goods both address entries are hidden; with goods their visibility is left
		// alone.
		if (orderList == null || orderList.isEmpty()) {
			findViewById(R.id.layout_address).setVisibility(View.GONE);
			findViewById(R.id.layout_addads).setVisibility(View.GONE);
		}
	}

	@Override
	public CbdAnalysis getCodeParams(Object obj, View callView) {
		return super.getCodeParams(obj, callView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here keeps the loader from outliving the visible screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if(mNoticeView != null){
			mNoticeView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cart is requested on resume while the first load is pending or while the unpaid
		// banner is visible, so its count and time refresh after coming back.
		if (!orderGoods.isEmpty() && (isFirst || findViewById(R.id.layout_nopay).getVisibility() == View.VISIBLE)) {
			netData();

		}
		// When the plain empty page is shown the notice view is not started.
		if (isShowNo)
			return;
		if(mNoticeView != null){
			mNoticeView.start();
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the screen, including when the empty fragment is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	/**
	 * @param payMode
	 *            0：正常支付 1：其他人支付
	 * @param shareModel
	 *            代付分享方式
	 */
	private void commitOrder(final int payMode, final int shareModel) {
		progressDialog.setMessage(getString(R.string.create_ordering));
		// getUrl2Map runs first, so its own toasts (price, spec, region) appear before the address
		// check.
		final Map<String, String> map = getUrl2Map(payMode, shareModel);
		String remark = SharedSetting.getRemark(OrderNewActivity.this);
		String invoiceInfo = SharedSetting.getInvoice(OrderNewActivity.this);
		String invoice_code = SharedSetting.getInvoiceCode(OrderNewActivity.this);
		Map<String,String> invoiceMap = new HashMap<>();
		invoiceMap.put("invoice_title",invoiceInfo);
		invoiceMap.put("invoice_code",invoice_code);
		invoiceMap.put("remark",remark);
		// Returns before the progress dialog is shown, so an incomplete map or a missing address
		// never reaches the server; the pay button takes taps again.
		if (map == null || map.isEmpty()) {
			findViewById(R.id.tv_now_pay).setClickable(true);
			return;
		}
		if (TextUtils.isEmpty(adress_id)) {
			Toast.makeText(this, getString(R.string.no_address),
					Toast.LENGTH_SHORT).show();
			findViewById(R.id.tv_now_pay).setClickable(true);
			return;
		}
		progressDialog.setCancelable(false);
		progressDialog.show();

		// For normal payment the button is made clickable again after 3000 ms whether or not the
		// request has finished; proxy payment relies on onError and onComplete for that.
		if (payMode == 0) {
			Handler handler = new Handler();
			//避免多次点击提交订单
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.tv_now_pay).setClickable(true);
				}
			}, 3000);
		}
		// The order map and invoice map go as two separate arguments; thread switching is set here
		// directly instead of through CommonTransformer.
		RxHttpUtils.createApi(ApiService.class).commitOrder(map,invoiceMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CommonObserver<AddResponce>(OrderNewActivity.this) {
					@Override
					public void onSuccess(AddResponce addResponce) {
						handleOrderResult(addResponce);
					}

					public void handleOrderResult(AddResponce addResponce) {
						// A null body gives a parse error toast; onComplete still dismisses the
						// loader and re-enables the button.
						if (addResponce == null){//服务器异常
							Toast.makeText(OrderNewActivity.this, getString(R.string.date_parse_wrong), Toast.LENGTH_SHORT).show();
							commitIsOk = false;
							return;
						}
						if (addResponce.success()) {
							// The coupon code is cleared so the next order does not reuse it.
							couponCode = "";
							successCreatOrder(payMode, shareModel,
									addResponce);
						} else {
							Toast.makeText(OrderNewActivity.this, addResponce.getMessage(), Toast.LENGTH_SHORT).show();
							commitIsOk = false;
						}
					}

					@Override
					protected void onError(String errMsg) {
						super.onError(errMsg);
						if (progressDialog != null
								&& progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						findViewById(R.id.tv_now_pay).setClickable(true);
					}

					@Override
					public void onComplete() {
						if (progressDialog != null
								&& progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						findViewById(R.id.tv_now_pay).setClickable(true);
					}
				});
	}

	/**
	 * Returns null, with no order sent, when the total is below 0.0001, when a selected item has
	 * spec id -1, or when the address starts with one of three region names (after a
	 * change_address toast). Each selected item adds to parallel comma lists with a trailing
	 * comma: items 11×2 spec 5 and 12×1 spec 7 give goods_id "11,12,", num "2,1,", spec_id "5,7,"
	 * and goodsnum 3.
	 */
	private Map<String, String> getUrl2Map(int payMode,int shareModel) {
		// Cleared on every attempt; only successCreatOrder sets it back to true.
		commitIsOk = false;
		Map<String, String> tempMap = null;
		String address = addressTv.getText().toString();
		if (!address.startsWith(getString(R.string.Hong_Kong))
				&& !address.startsWith(getString(R.string.Aomen))
				&& !address.startsWith(getString(R.string.Taiwan))) {
			if (totalPrice < 0.0001)
				return null;
			StringBuilder goodsBuff = new StringBuilder(),
					numBuff = new StringBuilder(),
					specIdBuff = new StringBuilder(),
					activityIds = new StringBuilder(),
					isSele = new StringBuilder(),
					orderFrom = new StringBuilder();

			List<OrderItem> list = MainApp.getAppInstance().getOrderGoodsList(bargain);

			boolean errorSpecId = false;
			goodsnum = 0;

			for (int i = 0; i < list.size(); i++) {
				OrderItem item = list.get(i);
				// Unselected items are left out of every list and out of goodsnum.
				if (!item.isSele)
					continue;
				goodsnum += item.num;
				goodsBuff.append(item.gsId).append(',');
				numBuff.append(item.num).append(',');
				specIdBuff.append(item.specId).append(',');
				orderFrom.append(item.getSource()).append(",");
				if (item.specId == -1)
					errorSpecId = true;
			}

			// Any selected item with spec id -1 stops the whole order with the order_tipnosel
			// toast.
			if (errorSpecId) {
				Toast.makeText(this, R.string.order_tipnosel,
						Toast.LENGTH_LONG).show();
				return null;
			}

			// Promotion ids and their 1/0 selection flags form two parallel lists in dops order,
			// to which CartController.getSelectedCoupons then adds its own entries.
			for (DataPromotion dp : dops) {
				activityIds.append(dp.activityId).append(',');
				isSele.append(dp.isSele ? '1' : '0').append(',');
			}
			CartController.getSelectedCoupons(activityIds, isSele);

			if (strRemark == null)
				strRemark = "";

			boolean isInvoice = SharedSetting.isInvoice(OrderNewActivity.this);
			// 构建提交参数
			tempMap = new HashMap<>();
			tempMap.put("address_id", adress_id);
			tempMap.put("amount", Util.floatTrans(totalPrice));
			tempMap.put("goods_id", goodsBuff.toString());// 商品id，拼接，逗号分隔
			tempMap.put("num", numBuff.toString());// 商品数量，拼接，逗号分隔
			tempMap.put("spec_id", specIdBuff.toString());// 商品规格，拼接，逗号分隔
			// 活动id，包含coupon，拼接，逗号分隔
			tempMap.put("activity_id", activityIds.toString());
			// 活动是否选中，拼接，逗号分隔
			tempMap.put("check", isSele.toString());
			tempMap.put("is_invoice", isInvoice ? "1" : "0");
			tempMap.put("collocation", collocation ? "1" : "0");
			tempMap.put("source", orderFrom.toString());

			tempMap.put("boost_balance", isBalanceOpen?"1":"0");

			// Only the first coupon promotion is looked at; its code is sent only when that
			// promotion is selected.
			for (DataPromotion dp : dops) {
				if (!"coupon".equals(dp.activityId))
					continue;
				if (dp.isSele) {
					tempMap.put("coupon_code", couponCode);
				}
				break;
			}

			if (payMode == 1) {
				// shareModel counts from 0, so channel 0 is sent as proxy_type "1".
				tempMap.put("proxy_type", "" + (shareModel + 1)); //shareModel从0开始
				tempMap.put("payment_id", "" + selectPayType);
			} else {
				tempMap.put("payment_id", "" + selectPayType);
			}

			tempMap.put("user_hash", JsonRequest.getParamsUserHash());
			tempMap.put("imei", Util.getDeviceId(MainApp.getAppInstance()));
			// The order itself is always sent with order_type "0"; mOrderType only affects the
			// cart request.
			tempMap.put("order_type", "0");
		} else {
			Toast.makeText(this, getString(R.string.change_address),
					Toast.LENGTH_LONG).show();
		}

		return tempMap;
	}

	/**
	 * Clears the bought items first, then records tracking data, then starts payment; commitIsOk
	 * becomes true at the end even when no payment branch matched.
	 */
	private void successCreatOrder(int payMode, int shareModel, AddResponce addResponce) {

        UMLouDou.orderPageShow(getApplicationContext());

        addData = addResponce.getData();

        String orderId = addData.getOrderNo();
		String orderName = addData.getOrderName();
		// The amount string is parsed to a float; tracking gets it in cents as (int)(price*100),
		// so "12.50" becomes 1250, while the order model truncates it to 12.
		float orderPrice = Float.valueOf(addData.getOrderAmount());

		// 如果是购物车，生成订单成功，取消已选中标示
		updateCommitUI();
		// 上报支付鹰眼跟踪
		try{
			// Failures while recording tracking data are only printed, so payment still starts.
			Order order = Order.createOrder(addData.getOrderNo(), (int)(orderPrice*100),"CNY");
			TalkingDataAppCpa.onPlaceOrder(MainApp.getAppInstance().getUser_id(), order);
			String alipay = selectPayType == 1 ? getString(R.string.alipay) : getString(R.string.weixing_pay);
			MainApp.getAppInstance().setTalkingDataOrder(order);
		}catch(Exception ex){
			ex.printStackTrace();
		}

		//分享头条订单数据
		try{
			TouTiaoOrderModel orderModel = new TouTiaoOrderModel();
			orderModel.contentType = "order_purchase";
			orderModel.conentName = orderName;
			orderModel.contentId = orderId;
			orderModel.contentNum = goodsnum;
			orderModel.paymentChannel = selectPayType == 1 ? "zhifubao" : "weixin";
			orderModel.currency = "CNY";
			orderModel.currencyAmount = (int)orderPrice;
			MainApp.getAppInstance().setOrderModel(orderModel);
		}catch (Exception e){
			e.printStackTrace();
		}

        String proxyPayUrl = addData.getProxyPayUrl();

		// Proxy payment with a URL stores the order fields for the success screen, opens the share
		// flow and moves on to OtherPaySuccessActivity, which closes this screen; with an empty
		// URL nothing more happens.
		if (payMode == 1) {
		    if (!TextUtils.isEmpty(proxyPayUrl)) {
                this.orderNum = orderId;
                this.orderPrice = addData.getOrderAmount();
                this.payTime = Integer.parseInt(addData.getPayTime());
                this.proxyPayUrl = proxyPayUrl;
                getOtherPayInfo(proxyPayUrl, shareModel);
                toOtherPaySuccess();
            }
		} else {
			// 1 starts client Alipay, 3 WeChat Pay and 2 web Alipay; any other id starts no
			// payment.
			if (selectPayType == 1) {
				PayTools.alipayClientPay(OrderNewActivity.this, orderId,
						progressDialog, getString(R.string.shopping_car),selectPayType);
			} else if (selectPayType == 3) {
				PayTools.weixinPay(OrderNewActivity.this, progressDialog,
						orderId, orderName, orderPrice,
						getString(R.string.shopping_car),selectPayType);
			}else if(selectPayType == 2){
				PayTools.alipayWebPay(OrderNewActivity.this,orderId,getString(R.string.shopping_car),selectPayType);
			}
		}
		commitIsOk = true;
	}

	private void updateCommitUI(){

		isShare = true;

		// A bargain order clears the whole bargain list; a cart order removes only the selected
		// rows.
		if (bargain) {
			MainApp.getAppInstance().getBargainGoodsList().clear();
		} else {
			deleOrderItem();
		}
		mLayout.removeAllViews();
		MainApp.getAppInstance().setAllprice(0.0f);
		String repFloatTrans = Util.floatTrans(0.0f);
		String orderAllPrice = String.format(getString(R.string.order_allPromotionPrice),repFloatTrans);
		SpannableString ss = new SpannableString(orderAllPrice);
		// The span covers the formatted number plus the one character before it, counted from the
		// end of the string.
		ss.setSpan(new TextAppearanceSpan(this, R.style.orderAllPriceNum), orderAllPrice.length()-1-repFloatTrans.length(), orderAllPrice.length(), 0);
		((TextView) findViewById(R.id.txt_allPromotionPrice)).setText(ss);
		// Blocks further taps on pay until a new response sets isCommit again.
		isCommit = false;
		updateIsCommit();
		//重置选项及备注重置
		SharedSetting.clearRemark(this);
	}

	/**
	 * Needs shareDialog already built by otherPayInfo; the share text uses the orderPrice field,
	 * so that field must be set before this call.
	 */
	private void getOtherPayInfo(String url, int shareModel) {
		DataGoods goodsInfo = new DataGoods();
		goodsInfo.gsImgSmallUrl = "http://static.mall.example/wapsite/default/images/logo.png";
		goodsInfo.share_title = getResources().getString(R.string.share_otherpay_title);
		goodsInfo.share_content = String.format(getString(R.string.share_otherpay_context), orderPrice);
		goodsInfo.proxyPayUrl = url;
		shareDialog.clickMethod(this,shareModel,goodsInfo,0,1,false);
	}

	/**
	 * Copies the figures from the response and redraws the pay bar. The first line shows goods
	 * price minus flash price, for example 100 - 20 = 80, while the payable line shows the
	 * server's total price.
	 */
	void updatePrice(CartItemResponce data) {
		this.allPrice = (float) data.getGoodsPrice();
		allNum = data.getNum();
		totalPrice = (float) data.getTotalPrice();
		float discountPrice = (float) data.getFlashPrice();
		couponPrice = data.getCutPrice();
		String allNumText = String.format(getString(R.string.cart_all_num), allNum);


		// 金额如果为0 disable提交按钮
		float saleTotalPrice = allPrice - discountPrice;
		// The button works only when the goods price is non-zero and the response says the goods
		// are on sale.
		if (allPrice == 0 || data.getIsSale() == 0) {
			isCommit = false;
		} else {
			isCommit = true;
		}

		updateVoice(data);
		updateIsCommit();

		String yPrice = getResources().getString(R.string.goods_bag_price, Util.floatTrans(saleTotalPrice));
		SpannableString spanPrice = new SpannableString(yPrice);
		// The character at index 3 is drawn at 12dp and everything from index 4 at 18dp.
		spanPrice.setSpan(new AbsoluteSizeSpan(12, true), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanPrice.setSpan(new AbsoluteSizeSpan(18, true), 4, spanPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView) findViewById(R.id.txt_allnum)).setText(spanPrice);


		((TextView) findViewById(R.id.all_price_tv)).setText(allNumText);


		String s = "合计优惠：¥ "+Util.floatTrans(couponPrice);
		SpannableString spannableString = new SpannableString(s);
		// In "合计优惠：¥ " index 5 is the "¥", drawn at 12dp; from index 6 the space and the amount
		// are drawn at 16dp.
		spannableString.setSpan(new AbsoluteSizeSpan(12, true), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(16, true), 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView) findViewById(R.id.tv_total_discount_money)).setText(spannableString);

        String repFloatTrans = Util.floatTrans(totalPrice);
        String orderAllPrice = String.format(getString(R.string.order_allPromotionPrice),repFloatTrans);

		SpannableString ss = new SpannableString(orderAllPrice);
		ss.setSpan(new TextAppearanceSpan(this, R.style.orderAllPriceNum), orderAllPrice.length()-1-repFloatTrans.length(), orderAllPrice.length(), 0);
		// Sizes by the position of the "¥" in the formatted text: the symbol at 10dp, everything
		// after it at 18dp.
		int s1 = orderAllPrice.indexOf("¥");
		ss.setSpan(new AbsoluteSizeSpan(10, true),s1,s1+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new AbsoluteSizeSpan(18, true),s1+1, orderAllPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView) findViewById(R.id.txt_allPromotionPrice)).setText(ss);
	}

	void updateVoice(CartItemResponce data) {
		// MainApp's flag is set from the response only while below 1; once 1 it stays until
		// deleteGoodsItemUpdateData sets it to -1.
		if(MainApp.getAppInstance().isCheckBox < 1){
			MainApp.getAppInstance().isCheckBox = data.isInvoice()?1:0;
		}
	}

	/**
	 * Run by handleCartData after each non-first successful response; each user action installs
	 * its own before calling netData.
	 */
	public interface OnUpdatedClickListener {
		public void execute(CartItemResponce cartItemResponce);
	}

	public OnUpdatedClickListener mOnUpdatedClickListener;

	public void setOnUpdatedClickListener(
			OnUpdatedClickListener onUpdatedClickListener) {
		this.mOnUpdatedClickListener = onUpdatedClickListener;
	}

	@Override
	public String getEventCode(int id) {
		// Only the pay button gets page and action codes; any other id yields the JSON of an empty
		// parameter set.
		RequestParams params = new RequestParams();
		switch (id) {
			case R.id.tv_now_pay:
				params.put("page", "03200000000");
				params.put("action_code", "027");
				params.put("z_action_code", "000");
				break;
		}
		String code = params.formJsonString();
		params.clear();
		return code;
	}


	/**
	 * Rebuilds the goods area: one CartSpecialView per group, with its items inside, and the last
	 * item of each group drawn with a separator line.
	 */
	void updateView() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);


		mLayout.removeAllViews();

		for (int i = 0; i < specialNorms.length; i++) {
			SpecialDataNorms norms = specialNorms[i];
			CartSpecialView specialView = new CartSpecialView(this, norms, eventcb);
			mLayout.addViewSpecialDataNorms(specialView, norms);

			DataGoodsNorms[] goodsDatas = specialNorms[i].goodsNorms;

			for (int j = 0, size = goodsDatas.length; j < size; j++) {
				CartItemView view = new CartItemView(this, goodsDatas[j], cartcb, specialView, norms.specialId, bargain, collocation);
				if ((size - 1) == j)
					view.setSeparateLine(true);
				specialView.addGoodsView(view, params, goodsDatas[j]);
			}
		}
	}


	/**
	 * When a group's event changes, installs a listener that renames only that group from the
	 * response and refreshes prices, then prices the cart again.
	 */
	CartSpecialView.EventCallBack eventcb = new CartSpecialView.EventCallBack() {

		@Override
		public void updateEventItem(final CartSpecialView specialView, final String specialId) {
			setOnUpdatedClickListener(new OnUpdatedClickListener() {
				@Override
				public void execute(CartItemResponce cartItemResponce) {
					List<CartSpecilal> specials = cartItemResponce.getSpecials();
					for (int i = 0, size = specials.size(); i < size; i++) {
						CartSpecilal cartSpecilal = specials.get(i);
						if (specialId.equals(cartSpecilal.getSpecialId())) {
							specialView.updateSpecialName(cartSpecilal.getEvents());
						}
					}
					updatePrice(cartItemResponce);
				}
			});

			netData();
		}
	};

	void updateDiscountView(List<CartSpecilal> specials) {
		// Lets the cart layout update its groups from the response's specials.
		mLayout.updateView(specials);
	}

	/**
	 * Red selector background when committable, otherwise the disabled background; the text is
	 * dark when committable and white when not.
	 */
	void updateIsCommit() {
		this.findViewById(R.id.tv_now_pay).setBackgroundResource(isCommit ? R.drawable.color_red_selector : R.drawable.btn_not_comit_other);
		if (!isCommit) {
			((TextView) findViewById(R.id.tv_now_pay)).setTextColor(Color.parseColor("#ffffff"));
		} else {
			((TextView) findViewById(R.id.tv_now_pay)).setTextColor(Color.parseColor("#333333"));
		}
	}

	CartItemView.CartItemCallBack cartcb = new CartItemView.CartItemCallBack() {

		@Override
		public void onItemRemove(final CartSpecialView specialView, final String specialId, final CartItemView itemView, final String goodsKey) {
			showDialog(specialView, specialId, itemView, goodsKey);
		}

		@Override
		public void onItemSelected(OrderItem item) {
		}

		@Override
		public void onCountChanged(final CartSpecialView specialView, final String specialId, final CartItemView itemView, final String goodsKey) {
			// If the group is gone from the response, prices and promotions are refreshed and its
			// events removed. Otherwise the group name is updated, and the item whose goods id
			// joined with spec id equals goodsKey gets its stock updated.
			setOnUpdatedClickListener(new OnUpdatedClickListener() {
				@Override
				public void execute(CartItemResponce cartItemResponce) {
					List<CartSpecilal> specials = cartItemResponce.getSpecials();
					if (!specialView.existSpecialId(specialId, specials)) {
						updatePrice(cartItemResponce);
						updateActivityView(cartItemResponce.getActivitys());
						specialView.removeEvents();
						return;
					}

					for (int i = 0, size = specials.size(); i < size; i++) {
						if (specialId.equals(specials.get(i).getSpecialId()))
							specialView.updateSpecialName(specials.get(i).getEvents());

						List<GoodsData> goodss = specials.get(i).getGoods();
						for (int j = 0, s = goodss.size(); j < s; j++) {
							GoodsData goodsData = goodss.get(j);
							if (goodsKey.equals(goodsData.getGoodsId() + goodsData.getSpecId())) {
								itemView.updateGoodsStockNum(goodsData);
							}
						}
					}

					updatePrice(cartItemResponce);
					updateActivityView(cartItemResponce.getActivitys());
				}
			});

			netData();
		}

		@Override
		public boolean canToggleSelect() {
			// CartItemView asks this before toggling, so no second toggle starts while a request
			// is pending.
			return canSele;
		}

		@Override
		public void onToggleSelected() {
			// Set back to true by handleCartData or onError once the request ends.
			canSele = false;
		}

	};

	/**
	 * Used for the short delayed finish after the last item is deleted.
	 */
	Handler mHandler = new Handler();


	private void deleOrderItem() {
		// Removes every selected item. The i-- revisits the same index after a removal, so if
		// removeOrderItem shrinks this list, the item that shifted into slot i is still checked.
		List<OrderItem> orderList = MainApp.getAppInstance().getOrderList();
		if (orderList != null) {
			for (int i = 0; i < orderList.size(); i++) {
				if (orderList.get(i).isSele) {
					MainApp.getAppInstance().removeOrderItem(orderList.get(i));
					i--;
				}
			}
		}
	}

	/**
	 * Asks before deleting. Confirming on a bargain order clears the whole list and closes the
	 * screen; otherwise only this item and its view are removed and the totals updated.
	 */
	void showDialog(final CartSpecialView specialView, final String specialId, final CartItemView itemView, final String goodsKey) {
		final OrderItem item = itemView.item;
		final View view = itemView.view;
		final Dialog dialog = new CustomDialog(this, R.style.dialog);
		dialog.setContentView(R.layout.custom_dialog);
		TextView tv = (TextView) dialog.findViewById(R.id.txt_content);
		tv.setText(R.string.order_isdel);
		dialog.show();
		dialog.findViewById(R.id.btn_sure).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (bargain) {
							MainApp.getAppInstance().getBargainGoodsList()
									.clear();
							finish();
						} else {
							MainApp.getAppInstance().removeOrderItem(item);
							specialView.removeGoodsView(mLayout, view);
							deleteGoodsItemUpdateData(item, specialView, specialId, goodsKey, itemView);
						}
						dialog.dismiss();

					}
				});
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();

					}
				});
	}

	/**
	 * Closes the screen when the "EndOrderNewActivity" broadcast arrives.
	 */
	BroadcastReceiver endReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	/**
	 * With no group views left, the invoice flag is set to -1, promotion cache entries are
	 * dropped, and the screen finishes after 5 ms. Otherwise the cart is priced again only if the
	 * deleted item was selected; deleting an unselected item sends no request.
	 */
	private void deleteGoodsItemUpdateData(final OrderItem item, final CartSpecialView specialView, final String specialId, final String goodsKey, final CartItemView itemView) {
		if (mLayout.getChildCount() == 0) {
			//同时删除标示
			MainApp.getAppInstance().isCheckBox = -1;
			removeAllDopsIsSele();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 5);
		} else {
			if (item.isSele) {
				setOnUpdatedClickListener(new OnUpdatedClickListener() {
					@Override
					public void execute(CartItemResponce cartItemResponce) {
						List<CartSpecilal> specials = cartItemResponce.getSpecials();
						if (!specialView.existSpecialId(specialId, specials)) {
							specialView.removeEvents();
							updatePrice(cartItemResponce);
							updateActivityView(cartItemResponce.getActivitys());
							return;
						}

						for (int i = 0, size = specials.size(); i < size; i++) {
							CartSpecilal cartSpecilal = specials.get(i);
							if (specialId.equals(cartSpecilal.getSpecialId()))
								specialView.updateSpecialName(cartSpecilal.getEvents());

							List<GoodsData> goodss = cartSpecilal.getGoods();
							for (int j = 0, s = goodss.size(); j < s; j++) {
								GoodsData goodsData = goodss.get(j);
								if (goodsKey.equals(goodsData.getGoodsId() + goodsData.getSpecId())) {
									itemView.updateGoodsStockNum(goodsData);
								}
							}
						}

						updatePrice(cartItemResponce);
						updateActivityView(cartItemResponce.getActivitys());
					}
				});
				netData();
			}
		}
	}

	void removeAllDopsIsSele() {
		for (DataPromotion dp : dops) {
			// Each promotion's cache entry is keyed "activityid" plus its id.
			MainApp.getAppInstance().mCache.remove("activityid" + dp.activityId);
		}
		dops.clear();
		// With dops now empty, this hides the promotion block.
		updatePromotion();
	}

	@Override
	public String getCurrentPageCode() {
		// Same page code that getEventCode gives the pay button.
		RequestParams params = new RequestParams();
		params.put("page", "03200000000");
		String pageCode = params.formJsonString();
		params.clear();
		return pageCode;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 构建代付分享弹窗
	 */
	private void otherPayInfo() {
		// Falls back to share channels 1, 3 and 6 when MainApp has none.
		if (MainApp.getAppInstance().shareState == null) {
			MainApp.getAppInstance().shareState = new int[]{1, 3, 6};
		}
		DataGoods goodsInfo = new DataGoods();
		shareDialog = new ShareDialog(this, true, 0, MainApp.getAppInstance().shareState, goodsInfo, null, 1,
				new ShareDialog.ShareDialogCallBack() {
					@Override
					public void onResult(int shareModel) {
						// Channel 0 needs WeChat installed; channel 2 needs the checkApkExist
						// check to pass, otherwise isExistWxOrQQ is shown. A passing check creates
						// the order in proxy mode with that channel.
						if (shareModel == 0) {
							if (!Util.isWXAppInstalledAndSupported(OrderNewActivity.this, api)) {
								return;
							}
						} else if (shareModel == 2 && !Util.checkApkExist(OrderNewActivity.this)) {
							Util.isExistWxOrQQ(OrderNewActivity.this, 2);
							return;
						}
						commitOrder(1, shareModel);
					}

					@Override
					public void closeDialog() {

					}

					@Override
					public void shareState(int state) {

					}
				}, ShareDialog.ShareSource.SHOP_CART_PAY_FOR_ANOTHER);
	}
	
	private void chooseOrderType() {
		// The dialog is created once and shown with true; later calls reuse it and pass false.
		if (orderTypeDialog == null) {
			orderTypeDialog = new BottomDialog(this, new BottomDialog.BottomDialogCallBack() {
				@Override
				public void closeDialog() {

				}

				@Override
				public void onResult(int orderType) {
					mOrderType = orderType;
				}
			});
			orderTypeDialog.showOrderTypeDialog(true);
		} else {
			orderTypeDialog.showOrderTypeDialog(false);
		}
	}

	private void choseDiscount(final DataPromotion dataPromotion) {
		// The dialog is created once and reused; only closing it matters here, since that runs
		// discountBack.
		if(bottomDialog == null){
			bottomDialog = new BottomDialog(OrderNewActivity.this, new BottomDialog.BottomDialogCallBack() {
				@Override
				public void closeDialog() {
					discountBack();
				}

				@Override
				public void onResult(int orderType) {

				}
			});
		}
		bottomDialog.showDiscountDialog(dataPromotion);
	}

	/**
	 * For every type "4" or "5" promotion the selection is rebuilt from its options: the last
	 * selected option's couponId becomes the activityId and marks it selected; with none selected
	 * it stays unselected. Then the change is marked manual and the cart is priced again.
	 */
	private void discountBack(){
		if(dops == null) return;
		for (DataPromotion data:dops) {
			if(data.type.equals("4") || data.type.equals("5")){
				data.isSele = false;
				List<DataPromotion.Option> options = data.options;
				if(options != null){
					for (DataPromotion.Option option : options){
						if(option.isSele){
							data.activityId = option.couponId;
							data.isSele = true;
						}
					}
				}
			}

		}
		isDiscontHand = "1";
		setOnUpdatedClickListener(new ActivityUpdateListener());
		netData();
	}



	/**
	 * Passes the proxy order fields stored by successCreatOrder, with empty order id and goods
	 * fields, then closes this screen.
	 */
	private void toOtherPaySuccess(){
		Intent intent = new Intent(this, OtherPaySuccessActivity.class);
		intent.putExtra("order_no", orderNum);
		intent.putExtra("order_id", "");
		intent.putExtra("goods_id", "");
		intent.putExtra("goods_name", "");
		intent.putExtra("payamount", orderPrice);
		intent.putExtra("proxyPayUrl", proxyPayUrl);
		intent.putExtra("endTime", payTime);
		intent.putExtra("fromPage", "commitOrderPager");
		startActivity(intent);
		finish();
	}
}

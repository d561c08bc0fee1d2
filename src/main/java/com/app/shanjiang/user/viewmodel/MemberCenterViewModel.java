/*
 * Runs the member center screen. On construction it sizes and styles the member card, then starts
 * three loads: member-center data, payment methods and renewal offers. It also registers on the
 * EventBus. The member-center response fills the card and builds a grid of plan items; tapping a
 * plan stores it in selectMemberType, and tapping a payment row stores selectPayType. openedMember
 * fetches a price detail for the chosen plan and slides up the payment panel, and payBuyMember
 * creates an order, then requests Alipay or WeChat payment according to selectPayType. After a
 * purchase, updateMemberInfoView reloads with buySuccess true; the owner must call
 * resumeMemberInfoView on resume and unRegisterEventBus when done.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMemberCenterBinding;
import com.app.shanjiang.databinding.ItemMemberLabelBinding;
import com.app.shanjiang.databinding.ItemMemberPaymentBinding;
import com.app.shanjiang.databinding.ItemMemberTypeBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.event.MemberTypeEvent;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.model.RenewwalsBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.MemberPayDialog;
import com.app.shanjiang.ui.RenewalsFragment;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.user.common.SynchronizeUserInfo;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.member.MemberPayment;
import com.app.shanjiang.user.member.PaymentCallback;
import com.app.shanjiang.user.model.MemberCenterBean;
import com.app.shanjiang.user.model.MemberFlashInfoBean;
import com.app.shanjiang.user.model.MemberInfoBean;
import com.app.shanjiang.user.model.MemberOrderBean;
import com.app.shanjiang.user.model.MemberPayDetailBean;
import com.app.shanjiang.user.model.MemberPayInfoBean;
import com.app.shanjiang.user.model.MemberTypeBean;
import com.app.shanjiang.user.model.MemberYearTypeBean;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterViewModel extends BaseViewModel {
    private static final String TAG = "MemberCenterViewModel";
    private Context mContext;
    /**
     * Holds the member info from the last successful member-center load. isMemberUser, setSubmitBg
     * and getMemberIsBuy read it through get(), so they need that load to have set it first.
     */
    private ObservableField<MemberInfoBean> memberInfo = new ObservableField<>();
    /**
     * Pay id of the checked payment row. addPaymentView sets it to the first row's id and each row
     * tap changes it; createMemberOrder only goes on to a payment request for ids 1 and 3.
     */
    private int selectPayType;
    /**
     * Member type passed by the caller in the "member_type" extra, defaulting to the NON value. It
     * is only used by initPageView to pick backgrounds before server data arrives.
     */
    private int userCenterMemberType;
    /**
     * Protocol page URL from the member-center response; memberProtocol() opens it only when it is
     * non-empty.
     */
    private String memberProtocol;
    /**
     * From the "update_info" extra; when true, updateMemberInfoView publishes an event after a
     * purchase.
     */
    private boolean updateInfo;
    /**
     * Plan currently picked: a year bean that carries its member type. It stays null until
     * bindingMemberTypeItems preselects one or the user taps an item, and openedMember and
     * createMemberOrder do nothing while it is null.
     */
    private MemberYearTypeBean selectMemberType;
    /**
     * Price detail from the last openedMember call; it is also bound as the layout model.
     */
    private MemberPayDetailBean payDetailBean;
    /**
     * Stays null until payBuyMember creates it, so the first member-center load passes null to its
     * observer. Payment requests and reloads after that point receive this dialog.
     */
    private CustomDialog progressDialog;
    /**
     * Exposed to the layout through getFlashInfo; nothing in this class sets a value.
     */
    private ObservableField<MemberFlashInfoBean> flashInfo = new ObservableField<>();
    private ActivityMemberCenterBinding binding;

    /**
     * The extras must be read before initPageView, because it picks backgrounds from
     * userCenterMemberType. The three loads only start requests whose results arrive later.
     * Registration makes renewVIP receive events, and it must be paired with unRegisterEventBus.
     */
    public MemberCenterViewModel(Context context, ActivityMemberCenterBinding binding, Intent intent) {
        super(binding);
        this.binding = binding;
        this.mContext = context;
        this.updateInfo = intent.getBooleanExtra("update_info", false);
        this.userCenterMemberType = intent.getIntExtra("member_type", MemberTypeEnum.NON.getValue());

        // The title bar starts with the SVIP background; initPageView and the member-center
        // response may replace it.
        binding.titleBarLayout.btnBack.setImageResource(R.drawable.member_back);
        binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.svip_title_bg);
        binding.titleBarLayout.titleTv.setTextColor(context.getResources().getColor(R.color.white));
        initPageView(context, binding);
        loadMemberCenterInfo(false);
        loadPaymentData();
        loadRenewalsData();


        EventBus.getDefault().register(this);
    }

    /**
     * Sizes both card layouts and places their labels relative to the card's own height, so the
     * layout scales with screen width.
     */
    private void initPageView(Context context, ActivityMemberCenterBinding binding) {
        // Example: a 1080 px wide screen at density 3 turns 8dp into 24 px, so pageWidth = 1080 -
        // 48 = 1032.
        int pageWidth = MainApp.getAppInstance().getScreenWidth() - Util.dip2px(context, 8) * 2;
        // Keeps the card at a 718:360 ratio. For a width of 1032 this gives 360 / 718 * 1032 ≈
        // 517.4, which the casts below turn into 517.
        float pageHeight = 360 * 1.0f / 718 * pageWidth;
        RelativeLayout.LayoutParams noneLp = (RelativeLayout.LayoutParams) binding.nonCardLayout.getLayoutParams();
        noneLp.height = (int) pageHeight;
        RelativeLayout.LayoutParams vipLp = (RelativeLayout.LayoutParams) binding.cardLayout.getLayoutParams();
        vipLp.height = (int) pageHeight;

        // Offsets are given in a 718 by 360 design grid. Each Util scale call gets the design
        // size, the actual size and the design offset.
        float ytopMargin = Util.getYScale(360, pageHeight, 18); //上边距
        float xleftMargin = Util.getXScale(718, pageWidth, 46); //右边距
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.memberNameTv.getLayoutParams();
        lp.setMargins(0, (int) ytopMargin, (int) xleftMargin, 0);

        RelativeLayout.LayoutParams infoLp = (RelativeLayout.LayoutParams) binding.cardInfoLayout.getLayoutParams();
        infoLp.topMargin = Util.getYScale(360, (int) pageHeight, 68);

        //说明
        RelativeLayout.LayoutParams explanLp = (RelativeLayout.LayoutParams) binding.memberExplainTv.getLayoutParams();
        explanLp.topMargin = Util.getYScale(360, (int) pageHeight, 58);

        RelativeLayout.LayoutParams nonNameLp = (RelativeLayout.LayoutParams) binding.nonNameTv.getLayoutParams();
        nonNameLp.topMargin = Util.getYScale(360, (int) pageHeight, 48);

        RelativeLayout.LayoutParams nonExplanLp = (RelativeLayout.LayoutParams) binding.nonExplainLayout.getLayoutParams();
        nonExplanLp.topMargin = Util.getYScale(360, (int) pageHeight, 40);

        // Any other type, NON included, keeps the card background from the layout and the title
        // background set in the constructor.
        if (userCenterMemberType == MemberTypeEnum.VIP.getValue()) { //普通vip客户进入会员中心
            binding.cardLayout.setBackgroundResource(R.drawable.vipcard_bg);
            binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.vip_title_bg);
        } else if (userCenterMemberType == MemberTypeEnum.SVIP.getValue()) { //超级会员客户进入会员中心
            binding.cardLayout.setBackgroundResource(R.drawable.supercard_bg);
            binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.svip_title_bg);
        }
    }

    public ObservableField<MemberInfoBean> getMemberInfo() {
        return memberInfo;
    }

    public ObservableField<MemberFlashInfoBean> getFlashInfo() {
        return flashInfo;
    }

    /**
     * Fetches renewal offers and shows RenewalsFragment only for a successful response with at
     * least one renewal entry.
     */
    private void loadRenewalsData() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getTempMember()
                .compose(CommonTransformer.<RenewwalsBean>switchSchedulers())
                .subscribe(new CommonObserver<RenewwalsBean>(mContext) {
                    @Override
                    protected void onSuccess(RenewwalsBean renewwalsBean) {
                        handleRenewals(renewwalsBean);
                    }

                    protected void handleRenewals(RenewwalsBean renewwalsBean) {
                        // The cast means mContext must be a FragmentActivity for the dialog to be
                        // shown.
                        if (renewwalsBean != null && renewwalsBean.success() && renewwalsBean.getRenewList().size() > 0)
                            RenewalsFragment.getInstance(renewwalsBean, 1).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                    }
                });
    }

    /**
     * EventBus delivers this on the main thread. Only events whose type is 1 open the pay dialog,
     * which sits at the bottom and closes on back or an outside touch; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renewVIP(MemberTypeEvent event) {
        if (event.type == 1) {
            MemberPayDialog dialog = new MemberPayDialog(mContext, event.memberType, event.yearType, event.explain, event.price);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * buySuccess is false for the first load and true after a purchase. With true, the card and
     * button are refreshed but plan items are not added again, since bindingMemberTypeItems
     * appends to memberTypeLayout.
     */
    private void loadMemberCenterInfo(final boolean buySuccess) {
        RxHttpUtils
                .createApi(ApiService.class)
                .getMemberCenter()
                .compose(CommonTransformer.<MemberCenterBean>switchSchedulers())
                .subscribe(new CommonObserver<MemberCenterBean>(mContext, progressDialog) {
                    @Override
                    protected void onSuccess(MemberCenterBean response) {
                        handleMemberCenter(response);
                    }

                    protected void handleMemberCenter(MemberCenterBean response) {
                        // A null or failed response leaves the whole screen as it was.
                        if (response != null && response.success()) {
                            memberProtocol = response.getMemberProtocol();
                            binding.myVipCode.setText(response.getsVipCode());
                            binding.stipulationTv1.setText(Html.fromHtml(response.getSvipDiscountText()));
                            APIManager.loadUrlImage(response.getSvipDiscountImg(), binding.ivImage);
                            binding.stipulationTv.setText(Html.fromHtml(response.getStipulation()));

                            String userName = UserInfoCache.getInstance().getUserName(mContext);
                            String nikeName = UserInfoCache.getInstance().getNikeName(mContext);

                            // The nickname is preferred; only when it is empty is the formatted
                            // user name shown.
                            String formatName = Util.isEmpty(nikeName) ? Util.getFormatUserName(userName) : nikeName;
                            initVipCode(response.getMemberInfo());
                            // The name is written into the bean before set() below, so the binding
                            // sees the display name, not the server value.
                            response.getMemberInfo().setUserName(formatName);
                            int memberType = response.getMemberInfo().getMemberType();
                            if (memberType == MemberTypeEnum.VIP.getValue() || memberType == MemberTypeEnum.SVIP.getValue()) {
                                // The server's explain text is used as a MessageFormat pattern
                                // whose {0} is filled with the discount. For example, a pattern "a
                                // {0} b" with discount 5 gives "a 5 b"; single quotes in the
                                // pattern act as escapes under MessageFormat rules.
                                MessageFormat mf = new MessageFormat(response.getMemberInfo().getMemberExplain());
                                String explanTxt = mf.format(new Object[]{response.getMemberInfo().getDiscount()});
                                response.getMemberInfo().setMemberExplain(explanTxt);
                                if (memberType == MemberTypeEnum.VIP.getValue()) {
                                    binding.cardLayout.setBackgroundResource(R.drawable.vipcard_bg);
                                    binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.vip_title_bg);
                                } else if (memberType == MemberTypeEnum.SVIP.getValue()) {
                                    binding.cardLayout.setBackgroundResource(R.drawable.supercard_bg);
                                    binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.svip_title_bg);
                                }
                            }
                            // This set() must follow the edits above so the binding sees them.
                            // setSubmitBg and isMemberUser just below read this new value.
                            getMemberInfo().set(response.getMemberInfo());
                            setSubmitBg();
                            if (isMemberUser()) {
                                binding.submitBtn.setText(mContext.getResources().getString(R.string.renew));
                            } else {
                                binding.submitBtn.setText(mContext.getResources().getString(R.string.opened));
                            }

                            // On reloads after a purchase the plan grid is kept as built, so the
                            // user's selection and highlight stay.
                            if (!buySuccess)
                                bindingMemberTypeItems(response);
                        }
                    }
                });
    }

    /**
     * A member type of 3 makes the code block visible; nothing in this class hides it again.
     */
    private void initVipCode(MemberInfoBean memberInfo) {
        if (memberInfo.getMemberType() == 3) {//超级VIP  星钻会员
            binding.svipCodeLayout.setVisibility(View.VISIBLE);
        }
        // The explanation is set every time from a string resource parsed as HTML.
        binding.vipCodeExplain.setText(Html.fromHtml(mContext.getResources().getString(R.string.vip_code_explain)));
    }

    /**
     * Three-way choice by member type: SVIP, VIP, and anything else gets the non-member look.
     */
    private void setSubmitBg() {
        if (getMemberInfo().get().getMemberType() == MemberTypeEnum.SVIP.getValue()) {
            binding.submitBtn.setBackgroundResource(R.drawable.svip_submit_bg);
            binding.submitBtn.setTextColor(mContext.getResources().getColor(R.color.submit_text_svip_color));
        } else if (getMemberInfo().get().getMemberType() == MemberTypeEnum.VIP.getValue()) {
            binding.submitBtn.setBackgroundResource(R.drawable.vip_submit_bg);
            binding.submitBtn.setTextColor(mContext.getResources().getColor(R.color.submit_text_vip_color));
        } else {
            binding.submitBtn.setBackgroundResource(R.drawable.non_member_submit_bg);
            binding.submitBtn.setTextColor(mContext.getResources().getColor(R.color.submit_text_non_vip_color));
        }
    }

    /**
     * Copies the code text currently displayed, so it copies whatever the last load wrote to
     * myVipCode. When that text is empty, nothing happens.
     */
    public void copySvipCode() {
        String svipCode = binding.myVipCode.getText().toString();
        if (!TextUtils.isEmpty(svipCode)) {
            ClipData cd = ClipData.newPlainText("", svipCode);
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(cd);
            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.copy_success_toast), Toast.LENGTH_LONG);
            // Depends on the toast's default view being a LinearLayout whose first child is the
            // message TextView. The message is centered and padded 5dp on each side.
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setGravity(Gravity.CENTER);
            toastTV.setPadding(Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Builds one label per member type and, under each label, one selectable item per year type.
     * Items are appended to existing children, which is why later reloads skip this method.
     */
    private void bindingMemberTypeItems(MemberCenterBean response) {
        Typeface typeface = null;
        // If the font asset fails to load, the error is logged and prices keep the default
        // typeface.
        try {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/AkzidenzGrotesk-Cond.otf");
        } catch (Exception e) {
            Logger.e("Typeface createFromAsset error ");
        }
        List<MemberTypeBean> typeBeanList = response.getMemberTypeList();
        // With no member types, no items are built and selectMemberType stays null, so opening and
        // buying do nothing.
        if (typeBeanList == null || typeBeanList.isEmpty()) return;
        int itemMargin = Util.dip2px(mContext, 9);
        for (final MemberTypeBean memberTypeBean : typeBeanList) {
            ItemMemberLabelBinding labelBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_member_label, binding.memberTypeLayout, true);
            labelBinding.setModel(memberTypeBean);
            List<MemberYearTypeBean> yearTypeList = memberTypeBean.getYearTypeList();
            // A type without year options still gets its label, but no items, and does not by
            // itself show the return-pay row.
            if (yearTypeList == null || yearTypeList.isEmpty()) continue;
            binding.llReturnPay.setVisibility(View.VISIBLE);
            for (MemberYearTypeBean yearBean : yearTypeList) {
                // The member type is copied onto each year bean so openedMember and
                // createMemberOrder can send both values from selectMemberType alone.
                yearBean.setMemberType(memberTypeBean.getMemberType());
                ItemMemberTypeBinding typeBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_member_type, labelBinding.yearTypeLayout, true);
                // Only the SVIP year type "1" is preselected. If no item matches, nothing is
                // selected until a tap; if several matched, the last one built would win.
                if (MemberTypeEnum.SVIP.getValue().equals(yearBean.getMemberType())) {
                    if ("1".equals(yearBean.getYearType())) {//默认选中
                        View view = typeBinding.getRoot().findViewById(R.id.item_year_layout);
                        view.setBackgroundResource(R.drawable.member_type_choose_bg);
                        selectMemberType = yearBean;
                        binding.tvReturnPay.setText(yearBean.getSvipReturnTipsText());
                    }
                }
                // The root's params are LinearLayout params because the item was inflated with
                // attach true into the year-type layout.
                LinearLayout.LayoutParams layLp = (LinearLayout.LayoutParams) typeBinding.getRoot().getLayoutParams();
                layLp.leftMargin = itemMargin;
                // Fits three items across. For example, 1080 px at density 3 gives a 27 px margin,
                // so width = 360 - 54 = 306, plus a 27 px left margin.
                layLp.width = MainApp.getAppInstance().getScreenWidth() / 3 - itemMargin * 2;
                typeBinding.setModel(yearBean);
                // 8: binding variable id of the item click listener
                typeBinding.setVariable(8, new OnViewItemClickListener() {
                    @Override
                    public void onItemViewClick(View view, Object item) {
                        selectYearType(view, (MemberYearTypeBean) item);
                    }

                    // Highlights the tapped item, stores it as the selection and updates the
                    // return tip. updateMemberTypeView then clears the highlight from every other
                    // item in all labels.
                    public void selectYearType(View view, MemberYearTypeBean memberYearType) {
                        if (memberYearType != null) {
                            selectMemberType = memberYearType;//获得选择的memberType
                            binding.tvReturnPay.setText(memberYearType.getSvipReturnTipsText());
                            view.setBackgroundResource(R.drawable.member_type_choose_bg);
                            updateMemberTypeView(view);
                        }
                    }
                });

                // SVIP prices are drawn red and all others black.
                int priceColor = MemberTypeEnum.SVIP.getValue().equals(yearBean.getMemberType()) ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.black);
                SpannableStringBuilder priceSpStr = getPriceSpannable(yearBean, priceColor);
                typeBinding.priceTv.setText(priceSpStr);
                if (typeface != null) {
                    typeBinding.priceTv.setTypeface(typeface);
                }

                // setFlags replaces all paint flags, which is why anti-aliasing is switched back
                // on in the next line.
                typeBinding.originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                typeBinding.originalPriceTv.getPaint().setAntiAlias(true);//去掉锯齿
            }
        }
    }

    /**
     * Styles the price one char at a time. "¥" gets 12dp, digits and "." get 24dp, and any other
     * char gets 11dp, all in priceColor. Example: "¥19.9/yr" gives ¥ at 12dp, "19.9" at 24dp and
     * "/yr" at 11dp.
     */
    @NonNull
    private SpannableStringBuilder getPriceSpannable(MemberYearTypeBean yearBean, int priceColor) {
        SpannableStringBuilder priceSpStr = new SpannableStringBuilder(yearBean.getPrice());
        char[] chars = yearBean.getPrice().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String temp = Character.toString(chars[i]);
            if (temp.equals("¥")) {
                // The true flag makes the size dip units rather than pixels.
                priceSpStr.setSpan(new AbsoluteSizeSpan(12, true), i, (i + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (Character.isDigit(chars[i]) || temp.equals(".")) {
                priceSpStr.setSpan(new AbsoluteSizeSpan(24, true), i, (i + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                priceSpStr.setSpan(new AbsoluteSizeSpan(11, true), i, (i + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            priceSpStr.setSpan(new ForegroundColorSpan(priceColor), i, (i + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return priceSpStr;
    }

    /**
     * Uses the payment types cached in MainApp when present. Otherwise it registers an observer
     * and asks MainApp to fetch them, and builds rows when notifyData arrives. error() is empty,
     * so a failed fetch leaves the panel without rows.
     */
    private void loadPaymentData() {
        PayTypeResponce responce = MainApp.getAppInstance().getPayment();
        if (responce == null) {
            MainApp.getAppInstance().setPaymentDataObservable(new MainApp.PaymentDataObservable() {
                @Override
                public void error() {

                }

                @Override
                public void notifyData(PayTypeResponce responce) {
                    addPaymentView(responce);
                }
            });
            MainApp.getAppInstance().getPayType();
        } else {
            addPaymentView(responce);
        }
    }

    /**
     * Builds one row per payment type. The first row is checked and its id becomes selectPayType;
     * i only serves to recognise that first row.
     */
    private void addPaymentView(PayTypeResponce response) {
        int i = 0;
        List<PayTypeResponce.PayData> listPayData = response.getData();
        for (PayTypeResponce.PayData payDate : listPayData) {
            ItemMemberPaymentBinding paymentBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_member_payment, binding.paymentPupLayout.paymentLayout, true);
            int payType = payDate.getPayId();
            // Only ids 1 and 3 get an icon here; other ids keep the layout's default image.
            if (payType == 1) {
                paymentBinding.payIcon.setImageResource(R.drawable.alipay);
            } else if (payType == 3) {
                paymentBinding.payIcon.setImageResource(R.drawable.wechatpay);
            }
            if (i == 0) {
                ImageView checkBtn = (ImageView) paymentBinding.payCheckBtn.findViewById(R.id.pay_check_btn);
                checkBtn.setImageResource(R.drawable.comment_selecte);
                selectPayType = payDate.getPayId();
                i++;
            } else {
                ImageView paycheckBtn = (ImageView) paymentBinding.payCheckBtn.findViewById(R.id.pay_check_btn);
                paycheckBtn.setImageResource(R.drawable.comment_noselecte);
            }
            paymentBinding.setModel(payDate);
            // The tag carries the row's PayData so the shared click listener knows which type was
            // tapped.
            paymentBinding.getRoot().setTag(payDate);
            paymentBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayTypeResponce.PayData payData = (PayTypeResponce.PayData) view.getTag();
                    if (payData == null)
                        return;
                    selectPayType = payData.getPayId();
                    LinearLayout layout = binding.paymentPupLayout.paymentLayout;
                    int count = layout.getChildCount();
                    // Walks every row in the payment layout and checks only the tapped one, so
                    // exactly one row shows as selected.
                    for (int i = 0; i < count; i++) {
                        View view1 = layout.getChildAt(i);
                        if (view == view1) {
                            ImageView checkBtn = (ImageView) view1.findViewById(R.id.pay_check_btn);
                            checkBtn.setImageResource(R.drawable.comment_selecte);
                        } else {
                            ImageView checkBtn = (ImageView) view1.findViewById(R.id.pay_check_btn);
                            checkBtn.setImageResource(R.drawable.comment_noselecte);
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks the server for the price detail of the selected plan. It does nothing without a
     * selection, and on success stores the detail and slides up the payment panel.
     */
    public void openedMember() {
        if (selectMemberType == null)
            return;
        Map<String, String> params = new HashMap<>();
        // The member type is sent as a string through concatenation; the year type is sent as the
        // bean holds it.
        params.put("member_type", selectMemberType.getMemberType() + "");
        params.put("year_type", selectMemberType.getYearType());
        RxHttpUtils
                .createApi(ApiService.class)
                .getPayMember(params)
                .compose(CommonTransformer.<MemberPayInfoBean>switchSchedulers())
                .subscribe(new CommonObserver<MemberPayInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(MemberPayInfoBean response) {
                        handlePayInfo(response);
                    }

                    protected void handlePayInfo(MemberPayInfoBean response) {
                        if (response != null && response.success()) {
                            payDetailBean = response.getMemberInfo();
                            binding.setModel(payDetailBean);
                            showPupwindowPayment(payDetailBean);
                        }
                    }
                });
    }

    /**
     * Fills the panel message and greys the buy button when getMemberIsBuy is false. It wires the
     * close button and the dimmed backdrop to closePupwindow, then animates the panel and backdrop
     * in.
     */
    private void showPupwindowPayment(MemberPayDetailBean memberPayInfo) {
        binding.paymentPupLayout.memberRenewTv.setText(Html.fromHtml(memberPayInfo.getMessage()));
        if (!getMemberIsBuy()) {//不需要续费
            binding.paymentPupLayout.buyBtn.setBackgroundColor(Color.parseColor("#e5e5e5"));
        } else {
            binding.paymentPupLayout.buyBtn.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_bg));
        }
        binding.paymentPupLayout.paymentCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePupwindow();
            }
        });
        binding.paymentPupLayout.paymentPupWindow.setVisibility(View.VISIBLE);
        binding.paymentPupLayout.paymentPupWindow.clearAnimation();
        binding.paymentPupLayout.paymentPupWindow.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_conn_start));
        binding.layoutBg.setVisibility(View.VISIBLE);
        binding.layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePupwindow();
            }
        });
        binding.layoutBg.clearAnimation();
        binding.layoutBg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_cnbg_start));
    }

    /**
     * True only for VIP or SVIP; it decides whether the submit button reads renew or open.
     */
    public boolean isMemberUser() {
        return getMemberInfo().get().getMemberType() == MemberTypeEnum.SVIP.getValue() || getMemberInfo().get().getMemberType() == MemberTypeEnum.VIP.getValue();
    }

    /**
     * False only when the current member is SVIP and the chosen plan is VIP; a VIP choosing SVIP,
     * for instance, gives true. It reads selectMemberType, so a plan must be selected.
     */
    public boolean getMemberIsBuy() {
        return !(getMemberInfo().get().getMemberType() == MemberTypeEnum.SVIP.getValue() && selectMemberType.getMemberType() == MemberTypeEnum.VIP.getValue());
    }

    /**
     * Close animations start before the views turn INVISIBLE; clearAnimation first stops any open
     * animation still running.
     */
    private void closePupwindow() {
        binding.paymentPupLayout.paymentPupWindow.clearAnimation();
        binding.paymentPupLayout.paymentPupWindow.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_conn_close));
        binding.paymentPupLayout.paymentPupWindow.setVisibility(View.INVISIBLE);
        binding.layoutBg.clearAnimation();
        binding.layoutBg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_cnbg_close));
        binding.layoutBg.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the protocol URL in PromotionDetailActivity only once a member-center load has
     * supplied one.
     */
    public void memberProtocol() {
        if (!TextUtils.isEmpty(memberProtocol)) {
            Intent intent = new Intent(mContext, PromotionDetailActivity.class);
            intent.putExtra("PromotionDetailActivity_activeUrl", memberProtocol);
            mContext.startActivity(intent);
        }
    }

    /**
     * Refuses the SVIP-to-VIP case, then creates the non-cancelable progress dialog once. Later
     * payment requests and reloads reuse it.
     */
    public void payBuyMember() {
        if (!getMemberIsBuy()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(mContext);
            progressDialog.setCancelable(false);
        }
        createMemberOrder();
    }

    /**
     * First purchase step: creates an order for the selected plan, then starts the payment request
     * matching selectPayType with the returned order number. A failed response is shown as a
     * toast.
     */
    private void createMemberOrder() {
        if (selectMemberType == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("member_type", selectMemberType.getMemberType() + "");
        params.put("year_type", selectMemberType.getYearType());
        RxHttpUtils
                .createApi(ApiService.class)
                .createUserOrder(params)
                .compose(CommonTransformer.<MemberOrderBean>switchSchedulers())
                .subscribe(new CommonObserver<MemberOrderBean>(mContext) {
                    @Override
                    protected void onSuccess(MemberOrderBean response) {
                        handleOrder(response);
                    }

                    protected void handleOrder(MemberOrderBean response) {
                        if (response == null)
                            return;
                        if (response.success()) {
                            // This flag, together with the pay-success flag, is what
                            // resumeMemberInfoView checks before refreshing.
                            MainApp.getAppInstance().setSourceMemberCenter(true);
                            // For a pay id other than 1 or 3, the order is created but no payment
                            // is requested.
                            if (selectPayType == 1) {//支付宝支付
                                requestAlipayPayment(response.getOrderNo());
                            } else if (selectPayType == 3) {//微信支付
                                requestWeixinPayment(response.getOrderNo());
                            }
                        } else {
                            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Second step for pay id 1: exchanges the order number for Alipay payment data while the
     * progress dialog shows.
     */
    private void requestAlipayPayment(String orderNo) {
        progressDialog.setMessage(mContext.getString(R.string.submit_pay));
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        RxHttpUtils
                .createApi(ApiService.class)
                .memberAliPay(params)
                .compose(CommonTransformer.<PayReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(mContext, progressDialog) {
                    @Override
                    protected void onSuccess(PayReturnResponce response) {
                        handleAlipayResult(response);
                    }

                    // A failed response is toasted; a success hands the data to MemberPayment
                    // together with a refresh callback.
                    protected void handleAlipayResult(PayReturnResponce response) {
                        if (response == null)
                            return;
                        if (response.success()) {
                            // The view is refreshed, and the purchase told, once Alipay says it
                            // is paid.
                            new MemberPayment(mContext, new PaymentCallback() {
                                @Override
                                public void execute(boolean success) {
                                    if (success) {
                                        updateMemberInfoView();
                                    }
                                }
                            }).payment(selectPayType, response);
                        } else {
                            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Second step for pay id 3: exchanges the order number for WeChat payment data while the
     * progress dialog shows.
     */
    private void requestWeixinPayment(String orderNo) {
        progressDialog.setMessage(mContext.getString(R.string.submit_pay));
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);

        RxHttpUtils
                .createApi(ApiService.class)
                .memberAWxPay(params)
                .compose(CommonTransformer.<PayReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(mContext, progressDialog) {
                    @Override
                    protected void onSuccess(PayReturnResponce response) {
                        handleWxResult(response);
                    }

                    protected void handleWxResult(PayReturnResponce response) {
                        if (response == null)
                            return;
                        if (response.success()) {
                            // No callback is passed here, so this path never calls
                            // updateMemberInfoView itself. resumeMemberInfoView does so once both
                            // MainApp flags are set.
                            new MemberPayment(mContext).payment(selectPayType, response);
                        } else {
                            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Refresh after a purchase: closes the panel, optionally publishes event 65544 and syncs the
     * user type. It reloads with buySuccess true so plan items are not duplicated, then confirms
     * with a toast.
     */
    private void updateMemberInfoView() {
        closePupwindow();
        if (updateInfo) {
            EventPublish.sendEvent(new Event<>(65544));
        }
        SynchronizeUserInfo.loadUserType(mContext);
        loadMemberCenterInfo(true);
        Toast.makeText(mContext, mContext.getString(R.string.buy_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Meant for the owner's resume. It refreshes only when the payment was started here and
     * reported successful. Both flags are cleared before the refresh, so a later resume does not
     * repeat it.
     */
    public void resumeMemberInfoView() {
        if (MainApp.getAppInstance().isSourceMemberCenter() && MainApp.getAppInstance().isMemberPaySuccess()) {
            MainApp.getAppInstance().setMemberPaySuccess(false);
            MainApp.getAppInstance().setSourceMemberCenter(false);
            updateMemberInfoView();
        }
    }

    /**
     * Resets the background of every year item in every label except the tapped one. Each item
     * root is a ViewGroup whose first child is the view passed to the click listener.
     */
    private void updateMemberTypeView(View view) {
        LinearLayout labelLayout = binding.memberTypeLayout;
        int labelCount = labelLayout.getChildCount();
        for (int i = 0; i < labelCount; i++) {
            View labelView = labelLayout.getChildAt(i);
            ViewGroup labelLayout1 = (ViewGroup) labelView.findViewById(R.id.year_type_layout);
            int yearTypeCount = labelLayout1.getChildCount();
            for (int j = 0; j < yearTypeCount; j++) {
                ViewGroup vg1 = (ViewGroup) labelLayout1.getChildAt(j);
                View v = vg1.getChildAt(0);
                if (view != v) {
                    v.setBackgroundResource(R.drawable.member_type_bg);
                }
            }
        }
    }

    /**
     * Pairs with the register call in the constructor. Without it, the bus keeps this instance and
     * keeps delivering renewVIP events.
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}

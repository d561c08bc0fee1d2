/*
 * Drives a withdraw-deposit screen in one of two modes chosen from the launching Intent. In
 * pay-success mode it loads the payment result, shows a PaySuccessDialog and can create a
 * withdrawal; in detail mode it loads an existing withdrawal and supports pull-to-refresh. Both
 * modes fill data-bound layouts with styled text, a progress bar and a countdown driven by one
 * shared CountDownTimer field, which each new start replaces. The loaded detail or creation result
 * is kept in fields so that later clicks, sharing and the back-out dialog can branch on it. A
 * rotating notice list is fetched at most once, when its view still has no adapter.
 */
package com.app.shanjiang.order.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityWithdrawDepositBinding;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.PayResultResponce;
import com.app.shanjiang.model.ShareInfoModel;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.order.adapter.WithDrawDepositAdapter;
import com.app.shanjiang.order.adapter.WithdrawDepositListAdapter;
import com.app.shanjiang.order.model.CreateWithdrawDepositResult;
import com.app.shanjiang.order.model.WithdrawDepositDetailModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.ShareUtil;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.TeaAgentUtil;
import com.app.shanjiang.util.TimeUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.CommonPopDialog;
import com.app.shanjiang.view.dialog.PaySuccessDialog;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.Date;

/**
 * Serves as the refresh delegate and as the click listener of the bound detail layout, so refresh
 * and button events arrive here.
 */
public class WithdrawDepositViewModel extends BaseViewModel<ActivityWithdrawDepositBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate, ViewOnClickListener {

    /**
     * Multiplier that turns the server's countdown seconds into milliseconds for CountDownTimer.
     */
    private static final long TIME = 1000;

    /**
     * Full scale of the progress bar; the reduced share of the amount is mapped onto 0..100.
     */
    private static final int MAX_PROGRESS = 100;

    /**
     * Countdown tick interval in milliseconds, so the displayed time is redrawn every 10 ms.
     */
    private static final long DELAYED_TIME = 10;

    /**
     * Set only after a successful create-withdrawal call; share() prefers it over the detail
     * model.
     */
    private CreateWithdrawDepositResult mCreateWithdrawModel;

    /**
     * Mode flag: true is pay-success mode, false is detail mode. It is read by requestData,
     * initRefresh, the timer and showGiveUpDialog, so it must be set before those run.
     */
    private ObservableBoolean mPaySuccess = new ObservableBoolean(true);

    private String mOrderNumber;

    private CountDownTimer mTimeCount;

    /**
     * Becomes true when the loaded detail carries a non-empty reduce list, which switches the view
     * to the friend-help list.
     */
    private ObservableBoolean mFriendHelp = new ObservableBoolean(false);

    /**
     * Null until a detail response succeeds; several branches treat null as no detail loaded.
     */
    private WithdrawDepositDetailModel mWithdrawDetailModel;

    public ObservableBoolean isPaySuccess() {
        return mPaySuccess;
    }

    public ObservableBoolean isFriendHelp() {
        return mFriendHelp;
    }

    public WithdrawDepositViewModel(ActivityWithdrawDepositBinding binding, Intent intent) {
        super(binding);
        // Parsing starts the first network request, so the binding must be ready before this
        // constructor runs.
        parseIntent(intent);
    }

    private void parseIntent(Intent intent) {
        // With a null Intent no request is sent and the refresh layout is left without a delegate.
        if (intent != null) {
            mOrderNumber = intent.getStringExtra("pay_no");
            // Defaults to pay-success mode when the extra is absent.
            mPaySuccess.set(intent.getBooleanExtra("withdraw_deposit", true));
            requestData();
            initRefresh();
        }
    }

    private void requestData() {
        // Used both for the first load and on each pull-down refresh, so a refresh repeats the
        // request of the current mode.
        if (mPaySuccess.get()) {
            initPaySuccessData();
        } else {
            initOrderData();
        }
    }

    private void initRefresh() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(getContext(), false);
        // Pull-down refresh is enabled only in detail mode, so in pay-success mode pulling does
        // not trigger the delegate callback.
        binding.refreshWithdrawDeposit.setPullDownRefreshEnable(!mPaySuccess.get());
        binding.refreshWithdrawDeposit.setRefreshViewHolder(refreshViewHolder);
        binding.refreshWithdrawDeposit.setDelegate(this);
    }

    private void initOrderData() {
        RxHttpUtils.createApi(ApiService.class)
                .getWithdrawDepositDetail(mOrderNumber)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object o) {
                        onDetailLoaded((WithdrawDepositDetailModel) o);
                    }

                    protected void onDetailLoaded(WithdrawDepositDetailModel model) {
                        // Refreshing is ended before the success check so the spinner stops even
                        // when the response reports failure; a failed response leaves the previous
                        // detail model and views untouched.
                        binding.refreshWithdrawDeposit.endRefreshing();
                        if (model.success()) {
                            mWithdrawDetailModel = model;
                            bindWithdrawDepositDetailView(model);
                        }
                    }
                });
    }

    private void bindWithdrawDepositDetailView(WithdrawDepositDetailModel model) {
        addWithDepositHeadView(model);
        // Either the friend list is shown or the notice loop is loaded, never both from this path.
        if (EmptyUtil.isNotEmpty(model.getReduceArr())) {
            mFriendHelp.set(true);
            binding.withdrawDepositDetail.setAdapter(new WithdrawDepositListAdapter(mContext, R.layout.item_good_friend_assistance_team, model.getReduceArr(), true));
        } else {
            requestWithdrawDeposit();
        }
    }

    private void addWithDepositHeadView(WithdrawDepositDetailModel model) {
        binding.withdrawDepositDetailLayout.setListener(this);
        binding.withdrawDepositDetailLayout.setModel(model);
        binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireTv.setText(model.getWithdrawDepositDes());
        // Status 0 hides the badge image; 1 and 2 show it with the success or expire drawable;
        // other values leave it visible with whatever background it already had.
        binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireIv.setVisibility(model.getStatus() == 0 ? View.GONE : View.VISIBLE);
        if (model.getStatus() == 1) {
            binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireIv.setBackgroundResource(R.drawable.withdraw_deposit_success);
        } else if (model.getStatus() == 2) {
            binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireIv.setBackgroundResource(R.drawable.withdraw_deposit_expire);
        }
        // Replaces any timer already running, including one started by the pay-success view.
        startCountDown(model.getDownTime());
        bindSeekBar(model);
        bindWithdrawMessage(model);
        bindWithdrawDepositMoney(model);
    }

    private void bindWithdrawDepositMoney(WithdrawDepositDetailModel model) {
        // Both amounts are required; if either is empty the money and freeze texts keep their
        // previous content.
        if (TextUtils.isEmpty(model.getAmount()) || TextUtils.isEmpty(model.getAmountReduce())) {
            return;
        }
        // Status 0 uses one format string and every other status uses the other; both receive the
        // amount as their only argument.
        String content = String.format(mContext.getString(model.getStatus() == 0 ? R.string.withdraw_deposit_money : R.string.withdraw_deposit_joint), model.getAmount());
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Red runs from the currency sign to the end, while the 32 dp size starts one character
        // later so the sign keeps the normal size. For example, with the sign at index 4 in a
        // 10-character string, red covers 4..10 and the size covers 5..10. This relies on the
        // formatted text containing the sign.
        int start = content.indexOf("¥");
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.new_red)),
                start, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(32, true), start + 1, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.withdrawDepositDetailLayout.withdrawDepositDetailMoney.setText(builder);

        String text = String.format(
                mContext.getResources().getString(R.string.order_freeze_money_format),
                model.getAmountFreeze());
        // The freeze format string is parsed as HTML, so it may carry markup such as color tags.
        binding.withdrawDepositDetailLayout.freezeMoney.setText(Html.fromHtml(text));
    }

    private void bindWithdrawMessage(WithdrawDepositDetailModel model) {
        String content = String.format(mContext.getString(R.string.joint_know_more), model.getDescription());
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The link covers from the "know more" text to the end of the string, so that phrase must
        // appear in the formatted result and sit at its end.
        int start = content.indexOf(mContext.getString(R.string.know_more));
        int end = content.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PromotionDetailActivity.start(mContext, model.getLink(), "");
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.member_protocol_color)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.withdrawDepositDetailLayout.withdrawDepositMessageTv.setText(builder);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.withdrawDepositDetailLayout.withdrawDepositMessageTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The explanatory message is shown only for status 0.
        binding.withdrawDepositDetailLayout.withdrawDepositMessageTv.setVisibility(model.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }

    private void bindSeekBar(WithdrawDepositDetailModel model) {
        // Status 2 puts the bar in its expired style before the progress is set.
        binding.withdrawDepositDetailLayout.withdrawDepositDetailSeek.isExpire(model.getStatus() == 2);
        binding.withdrawDepositDetailLayout.withdrawDepositDetailSeek.setProgress(getProgress(model), model.getAmountReduce());
    }

    private int getProgress(WithdrawDepositDetailModel model) {
        // Both amounts must be parseable numbers and amount non-zero for a meaningful result.
        // Example: amount "50" and reduce "12.5" give 12.5 / 50 = 0.25, times 100 = 25. The cast
        // truncates, so 0.339 becomes 33.
        float amount = Float.parseFloat(model.getAmount());
        return (int) ((Float.parseFloat(model.getAmountReduce()) / amount) * MAX_PROGRESS);
    }

    /**
     * 提现提示弹框统计
     */
    private void paySuccessDialogRequest() {
        // The page, action and order fields are first serialized to a JSON string, which is then
        // nested as the event_code of the outer request together with the previous page code.
        RequestParams params = new RequestParams();
        params.put("page", "01200000000");
        params.put("action_code", "020");
        params.put("content_id", mOrderNumber);
        params.put("z_action_code", "001");

        String eventCode = params.formJsonString();

        RequestParams requestParams = new RequestParams();
        requestParams.put("event_code", eventCode);
        requestParams.put("last_page_code", AnalysisManager.getLastPageCode());
        AnalysisManager.requestEventActionHttp(requestParams);
    }

    private void initPaySuccessData() {
        RxHttpUtils.createApi(ApiService.class)
                .getPayResult(mOrderNumber)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object o) {
                        onPayResultLoaded((PayResultResponce.PayResultData) o);
                    }

                    protected void onPayResultLoaded(final PayResultResponce.PayResultData data) {
                        if (data.success()) {
                            // Stores a "Send" flag of true in shared preferences once a successful
                            // pay result arrives.
                            SPUtils.put("Send", true);
                            // The purchase event is uploaded only for the matching channel and
                            // when the response allows reporting; it carries the OS, current time,
                            // device id and order number.
                            if (TeaAgentUtil.isTouTiaoChannel(MainApp.getAppInstance()) && data.isCanReport()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("os", "android");
                                bundle.putString("time", new Date().toString());
                                bundle.putString("imei", Util.getDeviceId(MainApp.getAppInstance()));
                                bundle.putString("orderNo", data.getOrderNo());
                                TeaAgentUtil.onEventUpLoad(MainApp.getAppInstance(), "purchase", bundle);
                                Log.e("toutiao--", "onSuccess: pay");
                            }
                            // Tracking is sent before the dialog is shown, once per successful
                            // pay-result response.
                            paySuccessDialogRequest();
                            PaySuccessDialog.create(data, getFragmentManager())
                                    .setWithDepositCallBack(new PaySuccessDialog.SaveMoneyMineAccountCallBack() {
                                        @Override
                                        public void callBack() {
                                            //点击提现按钮统计
                                            aspectOnClick(binding.withdrawDepositDetail, "1");
                                            // The withdraw button in the dialog records a click
                                            // with tag "1" and then creates the withdrawal for
                                            // this order id; the result fills the pay-success
                                            // layout.
                                            requestWithdrawDepositData(data.getOrderId());
                                        }
                                    })
                                    .setDismissClickCallBack(new PaySuccessDialog.DismissCallBack() {
                                        @Override
                                        public void callBack(PaySuccessDialog dialog) {
                                            // Dismissing the pay dialog does not close the screen;
                                            // it opens a second confirmation that repeats the
                                            // amount at stake.
                                            showSureCloseDialog(data);
                                        }
                                    })
                                    .show();
                            // Starts loading the notice loop while the dialog is still on screen.
                            requestWithdrawDeposit();
                        }
                    }
                });
    }

    /**
     * Click tracking hook; the work is done by the aspect bound to {@link ClickTrace}.
     */
    @ClickTrace
    private void aspectOnClick(View view, Object object) {
    }

    private void showSureCloseDialog(final PayResultResponce.PayResultData data) {
        // The confirmation cannot be cancelled by back or an outside tap, so the user must pick a
        // button. Only the cancel button has a listener here, which records tag "0" and returns
        // home.
        CommonPopDialog.create(getFragmentManager())
                .setTitle(getCommonTitle(data))
                .setCancelEnable(false)
                .setCancelOutsideEnable(false)
                .titleIsBoldStyle(true)
                .setBodyMessage(R.string.give_up_withdraw_deposit)
                .setCancelContent(R.string.regret_to_give_up)
                .setSureContent(R.string.receive_red_gift)
                .setCancelButtonListener(new CommonPopDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        aspectOnClick(binding.withdrawDepositDetail, "0");
                        MainApp.getAppInstance().goHome();
                    }
                }).
                show();
    }

    private SpannableStringBuilder getCommonTitle(PayResultResponce.PayResultData data) {
        // The amount is formatted into its own string first so the same text can be located and
        // highlighted inside the full title.
        String moneyContent = String.format(mContext.getString(R.string.unknown_money), data.getAmount());
        return SpannableTextViewUtils.getHighlightStyle(moneyContent, String.format(mContext.getString(R.string.give_up_how_money), moneyContent), getColor(R.color.home_pager_price_color));
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
        if (v.getId() == R.id.share_friend_withdraw_deposit_detail_btn) {
            // Status 0 shares the withdrawal; any other status opens HomeActivity. This reads the
            // detail model, so the button is expected only after a detail has loaded.
            if (mWithdrawDetailModel.getStatus() == 0) {
                share();
            } else {
                mContext.startActivity(new Intent(mContext, HomeActivity.class));
            }
        }
    }

    private void requestWithdrawDepositData(String orderId) {
        RxHttpUtils.createApi(ApiService.class)
                .createWithdrawDeposit(orderId)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object o) {
                        onCreateResultLoaded((CreateWithdrawDepositResult) o);
                    }

                    protected void onCreateResultLoaded(CreateWithdrawDepositResult result) {
                        // A failed creation only shows the server message as a toast; the previous
                        // model is kept.
                        if (result.success()) {
                            mCreateWithdrawModel = result;
                            bindWithdrawFirstView(result);
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }

    private void bindWithdrawFirstView(CreateWithdrawDepositResult result) {
        binding.paySuccessWithdrawDeposit.withdrawDepositTitleTv.setText(result.getAccountDesc());
        // Uses the expiry time from the creation result, replacing any countdown that was running.
        startCountDown(result.getExpiredTime());
        String moneyContent = String.format(mContext.getString(R.string.now_withdraw_deposit_money), result.getAmount());
        SpannableStringBuilder builder = new SpannableStringBuilder(moneyContent);
        // Same styling as the detail amount but with a 24 dp size, again leaving the currency sign
        // at normal size.
        int start = moneyContent.indexOf("¥");
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.new_red)),
                start, moneyContent.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(24, true), start + 1, moneyContent.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.paySuccessWithdrawDeposit.withdrawDepositMoneyTv.setText(builder);

        binding.paySuccessWithdrawDeposit.shareFriendWithdrawDepositBtn.setText(result.getShareDesc());

        SpannableStringBuilder more = new SpannableStringBuilder(result.getMoreContent());
        // The "know more" link runs from that phrase to the end of the server-sent text, so the
        // phrase must occur in it.
        int moreStart = result.getMoreContent().indexOf(mContext.getString(R.string.know_more));
        more.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PromotionDetailActivity.start(mContext, result.getMoreUrl(), "");
            }
        }, moreStart, result.getMoreContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        more.setSpan(new UnderlineSpan(), moreStart, result.getMoreContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        more.setSpan(new ForegroundColorSpan(getColor(R.color.member_protocol_color)), moreStart,
                result.getMoreContent().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.paySuccessWithdrawDeposit.withdrawDepositKnowMore.setText(more);
        binding.paySuccessWithdrawDeposit.withdrawDepositKnowMore.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void startCountDown(long downTime) {
        // Only one timer runs at a time; the old one is cancelled before a new one may be created.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        // Zero or negative time starts no timer, so the countdown text keeps its last value.
        // Example: 90 seconds becomes a 90000 ms timer ticking every 10 ms.
        if (downTime > 0) {
            mTimeCount = new WithdrawDepositCountDownTimer(downTime * TIME, DELAYED_TIME);
            mTimeCount.start();
        }
    }

    /**
     * Inner class so its callbacks can reach the binding, context and mode flag of the enclosing
     * view model.
     */
    class WithdrawDepositCountDownTimer extends CountDownTimer {

        WithdrawDepositCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Cancels the timer held in the field when the countdown completes.
            mTimeCount.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is formatted once for the whole sentence and again as the
            // substring to highlight in red.
            String countDownText = String.format(mContext.getString(R.string.withdraw_deposit_count_down), TimeUtils.formatTime(millisUntilFinished, true));
            // The mode flag decides which layout receives the text, so the same timer class serves
            // both screens.
            if (mPaySuccess.get()) {
                binding.paySuccessWithdrawDeposit.withdrawDepositCountDownTv.setText(SpannableTextViewUtils.getHighlightStyle(TimeUtils.formatTime(millisUntilFinished, true), countDownText, getColor(R.color.new_red)));
            } else {
                binding.withdrawDepositDetailLayout.withdrawDepositDetailCountDownTv.setText(SpannableTextViewUtils.getHighlightStyle(TimeUtils.formatTime(millisUntilFinished, true), countDownText, getColor(R.color.new_red)));
            }
        }
    }

    public void cancelCountDown() {
        // Stops ticking but keeps the reference; a later startCountDown cancels it again and
        // replaces it.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    public void share() {
        if (!checkShare()) {
            return;
        }
        ShareInfoModel shareInfoModel = new ShareInfoModel();
        // Creation data takes priority over detail data; if neither is loaded, an empty
        // ShareInfoModel is passed to the share helper.
        if (mCreateWithdrawModel != null) {
            shareInfoModel.setImgUrl(mCreateWithdrawModel.getShareIcon());
            shareInfoModel.setShowTitle(mCreateWithdrawModel.getShareTitle());
            shareInfoModel.setLinkUrl(mCreateWithdrawModel.getShareLink());
        } else if (mWithdrawDetailModel != null) {
            shareInfoModel.setImgUrl(mWithdrawDetailModel.getShareIcon());
            shareInfoModel.setLinkUrl(mWithdrawDetailModel.getShareLink());
            shareInfoModel.setShowTitle(mWithdrawDetailModel.getShareTitle());
        }
        ShareUtil.shareWebWithdrawDeposit(shareInfoModel);
    }

    /**
     * 判断是否可分享
     */
    public boolean checkShare() {
        // Sharing is refused with a toast only when a detail is loaded and reports isOutFreeze;
        // without a detail model it is always allowed.
        if (mWithdrawDetailModel != null) {
            if (mWithdrawDetailModel.isOutFreeze()) {
                ToastUtils.showToast(mContext.getResources().getString(R.string.alr_reach_max_boost));
                return false;
            }
        }
        return true;
    }

    public void showGiveUpDialog() {
        // Detail mode with nothing loaded closes the screen directly, since there is nothing to
        // give up. The casts here require the context to be a WithdrawDepositActivity.
        if (!mPaySuccess.get() && mWithdrawDetailModel == null) {
            ((WithdrawDepositActivity) mContext).finish();
            return;
        }
        // A detail with status 1 or 2 also closes without asking; otherwise, including in
        // pay-success mode, the user is asked to confirm.
        if (mWithdrawDetailModel != null && (mWithdrawDetailModel.getStatus() == 2 || mWithdrawDetailModel.getStatus() == 1)) {
            ((WithdrawDepositActivity) mContext).finish();
        } else {
            CommonPopDialog.create(getFragmentManager())
                    .setTitle(R.string.give_up_this_time_withdraw_deposit)
                    .setBodyMessage(R.string.give_up_withdraw_deposit_message)
                    .titleIsBoldStyle(true)
                    .setCancelContent(R.string.temporary_give_up)
                    .setSureContent(R.string.think_over_again)
                    .setCancelButtonListener(new CommonPopDialog.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            // From a loaded detail this choice just closes the screen; in
                            // pay-success mode, where no detail exists, it goes home.
                            if (mWithdrawDetailModel != null) {
                                ((WithdrawDepositActivity) mContext).finish();
                            } else {
                                MainApp.getAppInstance().goHome();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Lets the hosting screen read the loaded detail; null until a detail request succeeds.
     */
    public WithdrawDepositDetailModel getWithdrawDetailModel() {
        return mWithdrawDetailModel;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads according to the current mode; in detail mode the response ends the refresh
        // animation.
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is no load-more step.
        return false;
    }

    private void requestWithdrawDeposit() {
        // The adapter acts as a loaded marker, so once the notice list has arrived, later calls
        // from refreshes or the pay-success path send no new request.
        if (binding.withdrawDepositLoopView.getAdapter() == null) {
            RxHttpUtils.createApi(ApiService.class)
                    .getNoticeData()
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new CommonObserver(mContext) {
                        @Override
                        protected void onSuccess(Object o) {
                            onNoticeLoaded((GroupListSuccessBean) o);
                        }

                        protected void onNoticeLoaded(GroupListSuccessBean bean) {
                            binding.withdrawDepositLoopView.setAdapter(new WithDrawDepositAdapter(bean.getItems(), mContext));
                        }
                    });
        }
    }

}

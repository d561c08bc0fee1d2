/*
 * Loads one order tab's list page by page from ApiService.getOrderList into the items list
 * inherited from BaseRecyclerViewModel, keeping the refresh layout, loading view, empty view and
 * end footer in step with it. nextPage carries the paging state: refresh paths reset it to 1, each
 * successful response replaces it with the server's next page, and 0 stops further load-more and
 * adds the footer. List actions (cancel, confirm receipt, delete) either edit a row in place or
 * remove it, depending on the tab's OrderQueryType, and then redraw the adapter. It also opens the
 * order detail screen, shows a one-time notification prompt, and offers a bottom dialog for
 * calling after-sales or chatting with customer service.
 */
package com.app.shanjiang.order.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentOrderListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.fragment.OrderListFragment;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.model.OrderListModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.ui.AlertDialogFragment;
import com.app.shanjiang.util.NotificationUtils;
import com.app.shanjiang.util.PhoneBindUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.qiyukf.unicorn.api.ProductDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrderFragmentViewModel extends BaseRecyclerViewModel<OrderListDataModel, FragmentOrderListBinding> {

    private FragmentOrderListBinding binding;
    private OrderQueryType orderQueryType; // 订单类型
    /**
     * Page to request next. It starts at 1, is replaced by the server's getNextPage on success,
     * and 0 means the last page has been loaded.
     */
    private int nextPage = 1;
    /**
     * Created on the first showChooseIMDialog call and reused afterwards.
     */
    private Dialog mCallServiceDialog;
    private OrderListFragment mOrderListFragment;
    private Context mContext;

    /**
     * The view is set up and the loading view started before the first request, because that
     * response later closes the loading view through endRefreshing. The app-wide order type is
     * also set to "1" here.
     */
    public OrderFragmentViewModel(FragmentOrderListBinding binding, OrderQueryType orderQueryType, OrderListFragment orderListFragment) {
        super(R.layout.item_order_view);
        mContext = binding.getRoot().getContext();
        this.binding = binding;
        this.orderQueryType = orderQueryType;
        this.mOrderListFragment = orderListFragment;
        MainApp.getAppInstance().setOrderType("1");
        initPageView();
        binding.loading.beginLoading();
        loginOrderList(orderQueryType, false);
    }

    private void initPageView() {
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.divide_line));

        setRefreshLayout();

    }

    public void setRefreshLayout(){
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }

    /**
     * Resets paging to page 1 and starts the refresh layout's refresh; the request error handler
     * calls it too.
     */
    public void beginRefreshing(){
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    /**
     * The two views are checked for null separately, so either one can be stopped without the
     * other.
     */
    public void endRefreshing() {
        if(binding!=null&&binding.orderRefreshLayout!=null) {
            binding.orderRefreshLayout.endRefreshing();
        }
        if(binding!=null&&binding.loading!=null) {
            binding.loading.loadingCompleted();
        }
    }

    private void endLoadingMore(){
        binding.orderRefreshLayout.endLoadingMore();
    }

    /**
     * An empty list also turns off pull-down refresh, and showing data turns it back on.
     */
    private void setEmptyLayout(boolean isEmpty){
        binding.emptyLayout.orderEmptyLayout.setVisibility(isEmpty?View.VISIBLE:View.GONE);
        binding.orderRefreshLayout.setPullDownRefreshEnable(!isEmpty);
    }

    @Override
    public void onItemClick(View view, int adapterPosition, View itemView, OrderListDataModel model) {
        // Null models are ignored. The detail screen gets the order number and amount, with an
        // empty goods name.
        if (null != model) {
            Intent intent=new Intent(mContext, UserOrderDetailActivity.class);
            intent.putExtra("order_no", model.getOrderNo());
            intent.putExtra("goods_name","");
            intent.putExtra("payamount", model.getOrderAmount());
            // The startActivityForResult call is reported to PageAspect before launching. Request
            // code DELETE_ORDER is used in both places.
            JoinPoint join= Factory.makeJP(startActivityForResultJoinPoint,this,mOrderListFragment,intent,Conversions.intObject(OrderListFragment.DELETE_ORDER));
            PageAspect.aspectOf().onStartActivityForResultJoinPoint(join);
            mOrderListFragment.startActivityForResult(intent, OrderListFragment.DELETE_ORDER);
        }
    }

    public void refreshingOrderData(){
        nextPage = 1;
        loginOrderList(orderQueryType, false);
    }

    /**
     * Returns whether a page request was sent. It returns false once nextPage is 0 or less, which
     * lets the caller end its load-more.
     */
    public boolean loadMoreData(){
        if(nextPage > 0) {
            loginOrderList(orderQueryType, true);
            return true;
        }
        return false;
    }

    /**
     * 获取用户订单列表
     */
    private void loginOrderList(OrderQueryType type, final boolean isLoadMore){
        Map<String, String> params = new HashMap<>();
        // Only ALL_ORDER sends "nowpage". For example, ALL_ORDER with nextPage 3 sends its type
        // value and nowpage 3, while other tabs send only "type".
        params.put("type", "" + type.getValue());
        if(type == OrderQueryType.ALL_ORDER) {
            params.put("nowpage", "" + nextPage);
        }

        RxHttpUtils.createApi(ApiService.class).getOrderList(params)
                .compose(CommonTransformer.<OrderListModel>switchSchedulers())
                .subscribe(new CommonObserver<OrderListModel>(MainApp.getAppInstance()) {
                    @Override
                    protected void onSuccess(OrderListModel orderListModel) {
                        handleOrderList(orderListModel);
                    }

                    @Override
                    protected void onError(String message) {
                        // On failure nothing is appended, and paging restarts at page 1 with a new
                        // pull-down refresh.
                        super.onError(message);
                        beginRefreshing();
                    }

                    protected void handleOrderList(OrderListModel info) {
                        // A null or unsuccessful response changes nothing here, so neither
                        // endLoadingMore nor endRefreshing runs for it.
                        if(info!=null&&info.success()) {
                            // Load-more appends to earlier pages. For example, if page 2 returns
                            // nextPage 0, its orders are appended, the footer is added, and
                            // loadMoreData returns false from then on.
                            if(isLoadMore) {
                                endLoadingMore();
                                nextPage = info.getNextPage();
                                if(info.getOrders() != null) items.addAll(info.getOrders());
                                if(nextPage == 0){
                                    addFooter(R.layout.order_footer, new OrderListDataModel());
                                }
                            } else {
                                // A refresh replaces the whole list and drops the old footer. If
                                // there are no orders, nextPage is not updated and keeps the 1 set
                                // by the reset.
                                items.clear();
                                removeFooters();
                                List<OrderListDataModel> data = info.getOrders();
                                if(data == null || data.isEmpty()){
                                    setEmptyLayout(true);
                                } else {
                                    setEmptyLayout(false);
                                    nextPage = info.getNextPage();
                                    items.addAll(info.getOrders());
                                    if(nextPage == 0){
                                        addFooter(R.layout.order_footer, new OrderListDataModel());
                                    }
                                }
                                // Ends both the pull-down refresh and the initial loading view,
                                // for empty and non-empty results alike.
                                endRefreshing();
                            }
                        }
                    }
                });
    }

    /**
     * 取消订单
     * @param model
     */
    public void cancelOrder(OrderListDataModel model){
        // On the WAITPAY tab the cancelled order is removed from the list. Every other tab keeps
        // the row and rewrites its state code and the model's state TextView to USER_CANCEL.
        if(orderQueryType == OrderQueryType.WAITPAY) {
            items.remove(model);
            if (items.size() == 0) {
                setEmptyLayout(true);
            }
        }else {
            model.setOrderState(OrderStatus.USER_CANCEL.getStatusCode());
            model.getStateText().setText(OrderStatus.USER_CANCEL.getOrderName());
        }
        binding.orderRecyler.getAdapter().notifyDataSetChanged();
    }

    /**
     * 确认收货
     * @param model
     */
    public void confirmationReceiptOrder(OrderListDataModel model){
        // ALL_ORDER keeps the row and marks it COMPLETE. WAITRECEIVE removes it through
        // deleteOrder, which also redraws, so the adapter is notified twice; other tabs only
        // redraw.
        if(orderQueryType == OrderQueryType.ALL_ORDER) {
            model.setOrderState(OrderStatus.COMPLETE.getStatusCode());
            model.getStateText().setText(OrderStatus.COMPLETE.getOrderName());
        }else if(orderQueryType == OrderQueryType.WAITRECEIVE){
            deleteOrder(model);
        }
        binding.orderRecyler.getAdapter().notifyDataSetChanged();

    }

    /**
     * 删除订单
     * @param model
     */
    public void deleteOrder(OrderListDataModel model){
        // The row is removed by equals on the model. Through setEmptyLayout, the last removal also
        // disables pull-down refresh.
        items.remove(model);
        if(items.size() == 0){
            setEmptyLayout(true);
        }
        binding.orderRecyler.getAdapter().notifyDataSetChanged();
    }

    public void showPushDialog(FragmentManager fragmentManager) {
        // Runs only while the first-time flag is set. The prompt appears only if notifications are
        // off, and the flag is cleared either way, so a user who already had notifications on is
        // never asked later.
        boolean isFirst = SharedSetting.isFirstQiuyuIM(mContext);
        if(isFirst){
            boolean isNofication = NotificationUtils.isNotificationEnabled(mContext);
            if(!isNofication){
                AlertDialogFragment ja = AlertDialogFragment.newInstance(2);
                ja.setHintContent(mContext.getString(R.string.notice_push_hint));
                ja.setHintMessage(mContext.getString(R.string.notice_hint_message));
                ja.setButtonName(mContext.getString(R.string.off_hand));
                ja.show(fragmentManager, "pushDialog");
            }
            SharedSetting.setFirstQiuyuIM(mContext, false);
        }
    }

    public void showChooseIMDialog(final String type, final OrderListDataModel model) {
        // The dialog's full-screen width, bottom gravity and animation are set up only on the
        // first call.
        if (mCallServiceDialog == null) {
            mCallServiceDialog = new Dialog(mContext, R.style.dialog_choose_attr);
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_goodsdetail_services, null);
            mCallServiceDialog.setContentView(rootView);

            mCallServiceDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
            final ViewGroup.LayoutParams lp = rootView.getLayoutParams();
            lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
            rootView.setLayoutParams(lp);

            final TextView callPhone = (TextView) rootView.findViewById(R.id.call_phone_tv);
            final TextView callService = (TextView) rootView.findViewById(R.id.call_service_tv);

            Window dialogWindow = mCallServiceDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);  // 设置Dialog从窗体底部弹出
            dialogWindow.setWindowAnimations(R.style.anim_pop_bottombar);// 添加动画
        }

        // Listeners are bound again on every call, so they capture this call's type and model
        // rather than those from the first call.
        final TextView callPhone = (TextView) mCallServiceDialog.findViewById(R.id.call_phone_tv);
        final TextView callService = (TextView) mCallServiceDialog.findViewById(R.id.call_service_tv);
        callPhone.setOnClickListener(new View.OnClickListener() {   // 直接拨打电话
            @Override public void onClick(View v) {
                mCallServiceDialog.dismiss();
                // Only type "1" dials the order's after-sale phone; for any other type the button
                // just closes the dialog.
                if ("1".equals(type)) {
                    callPhone(model.getAfterSalePhone());
                }
            }
        });
        callService.setOnClickListener(new View.OnClickListener() {// 联系客服
            @Override public void onClick(View v) {
                mCallServiceDialog.dismiss();
                toChatActivity(model);
            }
        });
        mCallServiceDialog.show();
    }


    public void toChatActivity(OrderListDataModel model) {
        // The chat is routed by the order's group and staff ids plus the cached VIP level. The
        // order number and the order_detail string are passed with it to MainApp.consultService.
        ConsultSourceBean consultSourceBean = new ConsultSourceBean();
        consultSourceBean.setGroupId( model.getRGroupId());
        consultSourceBean.setStaffId(model.getRStaffId());
        consultSourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(mContext));
        String detail = mContext.getString(R.string.order_detail);
        MainApp.consultService(mContext, model.getOrderNo(), detail, getProductDetail(model), consultSourceBean);
    }

    /**
     * The card uses the order number as title, the order time as description and the first goods
     * item's image. The order must therefore have at least one goods entry, or get(0) throws.
     */
    private ProductDetail getProductDetail(OrderListDataModel model) {
        ProductDetail.Builder detailBuilder = new ProductDetail.Builder();
        ProductDetail detail = detailBuilder.create();
        detailBuilder.setTitle(model.getOrderNo());
        StringBuffer desc = new StringBuffer();
        desc.append(" 下单时间：").append(model.getOrderTime());
        detailBuilder.setDesc(desc.toString());
        detailBuilder.setPicture(model.getGoods().get(0).getImgUrl());
        detailBuilder.setNote(model.getOrderAmount());
        detailBuilder.setShow(1);
        detailBuilder.setAlwaysSend(true);
        return detail;
    }

    private void callPhone(String phone){
        // With no stored user phone, the number is dialled directly. Otherwise an extension number
        // first sends a bind request with the user's phone and the extracted code, and the call is
        // placed in both cases.
        String userPhone = SharedSetting.getUserPhone(mContext, "");
        if(Util.isEmpty(userPhone)){
            Util.callPhone(mContext, phone);
        } else {
            if(PhoneBindUtils.isExtPhone(phone)){
                String code = PhoneBindUtils.getExtPhoneCode(phone);
                PhoneBindUtils.requestBindPhone(mContext, userPhone, code, phone);
            }
            Util.callPhone(mContext, phone);
        }
    }

    /**
     * Static description of the startActivityForResult call site. The static initializer builds it
     * when the class loads, before any onItemClick can use it.
     */
    private static JoinPoint.StaticPart startActivityForResultJoinPoint;
    static{
        initJoinPoint();
    }
    private static void initJoinPoint(){
        Factory factory=new Factory("OrderFragmentViewModel.java", OrderFragmentViewModel.class);
        // Describes OrderListFragment.startActivityForResult(Intent intent, int requestCode)
        // returning void, as a "method-call" join point.
        startActivityForResultJoinPoint=factory.makeSJP("method-call", factory.makeMethodSig("1","startActivityForResult","com.app.shanjiang.order.fragment.OrderListFragment","android.content.Intent:int","intent:requestCode","","void"),123);
    }
}

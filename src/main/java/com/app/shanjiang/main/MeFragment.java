/*
 * Builds the user tab from fragment_me, sends every entry's click to onClick, and refreshes the
 * header and badges on each resume. reloadLinkView fetches the user center through userNoPay into
 * centerData. showCenterData renders that field, and openEntry reads it for the member type and
 * the balance and boost addresses. A null centerData means the user is logged out or the data has
 * not loaded yet, and it shows as zeros. onClick opens settings and customer service directly.
 * Other taps go through LoginHolder when the user is logged out, and otherwise openEntry
 * dispatches them by view id.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.CenterResponce;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailCreateActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.activity.MessageCenterActivity;
import com.app.shanjiang.user.activity.ReferrerActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.util.PersonalLinkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The user tab of the home frame: the account header, the order entries with their counts, the
 * favourites, wallet and service entries. Logged out, every entry asks for a login first and
 * opens its page once the login succeeds.
 */
public class MeFragment extends ContentFragment2 {

    /**
     * Receives the app's start data once MainApp.loadStartData has it.
     */
    public interface StartDataObservable {
        void updateStartData(StartResponce startData);
    }

    /**
     * The home screen's observer, which is also told when the start data could not be loaded;
     * by default a failure changes nothing.
     */
    public abstract static class HomeStartDataObservable implements StartDataObservable {
        public void requestFailure() {
        }
    }

    /**
     * The request codes for the login and referrer pages. REQUEST_REFERRER is the one
     * onActivityResult acts on.
     */
    private static final int REQUEST_LOGIN = 301;
    private static final int REQUEST_REFERRER = 302;

    /**
     * The root of the inflated layout. It is null until onCreateView runs, and reloadLinkView
     * returns early while it is null.
     */
    private View view;
    /**
     * The last user center data. It is null when the user is logged out or nothing has loaded, and
     * showCenterData then renders the logged-out header and zero counts.
     */
    private CenterResponce.CenterData centerData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_me, container, false);
        // Each id must exist in fragment_me, or setOnClickListener is called on null. A new entry
        // needs its id both here and in openEntry.
        int[] entries = {R.id.iv_head, R.id.tv_account, R.id.btn_setting, R.id.btn_message, R.id.layout_member,
                R.id.layout_all_order, R.id.layout_wait_pay, R.id.layout_wait_send, R.id.layout_wait_receive,
                R.id.layout_return, R.id.layout_like_goods, R.id.layout_like_brand, R.id.layout_history,
                R.id.layout_balance, R.id.layout_boost, R.id.layout_address, R.id.layout_my_bask, R.id.layout_coupon,
                R.id.layout_referrer, R.id.layout_kefu, R.id.layout_retail, R.id.layout_bargain};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the tab, without showing the loading view.
        reloadLinkView(false);
    }

    /**
     * Shows the header and counts for the login state, and reloads them from the user center when
     * logged in, with the center's entry configuration. The login event calls it too.
     */
    public void reloadLinkView(boolean showLoading) {
        if (view == null) {
            return;
        }
        // The entry configuration is loaded before the login check, so logged-out users get it
        // too.
        PersonalLinkUtils.newInstance(getActivity()).loadCenterConf();
        if (!Util.getLoginStatus(getActivity())) {
            // Logging out resets the header and badges at once, without any request.
            centerData = null;
            showCenterData();
            return;
        }
        Map<String, String> params = new HashMap<>();
        RxHttpUtils.createApi(ApiService.class)
                .userNoPay(params)
                .compose(CommonTransformer.<CenterResponce>switchSchedulers())
                .subscribe(new CommonObserver<CenterResponce>(getActivity(), showLoading ? view.findViewById(R.id.loading) : null) {
                    @Override
                    protected void onSuccess(CenterResponce response) {
                        // A failed or empty answer keeps the previous centerData and leaves the
                        // screen as it was.
                        if (response != null && response.success() && response.getData() != null && view != null) {
                            centerData = response.getData();
                            showCenterData();
                        }
                    }
                });
    }

    /**
     * Renders centerData into the header, count badges and amount texts, falling back to the
     * logged-out look and zeros when it is null. It relies on view being set.
     */
    private void showCenterData() {
        TextView account = (TextView) view.findViewById(R.id.tv_account);
        TextView vip = (TextView) view.findViewById(R.id.tv_vip);
        ImageView head = (ImageView) view.findViewById(R.id.iv_head);
        if (centerData == null) {
            account.setText(R.string.me_login_hint);
            vip.setVisibility(View.GONE);
            head.setImageResource(R.drawable.image_customer);
        } else {
            account.setText(centerData.getAccount());
            vip.setVisibility(TextUtils.isEmpty(centerData.getVipCode()) ? View.GONE : View.VISIBLE);
            vip.setText(centerData.getVipCode());
            // An empty head icon leaves the current image in place. A non-empty one is also stored
            // on MainApp as headIcon before it is loaded.
            if (!TextUtils.isEmpty(centerData.getHeadIcon())) {
                MainApp.getAppInstance().headIcon = centerData.getHeadIcon();
                APIManager.loadheadIconImage(centerData.getHeadIcon(), head);
            }
        }
        // When logged out, every count is zero. The unpaid and wait-send counts arrive as strings
        // and go through parse, while the other counts are used as numbers.
        boolean has = centerData != null;
        showCount(R.id.tv_nopay_count, has ? parse(centerData.getNopayCount()) : 0);
        showCount(R.id.tv_wait_send_count, has ? parse(centerData.getWaitSendCount()) : 0);
        showCount(R.id.tv_wait_receive_count, has ? centerData.getWaitgoodsCount() : 0);
        showCount(R.id.tv_return_count, has ? centerData.getReGoodsCount() : 0);
        setText(R.id.tv_like_count, has ? String.valueOf(centerData.getLikeCount()) : "0");
        setText(R.id.tv_brand_count, has ? String.valueOf(centerData.getBrandCount()) : "0");
        setText(R.id.tv_history_count, has ? String.valueOf(centerData.getHistoryCount()) : "0");
        // A missing balance or boost amount shows "0", but a missing address count shows empty
        // text.
        setText(R.id.tv_balance, has && centerData.getBalance() != null ? centerData.getBalance() : "0");
        setText(R.id.tv_boost, has && centerData.getBoostAmount() != null ? centerData.getBoostAmount() : "0");
        setText(R.id.tv_address_count, has && centerData.getAddressCount() != null ? centerData.getAddressCount() : "");
        // The coupon entry shows only when start data exists and its coupon switch is on, whether
        // or not the user is logged in.
        StartResponce startData = MainApp.getAppInstance().getStartData();
        view.findViewById(R.id.layout_coupon).setVisibility(startData != null && startData.getCouponShow() ? View.VISIBLE : View.GONE);
    }

    /**
     * A count badge shows only above 0, and "99+" above 99.
     */
    private void showCount(int id, int count) {
        TextView tv = (TextView) view.findViewById(id);
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the badge is hidden: 150 shows "99+", 99 shows "99", and 0
        // sets "0" but stays hidden.
        tv.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private void setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    /**
     * Turns a count string from the server into an int. Null or empty gives 0, and spaces are
     * trimmed, so " 12 " gives 12. Text that cannot be parsed gives 0, for example "3.5", "abc", a
     * string of only spaces, or a value beyond the int range.
     */
    private static int parse(String count) {
        try {
            return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(final View v) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The settings page and customer service need no login.
        if (v.getId() == R.id.btn_setting) {
            Intent intent = new Intent(activity, SettingActivity.class);
            // The start data extra may be null if it has not loaded yet.
            intent.putExtra("startData", MainApp.getAppInstance().getStartData());
            startActivity(intent);
            return;
        }
        if (v.getId() == R.id.layout_kefu) {
            MainApp.consultService(activity, "", getString(R.string.me_kefu), null, null);
            return;
        }
        // When logged out, the tapped view is kept through the final v and replayed after a
        // successful login. Balance and boost reload centerData first, because their addresses
        // come from it; other entries open at once.
        if (!Util.getLoginStatus(activity)) {
            LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    if (v.getId() == R.id.layout_balance || v.getId() == R.id.layout_boost) {
                        loadCenterThenOpen(v.getId());
                    } else {
                        openEntry(v.getId());
                    }
                }
            }).startLoginActivity(REQUEST_LOGIN);
            return;
        }
        openEntry(v.getId());
    }

    /**
     * Maps a view id to its page, and ids not listed here do nothing. Each caller reaches it
     * either after the login check or after a login succeeds.
     */
    private void openEntry(int id) {
        Activity activity = getActivity();
        // Checked again because this also runs from callbacks that can arrive after the fragment
        // has lost its activity.
        if (activity == null) {
            return;
        }
        if (id == R.id.btn_message) {
            startActivity(new Intent(activity, MessageCenterActivity.class));
        } else if (id == R.id.layout_member || id == R.id.iv_head || id == R.id.tv_account) {
            // Without center data, the member page opens without a member type.
            if (centerData != null) {
                MemberCenterActivity.start(activity, centerData.getMemberType());
            } else {
                MemberCenterActivity.start(activity);
            }
        } else if (id == R.id.layout_all_order) {
            UIHelper.toOrderActivity(activity, OrderQueryType.ALL_ORDER, null);
        } else if (id == R.id.layout_wait_pay) {
            UIHelper.toOrderActivity(activity, OrderQueryType.WAITPAY, null);
        } else if (id == R.id.layout_wait_send) {
            UIHelper.toOrderActivity(activity, OrderQueryType.WAITSEND, null);
        } else if (id == R.id.layout_wait_receive) {
            UIHelper.toOrderActivity(activity, OrderQueryType.WAITRECEIVE, null);
        } else if (id == R.id.layout_return) {
            UIHelper.toOrderActivity(activity, OrderQueryType.REJECT, null);
        } else if (id == R.id.layout_like_goods) {
            openFavor(FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        } else if (id == R.id.layout_like_brand) {
            openFavor(FavorViewModel.FavorTypeEnume.FAVOR_BRAND);
        } else if (id == R.id.layout_history) {
            openFavor(FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
        } else if (id == R.id.layout_balance) {
            // If centerData or its address is missing, openUrl's empty check keeps the page
            // closed.
            openUrl(centerData == null ? null : centerData.getBalanceUrl(), getString(R.string.me_balance));
        } else if (id == R.id.layout_boost) {
            openUrl(centerData == null ? null : centerData.getBoostUrl(), getString(R.string.me_boost));
        } else if (id == R.id.layout_coupon) {
            // The coupon address comes from the start data, not from the user center.
            StartResponce startData = MainApp.getAppInstance().getStartData();
            openUrl(startData == null ? null : startData.getCouponUrl(), getString(R.string.me_coupon));
        } else if (id == R.id.layout_address) {
            startActivity(new Intent(activity, NewUserAddrsActivity.class));
        } else if (id == R.id.layout_my_bask) {
            BaskSingleActivity.start(activity, BaskSingleTypeEnum.MY_BASK_SINGLE, null, 0, 0);
        } else if (id == R.id.layout_referrer) {
            // Started for a result so that onActivityResult can reload the member data afterwards.
            ReferrerActivity.startForResult(this, REQUEST_REFERRER);
        } else if (id == R.id.layout_retail) {
            // the shop the app has opened before; otherwise the opening page, which answers the user's shop if there is one
            String shopId = MainApp.getAppInstance().getShop_id();
            if (!TextUtils.isEmpty(shopId)) {
                startActivity(new Intent(activity, RetailActivity.class).putExtra("shopId", shopId));
            } else {
                // Without center data, the member type falls back to MemberTypeEnum.NON.
                startActivity(new Intent(activity, RetailCreateActivity.class)
                        .putExtra("memberType", centerData == null ? MemberTypeEnum.NON.getValue() : centerData.getMemberType()));
            }
        } else if (id == R.id.layout_bargain) {
            startActivity(new Intent(activity, MyBargainActivity.class));
        }
    }

    /**
     * Loads the user center data and then opens the entry that needs its addresses.
     */
    private void loadCenterThenOpen(final int id) {
        RxHttpUtils.createApi(ApiService.class)
                .userNoPay(new HashMap<String, String>())
                .compose(CommonTransformer.<CenterResponce>switchSchedulers())
                .subscribe(new CommonObserver<CenterResponce>(getActivity(), (View) null) {
                    @Override
                    protected void onSuccess(CenterResponce response) {
                        if (response != null && response.success() && response.getData() != null && view != null) {
                            centerData = response.getData();
                            showCenterData();
                        }
                        // Runs only from onSuccess, so the entry opens after any successful
                        // answer, even one without data. openUrl then keeps the page closed when
                        // no address is known.
                        openEntry(id);
                    }
                });
    }

    /**
     * Goods, brand and history all open FavorActivity, told apart by the favor_type extra.
     */
    private void openFavor(FavorViewModel.FavorTypeEnume type) {
        Intent intent = new Intent(getActivity(), FavorActivity.class);
        intent.putExtra("favor_type", type);
        startActivity(intent);
    }

    /**
     * A page whose address the server has not sent yet stays closed.
     */
    private void openUrl(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            WebviewActivity.start(getActivity(), url, title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A referrer that was taken changes the member data.
        if (requestCode == REQUEST_REFERRER && resultCode == Activity.RESULT_OK) {
            // The loading view is shown for this reload.
            reloadLinkView(true);
        }
    }
}

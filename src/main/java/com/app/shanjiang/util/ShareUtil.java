/*
 * Shares withdraw-deposit content to WeChat through ShareSDK, either as a mini-program card built
 * from a rendered layout bitmap or as a web page link. Both share paths register WeChat developer
 * info, fetch the platform and attach an EasyPlatformActionListener. On completion that listener
 * reports the share to the server through uploadShareSuccessInfo, and a successful response sets
 * the app's share-from-wap flag. The bitmap path inflates one of two data-bound layouts, chosen by
 * the model's style type, then sizes it and renders it once the bindings have run.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.LayoutShareNewWithdrawDepositBinding;
import com.app.shanjiang.databinding.LayoutShareWithdrawDepositBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.ShareInfoModel;
import com.app.shanjiang.photo.BitmapUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class ShareUtil {
    private final static int SHARE_WX_MINI_PATH_IMAGE_WIDTH = 210;
    private final static int SHARE_WX_MINI_PATH_IMAGE_HEIGHT = 168;

    /**
     * Fills in the mini-program fields on the given params and returns the same object. A null
     * argument is not reported to the caller: the exception is thrown and caught here, its trace
     * is printed, and null is returned.
     */
    public static Platform.ShareParams getWxMiniCommonShareParams(Platform.ShareParams shareParams, String wxMiniPath) {
        try {
            if (shareParams != null) {
                // 11: WeChat mini program share type
                shareParams.setShareType(11);
                shareParams.setWxWithShareTicket(true);
                shareParams.setWxMiniProgramType(0);
                shareParams.setWxPath(wxMiniPath);
            } else {
                throw new Exception("shareParams can not be empty!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareParams;
    }

    public static void shareWithdrawDeposit(ShareInfoModel model, Context context) {
        // The rendered bitmap is both saved to the gallery and passed as the share image.
        Bitmap bitmap = getWithdrawDepositBitmap(model, context);
        BitmapUtil.saveImageToGallery(context, bitmap, null);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(model.getShareTitile());
        shareParams.setUrl(model.getWxMiniPath());
        shareParams.setImageData(bitmap);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        hashMap.put("BypassApproval", false);
        // Developer info is registered on every call, before the platform is fetched.
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // No goods id is set on this listener, so a completed share uploads a null goods_id.
        platform.setPlatformActionListener(new EasyPlatformActionListener(Wechat.NAME));
        // The mini-program fields are applied last, on top of the title, url and image set above;
        // both the url and the wx path come from the mini path.
        platform.share(ShareUtil.getWxMiniCommonShareParams(shareParams, model.getWxMiniPath()));
    }

    public static void shareWebWithdrawDeposit(ShareInfoModel model) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(model.getImgUrl());
        // 4: web page share type
        sp.setShareType(4);
        sp.setUrl(model.getLinkUrl());
        sp.setTitle(model.getShowTitle());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        hashMap.put("BypassApproval", false);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new EasyPlatformActionListener(Wechat.NAME));
        platform.share(sp);
    }

    private static Bitmap getWithdrawDepositBitmap(ShareInfoModel model, Context context) {
        // Style type 0 selects the newer layout with spanned amount texts; any other value uses
        // the plain layout.
        if (model.getShareStyleType() == 0) {
            LayoutShareNewWithdrawDepositBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_share_new_withdraw_deposit, null));
            binding.setModel(model);
            // 210 x 168 dp converted to pixels gives the view a fixed size before it is drawn to a
            // bitmap.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_WIDTH), UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_HEIGHT));
            binding.getRoot().setLayoutParams(layoutParams);

            bindJointContent(model, binding, context);

            // Runs the pending data bindings now, so the bitmap shows the model's values rather
            // than an unbound layout.
            binding.executePendingBindings();
            return BitmapUtil.layoutToBitmap((ViewGroup) binding.getRoot());
        } else {
            LayoutShareWithdrawDepositBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_share_withdraw_deposit, null));
            binding.setModel(model);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_WIDTH), UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_HEIGHT));
            binding.getRoot().setLayoutParams(layoutParams);
            binding.executePendingBindings();
            return BitmapUtil.layoutToBitmap((ViewGroup) binding.getRoot());
        }
    }

    // Sets the amount texts and enlarges or shrinks the parts around the currency sign
    private static void bindJointContent(ShareInfoModel model, LayoutShareNewWithdrawDepositBinding binding, Context context) {
        // For a formatted text such as Help me withdraw ¥10, the ¥ sits at index 17, so the 16 dp
        // span covers the amount 10 from index 18 to the end while the ¥ keeps the layout's size.
        // Without a ¥, indexOf gives -1 and the span starts at 0, covering the whole text.
        String helpMeGetMoney = String.format(context.getString(R.string.help_me_withdraw_deposit), model.getAmount());
        int firstCNYIndex = helpMeGetMoney.indexOf("¥");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(helpMeGetMoney);
        stringBuilder.setSpan(new AbsoluteSizeSpan(16, true), firstCNYIndex + 1, helpMeGetMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvHelpMeGetMoney.setText(stringBuilder);

        String youGetMoney = String.format(context.getString(R.string.help_me_get_you_money), model.getShareAmountMin(), model.getShareAmountMax());
        // For a text such as Get ¥1 - ¥5, the two ¥ signs are at indexes 4 and 9, and each single
        // character is shrunk to 12 dp. With one ¥, both spans cover the same character. The text
        // must contain a ¥, because a start of -1 makes setSpan throw.
        firstCNYIndex = youGetMoney.indexOf("¥");
        int lastCNYIndex = youGetMoney.lastIndexOf("¥");
        stringBuilder = new SpannableStringBuilder(youGetMoney);
        stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), firstCNYIndex, firstCNYIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), lastCNYIndex, lastCNYIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvYouGetMoney.setText(stringBuilder);
    }

    private static void uploadShareSuccessInfo(int type, String goodsId) {
        // Sends the goods id, the platform type as a string and an empty item type to shareGoods,
        // with scheduling switched by CommonTransformer.
        Map params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("type", "" + type);
        params.put("item_type", "");
        RxHttpUtils.createApi(ApiService.class)
                .shareGoods(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(MainApp.getAppInstance()) {
                    @Override
                    protected void onSuccess(Object result) {
                        handleShareResponse((BaseResponce) result);
                    }

                    protected void handleShareResponse(BaseResponce responce) {
                        // Only a non-null, successful response sets the share-from-wap flag to 1;
                        // any other response changes nothing.
                        if (responce != null && responce.success()) {
                            MainApp.getAppInstance().setShareFromWap(1);
                        }
                    }
                });
    }

    /**
     * Listener attached by both share methods; goodsId stays null unless setGoodsId is called
     * before the share completes.
     */
    public static class EasyPlatformActionListener implements PlatformActionListener {
        private String platformName;
        private String goodsId;

        public EasyPlatformActionListener(String platformName) {
            this.platformName = platformName;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Logs the full throwable but shows only its message to the user.
            Logger.e(throwable.toString());
            ToastUtils.showToast(throwable.getMessage());
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            int type;
            // WeChat maps to type 1 and any other platform name to type 3, the value sent as type
            // in the upload.
            if (Wechat.NAME.equals(platformName)) {
                type = 1;
            } else {
                type = 3;
            }
            uploadShareSuccessInfo(type, goodsId);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast(MainApp.getAppInstance().getString(R.string.ssdk_oks_share_canceled));
        }
    }
}

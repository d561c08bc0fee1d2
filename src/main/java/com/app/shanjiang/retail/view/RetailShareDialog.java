/*
 * Shows a bottom-anchored share sheet for either a shop or a product and routes its three buttons:
 * share to WeChat, cancel, and open a share-image screen. Each constructor stores the context,
 * builds and shows the dialog through initView, then wires the buttons, so the WeChat button calls
 * the matching showShare overload with the mini-program path. Both showShare overloads register
 * WeChat developer info with ShareSDK, fill a OnekeyShare with a title and an image, turn the
 * share into a mini-program share, and report the outcome to the shared platformActionListener.
 * The context must be an Activity, because initView casts it to inflate the layout and to read the
 * display width.
 */
package com.app.shanjiang.retail.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.UserRetailShareActivity;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.util.ToastUtils;

import java.util.HashMap;

public class RetailShareDialog  {
    private static final String TAG = "RetailShareDialog";
    /**
     * Used to inflate the layout, launch the share-image screen, decode the fallback drawable and
     * show the share UI; initView casts it to Activity.
     */
    private Context context;
    /**
     * Created and shown in initView, which each constructor calls before looking up buttons on it.
     */
    private Dialog shareDialog;

    /**
     * Shop variant: path is the mini-program page handed to WeChat, and shopInfo supplies the
     * title, the avatar and the data for the share-image screen.
     */
    public RetailShareDialog(Context context, String path, RetailShopInfoBean.DataBean shopInfo) {
        this.context = context;
        initView();
        shareDialog.findViewById(R.id.btn_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(path,shopInfo);
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_create_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the image-generation screen for this shop, then closes the sheet.
                UserRetailShareActivity.startActivity4shop(context,shopInfo);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Product variant with the same button layout; product supplies the goods name and image and
     * feeds the product share-image screen.
     */
    public RetailShareDialog(Context context, String path, RetailProductBean.DataBean.ListBean product) {
        this.context = context;
        initView();
        shareDialog.findViewById(R.id.btn_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(path,product);
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_create_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserRetailShareActivity.startActivity4product(context,product);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Inflates dlg_retail_share into the dialog, slides it in from the bottom, stretches it to the
     * display width and sets 0.9 window alpha. It then shows the dialog at once, so constructing a
     * RetailShareDialog displays it without a separate show call.
     */
    private void initView() {
        shareDialog = new Dialog(context, R.style.dialog);
        View daory = ((Activity)context).getLayoutInflater().inflate(R.layout.dlg_retail_share, null);
        shareDialog.setContentView(daory);
        Window mWindow = shareDialog.getWindow();
        WindowManager.LayoutParams mParam = mWindow.getAttributes();
        mWindow.setWindowAnimations(R.style.anim_pop_bottombar);
        mWindow.setGravity(Gravity.BOTTOM);
        mParam.width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        mParam.alpha = 0.9f;
        if (shareDialog == null || !shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Shared callback for both showShare overloads; every outcome ends by registering the same
     * WeChat developer info with ShareSDK that showShare sets before sharing.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashMap) {
            ToastUtils.showToast(R.string.retail_toast_share_success);
            Log.e(TAG, "onComplete: ");
            Log.e(TAG, "onComplete:arg1 " + arg1);
            Log.e(TAG, "onComplete: " + hashMap.toString());
            HashMap<String, Object> devInfo = new HashMap<>();
            devInfo.put("Id", "4");
            devInfo.put("SortId", "4");
            devInfo.put("AppId", "YOUR_WECHAT_APP_ID");
            devInfo.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            devInfo.put("BypassApproval", false);
            ShareSDK.setPlatformDevInfo(Wechat.NAME, devInfo);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Matches on the simple class name: when WeChat is not installed this is only logged
            // with no toast, and any other error shows a failure toast.
            if ("WechatClientNotExistException".equals(throwable.getClass().getSimpleName())) {
                Log.e(TAG, "没有安装微信App");
            } else {
                ToastUtils.showToast("分享失败");
            }
            Log.e(TAG, "onError: " + throwable.getMessage());
            HashMap<String, Object> devInfo = new HashMap<>();
            devInfo.put("Id", "4");
            devInfo.put("SortId", "4");
            devInfo.put("AppId", "YOUR_WECHAT_APP_ID");
            devInfo.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            devInfo.put("BypassApproval", false);
            ShareSDK.setPlatformDevInfo(Wechat.NAME, devInfo);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e(TAG, "onCancel: ");
            HashMap<String, Object> devInfo = new HashMap<>();
            devInfo.put("Id", "4");
            devInfo.put("SortId", "4");
            devInfo.put("AppId", "YOUR_WECHAT_APP_ID");
            devInfo.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            devInfo.put("BypassApproval", false);
            ShareSDK.setPlatformDevInfo(Wechat.NAME, devInfo);
        }


    };

    /**
     * Registers the WeChat app id, secret and BypassApproval false under Wechat.NAME before
     * building the share, so this config is in place when OnekeyShare runs.
     */
    private void showShare(final String path, RetailProductBean.DataBean.ListBean bean) {
        HashMap<String, Object> devInfo = new HashMap<>();
        devInfo.put("Id", "4");
        devInfo.put("SortId", "4");
        devInfo.put("AppId", "YOUR_WECHAT_APP_ID");
        devInfo.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        devInfo.put("BypassApproval", false);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, devInfo);

        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(bean.getGoodsName());
        // A null or empty image URL falls back to the bundled ic_default drawable, which is
        // decoded and sent as raw image data instead of a URL.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default));
        } else {
            oks.setImageUrl(bean.getImgUrl());
        }

        // Targets the WeChat platform directly.
        oks.setPlatform(Wechat.NAME);
        oks.setUrl("http://open.qq.com");
        // share as a WeChat mini program page
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Runs just before sending and switches the share type to a mini-program page;
                // path is captured from the constructor and decides which page opens.
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_USER_NAME");
                paramsToShare.setWxPath(path);
            }
        });

        oks.setCallback(platformActionListener);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Same flow as the product overload, with the shop name as title and the avatar as image;
     * setUrl and setPlatform come in the other order, but both run before show.
     */
    private void showShare(final String path, RetailShopInfoBean.DataBean bean) {
        HashMap<String, Object> devInfo = new HashMap<>();
        devInfo.put("Id", "4");
        devInfo.put("SortId", "4");
        devInfo.put("AppId", "YOUR_WECHAT_APP_ID");
        devInfo.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        devInfo.put("BypassApproval", false);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, devInfo);

        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(bean.getShopName());
        // A null or empty avatar uses the default drawable, as in the product overload.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default));
        } else {
            oks.setImageUrl(bean.getAvatar());
        }
        oks.setUrl("http://open.qq.com");
        oks.setPlatform(Wechat.NAME);

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_USER_NAME");
                paramsToShare.setWxPath(path);
            }
        });

        oks.setCallback(platformActionListener);
        // 启动分享GUI
        oks.show(context);
    }

}

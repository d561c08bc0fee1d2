/*
 * Shows a bottom share sheet as soon as it is constructed, and turns a channel tap into either a
 * ShareSDK share or a callback only. The constructor stores the goods, special, share type and
 * mode, then initView builds one equal-width text entry per listed code that has a name, and shows
 * the dialog. A tap dismisses the sheet, which reaches closeDialog through the dismiss listener.
 * It then runs clickMethod unless type is 1, and always reports onResult. clickMethod takes the
 * title, text, image and link from the goods, or else from the special; it copies the link for the
 * copy entry, and otherwise hands ShareParams to the mapped platform, whose listener toasts and
 * reports shareState.
 */
package com.app.shanjiang.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.util.ShareUtil;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 底部分享弹窗，构造时即显示。
 * 渠道编码1~6依次为微信好友、朋友圈、QQ好友、QQ空间、新浪微博、复制链接，点击后的shareModel为编码减1
 * (0微信、2QQ…)。type为1(购物车找人代付)时只把shareModel交给回调，等订单生成后再由页面调用clickMethod分享代付链接；
 * 其他type点击即分享：有商品时分享商品(代付链接优先)，否则分享专场。
 */
public class ShareDialog {

    /** 分享结果，通过ShareDialogCallBack.shareState回调 */
    public static final int SHARE_SUCCESS = 1;
    public static final int SHARE_FAIL = 2;
    public static final int SHARE_CANCEL = 3;

    /** 没有指定渠道时显示全部 */
    private static final int[] ALL_PLATFORMS = {1, 2, 3, 4, 5, 6};
    /**
     * Compared with shareModel, not with the channel code, so it matches code 6 (6 − 1 = 5).
     */
    private static final int COPY_LINK = 5;
    /** 网页形式的shareType */
    private static final int SHARE_WEBPAGE = 4;

    public enum ShareSource {
        SHOP_CART_PAY_FOR_ANOTHER, SPEC_GOODS_LIST, REQUEST_FRIEND
    }

    private Context context;
    private Dialog dialog;
    private DataGoods gs;
    /**
     * clickMethod reads the special from this field even when that method is given other goods,
     * and the special decides the WeChat mini-program branch.
     */
    private DataSpeciallist sp;
    private int showType;
    /**
     * Only the value 1 changes behaviour in this class: it stops onPlatformClick from sharing and
     * leaves that to the caller.
     */
    private int type;
    private ShareDialogCallBack callBack;

    public ShareDialog(Context context, boolean isCustomPlatforms, int showType, int[] platforms, DataGoods gs,
                       DataSpeciallist sp, int type, ShareDialogCallBack callBack) {
        this(context, isCustomPlatforms, showType, platforms, gs, sp, type, callBack, null);
    }

    /**
     * @param isCustomPlatforms 为true时只显示platforms中的渠道
     * @param showType          分享形式(Platform.ShareParams的shareType)，0为网页
     * @param type              1购物车找人代付，2订单找人代付，0普通分享
     * @param source            分享入口
     */
    public ShareDialog(Context context, boolean isCustomPlatforms, int showType, int[] platforms, DataGoods gs,
                       DataSpeciallist sp, int type, ShareDialogCallBack callBack, ShareSource source) {
        this.context = context;
        this.gs = gs;
        this.sp = sp;
        this.showType = showType;
        this.type = type;
        this.callBack = callBack;
        // A null list, or isCustomPlatforms false, shows all six codes; an empty custom array
        // shows no channel entries, only the cancel button.
        initView(isCustomPlatforms && platforms != null ? platforms : ALL_PLATFORMS);
    }

    private void initView(int[] platforms) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.share_dialog);
        LinearLayout platformLayout = (LinearLayout) dialog.findViewById(R.id.share_platform_layout);
        String[] names = context.getResources().getStringArray(R.array.share_platform_names);
        for (final int code : platforms) {
            // 不认识的渠道编码不显示
            if (code < 1 || code > names.length) {
                continue;
            }
            TextView platformTv = new TextView(context);
            platformTv.setText(names[code - 1]);
            platformTv.setGravity(Gravity.CENTER);
            platformTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            platformTv.setTextColor(context.getResources().getColor(R.color.main_text_color));
            platformTv.setPadding(0, 20, 0, 20);
            platformTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the code minus one, e.g. code 3 becomes shareModel 2, which
                    // getPlatformName maps to QQ.
                    onPlatformClick(code - 1);
                }
            });
            // Zero width with weight 1 splits the row equally among however many entries were
            // added.
            platformLayout.addView(platformTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.findViewById(R.id.share_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Every dismissal passes through here, including the cancel button and the dismiss that
        // begins each channel tap, so closeDialog can fire without any share.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callBack != null) {
                    callBack.closeDialog();
                }
            }
        });
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.anim_pop_bottombar);
        window.setGravity(Gravity.BOTTOM);
        // Attributes are read, widened to full width and written back, so the bottom-anchored
        // sheet spans the screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A finishing Activity skips show(); a context that is not an Activity is always shown.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    private void onPlatformClick(int shareModel) {
        // For type 1, onResult is the only effect and the caller owns the share; for other types
        // onResult runs after the share has been started, so shareState results can follow later.
        dialog.dismiss();
        if (type != 1) {
            // The mini-program flag is false whenever no special was given.
            clickMethod(context, shareModel, gs, showType, type, sp != null && sp.wxMini);
        }
        if (callBack != null) {
            callBack.onResult(shareModel);
        }
    }

    /**
     * 分享到shareModel对应的渠道(复制链接时复制到剪贴板)
     *
     * @param gs     商品(找人代付时带代付链接)，为null时分享专场
     * @param wxMini 微信好友以小程序形式分享专场
     */
    public void clickMethod(Context context, int shareModel, DataGoods gs, int showType, int type, boolean wxMini) {
        String title, text, imageUrl, url;
        // Goods win over the special; with neither, the method returns before any copy, toast or
        // share.
        if (gs != null) {
            title = gs.share_title;
            text = gs.share_content;
            imageUrl = gs.gsImgSmallUrl;
            // The pay-for-another link is used when non-empty, otherwise the goods' activity link.
            url = !TextUtils.isEmpty(gs.proxyPayUrl) ? gs.proxyPayUrl : gs.gsActiveUrl;
        } else if (sp != null) {
            title = sp.share_title;
            text = sp.share_content;
            imageUrl = sp.imgUrl;
            url = sp.activeUrl;
        } else {
            return;
        }
        if (shareModel == COPY_LINK) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The title becomes the clip label and the link the clip text; the method returns here
            // without touching ShareSDK.
            clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
            Toast.makeText(context, R.string.copy_success_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        String platformName = getPlatformName(shareModel);
        // Any shareModel outside 0 to 5 stops here without feedback.
        if (platformName == null) {
            return;
        }
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // E.g. showType 0 sends 4, and showType 2 sends 2.
        shareParams.setShareType(showType > 0 ? showType : SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setImageUrl(imageUrl);
        shareParams.setUrl(url);
        // Applies only to WeChat friends (shareModel 0) with a special present; the mini-program
        // path comes from the special even when the goods supplied the title and link.
        if (wxMini && Wechat.NAME.equals(platformName) && sp != null) {
            ShareUtil.getWxMiniCommonShareParams(shareParams, sp.wxMiniPath);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is attached before share(), so success, error and cancel each reach
        // notifyShareState.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                notifyShareState(SHARE_SUCCESS, R.string.retail_toast_share_success);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                notifyShareState(SHARE_FAIL, R.string.retail_toast_share_fail);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                notifyShareState(SHARE_CANCEL, R.string.ssdk_oks_share_canceled);
            }
        });
        platform.share(shareParams);
    }

    /**
     * Uses the dialog's own context and callback, not the context argument of clickMethod, and
     * toasts before notifying.
     */
    private void notifyShareState(int state, int toastRes) {
        Toast.makeText(context, toastRes, Toast.LENGTH_SHORT).show();
        if (callBack != null) {
            callBack.shareState(state);
        }
    }

    /**
     * shareModel 5, and every other value outside 0 to 4, maps to null.
     */
    private static String getPlatformName(int shareModel) {
        switch (shareModel) {
            case 0:
                return Wechat.NAME;
            case 1:
                return WechatMoments.NAME;
            case 2:
                return QQ.NAME;
            case 3:
                return QZone.NAME;
            case 4:
                return SinaWeibo.NAME;
            default:
                return null;
        }
    }

    /**
     * Callbacks receive shareModel values, not channel codes, e.g. copy link arrives at onResult
     * as 5; the callback object itself may be null.
     */
    public interface ShareDialogCallBack {
        /**
         * 点击了渠道
         */
        void onResult(int shareModel);

        /**
         * 弹窗关闭
         */
        void closeDialog();

        /**
         * 分享结果：SHARE_SUCCESS、SHARE_FAIL、SHARE_CANCEL
         */
        void shareState(int state);
    }
}

/*
 * Turns a JumpPageData record into a started activity, choosing the target screen and its extras
 * by the record's type. JumpTo handles most types; a few extras such as sex, from_type and the
 * new-task flag are added after the switch to every intent it builds. startFromWebActivity maps a
 * scheme host onto the same types. For goods and web it reuses JumpTo, while special, brand and
 * classify start their screens directly. startYueActivity opens linkId as a web page.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsWebActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;
import com.app.shanjiang.mall.activity.MallSaleTopActivity;
import com.app.shanjiang.model.SchemeBean;
import com.app.shanjiang.user.activity.MemberCenterActivity;

import java.io.Serializable;

/**
 * 首页、商城、潮店里的 banner、模板、专场列表等点击后的统一跳转。JumpPageData.type 与 DataSpeciallist.type 一致
 * （banner 的 4、5、6、7 已换成 5、4、8、9）：1 图片（linkId 为商品 id，打开商品详情），2 专场，3 文章、4 超链接（linkId 为地址），
 * 5 品牌专场，6 模板商品页，7 商城分类，8 热销榜，9 会员中心；其它类型不跳转
 */
public class CommJumpPage {

    public static final int TYPE_GOODS = 1;
    public static final int TYPE_SPECIAL = 2;
    public static final int TYPE_ARTICLE = 3;
    public static final int TYPE_WEB = 4;
    public static final int TYPE_BRAND = 5;
    public static final int TYPE_TEMPLATE = 6;
    public static final int TYPE_MALL_CLASSIFY = 7;
    public static final int TYPE_SALE_TOP = 8;
    public static final int TYPE_MEMBER_CENTER = 9;

    /**
     * @param data      跳转数据，为 null 时不跳转
     * @param dataSp    专场列表里点中的专场，随专场页一起带过去（"dataSp"），可为 null
     */
    public static void JumpTo(Context context, JumpPageData data, Object dataSp) {
        // A null context or null data ends the call without doing anything.
        if (context == null || data == null) {
            return;
        }
        Intent intent = null;
        switch (data.getType()) {
            // Special and brand share one screen and differ only in the
            // SpecialGoodsActivity_isBrand flag.
            case TYPE_SPECIAL:
            case TYPE_BRAND:
                intent = new Intent(context, SpecialGoodsActivity.class);
                intent.putExtra("fromType", "");
                intent.putExtra("SpecialGoodsActivity_isBrand", data.getType() == TYPE_BRAND);
                intent.putExtra("SpecialGoodsActivity_gsId", data.getLinkId());
                intent.putExtra("SpecialGoodsActivity_title", data.getName());
                intent.putExtra("SpecialGoodsActivity_imgurl", data.getImgUrl());
                intent.putExtra("isMall", data.isMallCat());
                intent.putExtra("mallSex", data.getSex());
                intent.putExtra("templateId", data.getTemplateId());
                // dataSp is attached only when it can travel as a Serializable extra; anything
                // else, including null, is left out.
                if (dataSp instanceof Serializable) {
                    intent.putExtra("dataSp", (Serializable) dataSp);
                }
                break;
            case TYPE_ARTICLE:
            case TYPE_WEB:
                // Article and web need a non-empty linkId, because it is passed on as the page
                // address.
                if (TextUtils.isEmpty(data.getLinkId())) {
                    return;
                }
                intent = new Intent(context, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_title", data.getName());
                intent.putExtra("PromotionDetailActivity_activeUrl", data.getLinkId());
                intent.putExtra("WebviewActivity_isShare", data.isShare);
                break;
            case TYPE_GOODS:
                intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GoodsDetailActivity_gsId", data.getLinkId());
                break;
            case TYPE_TEMPLATE:
                intent = new Intent(context, ClassifyGoodsItemsWebActivity.class);
                intent.putExtra("cat_id", data.getLinkId());
                intent.putExtra("title", data.getName());
                intent.putExtra("template_id", data.getTemplateId());
                break;
            case TYPE_MALL_CLASSIFY:
                intent = new Intent(context, MallClassifyActivity.class);
                break;
            case TYPE_SALE_TOP:
                intent = new Intent(context, MallSaleTopActivity.class);
                intent.putExtra("cat_id", data.getLinkId());
                break;
            case TYPE_MEMBER_CENTER:
                // Member center starts through its own helper and returns, so the shared extras
                // and flag below are not applied.
                MemberCenterActivity.start(context, data.getMemberType());
                return;
            // Unknown types return here, which guarantees intent is non-null after the switch.
            default:
                return;
        }
        // An empty sex is omitted rather than sent as an empty extra.
        if (!TextUtils.isEmpty(data.getSex())) {
            intent.putExtra("sex", data.getSex());
        }
        if (data.getFromType() != null) {
            intent.putExtra("from_type", data.getFromType());
        }
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 闪约模板：直接用网页打开 linkId
     */
    public static void startYueActivity(Context context, JumpPageData data) {
        // Without a non-empty linkId there is no page to open, so nothing happens.
        if (context == null || data == null || TextUtils.isEmpty(data.getLinkId())) {
            return;
        }
        PromotionDetailActivity.start(context, data.getLinkId(), data.getName());
    }

    /**
     * 外部网页经 scheme 唤起：host 为 goods（商品 id）、special（专场 id）、brand（品牌 id）、classify（分类 id）、
     * web（url 参数为地址）；其它 host 不跳转
     */
    public static void startFromWebActivity(Context context, SchemeBean schemeBean) {
        // The null-host check is required, because a switch on a null String throws
        // NullPointerException.
        if (context == null || schemeBean == null || schemeBean.getHost() == null) {
            return;
        }
        JumpPageData data = new JumpPageData();
        data.setLinkId(schemeBean.getId());
        // linkId defaults to the scheme id, and the web branch overwrites it with the url
        // parameter.
        switch (schemeBean.getHost()) {
            case "goods":
                data.setType(TYPE_GOODS);
                break;
            case "special":
            case "brand":
                // Special and brand are started here without going through JumpTo, so the adSource
                // extra can be added.
                Intent intent = new Intent(context, SpecialGoodsActivity.class);
                intent.putExtra("fromType", "");
                intent.putExtra("adSource", schemeBean.getAdSource());
                intent.putExtra("SpecialGoodsActivity_isBrand", "brand".equals(schemeBean.getHost()));
                intent.putExtra("SpecialGoodsActivity_gsId", schemeBean.getId());
                context.startActivity(intent);
                return;
            case "classify":
                Intent classify = new Intent(context, ClassifyGoodsItemsActivity.class);
                classify.putExtra("cat_id", schemeBean.getId());
                context.startActivity(classify);
                return;
            case "web":
                data.setType(TYPE_WEB);
                // The url then passes through JumpTo's non-empty check for TYPE_WEB.
                data.setLinkId(schemeBean.getUrl());
                break;
            default:
                return;
        }
        JumpTo(context, data, null);
    }
}

/*
 * Maps Android layout resource ids, and the tag strings on inflated root views, to the binding
 * classes that wrap those views, following the data binding library's DataBinderMapper contract. A
 * static SparseIntArray first turns each R.layout id into a dense internal id from 1 to 148.
 * getDataBinder then checks the root view's tag against the one string that layout expects and
 * builds the matching binding. It spreads this work over three switch methods that each cover a
 * block of 50 ids. getLayoutId goes the other way, from tag string back to R.layout id, and
 * convertBrIdToString reads a fixed table of names. All tables are filled in static initializers
 * and only read afterwards.
 */
package com.app.shanjiang;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.databinding.ActivityBaskSingleBindingImpl;
import com.app.shanjiang.databinding.ActivityBindingUserBindingImpl;
import com.app.shanjiang.databinding.ActivityBrandGoodsBindingImpl;
import com.app.shanjiang.databinding.ActivityClassifyGoodsBindingImpl;
import com.app.shanjiang.databinding.ActivityClassifyGoodsWebBindingImpl;
import com.app.shanjiang.databinding.ActivityCollocationGoodsBindingImpl;
import com.app.shanjiang.databinding.ActivityCreateRetailBindingImpl;
import com.app.shanjiang.databinding.ActivityFashionBrandListBindingImpl;
import com.app.shanjiang.databinding.ActivityFavorBindingImpl;
import com.app.shanjiang.databinding.ActivityGoodsShopBindingImpl;
import com.app.shanjiang.databinding.ActivityHistorySearchBindingImpl;
import com.app.shanjiang.databinding.ActivityLoginBindingImpl;
import com.app.shanjiang.databinding.ActivityMallClassifyBindingImpl;
import com.app.shanjiang.databinding.ActivityMallSaleTopBindingImpl;
import com.app.shanjiang.databinding.ActivityMemberCenterBindingImpl;
import com.app.shanjiang.databinding.ActivityMessageCenterBindingImpl;
import com.app.shanjiang.databinding.ActivityOrderListBindingImpl;
import com.app.shanjiang.databinding.ActivityPhoneCodeLoginBindingImpl;
import com.app.shanjiang.databinding.ActivityProblemOrderBindingImpl;
import com.app.shanjiang.databinding.ActivityReferrerBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailBindCardBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailInvalidBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailOrderDetailBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailOrderListBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailPlusPriceBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailProductActionBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailShareBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailUsrInfoBindingImpl;
import com.app.shanjiang.databinding.ActivityRetailWithdrawBindingImpl;
import com.app.shanjiang.databinding.ActivitySelectProductListBindingImpl;
import com.app.shanjiang.databinding.ActivitySystemMessageBindingImpl;
import com.app.shanjiang.databinding.ActivityTradeMessageBindingImpl;
import com.app.shanjiang.databinding.ActivityUserAddressDetailBindingImpl;
import com.app.shanjiang.databinding.ActivityWithdrawDepositBindingImpl;
import com.app.shanjiang.databinding.DialogCommonPopBindingImpl;
import com.app.shanjiang.databinding.DialogHgAgainBindingImpl;
import com.app.shanjiang.databinding.DialogHgBindingImpl;
import com.app.shanjiang.databinding.DialogNewclientBootsBindingImpl;
import com.app.shanjiang.databinding.DialogPaySuccessLayoutBindingImpl;
import com.app.shanjiang.databinding.DialogPayWayBindingImpl;
import com.app.shanjiang.databinding.DialogRenewalsBindingImpl;
import com.app.shanjiang.databinding.DialogRetailPopBindingImpl;
import com.app.shanjiang.databinding.DialogRetailPopDialogBindingImpl;
import com.app.shanjiang.databinding.DialogRetailPopInputBindingImpl;
import com.app.shanjiang.databinding.EmptyListViewBindingImpl;
import com.app.shanjiang.databinding.EmptyMsgViewBindingImpl;
import com.app.shanjiang.databinding.FloatingActionBindingImpl;
import com.app.shanjiang.databinding.FragmentBaskSingleBindingImpl;
import com.app.shanjiang.databinding.FragmentCompeProductsBindingImpl;
import com.app.shanjiang.databinding.FragmentCompensateMessageBindingImpl;
import com.app.shanjiang.databinding.FragmentFashionFavBindingImpl;
import com.app.shanjiang.databinding.FragmentFashionShopBindingImpl;
import com.app.shanjiang.databinding.FragmentFavoriteGoodsBindingImpl;
import com.app.shanjiang.databinding.FragmentLogisticsBindingImpl;
import com.app.shanjiang.databinding.FragmentMallClassifyBindingImpl;
import com.app.shanjiang.databinding.FragmentOrderListBindingImpl;
import com.app.shanjiang.databinding.FragmentPasswordLoginBindingImpl;
import com.app.shanjiang.databinding.FragmentProductListBindingImpl;
import com.app.shanjiang.databinding.FragmentRetailOrderListBindingImpl;
import com.app.shanjiang.databinding.FragmentReturnGoodsBindingImpl;
import com.app.shanjiang.databinding.FragmentSaleTopBindingImpl;
import com.app.shanjiang.databinding.FragmentSessionListBindingImpl;
import com.app.shanjiang.databinding.FragmentSmsLoginBindingImpl;
import com.app.shanjiang.databinding.GoodsItemBindingImpl;
import com.app.shanjiang.databinding.HeadHistorySearchBindingImpl;
import com.app.shanjiang.databinding.HeadRetailViewBindingImpl;
import com.app.shanjiang.databinding.HomeTypeItem1BindingImpl;
import com.app.shanjiang.databinding.HomeTypeItem2BindingImpl;
import com.app.shanjiang.databinding.HomeTypeItem3BindingImpl;
import com.app.shanjiang.databinding.HomeTypeItem4BindingImpl;
import com.app.shanjiang.databinding.HomeTypeItem5BindingImpl;
import com.app.shanjiang.databinding.HomeTypeItem6BindingImpl;
import com.app.shanjiang.databinding.HomeTypeItemBindingImpl;
import com.app.shanjiang.databinding.IncludeItemRetailProductBindingImpl;
import com.app.shanjiang.databinding.IncludeRetailShareShopCardBindingImpl;
import com.app.shanjiang.databinding.ItemBrandFavBindingImpl;
import com.app.shanjiang.databinding.ItemBrandGoodsFilterBindingImpl;
import com.app.shanjiang.databinding.ItemBrandSneceBindingImpl;
import com.app.shanjiang.databinding.ItemBrandStyleBindingImpl;
import com.app.shanjiang.databinding.ItemCatTypeBindingImpl;
import com.app.shanjiang.databinding.ItemCatTypeCenterBindingImpl;
import com.app.shanjiang.databinding.ItemCatTypeLeftBindingImpl;
import com.app.shanjiang.databinding.ItemCatTypeRightBindingImpl;
import com.app.shanjiang.databinding.ItemCompensateMessageBindingImpl;
import com.app.shanjiang.databinding.ItemEmptyBrandBindingImpl;
import com.app.shanjiang.databinding.ItemFashionBannerBindingImpl;
import com.app.shanjiang.databinding.ItemFashionBrandListBindingImpl;
import com.app.shanjiang.databinding.ItemFashionBrandStyleBindingImpl;
import com.app.shanjiang.databinding.ItemFavEmptyBindingImpl;
import com.app.shanjiang.databinding.ItemFavoriteGoodsBindingImpl;
import com.app.shanjiang.databinding.ItemFavoriteTitleBindingImpl;
import com.app.shanjiang.databinding.ItemGoodFriendAssistanceTeamBindingImpl;
import com.app.shanjiang.databinding.ItemGoodsInfoBindingImpl;
import com.app.shanjiang.databinding.ItemGoodsSaleTopBindingImpl;
import com.app.shanjiang.databinding.ItemGoodsSortBindingImpl;
import com.app.shanjiang.databinding.ItemHotBrandBindingImpl;
import com.app.shanjiang.databinding.ItemKeywordBindingImpl;
import com.app.shanjiang.databinding.ItemLogisticsBindingImpl;
import com.app.shanjiang.databinding.ItemMemberLabelBindingImpl;
import com.app.shanjiang.databinding.ItemMemberPaymentBindingImpl;
import com.app.shanjiang.databinding.ItemMemberTypeBindingImpl;
import com.app.shanjiang.databinding.ItemMoreBrandBindingImpl;
import com.app.shanjiang.databinding.ItemOrderGoodsViewBindingImpl;
import com.app.shanjiang.databinding.ItemOrderViewBindingImpl;
import com.app.shanjiang.databinding.ItemProblemOrderBindingImpl;
import com.app.shanjiang.databinding.ItemProblemOrderGoodsViewBindingImpl;
import com.app.shanjiang.databinding.ItemRetailActionBindingImpl;
import com.app.shanjiang.databinding.ItemRetailInvalidBindingImpl;
import com.app.shanjiang.databinding.ItemRetailOrderBindingImpl;
import com.app.shanjiang.databinding.ItemRetailOrderProductBindingImpl;
import com.app.shanjiang.databinding.ItemRetailProduct2BindingImpl;
import com.app.shanjiang.databinding.ItemRetailSelectProductViewBindingImpl;
import com.app.shanjiang.databinding.ItemRetailShareVpBindingImpl;
import com.app.shanjiang.databinding.ItemReturnGoodsMessageBindingImpl;
import com.app.shanjiang.databinding.ItemRvBaskSingleBindingImpl;
import com.app.shanjiang.databinding.ItemRvMessageTypeBindingImpl;
import com.app.shanjiang.databinding.ItemRvPickGoodsBindingImpl;
import com.app.shanjiang.databinding.ItemRvSessionListBindingImpl;
import com.app.shanjiang.databinding.ItemSelectOrderGoodsViewBindingImpl;
import com.app.shanjiang.databinding.ItemShareWxminiprogramBindingImpl;
import com.app.shanjiang.databinding.ItemSpecBrandiconBindingImpl;
import com.app.shanjiang.databinding.ItemSpecialEmptyGoodsBindingImpl;
import com.app.shanjiang.databinding.ItemSysMsgInfoBindingImpl;
import com.app.shanjiang.databinding.ItemSystemMsgBindingImpl;
import com.app.shanjiang.databinding.ItemTempMemberPaymentBindingImpl;
import com.app.shanjiang.databinding.ItemTemplatesBrandBindingImpl;
import com.app.shanjiang.databinding.ItemTypeTitleBindingImpl;
import com.app.shanjiang.databinding.ItemWithdrawDepositBindingImpl;
import com.app.shanjiang.databinding.KeywordGoodsSpecialBindingImpl;
import com.app.shanjiang.databinding.LayoutShareNewWithdrawDepositBindingImpl;
import com.app.shanjiang.databinding.LayoutShareWithdrawDepositBindingImpl;
import com.app.shanjiang.databinding.MallFloatingActionBindingImpl;
import com.app.shanjiang.databinding.MallTypeTitleBindingImpl;
import com.app.shanjiang.databinding.MemberPaymentPupwindowBindingImpl;
import com.app.shanjiang.databinding.OrderEmptyViewBindingImpl;
import com.app.shanjiang.databinding.OrderEmptyViewFeedbackBindingImpl;
import com.app.shanjiang.databinding.OrderFooterBindingImpl;
import com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBindingImpl;
import com.app.shanjiang.databinding.PopCommonFilterBindingImpl;
import com.app.shanjiang.databinding.RecomGoodItemBindingImpl;
import com.app.shanjiang.databinding.RemarkViewBindingImpl;
import com.app.shanjiang.databinding.RetailOrderEmptyViewBindingImpl;
import com.app.shanjiang.databinding.RetailSelectProductEmptyViewBindingImpl;
import com.app.shanjiang.databinding.SpGvIndexLayoutBindingImpl;
import com.app.shanjiang.databinding.SpecialRecommedGoodsBindingImpl;
import com.app.shanjiang.databinding.TitleBarBindingImpl;
import com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, and every table is static and final, so all instances behave the same
 * and share the same lookups. For one layout to bind, four places must agree: a LAYOUT_ constant,
 * a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that covers its block of 50,
 * and its tag entry in InnerLayoutIdLookup. If any one is missing, getDataBinder returns null or
 * getLayoutId returns 0 for that layout, with no error raised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of ours". The ids run from 1 to 148 with no gaps. This first
   * one falls in block (1 - 1) / 50 = 0, the range handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYBASKSINGLE = 1;

  private static final int LAYOUT_ACTIVITYBINDINGUSER = 2;

  private static final int LAYOUT_ACTIVITYBRANDGOODS = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFYGOODS = 4;

  private static final int LAYOUT_ACTIVITYCLASSIFYGOODSWEB = 5;

  private static final int LAYOUT_ACTIVITYCOLLOCATIONGOODS = 6;

  private static final int LAYOUT_ACTIVITYCREATERETAIL = 7;

  private static final int LAYOUT_ACTIVITYFASHIONBRANDLIST = 8;

  private static final int LAYOUT_ACTIVITYFAVOR = 9;

  private static final int LAYOUT_ACTIVITYGOODSSHOP = 10;

  private static final int LAYOUT_ACTIVITYHISTORYSEARCH = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMALLCLASSIFY = 13;

  private static final int LAYOUT_ACTIVITYMALLSALETOP = 14;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 15;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 16;

  private static final int LAYOUT_ACTIVITYORDERLIST = 17;

  private static final int LAYOUT_ACTIVITYPHONECODELOGIN = 18;

  private static final int LAYOUT_ACTIVITYPROBLEMORDER = 19;

  private static final int LAYOUT_ACTIVITYREFERRER = 20;

  /**
   * activity_retail sorts ahead of activity_retail_bind_card and the other activity_retail_ names
   * because a name that is a prefix of another comes first. So the bare layout gets 21 and the
   * longer ones get 22 to 30. The value only has to be unique and inside its block's range;
   * nothing else reads meaning into it.
   */
  private static final int LAYOUT_ACTIVITYRETAIL = 21;

  private static final int LAYOUT_ACTIVITYRETAILBINDCARD = 22;

  private static final int LAYOUT_ACTIVITYRETAILINVALID = 23;

  private static final int LAYOUT_ACTIVITYRETAILORDERDETAIL = 24;

  private static final int LAYOUT_ACTIVITYRETAILORDERLIST = 25;

  private static final int LAYOUT_ACTIVITYRETAILPLUSPRICE = 26;

  private static final int LAYOUT_ACTIVITYRETAILPRODUCTACTION = 27;

  private static final int LAYOUT_ACTIVITYRETAILSHARE = 28;

  private static final int LAYOUT_ACTIVITYRETAILUSRINFO = 29;

  private static final int LAYOUT_ACTIVITYRETAILWITHDRAW = 30;

  private static final int LAYOUT_ACTIVITYSELECTPRODUCTLIST = 31;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 32;

  private static final int LAYOUT_ACTIVITYTRADEMESSAGE = 33;

  private static final int LAYOUT_ACTIVITYUSERADDRESSDETAIL = 34;

  private static final int LAYOUT_ACTIVITYWITHDRAWDEPOSIT = 35;

  /**
   * The numbers follow the alphabetical order of the layout file names. The activity_ layouts fill
   * 1 to 35, and the dialog_ layouts start here at 36 and run to 45. All of them are still in
   * block 0, since (45 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGCOMMONPOP = 36;

  private static final int LAYOUT_DIALOGHG = 37;

  private static final int LAYOUT_DIALOGHGAGAIN = 38;

  private static final int LAYOUT_DIALOGNEWCLIENTBOOTS = 39;

  private static final int LAYOUT_DIALOGPAYSUCCESSLAYOUT = 40;

  private static final int LAYOUT_DIALOGPAYWAY = 41;

  private static final int LAYOUT_DIALOGRENEWALS = 42;

  private static final int LAYOUT_DIALOGRETAILPOP = 43;

  private static final int LAYOUT_DIALOGRETAILPOPDIALOG = 44;

  private static final int LAYOUT_DIALOGRETAILPOPINPUT = 45;

  /**
   * Ids 46 and 47 are the only layouts whose bindings are built from a View array. They are also
   * the only ids the View[] overload of getDataBinder has cases for. The single-view path handles
   * them too, by wrapping its one view in an array.
   */
  private static final int LAYOUT_EMPTYLISTVIEW = 46;

  /**
   * Paired with 46 above. Both are listed in the switch of the View[] overload, so renumbering
   * either one means updating that switch as well as internalGetViewDataBinding0.
   */
  private static final int LAYOUT_EMPTYMSGVIEW = 47;

  /**
   * At 48 this is still in block (48 - 1) / 50 = 0. Only 49 and 50 come after it in the first
   * method's range.
   */
  private static final int LAYOUT_FLOATINGACTION = 48;

  /**
   * 49 and 50 are the last ids internalGetViewDataBinding0 serves: (49 - 1) / 50 = 0 and (50 - 1)
   * / 50 = 0. Inserting a new layout alphabetically before these would push them, and everything
   * after them, across the block boundary.
   */
  private static final int LAYOUT_FRAGMENTBASKSINGLE = 49;

  /**
   * Declared before the constant holding 50, yet numbered after it. The constants appear sorted by
   * constant name, where N sorts before P. The numbers follow the file names, where
   * fragment_compe_products sorts before fragment_compensate_message because the underscore
   * character comes before the letter n. Only the value counts: 51 gives (51 - 1) / 50 = 1, so
   * this layout is handled by internalGetViewDataBinding1 while its neighbour 50 stays in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCOMPENSATEMESSAGE = 51;

  /**
   * Value 50 is the last id of block 0, so its case sits at the end of
   * internalGetViewDataBinding0. It does not sit beside fragment_compensate_message, whose case
   * opens internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCOMPEPRODUCTS = 50;

  private static final int LAYOUT_FRAGMENTFASHIONFAV = 52;

  private static final int LAYOUT_FRAGMENTFASHIONSHOP = 53;

  private static final int LAYOUT_FRAGMENTFAVORITEGOODS = 54;

  private static final int LAYOUT_FRAGMENTLOGISTICS = 55;

  private static final int LAYOUT_FRAGMENTMALLCLASSIFY = 56;

  private static final int LAYOUT_FRAGMENTORDERLIST = 57;

  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 58;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 59;

  private static final int LAYOUT_FRAGMENTRETAILORDERLIST = 60;

  private static final int LAYOUT_FRAGMENTRETURNGOODS = 61;

  private static final int LAYOUT_FRAGMENTSALETOP = 62;

  private static final int LAYOUT_FRAGMENTSESSIONLIST = 63;

  private static final int LAYOUT_FRAGMENTSMSLOGIN = 64;

  /**
   * The fragment_ layouts end at 64. At 65 this layout is in block (65 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 serves it.
   */
  private static final int LAYOUT_GOODSITEM = 65;

  private static final int LAYOUT_HEADHISTORYSEARCH = 66;

  private static final int LAYOUT_HEADRETAILVIEW = 67;

  /**
   * home_type_item sorts before home_type_item1 to home_type_item6, so the unnumbered layout gets
   * 68 and the numbered ones get 69 to 74. The digit in each constant name is not an offset from
   * this value.
   */
  private static final int LAYOUT_HOMETYPEITEM = 68;

  private static final int LAYOUT_HOMETYPEITEM1 = 69;

  private static final int LAYOUT_HOMETYPEITEM2 = 70;

  private static final int LAYOUT_HOMETYPEITEM3 = 71;

  private static final int LAYOUT_HOMETYPEITEM4 = 72;

  private static final int LAYOUT_HOMETYPEITEM5 = 73;

  private static final int LAYOUT_HOMETYPEITEM6 = 74;

  private static final int LAYOUT_INCLUDEITEMRETAILPRODUCT = 75;

  private static final int LAYOUT_INCLUDERETAILSHARESHOPCARD = 76;

  /**
   * The item_ layouts take the long run from 77 to 129 and cross the boundary between blocks 1 and
   * 2 at 100 and 101.
   */
  private static final int LAYOUT_ITEMBRANDFAV = 77;

  private static final int LAYOUT_ITEMBRANDGOODSFILTER = 78;

  private static final int LAYOUT_ITEMBRANDSNECE = 79;

  private static final int LAYOUT_ITEMBRANDSTYLE = 80;

  private static final int LAYOUT_ITEMCATTYPE = 81;

  private static final int LAYOUT_ITEMCATTYPECENTER = 82;

  private static final int LAYOUT_ITEMCATTYPELEFT = 83;

  private static final int LAYOUT_ITEMCATTYPERIGHT = 84;

  private static final int LAYOUT_ITEMCOMPENSATEMESSAGE = 85;

  private static final int LAYOUT_ITEMEMPTYBRAND = 86;

  private static final int LAYOUT_ITEMFASHIONBANNER = 87;

  private static final int LAYOUT_ITEMFASHIONBRANDLIST = 88;

  private static final int LAYOUT_ITEMFASHIONBRANDSTYLE = 89;

  private static final int LAYOUT_ITEMFAVEMPTY = 90;

  private static final int LAYOUT_ITEMFAVORITEGOODS = 91;

  private static final int LAYOUT_ITEMFAVORITETITLE = 92;

  private static final int LAYOUT_ITEMGOODFRIENDASSISTANCETEAM = 93;

  private static final int LAYOUT_ITEMGOODSINFO = 94;

  private static final int LAYOUT_ITEMGOODSSALETOP = 95;

  private static final int LAYOUT_ITEMGOODSSORT = 96;

  private static final int LAYOUT_ITEMHOTBRAND = 97;

  private static final int LAYOUT_ITEMKEYWORD = 98;

  private static final int LAYOUT_ITEMLOGISTICS = 99;

  /**
   * At 100 this is the last id of block 1, since (100 - 1) / 50 = 1. Its case closes
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMMEMBERLABEL = 100;

  /**
   * At 101 this opens block 2, since (101 - 1) / 50 = 2. internalGetViewDataBinding2 serves it,
   * not the method that holds item_member_label just before it.
   */
  private static final int LAYOUT_ITEMMEMBERPAYMENT = 101;

  private static final int LAYOUT_ITEMMEMBERTYPE = 102;

  private static final int LAYOUT_ITEMMOREBRAND = 103;

  private static final int LAYOUT_ITEMORDERGOODSVIEW = 104;

  private static final int LAYOUT_ITEMORDERVIEW = 105;

  private static final int LAYOUT_ITEMPROBLEMORDER = 106;

  private static final int LAYOUT_ITEMPROBLEMORDERGOODSVIEW = 107;

  private static final int LAYOUT_ITEMRETAILACTION = 108;

  private static final int LAYOUT_ITEMRETAILINVALID = 109;

  private static final int LAYOUT_ITEMRETAILORDER = 110;

  private static final int LAYOUT_ITEMRETAILORDERPRODUCT = 111;

  /**
   * The file name is item_retail_product_2, with an underscore before the digit. The constant
   * drops that underscore, but the tag string and the R.layout field keep it.
   */
  private static final int LAYOUT_ITEMRETAILPRODUCT2 = 112;

  private static final int LAYOUT_ITEMRETAILSELECTPRODUCTVIEW = 113;

  private static final int LAYOUT_ITEMRETAILSHAREVP = 114;

  private static final int LAYOUT_ITEMRETURNGOODSMESSAGE = 115;

  private static final int LAYOUT_ITEMRVBASKSINGLE = 116;

  private static final int LAYOUT_ITEMRVMESSAGETYPE = 117;

  private static final int LAYOUT_ITEMRVPICKGOODS = 118;

  private static final int LAYOUT_ITEMRVSESSIONLIST = 119;

  private static final int LAYOUT_ITEMSELECTORDERGOODSVIEW = 120;

  private static final int LAYOUT_ITEMSHAREWXMINIPROGRAM = 121;

  private static final int LAYOUT_ITEMSPECBRANDICON = 122;

  private static final int LAYOUT_ITEMSPECIALEMPTYGOODS = 123;

  private static final int LAYOUT_ITEMSYSMSGINFO = 124;

  private static final int LAYOUT_ITEMSYSTEMMSG = 125;

  /**
   * Declared before 126 but numbered 127. The constants sort by name, and TEMPL comes before
   * TEMPM. The file names sort with item_temp_member_payment first because the underscore precedes
   * the letter l. Both values stay in block 2.
   */
  private static final int LAYOUT_ITEMTEMPLATESBRAND = 127;

  /**
   * Value 126 puts the case for this layout ahead of item_templates_brand in
   * internalGetViewDataBinding2, because the switch lists its cases by number rather than by
   * constant name.
   */
  private static final int LAYOUT_ITEMTEMPMEMBERPAYMENT = 126;

  private static final int LAYOUT_ITEMTYPETITLE = 128;

  private static final int LAYOUT_ITEMWITHDRAWDEPOSIT = 129;

  private static final int LAYOUT_KEYWORDGOODSSPECIAL = 130;

  private static final int LAYOUT_LAYOUTSHARENEWWITHDRAWDEPOSIT = 131;

  private static final int LAYOUT_LAYOUTSHAREWITHDRAWDEPOSIT = 132;

  private static final int LAYOUT_MALLFLOATINGACTION = 133;

  private static final int LAYOUT_MALLTYPETITLE = 134;

  private static final int LAYOUT_MEMBERPAYMENTPUPWINDOW = 135;

  private static final int LAYOUT_ORDEREMPTYVIEW = 136;

  private static final int LAYOUT_ORDEREMPTYVIEWFEEDBACK = 137;

  private static final int LAYOUT_ORDERFOOTER = 138;

  private static final int LAYOUT_PAYSUCCESSWITHDRAWDEPOSITLAYOUT = 139;

  private static final int LAYOUT_POPCOMMONFILTER = 140;

  private static final int LAYOUT_RECOMGOODITEM = 141;

  private static final int LAYOUT_REMARKVIEW = 142;

  private static final int LAYOUT_RETAILORDEREMPTYVIEW = 143;

  private static final int LAYOUT_RETAILSELECTPRODUCTEMPTYVIEW = 144;

  /**
   * Numbered 146, one above sp_gv_index_layout, because sp_ sorts before spe when the underscore
   * comes before the letter e. As a constant it is declared first because SPE sorts before SPG.
   */
  private static final int LAYOUT_SPECIALRECOMMEDGOODS = 146;

  /**
   * Value 145 keeps the same relation as the other out-of-order pairs: its case comes before
   * special_recommed_goods in the switch even though its constant is declared after it.
   */
  private static final int LAYOUT_SPGVINDEXLAYOUT = 145;

  private static final int LAYOUT_TITLEBAR = 147;

  /**
   * 148 is the highest id, and (148 - 1) / 50 = 2. Under the same rule the third method can take
   * up to 150. A 151st layout would compute block 3, which has no case in getDataBinder, so that
   * call would return null.
   */
  private static final int LAYOUT_WITHDRAWDEPOSITDETAILLAYOUT = 148;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. A missing key yields 0,
   * which is why 0 is never used as an internal id. The initial capacity of 148 equals the number
   * of puts below, so the backing arrays do not need to grow while the static block runs. It is
   * written only during class initialization and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(148);

  static {
    // Each put pairs a resource id with a small fixed number. Nothing here depends on the resource
    // ids' own values or order; only the mapping to 1..148 feeds the switches. If two puts shared
    // a resource key, the later put would silently replace the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bask_single, LAYOUT_ACTIVITYBASKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_user, LAYOUT_ACTIVITYBINDINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_goods, LAYOUT_ACTIVITYBRANDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_goods, LAYOUT_ACTIVITYCLASSIFYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_goods_web, LAYOUT_ACTIVITYCLASSIFYGOODSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collocation_goods, LAYOUT_ACTIVITYCOLLOCATIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_retail, LAYOUT_ACTIVITYCREATERETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fashion_brand_list, LAYOUT_ACTIVITYFASHIONBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favor, LAYOUT_ACTIVITYFAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_shop, LAYOUT_ACTIVITYGOODSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_search, LAYOUT_ACTIVITYHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_classify, LAYOUT_ACTIVITYMALLCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_sale_top, LAYOUT_ACTIVITYMALLSALETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_code_login, LAYOUT_ACTIVITYPHONECODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_order, LAYOUT_ACTIVITYPROBLEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referrer, LAYOUT_ACTIVITYREFERRER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail, LAYOUT_ACTIVITYRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_bind_card, LAYOUT_ACTIVITYRETAILBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_invalid, LAYOUT_ACTIVITYRETAILINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_order_detail, LAYOUT_ACTIVITYRETAILORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_order_list, LAYOUT_ACTIVITYRETAILORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_plus_price, LAYOUT_ACTIVITYRETAILPLUSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_product_action, LAYOUT_ACTIVITYRETAILPRODUCTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_share, LAYOUT_ACTIVITYRETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_usr_info, LAYOUT_ACTIVITYRETAILUSRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_withdraw, LAYOUT_ACTIVITYRETAILWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_product_list, LAYOUT_ACTIVITYSELECTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_message, LAYOUT_ACTIVITYTRADEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_address_detail, LAYOUT_ACTIVITYUSERADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_deposit, LAYOUT_ACTIVITYWITHDRAWDEPOSIT);
    // The dialog_ layouts map to 36 to 45. They all fall in block 0 together with the activity_
    // layouts above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_pop, LAYOUT_DIALOGCOMMONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hg, LAYOUT_DIALOGHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hg_again, LAYOUT_DIALOGHGAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newclient_boots, LAYOUT_DIALOGNEWCLIENTBOOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success_layout, LAYOUT_DIALOGPAYSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_way, LAYOUT_DIALOGPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_renewals, LAYOUT_DIALOGRENEWALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retail_pop, LAYOUT_DIALOGRETAILPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retail_pop_dialog, LAYOUT_DIALOGRETAILPOPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retail_pop_input, LAYOUT_DIALOGRETAILPOPINPUT);
    // These two entries, 46 and 47, are the ones the View[] overload of getDataBinder also
    // accepts. Either overload finds them through this same table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_view, LAYOUT_EMPTYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_msg_view, LAYOUT_EMPTYMSGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_action, LAYOUT_FLOATINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bask_single, LAYOUT_FRAGMENTBASKSINGLE);
    // The puts follow file-name order, so this line puts 50 and the next one puts 51. That matches
    // the numbering, not the order in which the constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compe_products, LAYOUT_FRAGMENTCOMPEPRODUCTS);
    // After this put, R.layout.fragment_compensate_message resolves to 51. getDataBinder then
    // computes (51 - 1) / 50 = 1 and calls the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compensate_message, LAYOUT_FRAGMENTCOMPENSATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fashion_fav, LAYOUT_FRAGMENTFASHIONFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fashion_shop, LAYOUT_FRAGMENTFASHIONSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_goods, LAYOUT_FRAGMENTFAVORITEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logistics, LAYOUT_FRAGMENTLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_classify, LAYOUT_FRAGMENTMALLCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retail_order_list, LAYOUT_FRAGMENTRETAILORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_goods, LAYOUT_FRAGMENTRETURNGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_top, LAYOUT_FRAGMENTSALETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_list, LAYOUT_FRAGMENTSESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_login, LAYOUT_FRAGMENTSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item, LAYOUT_GOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_history_search, LAYOUT_HEADHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_retail_view, LAYOUT_HEADRETAILVIEW);
    // Seven consecutive puts, 68 to 74. The unnumbered home_type_item takes the lowest value
    // because it sorts first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item, LAYOUT_HOMETYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item1, LAYOUT_HOMETYPEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item2, LAYOUT_HOMETYPEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item3, LAYOUT_HOMETYPEITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item4, LAYOUT_HOMETYPEITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item5, LAYOUT_HOMETYPEITEM5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_type_item6, LAYOUT_HOMETYPEITEM6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_retail_product, LAYOUT_INCLUDEITEMRETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_retail_share_shop_card, LAYOUT_INCLUDERETAILSHARESHOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_fav, LAYOUT_ITEMBRANDFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_goods_filter, LAYOUT_ITEMBRANDGOODSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_snece, LAYOUT_ITEMBRANDSNECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_style, LAYOUT_ITEMBRANDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cat_type, LAYOUT_ITEMCATTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cat_type_center, LAYOUT_ITEMCATTYPECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cat_type_left, LAYOUT_ITEMCATTYPELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cat_type_right, LAYOUT_ITEMCATTYPERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compensate_message, LAYOUT_ITEMCOMPENSATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_brand, LAYOUT_ITEMEMPTYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fashion_banner, LAYOUT_ITEMFASHIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fashion_brand_list, LAYOUT_ITEMFASHIONBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fashion_brand_style, LAYOUT_ITEMFASHIONBRANDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fav_empty, LAYOUT_ITEMFAVEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_goods, LAYOUT_ITEMFAVORITEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_title, LAYOUT_ITEMFAVORITETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_friend_assistance_team, LAYOUT_ITEMGOODFRIENDASSISTANCETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_info, LAYOUT_ITEMGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_sale_top, LAYOUT_ITEMGOODSSALETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_sort, LAYOUT_ITEMGOODSSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_brand, LAYOUT_ITEMHOTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyword, LAYOUT_ITEMKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics, LAYOUT_ITEMLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_label, LAYOUT_ITEMMEMBERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_payment, LAYOUT_ITEMMEMBERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_type, LAYOUT_ITEMMEMBERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_brand, LAYOUT_ITEMMOREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods_view, LAYOUT_ITEMORDERGOODSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_view, LAYOUT_ITEMORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem_order, LAYOUT_ITEMPROBLEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem_order_goods_view, LAYOUT_ITEMPROBLEMORDERGOODSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_action, LAYOUT_ITEMRETAILACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_invalid, LAYOUT_ITEMRETAILINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_order, LAYOUT_ITEMRETAILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_order_product, LAYOUT_ITEMRETAILORDERPRODUCT);
    // The resource name keeps its underscore before the 2. The constant it maps to, 112, does not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_product_2, LAYOUT_ITEMRETAILPRODUCT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_select_product_view, LAYOUT_ITEMRETAILSELECTPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_share_vp, LAYOUT_ITEMRETAILSHAREVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_goods_message, LAYOUT_ITEMRETURNGOODSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_bask_single, LAYOUT_ITEMRVBASKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_message_type, LAYOUT_ITEMRVMESSAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_pick_goods, LAYOUT_ITEMRVPICKGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_session_list, LAYOUT_ITEMRVSESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_order_goods_view, LAYOUT_ITEMSELECTORDERGOODSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_wxminiprogram, LAYOUT_ITEMSHAREWXMINIPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_brandicon, LAYOUT_ITEMSPECBRANDICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_empty_goods, LAYOUT_ITEMSPECIALEMPTYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_msg_info, LAYOUT_ITEMSYSMSGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_msg, LAYOUT_ITEMSYSTEMMSG);
    // Mapped to 126 before item_templates_brand gets 127. Together with the constants above, this
    // keeps the pair's out-of-order declaration harmless.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_temp_member_payment, LAYOUT_ITEMTEMPMEMBERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_templates_brand, LAYOUT_ITEMTEMPLATESBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_title, LAYOUT_ITEMTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_deposit, LAYOUT_ITEMWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyword_goods_special, LAYOUT_KEYWORDGOODSSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_new_withdraw_deposit, LAYOUT_LAYOUTSHARENEWWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_withdraw_deposit, LAYOUT_LAYOUTSHAREWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_floating_action, LAYOUT_MALLFLOATINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_type_title, LAYOUT_MALLTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_payment_pupwindow, LAYOUT_MEMBERPAYMENTPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_empty_view, LAYOUT_ORDEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_empty_view_feedback, LAYOUT_ORDEREMPTYVIEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_footer, LAYOUT_ORDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_success_withdraw_deposit_layout, LAYOUT_PAYSUCCESSWITHDRAWDEPOSITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_filter, LAYOUT_POPCOMMONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recom_good_item, LAYOUT_RECOMGOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remark_view, LAYOUT_REMARKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retail_order_empty_view, LAYOUT_RETAILORDEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retail_select_product_empty_view, LAYOUT_RETAILSELECTPRODUCTEMPTYVIEW);
    // sp_gv_index_layout gets 145 and special_recommed_goods gets 146. These puts follow file-name
    // order, not the order in which the constants were declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp_gv_index_layout, LAYOUT_SPGVINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_recommed_goods, LAYOUT_SPECIALRECOMMEDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    // The last of the 148 puts. Every internal id from 1 to 148 now appears exactly once as a
    // value, which is what the three switch methods rely on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_deposit_detail_layout, LAYOUT_WITHDRAWDEPOSITDETAILLAYOUT);
  }

  /**
   * Handles internal ids 1 to 50, the first of the three blocks chosen in getDataBinder. A case
   * builds its binding only when the tag equals the exact string for that layout; otherwise it
   * throws IllegalArgumentException naming the layout and the tag it received. An id with no case
   * here skips the switch and reaches the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 1. The string checked below is also the key InnerLayoutIdLookup maps back to
      // R.layout.activity_bask_single. That lets getLayoutId(tag) and this case agree about which
      // layout a tagged view belongs to.
      case  LAYOUT_ACTIVITYBASKSINGLE: {
        // Calling equals on the literal returns false for a tag of any other type, such as an
        // Integer, and for any other text. Either way, a mismatch goes to the throw. A null tag
        // cannot arrive, because the only caller rejects it first.
        if ("layout/activity_bask_single_0".equals(tag)) {
          return new ActivityBaskSingleBindingImpl(component, view);
        }
        // Reaching this line means the layout id matched but the tag did not. An example is a view
        // tagged layout/activity_binding_user_0 passed together with
        // R.layout.activity_bask_single. The mismatch is reported instead of building a binding
        // over the wrong view tree.
        throw new IllegalArgumentException("The tag for activity_bask_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGUSER: {
        if ("layout/activity_binding_user_0".equals(tag)) {
          return new ActivityBindingUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANDGOODS: {
        if ("layout/activity_brand_goods_0".equals(tag)) {
          return new ActivityBrandGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFYGOODS: {
        if ("layout/activity_classify_goods_0".equals(tag)) {
          return new ActivityClassifyGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFYGOODSWEB: {
        if ("layout/activity_classify_goods_web_0".equals(tag)) {
          return new ActivityClassifyGoodsWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_goods_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLOCATIONGOODS: {
        if ("layout/activity_collocation_goods_0".equals(tag)) {
          return new ActivityCollocationGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collocation_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATERETAIL: {
        if ("layout/activity_create_retail_0".equals(tag)) {
          return new ActivityCreateRetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_retail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFASHIONBRANDLIST: {
        if ("layout/activity_fashion_brand_list_0".equals(tag)) {
          return new ActivityFashionBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fashion_brand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOR: {
        if ("layout/activity_favor_0".equals(tag)) {
          return new ActivityFavorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSSHOP: {
        if ("layout/activity_goods_shop_0".equals(tag)) {
          return new ActivityGoodsShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYSEARCH: {
        if ("layout/activity_history_search_0".equals(tag)) {
          return new ActivityHistorySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMALLCLASSIFY: {
        if ("layout/activity_mall_classify_0".equals(tag)) {
          return new ActivityMallClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mall_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMALLSALETOP: {
        if ("layout/activity_mall_sale_top_0".equals(tag)) {
          return new ActivityMallSaleTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mall_sale_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERCENTER: {
        if ("layout/activity_member_center_0".equals(tag)) {
          return new ActivityMemberCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECODELOGIN: {
        if ("layout/activity_phone_code_login_0".equals(tag)) {
          return new ActivityPhoneCodeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_code_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMORDER: {
        if ("layout/activity_problem_order_0".equals(tag)) {
          return new ActivityProblemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRER: {
        if ("layout/activity_referrer_0".equals(tag)) {
          return new ActivityReferrerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referrer is invalid. Received: " + tag);
      }
      // activity_retail is 21 and its case comes right before the activity_retail_ variants at 22
      // to 30. Each of those checks its own longer tag, so one retail screen's view cannot be
      // accepted by another retail screen's case.
      case  LAYOUT_ACTIVITYRETAIL: {
        if ("layout/activity_retail_0".equals(tag)) {
          return new ActivityRetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILBINDCARD: {
        if ("layout/activity_retail_bind_card_0".equals(tag)) {
          return new ActivityRetailBindCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_bind_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILINVALID: {
        if ("layout/activity_retail_invalid_0".equals(tag)) {
          return new ActivityRetailInvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_invalid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILORDERDETAIL: {
        if ("layout/activity_retail_order_detail_0".equals(tag)) {
          return new ActivityRetailOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILORDERLIST: {
        if ("layout/activity_retail_order_list_0".equals(tag)) {
          return new ActivityRetailOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILPLUSPRICE: {
        if ("layout/activity_retail_plus_price_0".equals(tag)) {
          return new ActivityRetailPlusPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_plus_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILPRODUCTACTION: {
        if ("layout/activity_retail_product_action_0".equals(tag)) {
          return new ActivityRetailProductActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_product_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILSHARE: {
        if ("layout/activity_retail_share_0".equals(tag)) {
          return new ActivityRetailShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILUSRINFO: {
        if ("layout/activity_retail_usr_info_0".equals(tag)) {
          return new ActivityRetailUsrInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_usr_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRETAILWITHDRAW: {
        if ("layout/activity_retail_withdraw_0".equals(tag)) {
          return new ActivityRetailWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retail_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPRODUCTLIST: {
        if ("layout/activity_select_product_list_0".equals(tag)) {
          return new ActivitySelectProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADEMESSAGE: {
        if ("layout/activity_trade_message_0".equals(tag)) {
          return new ActivityTradeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trade_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERADDRESSDETAIL: {
        if ("layout/activity_user_address_detail_0".equals(tag)) {
          return new ActivityUserAddressDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_address_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWDEPOSIT: {
        if ("layout/activity_withdraw_deposit_0".equals(tag)) {
          return new ActivityWithdrawDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_deposit is invalid. Received: " + tag);
      }
      // The first dialog case, id 36. Like every case in this method, it passes the single root
      // view straight to the binding constructor.
      case  LAYOUT_DIALOGCOMMONPOP: {
        if ("layout/dialog_common_pop_0".equals(tag)) {
          return new DialogCommonPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHG: {
        if ("layout/dialog_hg_0".equals(tag)) {
          return new DialogHgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hg is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHGAGAIN: {
        if ("layout/dialog_hg_again_0".equals(tag)) {
          return new DialogHgAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hg_again is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCLIENTBOOTS: {
        if ("layout/dialog_newclient_boots_0".equals(tag)) {
          return new DialogNewclientBootsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newclient_boots is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYSUCCESSLAYOUT: {
        if ("layout/dialog_pay_success_layout_0".equals(tag)) {
          return new DialogPaySuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYWAY: {
        if ("layout/dialog_pay_way_0".equals(tag)) {
          return new DialogPayWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_way is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENEWALS: {
        if ("layout/dialog_renewals_0".equals(tag)) {
          return new DialogRenewalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_renewals is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRETAILPOP: {
        if ("layout/dialog_retail_pop_0".equals(tag)) {
          return new DialogRetailPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retail_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRETAILPOPDIALOG: {
        if ("layout/dialog_retail_pop_dialog_0".equals(tag)) {
          return new DialogRetailPopDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retail_pop_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRETAILPOPINPUT: {
        if ("layout/dialog_retail_pop_input_0".equals(tag)) {
          return new DialogRetailPopInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retail_pop_input is invalid. Received: " + tag);
      }
      // Id 46 follows a different pattern from the cases around it, because its binding is built
      // from a View array rather than from one view.
      case  LAYOUT_EMPTYLISTVIEW: {
        if ("layout/empty_list_view_0".equals(tag)) {
          // The single root is wrapped in a one-element array because this binding is constructed
          // from an array of views. This single-view path and the View[] overload of getDataBinder
          // therefore build the same class. The array overload can hand over several views, while
          // this one supplies just the one.
          return new EmptyListViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for empty_list_view is invalid. Received: " + tag);
      }
      // Id 47 is the second array-built binding. It is handled the same way as id 46 above.
      case  LAYOUT_EMPTYMSGVIEW: {
        if ("layout/empty_msg_view_0".equals(tag)) {
          // Wrapped in a one-element array for the same reason as empty_list_view: its constructor
          // is called with a View array in both getDataBinder overloads.
          return new EmptyMsgViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for empty_msg_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATINGACTION: {
        if ("layout/floating_action_0".equals(tag)) {
          return new FloatingActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_action is invalid. Received: " + tag);
      }
      // Id 49. With (49 - 1) / 50 = 0 it is still routed here, one place before the last id this
      // method covers.
      case  LAYOUT_FRAGMENTBASKSINGLE: {
        if ("layout/fragment_bask_single_0".equals(tag)) {
          return new FragmentBaskSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bask_single is invalid. Received: " + tag);
      }
      // Id 50 is the last case of block 0. Without the minus one in getDataBinder, 50 / 50 would
      // be 1 and the call would go to the second method, which has no case for it, so the lookup
      // would return null.
      case  LAYOUT_FRAGMENTCOMPEPRODUCTS: {
        if ("layout/fragment_compe_products_0".equals(tag)) {
          return new FragmentCompeProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compe_products is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case here, that is, one outside 1 to 50. getDataBinder
    // never sends such an id, so this return matters only if the method is called some other way.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, the block getDataBinder picks when (id - 1) / 50 is 1. It
   * follows the same rule as the first method: the exact tag builds the binding, any other tag
   * throws IllegalArgumentException, and an id without a case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The first case of block 1: (51 - 1) / 50 = 1. Its numeric neighbour 50 lives in
      // internalGetViewDataBinding0, so adding or renumbering ids near a boundary moves cases from
      // one method to another.
      case  LAYOUT_FRAGMENTCOMPENSATEMESSAGE: {
        if ("layout/fragment_compensate_message_0".equals(tag)) {
          return new FragmentCompensateMessageBindingImpl(component, view);
        }
        // The exception message includes the received tag through string concatenation, so an
        // unexpected tag, even a non-String one, shows up in the message by its toString value.
        throw new IllegalArgumentException("The tag for fragment_compensate_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFASHIONFAV: {
        if ("layout/fragment_fashion_fav_0".equals(tag)) {
          return new FragmentFashionFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fashion_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFASHIONSHOP: {
        if ("layout/fragment_fashion_shop_0".equals(tag)) {
          return new FragmentFashionShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fashion_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEGOODS: {
        if ("layout/fragment_favorite_goods_0".equals(tag)) {
          return new FragmentFavoriteGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGISTICS: {
        if ("layout/fragment_logistics_0".equals(tag)) {
          return new FragmentLogisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALLCLASSIFY: {
        if ("layout/fragment_mall_classify_0".equals(tag)) {
          return new FragmentMallClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
        if ("layout/fragment_password_login_0".equals(tag)) {
          return new FragmentPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETAILORDERLIST: {
        if ("layout/fragment_retail_order_list_0".equals(tag)) {
          return new FragmentRetailOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retail_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNGOODS: {
        if ("layout/fragment_return_goods_0".equals(tag)) {
          return new FragmentReturnGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALETOP: {
        if ("layout/fragment_sale_top_0".equals(tag)) {
          return new FragmentSaleTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sale_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONLIST: {
        if ("layout/fragment_session_list_0".equals(tag)) {
          return new FragmentSessionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMSLOGIN: {
        if ("layout/fragment_sms_login_0".equals(tag)) {
          return new FragmentSmsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_login is invalid. Received: " + tag);
      }
      // Id 65. Once the fragment_ cases end, the switch continues with the remaining layout
      // families, still in numeric order.
      case  LAYOUT_GOODSITEM: {
        if ("layout/goods_item_0".equals(tag)) {
          return new GoodsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADHISTORYSEARCH: {
        if ("layout/head_history_search_0".equals(tag)) {
          return new HeadHistorySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_history_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADRETAILVIEW: {
        if ("layout/head_retail_view_0".equals(tag)) {
          return new HeadRetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_retail_view is invalid. Received: " + tag);
      }
      // Id 68, the unnumbered home layout. Its tag has no digit before the _0 suffix, which keeps
      // it distinct from the six numbered variants that follow.
      case  LAYOUT_HOMETYPEITEM: {
        if ("layout/home_type_item_0".equals(tag)) {
          return new HomeTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_type_item is invalid. Received: " + tag);
      }
      // Ids 69 to 74 differ only by the digit in their tag and in their binding class. Putting a
      // digit in the wrong place would send one variant's view to another variant's case, which
      // would then throw.
      case  LAYOUT_HOMETYPEITEM1: {
        if ("layout/home_type_item1_0".equals(tag)) {
          return new HomeTypeItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_type_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETYPEITEM2: {
        if ("layout/home_type_item2_0".equals(tag)) {
          return new HomeTypeItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_type_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETYPEITEM3: {
        if ("layout/home_type_item3_0".equals(tag)) {
          return new HomeTypeItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_type_item3 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETYPEITEM4: {
        if ("layout/home_type_item4_0".equals(tag)) {
          return new HomeTypeItem4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_type_item4 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETYPEITEM5: {
        if ("layout/home_type_item5_0".equals(tag)) {
          return new HomeTypeItem5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_type_item5 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETYPEITEM6: {
        if ("layout/home_type_item6_0".equals(tag)) {
          return new HomeTypeItem6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_type_item6 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMRETAILPRODUCT: {
        if ("layout/include_item_retail_product_0".equals(tag)) {
          return new IncludeItemRetailProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_retail_product is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDERETAILSHARESHOPCARD: {
        if ("layout/include_retail_share_shop_card_0".equals(tag)) {
          return new IncludeRetailShareShopCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_retail_share_shop_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDFAV: {
        if ("layout/item_brand_fav_0".equals(tag)) {
          return new ItemBrandFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDGOODSFILTER: {
        if ("layout/item_brand_goods_filter_0".equals(tag)) {
          return new ItemBrandGoodsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_goods_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDSNECE: {
        if ("layout/item_brand_snece_0".equals(tag)) {
          return new ItemBrandSneceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_snece is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDSTYLE: {
        if ("layout/item_brand_style_0".equals(tag)) {
          return new ItemBrandStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATTYPE: {
        if ("layout/item_cat_type_0".equals(tag)) {
          return new ItemCatTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATTYPECENTER: {
        if ("layout/item_cat_type_center_0".equals(tag)) {
          return new ItemCatTypeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_type_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATTYPELEFT: {
        if ("layout/item_cat_type_left_0".equals(tag)) {
          return new ItemCatTypeLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_type_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATTYPERIGHT: {
        if ("layout/item_cat_type_right_0".equals(tag)) {
          return new ItemCatTypeRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_type_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPENSATEMESSAGE: {
        if ("layout/item_compensate_message_0".equals(tag)) {
          return new ItemCompensateMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compensate_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTYBRAND: {
        if ("layout/item_empty_brand_0".equals(tag)) {
          return new ItemEmptyBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASHIONBANNER: {
        if ("layout/item_fashion_banner_0".equals(tag)) {
          return new ItemFashionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASHIONBRANDLIST: {
        if ("layout/item_fashion_brand_list_0".equals(tag)) {
          return new ItemFashionBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_brand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASHIONBRANDSTYLE: {
        if ("layout/item_fashion_brand_style_0".equals(tag)) {
          return new ItemFashionBrandStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_brand_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVEMPTY: {
        if ("layout/item_fav_empty_0".equals(tag)) {
          return new ItemFavEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fav_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEGOODS: {
        if ("layout/item_favorite_goods_0".equals(tag)) {
          return new ItemFavoriteGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITETITLE: {
        if ("layout/item_favorite_title_0".equals(tag)) {
          return new ItemFavoriteTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODFRIENDASSISTANCETEAM: {
        if ("layout/item_good_friend_assistance_team_0".equals(tag)) {
          return new ItemGoodFriendAssistanceTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_good_friend_assistance_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSINFO: {
        if ("layout/item_goods_info_0".equals(tag)) {
          return new ItemGoodsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSSALETOP: {
        if ("layout/item_goods_sale_top_0".equals(tag)) {
          return new ItemGoodsSaleTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_sale_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSSORT: {
        if ("layout/item_goods_sort_0".equals(tag)) {
          return new ItemGoodsSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTBRAND: {
        if ("layout/item_hot_brand_0".equals(tag)) {
          return new ItemHotBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYWORD: {
        if ("layout/item_keyword_0".equals(tag)) {
          return new ItemKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGISTICS: {
        if ("layout/item_logistics_0".equals(tag)) {
          return new ItemLogisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
      }
      // Id 100 is the last case of block 1, since (100 - 1) / 50 = 1. The next id, 101, moves to
      // the third method.
      case  LAYOUT_ITEMMEMBERLABEL: {
        if ("layout/item_member_label_0".equals(tag)) {
          return new ItemMemberLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_label is invalid. Received: " + tag);
      }
    }
    // Like the first method's fallback, this line is reached only by an id outside 51 to 100,
    // which getDataBinder never passes in.
    return null;
  }

  /**
   * Handles internal ids 101 to 148, where (id - 1) / 50 is 2. The rule allows up to 150 here, so
   * two more layouts could be numbered into this block before getDataBinder would need a fourth
   * case.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101 opens block 2: (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMMEMBERPAYMENT: {
        if ("layout/item_member_payment_0".equals(tag)) {
          return new ItemMemberPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERTYPE: {
        if ("layout/item_member_type_0".equals(tag)) {
          return new ItemMemberTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREBRAND: {
        if ("layout/item_more_brand_0".equals(tag)) {
          return new ItemMoreBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERGOODSVIEW: {
        if ("layout/item_order_goods_view_0".equals(tag)) {
          return new ItemOrderGoodsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_goods_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERVIEW: {
        if ("layout/item_order_view_0".equals(tag)) {
          return new ItemOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROBLEMORDER: {
        if ("layout/item_problem_order_0".equals(tag)) {
          return new ItemProblemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_problem_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROBLEMORDERGOODSVIEW: {
        if ("layout/item_problem_order_goods_view_0".equals(tag)) {
          return new ItemProblemOrderGoodsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_problem_order_goods_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETAILACTION: {
        if ("layout/item_retail_action_0".equals(tag)) {
          return new ItemRetailActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retail_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETAILINVALID: {
        if ("layout/item_retail_invalid_0".equals(tag)) {
          return new ItemRetailInvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retail_invalid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETAILORDER: {
        if ("layout/item_retail_order_0".equals(tag)) {
          return new ItemRetailOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retail_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETAILORDERPRODUCT: {
        if ("layout/item_retail_order_product_0".equals(tag)) {
          return new ItemRetailOrderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retail_order_product is invalid. Received: " + tag);
      }
      // The tag keeps the underscore before the 2, as in layout/item_retail_product_2_0. Only that
      // exact string passes, so a tag written without the underscore would throw.
      case  LAYOUT_ITEMRETAILPRODUCT2: {
        if ("layout/item_retail_product_2_0".equals(tag)) {
          return new ItemRetailProduct2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retail_product_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETAILSELECTPRODUCTVIEW: {
        if ("layout/item_retail_select_product_view_0".equals(tag)) {
          return new ItemRetailSelectProductViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retail_select_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETAILSHAREVP: {
        if ("layout/item_retail_share_vp_0".equals(tag)) {
          return new ItemRetailShareVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retail_share_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNGOODSMESSAGE: {
        if ("layout/item_return_goods_message_0".equals(tag)) {
          return new ItemReturnGoodsMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_goods_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVBASKSINGLE: {
        if ("layout/item_rv_bask_single_0".equals(tag)) {
          return new ItemRvBaskSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_bask_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVMESSAGETYPE: {
        if ("layout/item_rv_message_type_0".equals(tag)) {
          return new ItemRvMessageTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_message_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVPICKGOODS: {
        if ("layout/item_rv_pick_goods_0".equals(tag)) {
          return new ItemRvPickGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_pick_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSESSIONLIST: {
        if ("layout/item_rv_session_list_0".equals(tag)) {
          return new ItemRvSessionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_session_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTORDERGOODSVIEW: {
        if ("layout/item_select_order_goods_view_0".equals(tag)) {
          return new ItemSelectOrderGoodsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_order_goods_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREWXMINIPROGRAM: {
        if ("layout/item_share_wxminiprogram_0".equals(tag)) {
          return new ItemShareWxminiprogramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_wxminiprogram is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECBRANDICON: {
        if ("layout/item_spec_brandicon_0".equals(tag)) {
          return new ItemSpecBrandiconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spec_brandicon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALEMPTYGOODS: {
        if ("layout/item_special_empty_goods_0".equals(tag)) {
          return new ItemSpecialEmptyGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_empty_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSMSGINFO: {
        if ("layout/item_sys_msg_info_0".equals(tag)) {
          return new ItemSysMsgInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sys_msg_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMMSG: {
        if ("layout/item_system_msg_0".equals(tag)) {
          return new ItemSystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_msg is invalid. Received: " + tag);
      }
      // Id 126 comes before item_templates_brand here because the cases run in numeric order. That
      // is the opposite of the declaration order of their constants.
      case  LAYOUT_ITEMTEMPMEMBERPAYMENT: {
        if ("layout/item_temp_member_payment_0".equals(tag)) {
          return new ItemTempMemberPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_temp_member_payment is invalid. Received: " + tag);
      }
      // Id 127. A switch matches by value, so the out-of-order declarations do not change which
      // case runs.
      case  LAYOUT_ITEMTEMPLATESBRAND: {
        if ("layout/item_templates_brand_0".equals(tag)) {
          return new ItemTemplatesBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_templates_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTYPETITLE: {
        if ("layout/item_type_title_0".equals(tag)) {
          return new ItemTypeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_type_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWDEPOSIT: {
        if ("layout/item_withdraw_deposit_0".equals(tag)) {
          return new ItemWithdrawDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYWORDGOODSSPECIAL: {
        if ("layout/keyword_goods_special_0".equals(tag)) {
          return new KeywordGoodsSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keyword_goods_special is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARENEWWITHDRAWDEPOSIT: {
        if ("layout/layout_share_new_withdraw_deposit_0".equals(tag)) {
          return new LayoutShareNewWithdrawDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_new_withdraw_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREWITHDRAWDEPOSIT: {
        if ("layout/layout_share_withdraw_deposit_0".equals(tag)) {
          return new LayoutShareWithdrawDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_withdraw_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_MALLFLOATINGACTION: {
        if ("layout/mall_floating_action_0".equals(tag)) {
          return new MallFloatingActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_floating_action is invalid. Received: " + tag);
      }
      case  LAYOUT_MALLTYPETITLE: {
        if ("layout/mall_type_title_0".equals(tag)) {
          return new MallTypeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_type_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERPAYMENTPUPWINDOW: {
        if ("layout/member_payment_pupwindow_0".equals(tag)) {
          return new MemberPaymentPupwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_payment_pupwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREMPTYVIEW: {
        if ("layout/order_empty_view_0".equals(tag)) {
          return new OrderEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREMPTYVIEWFEEDBACK: {
        if ("layout/order_empty_view_feedback_0".equals(tag)) {
          return new OrderEmptyViewFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_empty_view_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERFOOTER: {
        if ("layout/order_footer_0".equals(tag)) {
          return new OrderFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYSUCCESSWITHDRAWDEPOSITLAYOUT: {
        if ("layout/pay_success_withdraw_deposit_layout_0".equals(tag)) {
          return new PaySuccessWithdrawDepositLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_success_withdraw_deposit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCOMMONFILTER: {
        if ("layout/pop_common_filter_0".equals(tag)) {
          return new PopCommonFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMGOODITEM: {
        if ("layout/recom_good_item_0".equals(tag)) {
          return new RecomGoodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recom_good_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REMARKVIEW: {
        if ("layout/remark_view_0".equals(tag)) {
          return new RemarkViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remark_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RETAILORDEREMPTYVIEW: {
        if ("layout/retail_order_empty_view_0".equals(tag)) {
          return new RetailOrderEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for retail_order_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RETAILSELECTPRODUCTEMPTYVIEW: {
        if ("layout/retail_select_product_empty_view_0".equals(tag)) {
          return new RetailSelectProductEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for retail_select_product_empty_view is invalid. Received: " + tag);
      }
      // Id 145 is listed before special_recommed_goods at 146. The switch order here follows the
      // numbers, not the order of the constant declarations.
      case  LAYOUT_SPGVINDEXLAYOUT: {
        if ("layout/sp_gv_index_layout_0".equals(tag)) {
          return new SpGvIndexLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sp_gv_index_layout is invalid. Received: " + tag);
      }
      // Id 146. The tag keeps the file name's spelling exactly, because the equals check matches
      // character for character.
      case  LAYOUT_SPECIALRECOMMEDGOODS: {
        if ("layout/special_recommed_goods_0".equals(tag)) {
          return new SpecialRecommedGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for special_recommed_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEBAR: {
        if ("layout/title_bar_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
      }
      // Id 148 is the last case of the last block.
      case  LAYOUT_WITHDRAWDEPOSITDETAILLAYOUT: {
        if ("layout/withdraw_deposit_detail_layout_0".equals(tag)) {
          return new WithdrawDepositDetailLayoutBindingImpl(component, view);
        }
        // As in every case, a wrong tag fails fast here rather than returning null. A caller can
        // therefore tell a mislabelled view apart from a layout this mapper does not know.
        throw new IllegalArgumentException("The tag for withdraw_deposit_detail_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 148. No entry in INTERNAL_LAYOUT_ID_LOOKUP produces such
    // an id.
    return null;
  }

  /**
   * Handles one root view. It converts the resource id, requires a tag, then hands off by block.
   * Outcomes: a new binding when id and tag match; null when layoutId is not one of the 148
   * layouts in the table; RuntimeException when the view has no tag; IllegalArgumentException when
   * the tag belongs to another layout. The view is only read once the id is known, so an unknown
   * layoutId paired with a null view returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // find which method will have it. -1 is necessary because first id starts with 1;
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 is the value SparseIntArray returns for a missing key, so this test separates layouts this
    // mapper does not know from the internal ids 1 to 148.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a binding class, so it is rejected before any
      // switch runs. This throws a RuntimeException, unlike the IllegalArgumentException used when
      // the tag exists but belongs to another layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked examples: R.layout.activity_favor maps to 9, and (9 - 1) / 50 = 0.
      // R.layout.goods_item maps to 65, and (65 - 1) / 50 = 1. R.layout.title_bar maps to 147, and
      // (147 - 1) / 50 = 2. Each goes to the method whose cases contain that id. Integer division
      // truncates, so every id from 1 to 148 lands in 0, 1 or 2.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Only unknown layout ids get here. A known id either returns from one of the three block
    // methods or throws, because each block method has a case for every id in its range.
    return null;
  }

  /**
   * Handles a layout whose binding covers several root views. Only ids 46 and 47 have cases; any
   * other known layout, including those the single-view overload builds, falls through to null.
   * The tag is read from the first view only, so the other views' tags are never checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first element stands for the whole group when checking the tag, so callers must put
      // the tagged root first.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are only two cases, so the raw internal id is switched on directly with no block
      // division.
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYLISTVIEW: {
          if ("layout/empty_list_view_0".equals(tag)) {
            // The caller's array is passed on with all of its views, whereas the single-view path
            // wraps its one view in a new one-element array.
            return new EmptyListViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYMSGVIEW: {
          if ("layout/empty_msg_view_0".equals(tag)) {
            return new EmptyMsgViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_msg_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and for known layouts that have no array case. A null here
    // does not mean the layout cannot bind; it may still bind through the single-view overload.
    return null;
  }

  /**
   * Goes in reverse, from a view tag string to the R.layout id. It returns 0 when the tag is null
   * or not one of the 148 known strings. Example: layout/order_footer_0 gives
   * R.layout.order_footer, which INTERNAL_LAYOUT_ID_LOOKUP maps to 138, and (138 - 1) / 50 = 2
   * picks the third method.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and find nothing, so this early return gives the same 0
    // without the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 148 puts
    // therefore happen on the first call to this method, not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer throws
    // NullPointerException. Unknown tags therefore get 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId, or null for any id outside 0 to 47, because
   * SparseArray.get yields null for absent keys. Callers get null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static block, so its table is built on demand,
    // separately from the layout tables.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one new mapper from the base adapters library. Nothing is
   * cached, so repeated calls allocate fresh objects. The list capacity of 1 matches that single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so this table is built only when convertBrIdToString first reads it. The keys
   * run from 0 to 47 with no gaps, 48 entries in all.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 49 is one more than the 48 puts below, so no growth happens during initialization.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Key 0 maps to _all. Keys 1 to 47 each map to one name, and each key appears exactly once.
      sKeys.put(0, "_all");
      sKeys.put(1, "bestTime");
      sKeys.put(2, "orderShow");
      sKeys.put(3, "select");
      sKeys.put(4, "keyViewModel");
      sKeys.put(5, "showWithdrawDetail");
      sKeys.put(6, "attributeSelected");
      sKeys.put(7, "goodsListener");
      sKeys.put(8, "listener");
      sKeys.put(9, "show");
      sKeys.put(10, "isRead");
      sKeys.put(11, "sceneViewModel");
      sKeys.put(12, "choose");
      sKeys.put(13, "recommend");
      sKeys.put(14, "delete");
      sKeys.put(15, "orderState");
      sKeys.put(16, "paySuccess");
      sKeys.put(17, "number");
      sKeys.put(18, "titleBar");
      sKeys.put(19, "fullAreaName");
      sKeys.put(20, "dataViewModel");
      sKeys.put(21, "model");
      sKeys.put(22, "unReadCount");
      sKeys.put(23, "bean");
      sKeys.put(24, "info");
      sKeys.put(25, "item");
      sKeys.put(26, "read");
      sKeys.put(27, "consignee");
      sKeys.put(28, "address");
      sKeys.put(29, "like");
      sKeys.put(30, "lastMessage");
      sKeys.put(31, "mobile");
      sKeys.put(32, "showDeleteBt");
      sKeys.put(33, "priceModel");
      sKeys.put(34, "sessionTime");
      sKeys.put(35, "viewMode");
      sKeys.put(36, "baskSingleType");
      sKeys.put(37, "praise");
      sKeys.put(38, "queryType");
      sKeys.put(39, "templatesView");
      sKeys.put(40, "chooseBean");
      sKeys.put(41, "collcation");
      sKeys.put(42, "hint");
      sKeys.put(43, "viewModel");
      sKeys.put(44, "position");
      sKeys.put(45, "memberType");
      sKeys.put(46, "showStock");
      // 47 is the highest key. Any larger id, or a negative one, makes convertBrIdToString return
      // null.
      sKeys.put(47, "maxLength");
    }
  }

  /**
   * The inverse of the tag checks in the switch methods. Each key is exactly the string some case
   * compares against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP starts
   * from. Both tables must stay in step for a tag to round-trip through getLayoutId and then
   * getDataBinder to the same binding class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with capacity 148 rounds up to 256 buckets. Its resize threshold at the 0.75 load
     * factor is 192, above the 148 entries, so the map does not resize while the static block
     * runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(148);

    static {
      // The fully qualified R.layout here is the same class the shorter R.layout references above
      // use, since this class is in package com.app.shanjiang.
      sKeys.put("layout/activity_bask_single_0", com.app.shanjiang.R.layout.activity_bask_single);
      sKeys.put("layout/activity_binding_user_0", com.app.shanjiang.R.layout.activity_binding_user);
      sKeys.put("layout/activity_brand_goods_0", com.app.shanjiang.R.layout.activity_brand_goods);
      sKeys.put("layout/activity_classify_goods_0", com.app.shanjiang.R.layout.activity_classify_goods);
      sKeys.put("layout/activity_classify_goods_web_0", com.app.shanjiang.R.layout.activity_classify_goods_web);
      sKeys.put("layout/activity_collocation_goods_0", com.app.shanjiang.R.layout.activity_collocation_goods);
      sKeys.put("layout/activity_create_retail_0", com.app.shanjiang.R.layout.activity_create_retail);
      sKeys.put("layout/activity_fashion_brand_list_0", com.app.shanjiang.R.layout.activity_fashion_brand_list);
      sKeys.put("layout/activity_favor_0", com.app.shanjiang.R.layout.activity_favor);
      sKeys.put("layout/activity_goods_shop_0", com.app.shanjiang.R.layout.activity_goods_shop);
      sKeys.put("layout/activity_history_search_0", com.app.shanjiang.R.layout.activity_history_search);
      sKeys.put("layout/activity_login_0", com.app.shanjiang.R.layout.activity_login);
      sKeys.put("layout/activity_mall_classify_0", com.app.shanjiang.R.layout.activity_mall_classify);
      sKeys.put("layout/activity_mall_sale_top_0", com.app.shanjiang.R.layout.activity_mall_sale_top);
      sKeys.put("layout/activity_member_center_0", com.app.shanjiang.R.layout.activity_member_center);
      sKeys.put("layout/activity_message_center_0", com.app.shanjiang.R.layout.activity_message_center);
      sKeys.put("layout/activity_order_list_0", com.app.shanjiang.R.layout.activity_order_list);
      sKeys.put("layout/activity_phone_code_login_0", com.app.shanjiang.R.layout.activity_phone_code_login);
      sKeys.put("layout/activity_problem_order_0", com.app.shanjiang.R.layout.activity_problem_order);
      sKeys.put("layout/activity_referrer_0", com.app.shanjiang.R.layout.activity_referrer);
      sKeys.put("layout/activity_retail_0", com.app.shanjiang.R.layout.activity_retail);
      sKeys.put("layout/activity_retail_bind_card_0", com.app.shanjiang.R.layout.activity_retail_bind_card);
      sKeys.put("layout/activity_retail_invalid_0", com.app.shanjiang.R.layout.activity_retail_invalid);
      sKeys.put("layout/activity_retail_order_detail_0", com.app.shanjiang.R.layout.activity_retail_order_detail);
      sKeys.put("layout/activity_retail_order_list_0", com.app.shanjiang.R.layout.activity_retail_order_list);
      sKeys.put("layout/activity_retail_plus_price_0", com.app.shanjiang.R.layout.activity_retail_plus_price);
      sKeys.put("layout/activity_retail_product_action_0", com.app.shanjiang.R.layout.activity_retail_product_action);
      sKeys.put("layout/activity_retail_share_0", com.app.shanjiang.R.layout.activity_retail_share);
      sKeys.put("layout/activity_retail_usr_info_0", com.app.shanjiang.R.layout.activity_retail_usr_info);
      sKeys.put("layout/activity_retail_withdraw_0", com.app.shanjiang.R.layout.activity_retail_withdraw);
      sKeys.put("layout/activity_select_product_list_0", com.app.shanjiang.R.layout.activity_select_product_list);
      sKeys.put("layout/activity_system_message_0", com.app.shanjiang.R.layout.activity_system_message);
      sKeys.put("layout/activity_trade_message_0", com.app.shanjiang.R.layout.activity_trade_message);
      sKeys.put("layout/activity_user_address_detail_0", com.app.shanjiang.R.layout.activity_user_address_detail);
      sKeys.put("layout/activity_withdraw_deposit_0", com.app.shanjiang.R.layout.activity_withdraw_deposit);
      sKeys.put("layout/dialog_common_pop_0", com.app.shanjiang.R.layout.dialog_common_pop);
      sKeys.put("layout/dialog_hg_0", com.app.shanjiang.R.layout.dialog_hg);
      sKeys.put("layout/dialog_hg_again_0", com.app.shanjiang.R.layout.dialog_hg_again);
      sKeys.put("layout/dialog_newclient_boots_0", com.app.shanjiang.R.layout.dialog_newclient_boots);
      sKeys.put("layout/dialog_pay_success_layout_0", com.app.shanjiang.R.layout.dialog_pay_success_layout);
      sKeys.put("layout/dialog_pay_way_0", com.app.shanjiang.R.layout.dialog_pay_way);
      sKeys.put("layout/dialog_renewals_0", com.app.shanjiang.R.layout.dialog_renewals);
      sKeys.put("layout/dialog_retail_pop_0", com.app.shanjiang.R.layout.dialog_retail_pop);
      sKeys.put("layout/dialog_retail_pop_dialog_0", com.app.shanjiang.R.layout.dialog_retail_pop_dialog);
      sKeys.put("layout/dialog_retail_pop_input_0", com.app.shanjiang.R.layout.dialog_retail_pop_input);
      // The tags of the two array-built layouts are listed like all the others, so getLayoutId
      // resolves them no matter which getDataBinder overload later builds the binding.
      sKeys.put("layout/empty_list_view_0", com.app.shanjiang.R.layout.empty_list_view);
      sKeys.put("layout/empty_msg_view_0", com.app.shanjiang.R.layout.empty_msg_view);
      sKeys.put("layout/floating_action_0", com.app.shanjiang.R.layout.floating_action);
      sKeys.put("layout/fragment_bask_single_0", com.app.shanjiang.R.layout.fragment_bask_single);
      sKeys.put("layout/fragment_compe_products_0", com.app.shanjiang.R.layout.fragment_compe_products);
      sKeys.put("layout/fragment_compensate_message_0", com.app.shanjiang.R.layout.fragment_compensate_message);
      sKeys.put("layout/fragment_fashion_fav_0", com.app.shanjiang.R.layout.fragment_fashion_fav);
      sKeys.put("layout/fragment_fashion_shop_0", com.app.shanjiang.R.layout.fragment_fashion_shop);
      sKeys.put("layout/fragment_favorite_goods_0", com.app.shanjiang.R.layout.fragment_favorite_goods);
      sKeys.put("layout/fragment_logistics_0", com.app.shanjiang.R.layout.fragment_logistics);
      sKeys.put("layout/fragment_mall_classify_0", com.app.shanjiang.R.layout.fragment_mall_classify);
      sKeys.put("layout/fragment_order_list_0", com.app.shanjiang.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_password_login_0", com.app.shanjiang.R.layout.fragment_password_login);
      sKeys.put("layout/fragment_product_list_0", com.app.shanjiang.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_retail_order_list_0", com.app.shanjiang.R.layout.fragment_retail_order_list);
      sKeys.put("layout/fragment_return_goods_0", com.app.shanjiang.R.layout.fragment_return_goods);
      sKeys.put("layout/fragment_sale_top_0", com.app.shanjiang.R.layout.fragment_sale_top);
      sKeys.put("layout/fragment_session_list_0", com.app.shanjiang.R.layout.fragment_session_list);
      sKeys.put("layout/fragment_sms_login_0", com.app.shanjiang.R.layout.fragment_sms_login);
      sKeys.put("layout/goods_item_0", com.app.shanjiang.R.layout.goods_item);
      sKeys.put("layout/head_history_search_0", com.app.shanjiang.R.layout.head_history_search);
      sKeys.put("layout/head_retail_view_0", com.app.shanjiang.R.layout.head_retail_view);
      sKeys.put("layout/home_type_item_0", com.app.shanjiang.R.layout.home_type_item);
      sKeys.put("layout/home_type_item1_0", com.app.shanjiang.R.layout.home_type_item1);
      sKeys.put("layout/home_type_item2_0", com.app.shanjiang.R.layout.home_type_item2);
      sKeys.put("layout/home_type_item3_0", com.app.shanjiang.R.layout.home_type_item3);
      sKeys.put("layout/home_type_item4_0", com.app.shanjiang.R.layout.home_type_item4);
      sKeys.put("layout/home_type_item5_0", com.app.shanjiang.R.layout.home_type_item5);
      sKeys.put("layout/home_type_item6_0", com.app.shanjiang.R.layout.home_type_item6);
      sKeys.put("layout/include_item_retail_product_0", com.app.shanjiang.R.layout.include_item_retail_product);
      sKeys.put("layout/include_retail_share_shop_card_0", com.app.shanjiang.R.layout.include_retail_share_shop_card);
      sKeys.put("layout/item_brand_fav_0", com.app.shanjiang.R.layout.item_brand_fav);
      sKeys.put("layout/item_brand_goods_filter_0", com.app.shanjiang.R.layout.item_brand_goods_filter);
      sKeys.put("layout/item_brand_snece_0", com.app.shanjiang.R.layout.item_brand_snece);
      sKeys.put("layout/item_brand_style_0", com.app.shanjiang.R.layout.item_brand_style);
      sKeys.put("layout/item_cat_type_0", com.app.shanjiang.R.layout.item_cat_type);
      sKeys.put("layout/item_cat_type_center_0", com.app.shanjiang.R.layout.item_cat_type_center);
      sKeys.put("layout/item_cat_type_left_0", com.app.shanjiang.R.layout.item_cat_type_left);
      sKeys.put("layout/item_cat_type_right_0", com.app.shanjiang.R.layout.item_cat_type_right);
      sKeys.put("layout/item_compensate_message_0", com.app.shanjiang.R.layout.item_compensate_message);
      sKeys.put("layout/item_empty_brand_0", com.app.shanjiang.R.layout.item_empty_brand);
      sKeys.put("layout/item_fashion_banner_0", com.app.shanjiang.R.layout.item_fashion_banner);
      sKeys.put("layout/item_fashion_brand_list_0", com.app.shanjiang.R.layout.item_fashion_brand_list);
      sKeys.put("layout/item_fashion_brand_style_0", com.app.shanjiang.R.layout.item_fashion_brand_style);
      sKeys.put("layout/item_fav_empty_0", com.app.shanjiang.R.layout.item_fav_empty);
      sKeys.put("layout/item_favorite_goods_0", com.app.shanjiang.R.layout.item_favorite_goods);
      sKeys.put("layout/item_favorite_title_0", com.app.shanjiang.R.layout.item_favorite_title);
      sKeys.put("layout/item_good_friend_assistance_team_0", com.app.shanjiang.R.layout.item_good_friend_assistance_team);
      sKeys.put("layout/item_goods_info_0", com.app.shanjiang.R.layout.item_goods_info);
      sKeys.put("layout/item_goods_sale_top_0", com.app.shanjiang.R.layout.item_goods_sale_top);
      sKeys.put("layout/item_goods_sort_0", com.app.shanjiang.R.layout.item_goods_sort);
      sKeys.put("layout/item_hot_brand_0", com.app.shanjiang.R.layout.item_hot_brand);
      sKeys.put("layout/item_keyword_0", com.app.shanjiang.R.layout.item_keyword);
      sKeys.put("layout/item_logistics_0", com.app.shanjiang.R.layout.item_logistics);
      sKeys.put("layout/item_member_label_0", com.app.shanjiang.R.layout.item_member_label);
      sKeys.put("layout/item_member_payment_0", com.app.shanjiang.R.layout.item_member_payment);
      sKeys.put("layout/item_member_type_0", com.app.shanjiang.R.layout.item_member_type);
      sKeys.put("layout/item_more_brand_0", com.app.shanjiang.R.layout.item_more_brand);
      sKeys.put("layout/item_order_goods_view_0", com.app.shanjiang.R.layout.item_order_goods_view);
      sKeys.put("layout/item_order_view_0", com.app.shanjiang.R.layout.item_order_view);
      sKeys.put("layout/item_problem_order_0", com.app.shanjiang.R.layout.item_problem_order);
      sKeys.put("layout/item_problem_order_goods_view_0", com.app.shanjiang.R.layout.item_problem_order_goods_view);
      sKeys.put("layout/item_retail_action_0", com.app.shanjiang.R.layout.item_retail_action);
      sKeys.put("layout/item_retail_invalid_0", com.app.shanjiang.R.layout.item_retail_invalid);
      sKeys.put("layout/item_retail_order_0", com.app.shanjiang.R.layout.item_retail_order);
      sKeys.put("layout/item_retail_order_product_0", com.app.shanjiang.R.layout.item_retail_order_product);
      // The key and the resource name both keep the underscore before the 2, matching the tag that
      // the case for id 112 checks.
      sKeys.put("layout/item_retail_product_2_0", com.app.shanjiang.R.layout.item_retail_product_2);
      sKeys.put("layout/item_retail_select_product_view_0", com.app.shanjiang.R.layout.item_retail_select_product_view);
      sKeys.put("layout/item_retail_share_vp_0", com.app.shanjiang.R.layout.item_retail_share_vp);
      sKeys.put("layout/item_return_goods_message_0", com.app.shanjiang.R.layout.item_return_goods_message);
      sKeys.put("layout/item_rv_bask_single_0", com.app.shanjiang.R.layout.item_rv_bask_single);
      sKeys.put("layout/item_rv_message_type_0", com.app.shanjiang.R.layout.item_rv_message_type);
      sKeys.put("layout/item_rv_pick_goods_0", com.app.shanjiang.R.layout.item_rv_pick_goods);
      sKeys.put("layout/item_rv_session_list_0", com.app.shanjiang.R.layout.item_rv_session_list);
      sKeys.put("layout/item_select_order_goods_view_0", com.app.shanjiang.R.layout.item_select_order_goods_view);
      sKeys.put("layout/item_share_wxminiprogram_0", com.app.shanjiang.R.layout.item_share_wxminiprogram);
      sKeys.put("layout/item_spec_brandicon_0", com.app.shanjiang.R.layout.item_spec_brandicon);
      sKeys.put("layout/item_special_empty_goods_0", com.app.shanjiang.R.layout.item_special_empty_goods);
      sKeys.put("layout/item_sys_msg_info_0", com.app.shanjiang.R.layout.item_sys_msg_info);
      sKeys.put("layout/item_system_msg_0", com.app.shanjiang.R.layout.item_system_msg);
      sKeys.put("layout/item_temp_member_payment_0", com.app.shanjiang.R.layout.item_temp_member_payment);
      sKeys.put("layout/item_templates_brand_0", com.app.shanjiang.R.layout.item_templates_brand);
      sKeys.put("layout/item_type_title_0", com.app.shanjiang.R.layout.item_type_title);
      sKeys.put("layout/item_withdraw_deposit_0", com.app.shanjiang.R.layout.item_withdraw_deposit);
      sKeys.put("layout/keyword_goods_special_0", com.app.shanjiang.R.layout.keyword_goods_special);
      sKeys.put("layout/layout_share_new_withdraw_deposit_0", com.app.shanjiang.R.layout.layout_share_new_withdraw_deposit);
      sKeys.put("layout/layout_share_withdraw_deposit_0", com.app.shanjiang.R.layout.layout_share_withdraw_deposit);
      sKeys.put("layout/mall_floating_action_0", com.app.shanjiang.R.layout.mall_floating_action);
      sKeys.put("layout/mall_type_title_0", com.app.shanjiang.R.layout.mall_type_title);
      sKeys.put("layout/member_payment_pupwindow_0", com.app.shanjiang.R.layout.member_payment_pupwindow);
      sKeys.put("layout/order_empty_view_0", com.app.shanjiang.R.layout.order_empty_view);
      sKeys.put("layout/order_empty_view_feedback_0", com.app.shanjiang.R.layout.order_empty_view_feedback);
      sKeys.put("layout/order_footer_0", com.app.shanjiang.R.layout.order_footer);
      sKeys.put("layout/pay_success_withdraw_deposit_layout_0", com.app.shanjiang.R.layout.pay_success_withdraw_deposit_layout);
      sKeys.put("layout/pop_common_filter_0", com.app.shanjiang.R.layout.pop_common_filter);
      sKeys.put("layout/recom_good_item_0", com.app.shanjiang.R.layout.recom_good_item);
      sKeys.put("layout/remark_view_0", com.app.shanjiang.R.layout.remark_view);
      sKeys.put("layout/retail_order_empty_view_0", com.app.shanjiang.R.layout.retail_order_empty_view);
      sKeys.put("layout/retail_select_product_empty_view_0", com.app.shanjiang.R.layout.retail_select_product_empty_view);
      sKeys.put("layout/sp_gv_index_layout_0", com.app.shanjiang.R.layout.sp_gv_index_layout);
      sKeys.put("layout/special_recommed_goods_0", com.app.shanjiang.R.layout.special_recommed_goods);
      sKeys.put("layout/title_bar_0", com.app.shanjiang.R.layout.title_bar);
      // The last of the 148 entries. The count matches INTERNAL_LAYOUT_ID_LOOKUP, so every layout
      // that getDataBinder can bind also resolves here from its tag.
      sKeys.put("layout/withdraw_deposit_detail_layout_0", com.app.shanjiang.R.layout.withdraw_deposit_detail_layout);
    }
  }
}

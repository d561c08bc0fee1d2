/*
 * Builds a share screen for either a set of retail products or a single shop, chosen from the
 * launching intent. In product mode each product becomes a ShareProductBean card in list, paired
 * with a code image string read from WeChatDBUtils or fetched from the server, and the cards fill
 * a pager. In shop mode the shop card shows a Base64-decoded code. save writes cards to the
 * gallery, and the share methods send either a bitmap of the shop card through one ShareSDK
 * platform or rendered product card files through OnekeyShare. Rendered share files are tracked in
 * map until deleteTemp removes them, and each finish path first reports a join point to
 * PageAspect.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailShareBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.View2ImageUtils;
import com.app.shanjiang.retail.adapter.RetailPaperAdapter;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.model.ShareProductBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.retail.sqliteUtils.DBVo;
import com.app.shanjiang.retail.sqliteUtils.WeChatDBUtils;
import com.app.shanjiang.retail.utils.RotationPageTransformer;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.loopj.android.http.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RetailShareViewModel extends BaseViewModel<ActivityRetailShareBinding> {

  private static final String TAG = "UserRetailShareActivity";
  /**
   * In shop mode this holds the shop; initView clears it whenever product data exists, so every
   * save and share method tests it to pick shop mode or product mode.
   */
  private RetailShopInfoBean.DataBean shop;
  private ArrayList<RetailProductBean.DataBean.ListBean> data;
  /**
   * Cards backing the pager adapter; entries found locally are added at once, while fetched ones
   * are appended when the server response arrives.
   */
  private ArrayList<ShareProductBean> list = new ArrayList<>();
  private RetailPaperAdapter paperAdapter;
  /**
   * Maps a page index to the absolute path of the file that createImage rendered for that card.
   */
  private Map<Integer, String> map = new HashMap<>();
  private boolean isSave = false;
  private AppCompatActivity mActivity;

  public RetailShareViewModel(ActivityRetailShareBinding binding, AppCompatActivity mActivity, Intent intent) {
    super(binding);
    this.mActivity = mActivity;
    // getParams must run first, because initView decides the mode from the data and shop fields it
    // fills in.
    getParams(intent);
    initView();
  }

  private void getParams(Intent intent) {
    if (intent != null) {
      data = intent.getParcelableArrayListExtra("data");
      shop = (RetailShopInfoBean.DataBean) intent.getSerializableExtra("shop");
      RetailProductBean.DataBean.ListBean product = (RetailProductBean.DataBean.ListBean) intent.getParcelableExtra("product");
      // With no product list no card is queued here; the single product extra below can still
      // supply one.
      if (null == data || data.size() <= 0) {

      } else {
        for (RetailProductBean.DataBean.ListBean bean : data) {

          // The code is looked up by goods id; when none is stored locally, the card is added
          // later by the server response rather than here.
          String imageStr = WeChatDBUtils.getCode(bean.getGoodsId());
          if(TextUtils.isEmpty(imageStr)) {
            getImageStr(MainApp.getAppInstance().getShop_id(),bean);
          } else {
            list.add(new ShareProductBean(bean, imageStr));
          }
        }
      }
      // A single product extra replaces data with a one-item list. Its card is added with whatever
      // code is stored locally, empty or not, and no server fetch is made.
      if (product != null) {
        data = new ArrayList<>();
        data.add(product);
        String imageStr = WeChatDBUtils.getCode(product.getGoodsId());
        list.add(new ShareProductBean(product, imageStr));
      }

    } else {
      // Without an intent there is nothing to show, so the join point is reported to PageAspect
      // and the screen closes.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, mActivity);

      PageAspect.aspectOf().onfinishJoinPoint(joinPoint);
      mActivity.finish();
    }
  }

  /**
   * Fetches the code for one product. On result "1" it stores the code under the goods id so later
   * opens find it locally, then adds the card. Any other result adds no card.
   */
  private void getImageStr(String shopId, RetailProductBean.DataBean.ListBean bean) {
    Map<String, String> map = new HashMap<>();
    map.put("shopId",shopId);
    map.put("goodsId",bean.getGoodsId());
    RxHttpUtils.createApi(ApiService.class).getWxVerCode(map).compose(CommonTransformer.switchSchedulers())
            .subscribe(new CommonObserver( mActivity){
              @Override
              protected void onSuccess(Object value) {
                handleWeChatCode((WeChatCodeBean) value);
              }

              protected void handleWeChatCode(WeChatCodeBean value) {
                if("1".equals(value.getResult())){
                  WeChatDBUtils.insert(new DBVo(bean.getGoodsId(),value.getData().getImageData()));
                  list.add(new ShareProductBean(bean, value.getData().getImageData()));
                  // Only product mode creates paperAdapter, in initViewPaper; since the adapter
                  // wraps list, notifying it shows the appended card.
                  if(paperAdapter != null) {
                    paperAdapter.notifyDataSetChanged();
                  }
                }
              }

            });
  }


  private void initView() {
    if (null != data && data.size() > 0) {
      // Clearing shop makes product mode win when both extras are present, and later methods rely
      // on shop being null here.
      shop = null;
      initViewPaper();
    } else if (shop != null && shop.getShopId() != null) {
      binding.viewpager.setVisibility(View.GONE);
      binding.cvShop.setVisibility(View.VISIBLE);
      binding.setBean(shop);
      // Shop codes are stored under "shopId" followed by the id, so shop id 12 uses the key
      // shopId12, which keeps them apart from goods ids.
      String imageStr = WeChatDBUtils.getCode("shopId" +shop.getShopId());

      byte[] bytes = Base64.decode(imageStr, Base64.DEFAULT);

      Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

      binding.ivCode.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
      // Applies the bound shop at once, so the card is filled before the loading view is cleared.
      binding.executePendingBindings();
      binding.loading.loadingCompleted();
    } else {
      // Neither products nor a shop with an id are present, so the join point is reported and the
      // screen closes.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, mActivity);

      PageAspect.aspectOf().onfinishJoinPoint(joinPoint);
      mActivity.finish();
    }

  }

  private void initViewPaper() {
    // With two or more product cards the moments button is hidden; with exactly one it is shown.
    if (data.size() > 1)
      binding.btnMoment.setVisibility(View.GONE);
    else
      binding.btnMoment.setVisibility(View.VISIBLE);
    paperAdapter = new RetailPaperAdapter(list, mActivity);
    binding.viewpager.setVisibility(View.VISIBLE);
    binding.viewpager.setAdapter(paperAdapter);
    binding.viewpager.setPageMargin(20);
    binding.viewpager.setPageTransformer(true, new RotationPageTransformer());
    // The limit covers every product card, so all pages stay attached. save and
    // createImage read the cards as attached children through getChildAt.
    binding.viewpager.setOffscreenPageLimit(Math.max(9, data.size()));
    binding.loading.loadingCompleted();

  }

  /**
   * Reports the join point to PageAspect before finishing, like the other exit paths.
   */
  public void closeShare() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, mActivity);

    PageAspect.aspectOf().onfinishJoinPoint(joinPoint);
    mActivity.finish();
  }

  /**
   * Shop mode saves the shop card. Product mode saves every card and sets isSave.
   */
  public void save() {
    if (shop != null) {
      Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.cvShop);
      File img = View2ImageUtils.saveBitmap2Gallery(bitmap, shop.getShopName());
      // Registers the bitmap in the MediaStore, and the broadcast asks the media scanner to index
      // the saved file so the gallery shows it.
      MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, img.toString(), null);
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      Uri uri = Uri.fromFile(img);
      intent.setData(uri);
      mActivity.sendBroadcast(intent);
    } else {
      int count = paperAdapter.getCount();
      for (int i = 0; i < count; i++) {
        // The card for page i is taken from the pager's i-th attached child, and its cl_content
        // view is rendered.
        View rlContent = binding.viewpager.getChildAt(i).findViewById(R.id.cl_content);
        Bitmap bitmap = View2ImageUtils.view2Bitmap(rlContent);
        // Each product file is named by the current time in milliseconds.
        File img = View2ImageUtils.saveBitmap2Gallery(bitmap, System.currentTimeMillis() + "");
        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, img.toString(), null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(img);
        intent.setData(uri);
        mActivity.sendBroadcast(intent);
      }
      isSave = true;
    }

    ToastUtils.showToast("保存至手机相册");
  }

  /**
   * Renders to a file each card that map does not hold yet. Later shares reuse the paths already in
   * map, which is keyed by page index.
   */
  private void createImage() {
    // Rendering resumes at map.size(). With 3 cards and 1 already in map, pages 1 and 2 are
    // rendered and added; a later share with no new cards renders nothing.
    if (map.size() < paperAdapter.getCount()) {
      int count = paperAdapter.getCount();
      for (int i = map.size(); i < count; i++) {
        View rlContent = binding.viewpager.getChildAt(i).findViewById(R.id.cl_content);
        Bitmap bitmap = View2ImageUtils.view2Bitmap(rlContent);
        File img = View2ImageUtils.saveBitmap2Gallery(bitmap, System.currentTimeMillis() + "");
        map.put(i, img.getAbsolutePath());
      }
    }

  }

  public void wechat() {
    if (shop != null) {
      Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.cvShop);
      share4shop(bitmap, Wechat.NAME);
    } else {
      share4product(Wechat.NAME);
    }
  }

  private void share4shop(Bitmap bitmap, String wechatName) {
    HashMap<String, Object> hashMap = new HashMap<String, Object>();
    // BypassApproval is true for WeChat, Moments and QQ and false otherwise, which among the
    // callers means only Weibo.
    if (wechatName.equals(Wechat.NAME) || wechatName.equals(WechatMoments.NAME) || wechatName.equals(QQ.NAME))
      hashMap.put("BypassApproval", true);
    else
      hashMap.put("BypassApproval", false);
    hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
    hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
    ShareSDK.setPlatformDevInfo(wechatName, hashMap);
    Platform platform = ShareSDK.getPlatform(wechatName);
    platform.setPlatformActionListener(platformActionListener);
    Platform.ShareParams sp = new Platform.ShareParams();
    // The shop card goes to the platform as an in-memory bitmap, so shop mode writes no file and
    // leaves map untouched.
    sp.setImageData(bitmap);
    platform.share(sp);

  }

  public void moment() {
    if (shop != null) {
      Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.cvShop);
      share4shop(bitmap, WechatMoments.NAME);
    } else {
      share4product(WechatMoments.NAME);
    }
  }

  public void qq() {
    if (shop != null) {
      Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.cvShop);
      share4shop(bitmap, QQ.NAME);
    } else {
      share4product(QQ.NAME);
    }
  }

  public void weibo() {
    if (shop != null) {
      Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.cvShop);
      share4shop(bitmap, SinaWeibo.NAME);
    } else {
      share4product(SinaWeibo.NAME);
    }
  }

  private void share4product(String wechatName) {
    // Product shares send file paths, so every card must be rendered into map first.
    createImage();
    HashMap<String, Object> hashMap = new HashMap<String, Object>();
    // All four callers pass one of these names, so for them BypassApproval is always true here.
    if (wechatName.equals(Wechat.NAME) || wechatName.equals(WechatMoments.NAME) || wechatName.equals(QQ.NAME) || wechatName.equals(SinaWeibo.NAME))
      hashMap.put("BypassApproval", true);
    else
      hashMap.put("BypassApproval", false);
    hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
    hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
    ShareSDK.setPlatformDevInfo(wechatName, hashMap);
    // The image array holds every path in map, so all cards rendered so far are shared together.
    String[] f = new String[map.values().size()];
    map.values().toArray(f);
    OnekeyShare oks = new OnekeyShare();
    oks.setCallback(platformActionListener);
    oks.setImageArray(f);
    // Weibo also gets a single-space text; the other platforms get no text.
    if (SinaWeibo.NAME.equals(wechatName)) {
      oks.setText(" ");
    }
    oks.setPlatform(wechatName);
    oks.show(mActivity);
  }

  /**
   * Removes the files rendered for sharing.
   */
  public void deleteTemp() {
    if (map.size() > 0) {
      Collection<String> values = map.values();
      for (String webUrl : values) {
        File file = new File(webUrl);
        // Regular files are deleted directly, and other existing paths also get a delete attempt;
        // map itself is not cleared.
        if (file.isFile()) {
          file.delete();
          continue;
        }
        if (file.exists()) {
          file.delete();
        }
      }
    }
  }

  /**
   * Shared by both share paths; every outcome shows a toast.
   */
  PlatformActionListener platformActionListener = new PlatformActionListener() {

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
      // The error is classified by the throwable's simple class name. A missing WeChat client gets
      // its own message, anything else gets the generic failure message, and both are logged.
      String clazz = arg2.getClass().getSimpleName();
      if ("WechatClientNotExistException".equals(clazz)) {
        ToastUtils.showToast(R.string.retail_toast_share_no_wechat);
      } else {
        ToastUtils.showToast(R.string.retail_toast_share_fail);
      }
      Log.e(TAG, "onError: " + arg2.getMessage());
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
      ToastUtils.showToast(R.string.retail_toast_share_success);
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
      ToastUtils.showToast(R.string.retail_toast_share_quit);
    }
  };

  // 下面代码是为了切面而写的。
  static {
    ajc$preClinit();
  }

  /**
   * These static join point parts serve the finish paths one each: 0 for getParams, 1 for initView
   * and 2 for closeShare. ajc$preClinit fills them when the class loads, before any constructor
   * can use them.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

  private static void ajc$preClinit() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RetailShareViewModel.java", RetailShareViewModel.class);
    ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "android.support.v7.app.AppCompatActivity", "", "", "", "void"), 81);
    ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "android.support.v7.app.AppCompatActivity", "", "", "", "void"), 115);
    ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "android.support.v7.app.AppCompatActivity", "", "", "", "void"), 151);
  }
}

/*
 * Hosts a promotion web page in a CustomWebView under a toolbar with back, close, home and
 * share-or-refresh buttons. onCreate reads the title, the URL and optional serialized share data
 * from the launching Intent, wires the buttons, and calls updateView. updateView adds WebViewUtils
 * parameters to the URL, then either loads it or shows a no-network image and logs the failure.
 * The web view calls back into setWebViewTitle and setHideClose as pages change. onActivityResult
 * finishes web file uploads from the pending callback, camera Uri and image path held by MainApp,
 * and onDestroy tears the web view down after a delay.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.WebViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class PromotionDetailActivity extends SwipeBackBaseActivity implements CustomWebView.HideCloseListener, CustomWebView.TitleOnListener {

    private static final String TAG = "PromotionDetailActivity";
    private CustomWebView webview;
    String goods_id, share_content, content, title, activeUrl;
    Context context;
    Dialog shareDialog;
    int item_type;
    private boolean mIsAddParametes;
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;

    /**
     * Pending web file-chooser callback, re-read from MainApp in onActivityResult; each path there
     * calls it and then clears it so the page is not answered twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    Uri cameraUri;
    String imagePaths;
    private ImageView ivClose;
    private ImageView goHome;
    private DataSpeciallist mDataSp;
    private DataGoods mDataGs;
    String strTitle = "";

    private ShareDialog.ShareSource mShareSource;

    String compressPath = "";

    /**
     * Only the title and URL extras are set here, so a page started this way has no share data.
     * Since "WebviewActivity_isShare" is absent and defaults to 0, it also gets the refresh button
     * rather than share.
     */
    public static void start(Context context, String activeUrl, String title) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra("PromotionDetailActivity_title", title);
        intent.putExtra("PromotionDetailActivity_activeUrl", activeUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_promotion_view);
        context = this;

        ivClose = findViewById(R.id.btn_close);
        goHome = findViewById(R.id.btn_go_home);
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().goHome();
            }
        });

        // Back steps through the web history first, and only hides the keyboard and closes the
        // screen once there is nothing left to go back to.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack())
                    goBack();
                else {
                    MainApp.getAppInstance().closeInput(PromotionDetailActivity.this);
                    finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().closeInput(PromotionDetailActivity.this);
                finish();
            }
        });

        this.webview = findViewById(R.id.gs_webview);
        this.webview.setOnWebtitle(this);
        this.webview.setHideClose(this);
        MainApp.getAppInstance().setWebViewSetting(webview, true);


        strTitle = getIntent().getStringExtra("PromotionDetailActivity_title");
        activeUrl = getIntent().getStringExtra("PromotionDetailActivity_activeUrl");
        // The flag counts as set only for the int value 1; any other value, or a missing extra,
        // selects the refresh branch.
        boolean isShare = getIntent().getIntExtra("WebviewActivity_isShare", 0) == 1;
        if (isShare) {
            findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareDialog(context, false, 0, null, mDataGs, mDataSp, 0, null);
                }
            });
        } else {
            // In this branch the same button stays visible but is restyled as a refresh control.
            findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_share).setBackgroundResource(R.drawable.refresh);
            findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String network = DeviceHelper.getInstance(PromotionDetailActivity.this).getNetworkState();
                    if (!"-1".equals(network)) {
                        // Refresh reloads the raw activeUrl, not the URL with parameters that
                        // updateView built.
                        webview.loadUrl(activeUrl);
                        findViewById(R.id.iv_not_net).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // These extras are optional and stay null when absent; a null mDataSp makes
        // setWebViewTitle use the page's own title.
        mShareSource = (ShareDialog.ShareSource) getIntent().getSerializableExtra("share_source");

        mDataSp = (DataSpeciallist) getIntent().getSerializableExtra("dataSp");
        mDataGs = (DataGoods) getIntent().getSerializableExtra("dataGs");
        // An empty picture string still goes through the image loader in updateView, since only
        // null skips it.
        updateView("", activeUrl);

        // Schedules 39 keyboard-hide calls in 10 ms steps, from 10 ms up to 390 ms after creation,
        // which repeatedly hides any soft keyboard while the page starts up.
        for (int i = 1; i < 40; i++) {
            webview.postDelayed(new Runnable() {

                @Override
                public void run() {
                    MainApp.getAppInstance().closeInput(PromotionDetailActivity.this);
                }
            }, i * 10);
        }
    }


    void updateView(String pic, String shopurl) {
        // Static pages get addStaticParameters and all others get addCommonParameters; exactly one
        // of the two is applied before loading.
        if (!WebViewUtils.isStaticWebPage(shopurl)) {
            shopurl = WebViewUtils.addCommonParameters(shopurl);
        } else {
            shopurl = WebViewUtils.addStaticParameters(shopurl);
        }
        // The network state string "-1" selects the offline path: the page is not loaded, the
        // no-network image is shown, and a log entry is saved with the URL plus its parameters as
        // its data.
        String network = DeviceHelper.getInstance(this).getNetworkState();
        if (!"-1".equals(network)) {
            webview.loadUrl(shopurl);
            findViewById(R.id.iv_not_net).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
            LogInfo logInfo = new LogInfo();
            logInfo.setAppVer(MainApp.getVersion());
            logInfo.setLogType("3");
            logInfo.setLogLevel("2");
            logInfo.setOs("android");
            logInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
            logInfo.setData(shopurl);
            logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
            logInfo.setMsg("wv_error");
            logInfo.setUid(MainApp.getAppInstance().getUser_id());
            logInfo.setNetType(DeviceHelper.getInstance(PromotionDetailActivity.this).getNetworkState());
            LogReportAPI.saveLogicLogInfo(logInfo);
        }


        // Message 200 sets the title to mDataSp.spTitle when share data exists; it is sent whether
        // or not the page loaded.
        shareHandler.sendEmptyMessage(200);

        // A null picture stops here, so the header image is only loaded for a non-null picture.
        if (pic == null)
            return;

        APIManager.loadImage(this, pic, new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
                showBitmap((Bitmap) o, transition);
            }

            public void showBitmap(@NonNull Bitmap o, @Nullable Transition<? super Bitmap> transition) {

                ImageView bgStart = (ImageView) findViewById(R.id.imageView1);
                float bitmapW = o.getWidth();// 原图片的宽
                float bitmapH = o.getHeight();// 原图片的高

                // Scales the image to the screen width while keeping its aspect ratio; for
                // example, a 540x300 bitmap on a 1080-pixel-wide screen gives scale 2.0 and a
                // height of 600.
                float scale = (float) MainApp.getAppInstance().getScreenWidth() / bitmapW;

                float newHeight = bitmapH * scale;
                ViewGroup.LayoutParams para;
                para = bgStart.getLayoutParams();
                // The height is cast to int, dropping any fraction, so 600.7 becomes 600.
                para.height = (int) newHeight;

                bgStart.setImageBitmap(o);
            }

        });
    }


    /**
     * The handler is created as a field while the activity is built on the main thread, so it uses
     * the main looper and handleMessage can touch views; only what 200 is handled and all other
     * messages are ignored.
     */
    Handler shareHandler = new Handler() {

        @SuppressLint("HandlerLeak")
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 200) {
                if (mDataSp != null) {
                    TextView title = (TextView) findViewById(R.id.tv_title);
                    title.setText(mDataSp.spTitle);
                }
            }
        }

        ;
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 with RESULT_OK marks the web view as logged in; the upload handling
        // below still runs for the same result.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (this.webview != null) {
                this.webview.setLoginStatus(true);
            }
        }
        try {
            // The callback, camera Uri and image path come from MainApp, not from this activity's
            // fields, so they must be stored there before the chooser or camera returns.
            mUploadMessage = MainApp.getAppInstance().getmUploadMessage();
            cameraUri = MainApp.getAppInstance().getCameraUri();
            imagePaths = MainApp.getAppInstance().getImagePath();
            if (resultCode == RESULT_OK) {
                if (mUploadMessage == null) {
                    return;
                }
                Uri uri = null;
                // For the camera, the photo file is registered with the gallery and the stored
                // cameraUri is returned. For the picker, the chosen item is resolved to a content
                // Uri, which may be null. Any other request code delivers a null Uri.
                if (requestCode == REQ_CAMERA) {
                    afterOpenCamera(imagePaths);
                    uri = cameraUri;
                } else if (requestCode == REQ_CHOOSE) {
                    uri = afterChosePic(data);
                    System.gc();
                }
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
            } else {
                // A cancelled or failed result answers the callback with null, which releases the
                // page's file input.
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        } catch (Exception e) {
            // Any exception during resolution also answers with null, after checking that the
            // callback has not already been cleared.
            Logger.e(e.toString());
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        // Inserts a MediaStore row pointing at the file path, always tagged as JPEG.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void afterOpenCamera(String imagePath) {

        // An empty or null path means no camera file was recorded, so nothing is added to the
        // gallery.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        File file = new File(imagePath);
        addImageGallery(file);
    }

    private Uri afterChosePic(Intent data) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Any failure of the query, including one caused by a null data Intent, ends with a
            // null Uri.
            cursor = managedQuery(data.getData(), filePathColumn, null, null, null);

        } catch (Exception e) {
            return null;
        }
        if (cursor == null)
            return null;
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read; the cursor comes from managedQuery, so the activity manages
        // it and it is not closed here.
        cursor.moveToFirst();
        String picturePath = cursor.getString(columnIndex);

        // Only paths ending in .png, .PNG, .jpg or .JPG pass; for example, "photo.jpeg" or
        // "photo.Png" shows the unsupported-format toast and returns null.
        if (picturePath == null || !(picturePath.endsWith(".png") || picturePath.endsWith(".PNG")
                || picturePath.endsWith(".jpg") || picturePath.endsWith(".JPG"))) {
            Toast.makeText(this, getString(R.string.pic_from_support), Toast.LENGTH_SHORT).show();
            return null;
        }
        File file = new File(picturePath);
        return getImageContentUri(context, file);

    }

    /**
     * Returns the existing MediaStore Uri for a file path. When no row matches, it inserts a new
     * row if the file exists and returns null if it does not. The finally block closes the cursor
     * in every case.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (imageFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 回退  
        if (this.webview != null && this.webview.canGoBack()) {
            goBack();
        } else {
            // With no web history left, the screen closes through the swipe-back base class.
            this.scrollToFinishActivity();
        }
    }

    private void goBack() {
        webview.goBack();
        // After stepping back in the web history, the base class's requestActionPage is called.
        super.requestActionPage();
    }

    /**
     * With share data present, a non-empty launch title takes precedence over the page title;
     * without share data, the page title is always shown.
     */
    @Override
    public void setWebViewTitle(String title) {
        if (mDataSp == null) {
            TextView txt = (TextView) findViewById(R.id.tv_title);
            txt.setText(title);
        } else {
            if (Util.isEmpty(strTitle)) {
                TextView txt = (TextView) findViewById(R.id.tv_title);
                txt.setText(title);
            } else {
                TextView txt = (TextView) findViewById(R.id.tv_title);
                txt.setText(strTitle);
            }
        }
    }

    /**
     * Hides the soft keyboard only when a focused view with a window token exists; otherwise it
     * does nothing.
     */
    void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputManger = imm;
        View curView = getCurrentFocus();
        if (inputManger != null && curView != null) {
            IBinder token = curView.getWindowToken();
            if (token != null) {
                inputManger.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public void setHideClose(boolean isHide) {
        // A true flag shows the close button, hides home and turns off the swipe-back gesture;
        // false does the reverse and turns the gesture back on.
        if (isHide) {
            ivClose.setVisibility(View.VISIBLE);
            goHome.setVisibility(View.GONE);
            getSwipeBackLayout().setEnableGesture(false);
        } else {
            ivClose.setVisibility(View.GONE);
            goHome.setVisibility(View.VISIBLE);
            getSwipeBackLayout().setEnableGesture(true);
        }
    }


    public ShareDialog.ShareSource getShareSource() {
        return mShareSource;
    }

    /**
     * Falls back to an empty string when the web view is absent.
     */
    @Override
    public String getCurrentPageCode() {
        if (webview != null) {
            return webview.getWebCurrentPageCode();
        } else {
            return "";
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        SystemUtils.checkH5OPPOWxPaySuccess(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen directly after hiding the keyboard, and the event is
        // still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)// 拦截返回键
        {
            MainApp.getAppInstance().closeInput(PromotionDetailActivity.this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EmptyUtil.isNotEmpty(webview)) {
            // Teardown is deferred by the zoom-controls timeout. The view is hidden at once; after
            // that delay, the timer thread removes the child views and posts destroy to the web
            // view's thread.
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            webview.getSettings().setBuiltInZoomControls(true);
            webview.setVisibility(View.GONE);
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        webview.removeAllViews();
                        webview.post(() -> destroyWebView());
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                    // Cancelling the timer after its single run ends its background thread.
                    timer.cancel();

                }

                private void destroyWebView() {
                    webview.destroy();
                }
            };
            timer.schedule(task, timeout);
        }
    }
}

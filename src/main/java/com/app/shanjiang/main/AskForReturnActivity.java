/*
 * Runs the return-request form: the user picks a quantity, chooses a reason from a server-loaded
 * spinner, writes an optional explanation and attaches up to three photos from the camera or a
 * gallery picker. Photo paths live in pathList, which is shared by the grid adapter, the picker
 * and camera results, and the compression step, while MainApp holds a matching photo count and a
 * "max reached" flag. On submit, commit() checks the fields the chosen reason requires and shows a
 * blocking dialog. It then compresses the images on a worker thread, which signals the main-thread
 * handler to send either the order or the retail multipart request. A successful response opens
 * the reject-detail page and closes this form.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ReturnPicGridAdapter2;
import com.app.shanjiang.adapter.SpinnerAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.CauseBean;
import com.app.shanjiang.model.RefundCauseBean;
import com.app.shanjiang.model.ReturnResponce;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.ui.ImgGridView;
import com.app.shanjiang.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity behind the return form; it is its own click listener and receives EasyPermissions
 * callbacks for the camera and storage permission flows.
 */
@SuppressLint("HandlerLeak")
public class AskForReturnActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = AskForReturnActivity.class.getSimpleName();
    /**
     * Both codes serve as runtime-permission request codes and as AppSettingsDialog request codes,
     * so returning from the settings screen lands in onActivityResult, which re-runs cameraTask or
     * storageTask.
     */
    private static final int RC_CAMERA = 0x2001;
    private static final int RC_STORAGE = 0x2002;
    /**
     * Request code for the camera capture intent; the gallery picker is started with the literal 0
     * instead, and onActivityResult tells the two apart by these values.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * The camera path asks for storage access as well as CAMERA because the shot is written to a
     * file this activity creates beforehand.
     */
    private static final String[] PERMISSIONS_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Context context;
    private ImageView returnPicBcIv, returnPicTpIv, returnNumDeleIV, returnNumAddIV;
    private EditText returnIntroduceET;
    private Button commitBtn;
    private TextView returnReasonTV, numText, returnNumTV, returnMoneyTV, returnMoneyTopTV;
    /**
     * Upper bound for the quantity, read from the "returnNum" extra; it stays 1 when the extra is
     * missing or empty.
     */
    private int topReturnNum = 1;
    private String returnTotalPriceStr;
    private ReturnPicGridAdapter2 adapter;
    /**
     * Unit refund price parsed from the "returnPrice" extra, left at 0 when absent; each displayed
     * amount is this times the current count.
     */
    private float returnPrice;
    /**
     * Null while the spinner shows its placeholder entry; commit() refuses to submit in that
     * state, and both submit methods read its cause code.
     */
    public CauseBean selectCause;
    private Spinner spinner;
    /**
     * 退货图片路径
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private String goodsId;
    private String specId;
    private String orderNo;
    private String explain;
    /**
     * Quantity captured by commit() and read by submit methods; the counter methods use same-named
     * locals and never write this field.
     */
    private int returnNum;

    private ImgGridView mGridView;
    /**
     * mCurrentPhotoPath is the file the camera app writes into; it is appended to pathList only
     * after a RESULT_OK capture.
     */
    private String localTempImgFileName, localTempImgDir, mCurrentPhotoPath;
    /**
     * Copy of the camera target path that survives activity recreation through
     * onSaveInstanceState.
     */
    private String photoPath;
    /**
     * Created on first use by showUploadDialog and reused; both response callbacks dismiss it if
     * it is showing.
     */
    private Dialog upDialog;

    /**
     * A non-empty shopId routes submission to submit4retail; otherwise submit is used.
     */
    private String shopId;
    private String detailNo;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the chosen photos and the pending camera file across recreation, for example while
        // the camera app is in front.
        outState.putStringArrayList("pathList", pathList);
        outState.putString("photoPath", photoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_return);
        context = this;
        initView();
        initListener();
        loadCause();
        initData();
        // The adapter was built in initView around the old empty list, so the restored list has to
        // be handed to it explicitly. The last camera target path is restored so that a photo taken
        // while the activity was recreated is added in onActivityResult. The photo count is resynced to match.
        if (savedInstanceState != null) {
            //获取返回时的照片
            pathList = savedInstanceState.getStringArrayList("pathList");
            photoPath = savedInstanceState.getString("photoPath");
            if (pathList != null) {
                if (!TextUtils.isEmpty(photoPath)) {
                    mCurrentPhotoPath = photoPath;
                }
                MainApp.getAppInstance().setPhotoNum(pathList.size());
                adapter.myNotifyDataSetChanged(pathList);
            }
        }
    }

    /**
     * Reads the intent extras into fields and sets the counter's starting state. Integer.parseInt
     * and Float.parseFloat throw NumberFormatException on non-numeric text.
     */
    private void initData() {
        String topRuturnNumStr = getIntent().getStringExtra("returnNum");
        if (!TextUtils.isEmpty(topRuturnNumStr))
            topReturnNum = Integer.parseInt(topRuturnNumStr);
        String returnPriceStr = getIntent().getStringExtra("returnPrice");
        returnTotalPriceStr = getIntent().getStringExtra("returnTotalPrice");
        if (!TextUtils.isEmpty(returnPriceStr))
            returnPrice = Float.parseFloat(returnPriceStr);
        orderNo = getIntent().getStringExtra("orderNo");
        goodsId = getIntent().getStringExtra("goodsId");
        specId = getIntent().getStringExtra("specId");
        shopId = getIntent().getStringExtra("shopId");
        detailNo=getIntent().getStringExtra("detailNo");

        // Local count starting at 1; with returnPrice 12.5 the concatenation yields "12.5" for
        // both money labels.
        int returnNum = 1;
        String returnPriceNormal = 1 * returnPrice + "";
        returnNumTV.setText(returnNum + "");
        setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), returnPriceNormal));
        returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), returnPriceNormal));
        //判断当前是否是最后一件商品退货
        if (returnNum >= topReturnNum) {
            returnNumAddIV.setBackgroundResource(R.drawable.return_add_unable);
            returnNumAddIV.setClickable(false);
        }
        //退货数量为1，减号不可点截
        returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_unable);
        returnNumDeleIV.setClickable(false);
    }

    private void initView() {
        returnPicBcIv = (ImageView) findViewById(R.id.return_pic_bc_iv);
        returnPicTpIv = (ImageView) findViewById(R.id.return_pic_iv0);
        spinner = (Spinner) findViewById(R.id.spinner);
        returnReasonTV = (TextView) findViewById(R.id.return_reason_tv);
        returnMoneyTV = (TextView) findViewById(R.id.return_money_tv);
        returnMoneyTopTV = (TextView) findViewById(R.id.return_money_tv2);
        returnNumDeleIV = (ImageView) findViewById(R.id.return_num_dele_iv);
        returnNumAddIV = (ImageView) findViewById(R.id.return_num_add_iv);
        returnNumTV = (TextView) findViewById(R.id.return_num_tv);
        numText = (TextView) findViewById(R.id.text_num);
        returnIntroduceET = (EditText) findViewById(R.id.return_introduce_et);
        commitBtn = (Button) findViewById(R.id.commit_btn);
        mGridView = (ImgGridView) findViewById(R.id.return_gridView);
        // Clears the shared "max photos" flag for this new form; onActivityResult sets it again
        // once three photos are held.
        MainApp.getAppInstance().setMax(false);
        // Directory name handed to PictureUtil.createImageFile when building each camera file.
        localTempImgDir = "sdjj";
        // The adapter is given the current list object; if pathList is later replaced, the new
        // list must be passed through myNotifyDataSetChanged.
        adapter = new ReturnPicGridAdapter2(context, pathList);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only when a permission is permanently denied; an ordinary
        // denial just leaves the user on the form.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == RC_CAMERA) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(getString(R.string.rationale_camera_ask_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel))
                        .setRequestCode(RC_CAMERA)
                        .build()
                        .show();
            } else if (requestCode == RC_STORAGE) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(getString(R.string.rationale_camera_choose_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel))
                        .setRequestCode(RC_STORAGE)
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted/Denied and
        // re-invoke the @AfterPermissionGranted method once all permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 加载退货原因类型。
     */
    public void loadCause() {
        // Fetches the return reasons on a background scheduler and delivers them on the main
        // thread; the spinner is filled only when the response is non-null and reports success.
        RxHttpUtils.createApi(ApiService.class)
                .returnGoodsCase()
                .compose(CommonTransformer.<RefundCauseBean>switchSchedulers())
                .subscribe(new CommonObserver<RefundCauseBean>(this) {
                    @Override
                    protected void onSuccess(RefundCauseBean refundCauseBean) {
                        applyRefundCauses(refundCauseBean);
                    }

                    protected void applyRefundCauses(RefundCauseBean bean) {
                        if (bean != null && bean.success()) {
                            initSpinner(bean);
                        }
                    }
                });
    }

    private void initSpinner(RefundCauseBean bean) {
        // The first entry is a placeholder with a description but no cause code. The spinner
        // listener recognizes it by getCause() == null.
        List<CauseBean> causeList = new ArrayList<>();
        CauseBean chooseReason = new CauseBean();
        chooseReason.setDesc(getResources().getString(R.string.return_choose_cause));
        causeList.add(chooseReason);
        // The list already holds the placeholder, so index 1 is its end; the server reasons follow
        // the placeholder in order.
        causeList.addAll(1, bean.getRefundCauses());
        SpinnerAdapter adapter = new SpinnerAdapter(this, causeList);
        spinner.setAdapter(adapter);
    }

    private void initListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        returnNumAddIV.setOnClickListener(this);
        returnNumDeleIV.setOnClickListener(this);
        // Opens the source chooser only when no photo exists or when the tapped cell sits just
        // past the last photo while fewer than three are held; with two photos, only position 2
        // reacts.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pathList.size() == 0) {
                    showDialog();
                } else if (pathList.size() < 3 && position == pathList.size()) { // 点击“＋”增加图片
                    showDialog();
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CauseBean causeBean = (CauseBean) parent.getAdapter().getItem(position);
                // Picking the placeholder drops the selected reason, hides both required markers,
                // discards every attached photo and resets the shared photo count to 0.
                if (causeBean.getCause() == null) {
                    selectCause = null;
                    returnPicBcIv.setVisibility(View.INVISIBLE);
                    returnPicTpIv.setVisibility(View.INVISIBLE);
                    returnReasonTV.setText(causeBean.getDesc());
                    pathList.clear();
                    adapter.myNotifyDataSetChanged(pathList);
                    MainApp.getAppInstance().setPhotoNum(pathList.size());
                } else {
                    // The markers mirror the reason's isMustTxt and isMustImg flags, which
                    // commit() checks again before sending.
                    if (causeBean.isMustTxt()) {
                        returnPicBcIv.setVisibility(View.VISIBLE);
                    } else {
                        returnPicBcIv.setVisibility(View.INVISIBLE);
                    }
                    if (causeBean.isMustImg()) {
                        returnPicTpIv.setVisibility(View.VISIBLE);
                    } else {
                        returnPicTpIv.setVisibility(View.INVISIBLE);
                    }
                    selectCause = causeBean;
                    // The spinner's own adapter is told the selection; this local shadows the
                    // photo grid adapter field.
                    SpinnerAdapter adapter = (SpinnerAdapter) parent.getAdapter();
                    adapter.setSelecedBean(selectCause);
                    returnReasonTV.setText(causeBean.getDesc());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        returnIntroduceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The counter shows the length of the full current text after each edit.
                numText.setText(arg0.length() + "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the gallery picker: its paths arrive in the "photo_bundle" list and are
        // appended. If data or the list is absent, the exception is caught and the list is left
        // unchanged.
        if (requestCode == 0) {
            try {
                Bundle b = data.getExtras();
                pathList.addAll(b.getStringArrayList("photo_bundle"));
                adapter.myNotifyDataSetChanged(pathList);
            } catch (Exception e) {

            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            try {
                if (mCurrentPhotoPath != null) {
                    pathList.add(mCurrentPhotoPath);
                    if (pathList.size() >= 3) {
                        MainApp.getAppInstance().setMax(true);
                    }
                    adapter.myNotifyDataSetChanged(pathList);
                }
            } catch (Exception e) {

            }
        } else if (requestCode == RC_CAMERA) {
            cameraTask();
        } else if (requestCode == RC_STORAGE) {
            storageTask();
        }
        // Runs after every result branch, so the shared photo count matches pathList even when
        // nothing was added.
        MainApp.getAppInstance().setPhotoNum(pathList.size());
    }

    private void showDialog() {
        // Choice index 1 starts the camera flow and any other index starts the gallery flow; the
        // photo count is synced as soon as a choice is made.
        final String items[] = getResources().getStringArray(R.array.camerae_choose);
        new AlertDialog.Builder(AskForReturnActivity.this).setTitle(getString(R.string.sel_image)).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int choice) {
                if (choice == 1) {
                    cameraTask();
                } else {
                    storageTask();
                }
                MainApp.getAppInstance().setPhotoNum(pathList.size());
            }
        }).create().show();
    }

    /**
     * Runs directly from the dialog, and again through EasyPermissions once every permission in
     * PERMISSIONS_CAMERA is granted.
     */
    @AfterPermissionGranted(RC_CAMERA)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_CAMERA)) {
            //申请了拍照的相关权限
            requestCamera();
        } else {
            // Do not have permissions, request them now
            ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, RC_CAMERA);
        }
    }

    /**
     * Same pattern as cameraTask, but it needs only the storage permissions and opens the gallery
     * picker.
     */
    @AfterPermissionGranted(RC_STORAGE)
    public void storageTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
            //申请了外部存储的相关权限
            startSelectPhoneActivity();
        } else {
            // Do not have permissions, request them now
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, RC_STORAGE);
        }
    }

    private void startSelectPhoneActivity() {
        // Sets the shared MainApp.topPicNum value before launching the picker with request code 0,
        // the code onActivityResult uses to read "photo_bundle".
        MainApp.topPicNum = 4;
        Intent i = new Intent(context, SelectPhotoActivity.class);
        startActivityForResult(i, 0);
    }

    private void requestCamera() {
        try {
            // The file is named from the thread's running time in milliseconds. Its path is stored
            // in both fields before launching, so a recreated activity can still add the shot.
            localTempImgFileName = "upload_img_" + SystemClock.currentThreadTimeMillis();
            File file = PictureUtil.createImageFile(localTempImgDir, localTempImgFileName);
            mCurrentPhotoPath = file.getAbsolutePath();
            photoPath = mCurrentPhotoPath;
            // The camera app gets a FileProvider content URI as EXTRA_OUTPUT, with a read grant
            // flag, instead of a raw file path.
            Uri uri = FileUtils.getUriByFileProvider(context, file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("orientation", 0);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 点击提交按钮
     */
    private void commit() {
        // Checks run in order: a reason must be chosen, then a photo if the reason needs one, then
        // text of at least 2 characters if it needs text. For example "a" with isMustTxt fails the
        // length check.
        explain = returnIntroduceET.getText().toString();
        // The counter's TextView is the source of the quantity; it only ever holds digits written
        // by the counter methods.
        returnNum = Integer.parseInt(returnNumTV.getText().toString());
        if (selectCause == null) {
            Toast.makeText(this, "请填写必选项", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectCause.isMustImg()) {
            if (pathList.size() == 0) {
                Toast.makeText(this, "请填写必选项", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (selectCause.isMustTxt()) {
            if (TextUtils.isEmpty(explain)) {
                Toast.makeText(this, "请填写必选项", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (explain.length() < 2) {
                    Toast.makeText(this, "补充说明最少2个字", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // The non-cancelable dialog blocks further input while the worker thread compresses the
        // images. The submit callbacks dismiss it.
        showUploadDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                changePicDegree();
            }
        }).start();
    }

    /**
     * Builds the order-endpoint request: each text field becomes its own form part, and each photo
     * becomes a file part named by its index. Two photos produce "uploadFile0" and "uploadFile1".
     */
    private void submit() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("explain", convertToRequestBody(explain));
        params.put("order_no", convertToRequestBody(orderNo));
        params.put("goods_id", convertToRequestBody(goodsId));
        params.put("spec_id", convertToRequestBody(specId));
        params.put("cause", convertToRequestBody(selectCause.getCause()));
        params.put("number", convertToRequestBody(returnNum + ""));

        List<MultipartBody.Part> files = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            try {
                String path = pathList.get(i);
                File file = new File(path);
                RequestBody imgBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("uploadFile" + i, file.getName(), imgBody);
                files.add(imgPart);
            } catch (Exception e) {
                return;
            }
        }

        RxHttpUtils.createApi(ApiService.class)
                .returnGoods(files, params)
                .compose(CommonTransformer.<ReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<ReturnResponce>(this) {
                    @Override
                    protected void onSuccess(ReturnResponce returnResponce) {
                        handleResponse(returnResponce);
                    }

                    // Dismisses the upload dialog first. Success sets the app-wide refresh flag
                    // and opens the detail page with the returned number. A failure shows the
                    // server's message; a null response only dismisses.
                    protected void handleResponse(ReturnResponce responce) {
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        if (responce != null) {
                            if (responce.success()) {
                                MainApp.getAppInstance().setIsfresh(true);
                                toRejectDetail(responce.getReturnNo());
                            } else {
                                Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        Toast.makeText(context, getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as submit, but it sends detailNo and shopId instead of order_no, uses camelCase
     * field names and posts to askForReturnOrder. It is chosen by the handler when shopId is
     * non-empty.
     */
    private void submit4retail(){
        Map<String, RequestBody> params = new HashMap<>();
        params.put("explain", convertToRequestBody(explain));
        params.put("detailNo", convertToRequestBody(detailNo));
        params.put("shopId", convertToRequestBody(shopId));
        params.put("goodsId", convertToRequestBody(goodsId));
        params.put("specId", convertToRequestBody(specId));
        params.put("cause", convertToRequestBody(selectCause.getCause()));
        params.put("number", convertToRequestBody(returnNum + ""));

        List<MultipartBody.Part> files = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            try {
                String path = pathList.get(i);
                File file = new File(path);
                RequestBody imgBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("uploadFile" + i, file.getName(), imgBody);
                files.add(imgPart);
            } catch (Exception e) {
                return;
            }
        }

        RxHttpUtils.createApi(ApiService.class)
                .askForReturnOrder(files, params)
                .compose(CommonTransformer.<ReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<ReturnResponce>(this) {
                    @Override
                    protected void onSuccess(ReturnResponce returnResponce) {
                        handleResponse(returnResponce);
                    }
                    protected void handleResponse(ReturnResponce responce) {
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        if (responce != null) {
                            if (responce.success()) {
                                MainApp.getAppInstance().setIsfresh(true);
                                toRejectDetail(responce.getReturnNo());
                            } else {
                                Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        Toast.makeText(context, getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Wraps a plain string as a form part typed multipart/form-data so the API's part map can
     * carry text fields next to files.
     */
    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), param);
        return requestBody;
    }



    /**
     * Opens the detail page with the new return number and a marker naming this page as the
     * caller. Finishing keeps Back from returning to the submitted form.
     */
    private void toRejectDetail(String returnNo) {
        Intent intent = new Intent(this, RejectDetailActivity.class);
        intent.putExtra("RejectDetailActivity_returnNo", returnNo);
        intent.putExtra("fromPage", "AskForReturnPage");
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Routes the back, plus, minus and submit clicks by view id; other ids are ignored.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.return_num_dele_iv://减号
                returnNumDele();
                break;
            case R.id.return_num_add_iv://加号
                returnNumAdd();
                break;
            case R.id.commit_btn://提交
                commit();

                break;

            default:
                break;
        }
    }

    //设置textview不同颜色
    private void setTextViewSpannabel(TextView textView, String money) {
        SpannableStringBuilder builder = new SpannableStringBuilder(money);
        int priceIndex = money.indexOf("¥");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#f1148f"));

        builder.setSpan(foregroundColorSpan, priceIndex + 1, money.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    //退货数量加号
    private void returnNumAdd() {


        // Increments the displayed count and reprices it as count × unit price, so 2 × 12.5 shows
        // "25.0". On reaching the maximum, both labels switch to returnTotalPriceStr from the
        // intent instead of the computed product.
        int returnNum = Integer.parseInt(returnNumTV.getText().toString());
        returnNum = returnNum + 1;
        String returnPriceNormal = returnNum * returnPrice + "";
        returnNumTV.setText(returnNum + "");
        setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), returnPriceNormal));
        returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), returnPriceNormal));

        // Re-enables the minus control once the count is positive after the increment.
        if (returnNum > 0) {
            returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_able);
            returnNumDeleIV.setClickable(true);
        }
        if (returnNum >= topReturnNum) {
            returnNumAddIV.setBackgroundResource(R.drawable.return_add_unable);
            returnNumAddIV.setClickable(false);

            setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), returnTotalPriceStr));
            returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), returnTotalPriceStr));
        }
    }

    //退货数量减号
    private void returnNumDele() {

        // Decrements the displayed count and reprices it. Dropping below the maximum re-enables
        // plus, and reaching 1 disables minus, so the disabled controls keep the count between 1
        // and topReturnNum.
        int returnNum = Integer.parseInt(returnNumTV.getText().toString());
        returnNum = returnNum - 1;
        String returnPriceNormal = returnNum * returnPrice + "";
        returnNumTV.setText(returnNum + "");
        setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), returnPriceNormal));
        returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), returnPriceNormal));

        if (returnNum < topReturnNum) {
            returnNumAddIV.setBackgroundResource(R.drawable.return_add_able);
            returnNumAddIV.setClickable(true);

        }
        if (returnNum <= 1) {
            returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_unable);
            returnNumDeleIV.setClickable(false);
        } else {
            returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_able);
            returnNumDeleIV.setClickable(true);
        }
    }

    /**
     * Builds the dialog once with cancel and outside-touch dismissal off, so only the response
     * callbacks close it.
     */
    private void showUploadDialog() {
        if (upDialog == null) {
            upDialog = new Dialog(this, R.style.ReturnDialog);
            upDialog.setContentView(R.layout.return_up_dialog);
            upDialog.setCanceledOnTouchOutside(false);
            upDialog.setCancelable(false);
        }
        upDialog.show();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. Message 0 from
     * changePicDegree starts the network request, using submit4retail when shopId is set and
     * submit otherwise.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if(TextUtils.isEmpty(shopId)){
                    submit();
                }else{
                    submit4retail();
                }
            }
        }
    };

    /**
     * Runs on the worker thread started by commit(). Each path is replaced with the path of a
     * compressed copy of the adapter's bitmap at the same index, and the original is kept when
     * compression returns null or empty. Afterwards it posts message 0 to the handler.
     */
    private void changePicDegree() {
        String localPath;
        List<Bitmap> bitmapList = adapter.bitmapList;
        for (int i = 0; i < pathList.size(); i++) {
            localPath = PictureUtil.compressImage(bitmapList.get(i));
            if (localPath != null && !TextUtils.isEmpty(localPath)) {
                pathList.set(i, localPath);
            }
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes the page code into the JSON string that the base activity requests through
        // getCurrentPageCode.
        RequestParams params = new RequestParams();
        params.put("page", "05400000000");
        String jsonStr = params.formJsonString();
        params.clear();
        return jsonStr;
    }

    @Override
    protected void clearData() {

    }
}

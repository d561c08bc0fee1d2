/*
 * Collects a complaint about an order. The user checks one or more complaint types in a
 * multiple-choice grid, types a description and attaches pictures from the camera or a picker,
 * then submits everything as one multipart request. Picture paths live in pathList, which the
 * picture grid adapter displays and which survives recreation through the saved instance state.
 * Camera and storage access go through EasyPermissions, and results from the settings dialog
 * re-run the same task. Submission validates the form, shows a blocking dialog and compresses
 * pictures on a worker thread, then posts to a Handler that uploads on the main thread and
 * finishes the activity on success.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.AngryTypeAdapter;
import com.app.shanjiang.adapter.ReturnPicGridAdapter2;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackAngryActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private TextView sorryText;
    private TextView numText;
    private EditText edtText;
    private GridView angryTypeGrid;
    private GridView angryImageGrid;

    /**
     * Paths of the attached pictures. The list is handed to the picture adapter in initView and
     * passed again after each change, and submitData uploads the entries in order.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private ReturnPicGridAdapter2 adapter;
    private AngryTypeAdapter angryAdapter;

    private String orderNo;
    private Dialog upDialog;
    /**
     * Comma-separated complaint type ids, filled by validateInfo just before a submission and read
     * by submitData for the type field.
     */
    private String chooseAngry;
    /**
     * Path of the file the camera was told to write to; onActivityResult appends it to pathList
     * when the camera returns RESULT_OK.
     */
    private String mCurrentPhotoPath;
    private String localTempImgDir, localTempImgFileName;
    /**
     * Guard against double submission. It is set when a submission starts or succeeds, and cleared
     * when the server rejects the complaint or the request reports an error, so the user can
     * retry.
     */
    private boolean isclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_angry);

        // mCurrentPhotoPath is restored from the saved photoPath whenever it is non-empty, so a
        // camera result delivered after recreation is added in onActivityResult.
        if (savedInstanceState != null) {
            pathList = savedInstanceState.getStringArrayList("pathList");
            photoPath = savedInstanceState.getString("photoPath");

            if (pathList != null) {
                if (!TextUtils.isEmpty(photoPath)) {
                    mCurrentPhotoPath = photoPath;
                }
                // Keeps the app-wide photo count in step with the restored list, as the other
                // changes to pathList also do.
                MainApp.getAppInstance().setPhotoNum(pathList.size());
                // 适配器在 initView 中以恢复后的列表创建
                if (adapter != null) {
                    adapter.myNotifyDataSetChanged(pathList);
                }
            }
        }

        // The order the complaint is about; submitData sends it as the order_no field.
        orderNo = getIntent().getStringExtra("orderNo");

        initView();
        setListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList("pathList", pathList);
        // photoPath is saved along with the list because the camera can return after the activity
        // has been recreated, and the pending file path would otherwise be lost.
        outState.putString("photoPath", photoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to a settings dialog. Its request code is the same RC_
        // value, so coming back from settings lands in onActivityResult, which runs the matching
        // task again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == RC_CAMERA) {
                new AppSettingsDialog.Builder(this).setTitle(getString(R.string.rationale_camera_ask_again)).setPositiveButton(getString(R.string.setting)).setNegativeButton(getString(R.string.cancel)).setRequestCode(RC_CAMERA).build().show();
            } else if (requestCode == RC_STORAGE) {
                new AppSettingsDialog.Builder(this).setTitle(getString(R.string.rationale_camera_choose_again)).setPositiveButton(getString(R.string.setting)).setNegativeButton(getString(R.string.cancel)).setRequestCode(RC_STORAGE).build().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the onPermissionsGranted or
        // onPermissionsDenied callbacks, and into a call of the annotated method once everything
        // is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * RC_ codes identify permission requests and returns from the settings dialog; REQUEST_ codes
     * identify camera and picker results, so onActivityResult can tell all four apart.
     */
    private static final int RC_CAMERA = 0x2001;
    private static final int REQUEST_CAMERA = 0x3001;

    /**
     * 8193 is 0x2001, which is RC_CAMERA, so EasyPermissions calls this again once that request is
     * granted; the camera is launched only when all three permissions are held.
     */
    @AfterPermissionGranted(8193)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_CAMERA)) {
            requestCamera();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA, PERMISSIONS_CAMERA);
        }
    }

    private static final int RC_STORAGE = 0x2002;
    private static final int REQUEST_STORAGE = 0x3002;

    /**
     * 8194 is 0x2002, which is RC_STORAGE; same pattern as cameraTask, but it opens the picture
     * picker.
     */
    @AfterPermissionGranted(8194)
    public void storageTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
            startSelectPhoneActivity();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_choose), RC_STORAGE, PERMISSIONS_STORAGE);
        }
    }

    /**
     * Camera capture asks for both storage permissions as well as CAMERA; the picker asks only for
     * the storage pair.
     */
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void startSelectPhoneActivity() {
        MainApp.topPicNum = 4;
        // The picker's result comes back under REQUEST_STORAGE, and onActivityResult appends the
        // paths in its photo_bundle extra to pathList.
        Intent pickIntent = new Intent(this, SelectPhotoActivity.class);
        // Each tracked startActivityForResult or finish call in this class is preceded by a
        // JoinPoint built from its static part and handed to PageAspect.
        JoinPoint joinPoint = Factory.makeJP(selectPhotoJoinPoint, this, this, pickIntent, Conversions.intObject(REQUEST_STORAGE));
        PageAspect.aspectOf().onStartActivityForResultJoinPoint(joinPoint);
        startActivityForResult(pickIntent, REQUEST_STORAGE);
    }

    private static JoinPoint.StaticPart selectPhotoJoinPoint;
    private static JoinPoint.StaticPart cameraJoinPoint;
    private static JoinPoint.StaticPart finishJoinPoint;
    private static JoinPoint.StaticPart submitFinishJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds one static join point description per tracked call site; the static initializer makes
     * sure they exist before any instance uses them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FeedbackAngryActivity.java", FeedbackAngryActivity.class);

        selectPhotoJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivityForResult", "com.app.shanjiang.main.FeedbackAngryActivity", "android.content.Intent:int", "intent:requestCode", "", "void"), 195);
        cameraJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivityForResult", "com.app.shanjiang.main.FeedbackAngryActivity", "android.content.Intent:int", "intent:requestCode", "", "void"), 307);
        finishJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.FeedbackAngryActivity", "", "", "", "void"), 552);
        submitFinishJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.FeedbackAngryActivity", "", "", "", "void"), 437);
    }

    private void initView() {
        TextView title = findViewById(R.id.txt_title);
        title.setText(getString(R.string.suggest_angry));
        sorryText = findViewById(R.id.sorry_text);
        numText = findViewById(R.id.text_num);
        edtText = findViewById(R.id.edt_text);
        angryTypeGrid = findViewById(R.id.angry_type_layout);
        angryImageGrid = findViewById(R.id.angry_img_gridView);

        // Subfolder name passed to PictureUtil.createImageFile for camera output.
        localTempImgDir = "sdjj";
        // Created after onCreate has restored pathList, so a recreated activity shows its earlier
        // pictures.
        adapter = new ReturnPicGridAdapter2(this, pathList);
        angryImageGrid.setAdapter(adapter);
    }

    private void setListener() {
        findViewById(R.id.button_submit).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);

        edtText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live character count of the description.
                numText.setText(String.valueOf(s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Complaint types come from a string array; each item's position plus one becomes its id
        // in getSelectedAngryIds.
        String[] angryType = getResources().getStringArray(R.array.angry_type);
        List<String> angryList = new ArrayList<>(angryType.length);
        for (String aAngryType : angryType) {
            angryList.add(aAngryType);
        }
        // The anonymous subclass gives the adapter access to angryTypeGrid, whose multiple-choice
        // mode holds which types are checked.
        angryAdapter = new AngryTypeAdapter(this, angryList) {
            @Override
            public GridView getGridView() {
                return angryTypeGrid;
            }
        };

        angryTypeGrid.setAdapter(angryAdapter);
        angryTypeGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        angryTypeGrid.setOnItemClickListener(new MustUploadToggleListener());

        angryImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the photo-source dialog only for an empty grid or, below three pictures,
                // for the cell just after the last one. For example, with 2 pictures a tap on
                // position 2 opens it while taps on 0 or 1 do nothing; with 3 pictures no tap
                // opens it.
                if (pathList.size() == 0 || (pathList.size() < 3 && position == pathList.size())) {
                    showDialog();
                }
            }
        });
    }

    /**
     * 投诉类型点击动作监听
     */
    private class MustUploadToggleListener implements AdapterView.OnItemClickListener {
        /**
         * The grid has already toggled the tapped item's checked state when this runs, so the
         * refresh redraws it and the required-picture marker is recomputed from the new selection.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            ((AngryTypeAdapter) parent.getAdapter()).notifyDataSetChanged();
            // 根据选中投诉类型做出动作
            if (isMustUploadImage(getSelectedAngryIds())) {
                findViewById(R.id.must_update_iv).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.must_update_iv).setVisibility(View.GONE);
            }
        }
    }

    // 弹出出拍照还是图库选择图片的弹出框
    private void showDialog() {
        String[] items = getResources().getStringArray(R.array.camerae_choose);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.sel_image))// 设置对话框标题
                .setItems(items, new DialogInterface.OnClickListener() {// 设置列表显示，注意设置了列表显示就不要设置builder.setMessage()了，否则列表不起作用。
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Item index 1 starts the camera; any other index opens the picker.
                        if (arg1 == 1) {
                            cameraTask();
                        } else {
                            storageTask();
                        }
                        // Records the current picture count in MainApp as soon as a choice is
                        // made, before the camera or picker returns.
                        MainApp.getAppInstance().setPhotoNum(pathList.size());
                    }
                }).create();
        dialog.show();
    }

    /**
     * Copy of mCurrentPhotoPath that is written to and read back from the saved instance state.
     */
    private String photoPath;

    /**
     * 调用系统相机拍照
     */
    private void requestCamera() {
        Intent intent;
        Uri uri;
        try {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name ends with SystemClock.currentThreadTimeMillis, the current thread's
            // running time in milliseconds.
            localTempImgFileName = "upload_img_" + SystemClock.currentThreadTimeMillis();
            File path = PictureUtil.createImageFile(localTempImgDir, localTempImgFileName);
            // Both path fields are set before launching, so the path is known when the result
            // arrives and survives recreation through onSaveInstanceState.
            mCurrentPhotoPath = path.getAbsolutePath();
            photoPath = mCurrentPhotoPath;
            // The camera app is told to write the full image to this content URI, and the flag
            // grants the receiving app read access to it.
            uri = FileUtils.getUriByFileProvider(FeedbackAngryActivity.this, path);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("orientation", 0);
            JoinPoint joinPoint = Factory.makeJP(cameraJoinPoint, this, this, intent, Conversions.intObject(REQUEST_CAMERA));
            PageAspect.aspectOf().onStartActivityForResultJoinPoint(joinPoint);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(FeedbackAngryActivity.this, getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG).show();
        }
    }

    /***
     * 获取投诉的类型
     */
    private String getSelectedAngryIds() {
        // The sparse array can hold unchecked positions with the value false, so only true entries
        // are kept. Each kept position is written plus one: positions 0 and 2 checked with 1
        // unchecked give "1,3".
        SparseBooleanArray positions = angryTypeGrid.getCheckedItemPositions();
        int itemCount = positions.size();
        if (positions == null || itemCount == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(0);
        for (int x = 0; x < itemCount; x++) {
            if (positions.get(positions.keyAt(x))) {
                sb.append(positions.keyAt(x) + 1);
                sb.append(",");
            }
        }

        // Strips the single trailing comma left by the loop; with no checked entry the result
        // stays empty.
        if (sb.toString().endsWith(",")) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * 投诉是否需要上传图片.
     */
    private boolean isMustUploadImage(String ids) {
        // 需要上传图片的条件
        if (ids.contains("7")) {
            // Reached when the joined id string contains 7 anywhere, e.g. "1,7" from positions 0
            // and 6; "1,3" falls through to false.
            return true;
        }

        return false;
    }

    private boolean validateInfo() {
        // The checks run in order (a type, a picture when the type needs one, non-empty text, at
        // least two characters) and the first failure shows its toast and stops. chooseAngry is
        // kept for submitData.
        chooseAngry = getSelectedAngryIds();
        if (chooseAngry == null || "".equals(chooseAngry) || "-1".equals(chooseAngry)) {
            Toast.makeText(this, getString(R.string.choose_angry_hint), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (isMustUploadImage(chooseAngry) && pathList.size() == 0) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (edtText.getText().length() == 0) {
            Toast.makeText(this, "请填写投诉信息", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (edtText.getText().length() < 2) {
            Toast.makeText(this, "输入字数不低于2位", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void showUploadDialog() {
        // Created once and reused. Neither back nor an outside touch can cancel it, so it stays up
        // until a response handler dismisses it.
        if (upDialog == null) {
            upDialog = new Dialog(this, R.style.ReturnDialog);
            upDialog.setContentView(R.layout.return_up_dialog);
            upDialog.setCanceledOnTouchOutside(false);
            upDialog.setCancelable(false);
        }
        upDialog.show();
    }

    private void changePicDegree() {
        // Runs on the worker thread started by doSubmit and expects adapter.bitmapList to hold a
        // bitmap at every index of pathList. Each compressed file replaces the path at the same
        // index, and an empty result keeps the old path.
        List<Bitmap> bitmapList = adapter.bitmapList;
        String path;
        for (int i = 0; i < pathList.size(); i++) {
            Bitmap bitmap = bitmapList.get(i);
            path = PictureUtil.compressImage(bitmap);
            if (!TextUtils.isEmpty(path)) {
                pathList.set(i, path);
            }
        }
        // Message 0 makes the handler call submitData on its own thread, so the upload starts only
        // after every picture has been processed.
        handler.sendEmptyMessage(0);
    }

    private void submitData() {
        List<MultipartBody.Part> partList = new ArrayList<>();

        MultipartBody.Part part;
        RequestBody bodyImg;
        // Each picture becomes part uploadFile0, uploadFile1 and so on, named after its file; if
        // building any part throws, the method returns without sending anything.
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            File file;
            try {
                file = new File(path);
                bodyImg = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                part = MultipartBody.Part.createFormData("uploadFile" + i, file.getName(), bodyImg);
                partList.add(part);
            } catch (Exception localException) {
                return;
            }
        }

        // Text fields sent alongside the files: order number, comma-separated type ids and the
        // description.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("order_no", convertToRequestBody(orderNo));
        params.put("type", convertToRequestBody(chooseAngry));
        params.put("content", convertToRequestBody(edtText.getText().toString()));
        RxHttpUtils.createApi(ApiService.class).complaint(partList, params)
                .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this) {

                    @Override
                    protected void onSuccess(BaseResponce model) {
                        handleResponse(model);
                    }

                    protected void handleResponse(BaseResponce model) {
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }

                        if (model != null) {
                            // On success the activity closes; on a server failure isclick is
                            // cleared so the same form can be submitted again.
                            if (model.success()) {
                                Toast.makeText(FeedbackAngryActivity.this, "您的投诉已受理", Toast.LENGTH_SHORT).show();
                                isclick = true;
                                FeedbackAngryActivity context = FeedbackAngryActivity.this;
                                JoinPoint joinPoint = Factory.makeJP(submitFinishJoinPoint, this, context);
                                PageAspect.aspectOf().onfinishJoinPoint(joinPoint);
                                context.finish();
                            } else {
                                Toast.makeText(FeedbackAngryActivity.this, model.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                isclick = false;
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Errors reported through CommonObserver clear the guard and dismiss the
                        // upload dialog without closing the page.
                        super.onError(errorMsg);
                        isclick = false;
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                    }
                });
    }

    private RequestBody convertToRequestBody(String param) {
        // Each text field is sent as a multipart/form-data body built from the string.
        return RequestBody.create(MediaType.parse("multipart/form-data"), param);
    }

    /**
     * 提交信息
     */
    private void doSubmit() {
        if (validateInfo()) {
            // 被点击过就不再执行了
            if (!isclick) {
                // Set before the work starts, so a second tap during compression or upload gets
                // the repeat warning instead.
                isclick = true;
                showUploadDialog();

                // Compression runs off the main thread; changePicDegree hands control back through
                // the handler when it finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        changePicDegree();
                    }
                }).start();
            } else {
                Toast.makeText(this, "请勿重复提交", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Reports the finish to PageAspect, closes the page, then hides the keyboard.
                JoinPoint joinPoint2 = Factory.makeJP(finishJoinPoint, this, this);
                PageAspect.aspectOf().onfinishJoinPoint(joinPoint2);
                finish();
                hideKeyB();
                break;
            case R.id.button_submit:
                doSubmit();
                hideKeyB();
                break;
        }
    }

    /**
     * Created together with the activity on the main thread, so it is bound to that looper and
     * submitData runs there even though the message comes from the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    submitData();
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hides the soft keyboard using the description field's window token.
        hideKeyB();
    }

    void hideKeyB() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled whatever the resultCode; the paths in photo_bundle are
        // appended and the grid refreshed, and a missing extra leaves the list unchanged.
        if (requestCode == REQUEST_STORAGE) {
            try {
                pathList.addAll(data.getExtras().getStringArrayList("photo_bundle"));
                adapter.myNotifyDataSetChanged(pathList);
            } catch (Exception e) {
                // 无有效返回数据时忽略
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            try {
                // Only RESULT_OK appends the pending camera file; reaching three or more pictures
                // sets the max flag in MainApp.
                if (mCurrentPhotoPath != null) {
                    pathList.add(mCurrentPhotoPath);
                    if (pathList.size() >= 3) {
                        MainApp.getAppInstance().setMax(true);
                    }
                    adapter.myNotifyDataSetChanged(pathList);
                }
            } catch (Exception e) {
                // 无有效返回数据时忽略
            }
        } else if (requestCode == RC_CAMERA) {
            // RC_ codes arrive when the user returns from the settings screen opened in
            // onPermissionsDenied; running the task again re-checks permissions.
            cameraTask();
        } else if (requestCode == RC_STORAGE) {
            storageTask();
        }
        // Every result, handled or not, updates MainApp's photo count from pathList.
        MainApp.getAppInstance().setPhotoNum(pathList.size());
    }

    @Override
    public String getCurrentPageCode() {
        // Builds the page code as a JSON string, then clears the params, since only the string is
        // returned.
        RequestParams params = new RequestParams();
        params.put("page", "05200000000");
        String codeData = params.formJsonString();
        params.clear();
        return codeData;
    }
}

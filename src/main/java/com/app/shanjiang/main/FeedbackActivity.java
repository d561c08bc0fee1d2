/*
 * Collects user feedback and posts it through ApiService.feedback: a type picked from a grid, free
 * text, optional QQ and phone contacts, and problem orders chosen in ProblemOrderActivity. Picking
 * a type sets typeId and shows or hides the required-order marker, and doSubmit reads that
 * marker's visibility as the rule for whether orders are needed. Chosen orders come back through
 * onActivityResult into mSelectOrderList, which doSubmit and isEdit both read. isEdit decides
 * whether leaving the screen first asks for confirmation.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BaseAdapterHelper;
import com.app.shanjiang.adapter.QuickAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.order.adapter.ProblemOrderSelectAdapter;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.ProblemOrderActivity;
import com.app.shanjiang.user.model.FeedBackTypeModel;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    private EditText mContentEt;
    private EditText mQQEt;
    private EditText mPhontEt;
    private GridView mSuggestTypeGv;
    private QuickAdapter<FeedBackTypeModel> mTypeAdapter;
    /**
     * Id of the selected feedback type, set only by updaTypeStatus; until a grid item is clicked,
     * doSubmit rejects the form and isEdit ignores it.
     */
    private String typeId;
    /**
     * Set only after a successful response, just before finish; doSubmit sends nothing while it is
     * true.
     */
    private boolean isclick;
    private RelativeLayout mSelectOrderLayout;
    /**
     * Besides marking the field as required on screen, its visibility is the flag doSubmit checks
     * to demand at least one order.
     */
    private TextView mTvMustSelect;
    private ListView mOrderListView;
    /**
     * Shared with mOrderAdapter as its backing list, so it is cleared and refilled in place rather
     * than replaced, or the adapter would keep showing the old list.
     */
    private List<OrderListDataModel> mSelectOrderList;
    private ProblemOrderSelectAdapter mOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        initView();
        setListener();
        showTypeData();
        setAdapter();

    }

    private void setAdapter(){
        mSelectOrderList = new ArrayList<>();
        mOrderAdapter = new ProblemOrderSelectAdapter(FeedbackActivity.this,mSelectOrderList);
        mOrderListView.setAdapter(mOrderAdapter);
    }

    /**
     * Builds one model per entry of the type array and wires single-choice selection on the grid.
     */
    private void showTypeData() {
        String[] typeArr = getResources().getStringArray(R.array.feedback_type_arr);
        final List<FeedBackTypeModel> types = new ArrayList<>();
        // Type ids are 1-based positions in R.array.feedback_type_arr, held as strings, so
        // reordering the array changes the id sent as opinion_type.
        for (int i = 1; i < typeArr.length + 1; i++) {
            FeedBackTypeModel model = new FeedBackTypeModel(i + "", typeArr[i - 1]);
            types.add(model);
        }
        mTypeAdapter = new QuickAdapter<FeedBackTypeModel>(this, R.layout.item_feedback_type, types) {
            @Override
            protected void convert(BaseAdapterHelper helper, FeedBackTypeModel item) {
                bindTypeItem(helper, item);
            }

            protected void bindTypeItem(BaseAdapterHelper helper, FeedBackTypeModel item) {
                helper.setText(R.id.type_name, item.getType());
                helper.setBackgroundResources(R.id.type_name, item.isChoose() ? R.drawable.shape_bg_scene_select : R.drawable.order_detail_return_border);

            }
        };
        mSuggestTypeGv.setAdapter(mTypeAdapter);
        mSuggestTypeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ids "1", "2" and "3" are the first three array entries; only these types make a
                // problem order required.
                if (types.get(position).getId().equals("1") || types.get(position).getId().equals("2") || types.get(position).getId().equals("3")) {
                    mTvMustSelect.setVisibility(View.VISIBLE);
                } else {
                    mTvMustSelect.setVisibility(View.GONE);
                }

                updaTypeStatus(types, position);
            }
        });
    }

    /**
     * Keeps exactly one item chosen: clicking position 2 clears every other flag, marks item 2 and
     * sets typeId to "3".
     */
    private void updaTypeStatus(List<FeedBackTypeModel> types, int position) {
        for (int i = 0; i < types.size(); i++) {
            if (i == position) {
                types.get(i).setChoose(true);
                typeId = types.get(i).getId();
            } else {
                types.get(i).setChoose(false);
            }
        }
        // Needed so each cell redraws its background from the updated choose flags.
        mTypeAdapter.notifyDataSetChanged();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.suggest));
        TextView mCommitTv = (TextView) findViewById(R.id.text_action);
        mCommitTv.setVisibility(View.VISIBLE);
        mCommitTv.setText("提交");
        mContentEt = (EditText) findViewById(R.id.edt_text);
        mSuggestTypeGv = (GridView) findViewById(R.id.suggest_type_gv);
        mQQEt = (EditText) findViewById(R.id.contact_QQ);
        mPhontEt = (EditText) findViewById(R.id.contact_phone);
        mSelectOrderLayout = (RelativeLayout) findViewById(R.id.rel_select_order);
        mTvMustSelect = (TextView) findViewById(R.id.tv_is_must);
        mOrderListView = (ListView) findViewById(R.id.order_select);
        mSelectOrderLayout.setOnClickListener(this);

    }

    private void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        mContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the length is exactly 500, e.g. typing from 499 to 500; a paste
                // that jumps from 490 to 510 shows no toast.
                if (s.length() == 500){
                    String str = getString(R.string.feedback_content_limit_hint);
                    ToastUtils.showToast(str);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks run in order and the first failure shows a toast and returns, so only one problem is
     * reported per tap.
     */
    private void doSubmit() {
        String QQNum = mQQEt.getText().toString();
        String phontNum = mPhontEt.getText().toString();
        if (StringUtils.isEmpty(typeId)) {
            String str = getString(R.string.please_choose_feedback_type);
            ToastUtils.showToast(str);
            return;
        }
        if (mContentEt.getText().length() == 0) {
            Toast.makeText(this, "请填写反馈信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // A single character is rejected; two or more pass.
        if (mContentEt.getText().length() < 2) {
            Toast.makeText(this, "输入字数不低于2位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Contacts are optional: each is validated only when something was typed, so empty QQ and
        // phone still submit.
        if (!StringUtils.isEmpty(QQNum) && !StringUtils.isQQNum(QQNum)) {
            ToastUtils.showToast(getString(R.string.feedback_contact_match_hint));
            return;
        }
        if (!StringUtils.isEmpty(phontNum) && !StringUtils.isPhoneNum(phontNum)) {
            ToastUtils.showToast(getString(R.string.feedback_contact_match_hint));
            return;
        }
        // The marker's visibility comes from the last type click, so orders are demanded only for
        // types 1 to 3.
        if (mTvMustSelect.getVisibility() == View.VISIBLE && mSelectOrderList.size() == 0){
            ToastUtils.showToast("请选择问题订单");
            return;
        }
        // Order ids are joined with commas, e.g. orders A and B give "A,B". Goods ids are joined
        // with "|" within an order and with "," between orders, e.g. goods g1 and g2 in one order
        // and g3 in the next give "g1|g2,g3".
        StringBuilder sbOrders=new StringBuilder();
        StringBuilder  sbGoods =new StringBuilder();
        for (int j=0;j<mSelectOrderList.size();j++){
            OrderListDataModel orderListDataModel=mSelectOrderList.get(j);
            sbOrders.append(orderListDataModel.getOrderId());
            if (j<mSelectOrderList.size()-1)
                sbOrders.append(",");
            int goodNum=orderListDataModel.getSeleGoods().size();
            for (int k=0;k<goodNum;k++){
                sbGoods.append(orderListDataModel.getSeleGoods().get(k).getGoodsId());
                if (k<goodNum-1)
                    sbGoods.append("|");
            }
            if (j<mSelectOrderList.size()-1)
                sbGoods.append(",");

        }
        // Once a submit has succeeded, later calls build the strings but send nothing.
        if (!isclick) {
            Map<String, String> params = new HashMap<>();
            params.put("msg_content", mContentEt.getText().toString());
            params.put("opinion_type", typeId);
            params.put("qq", QQNum);
            params.put("mobile", phontNum);
            params.put("version", getVersionName());
            params.put("orderIds", sbOrders.toString());
            params.put("getVersionName()",sbOrders.toString());
            // switchSchedulers is composed before subscribing, and CommonObserver is given this
            // activity.
            RxHttpUtils
                    .createApi(ApiService.class)
                    .feedback(params)
                    .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                    .subscribe(new CommonObserver<BaseResponce>(this) {
                        @Override
                        protected void onSuccess(BaseResponce baseResponce) {
                            handleResponse(baseResponce);
                        }

                        protected void handleResponse(BaseResponce responce) {
                            // The server message is toasted for any non-null response, but only a
                            // successful one closes the screen.
                            if (null != responce) {
                                Toast.makeText(FeedbackActivity.this, responce.getMessage()
                                        .toString(), Toast.LENGTH_SHORT).show();
                                if (responce.success()) {
                                    isclick = true;
                                    FeedbackActivity.this.finish();

                                }
                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            super.onError(errorMsg);
                            ToastUtils.showToast(FeedbackActivity.this.getString(R.string.submit_fail));
                        }
                    });
        }
    }

    /**
     * Looks up the versionName of the package named "com.app.shanjiang"; if that lookup throws
     * NameNotFoundException, null is returned and put as "version".
     */
    private String getVersionName() {
        PackageManager pm = getPackageManager();
        String version = null;
        try {
            PackageInfo info = pm.getPackageInfo("com.app.shanjiang", 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // With any input present, back asks for confirmation instead of closing straight
                // away.
                if (isEdit()) {
                    showDialog();
                } else {
                    FeedbackActivity.this.finish();
                }
                hideKeyB();
                break;
            case R.id.text_action:
                doSubmit();
                hideKeyB();
                break;
            case R.id.rel_select_order:
                //选择问题订单
                Intent intent = new Intent(FeedbackActivity.this, ProblemOrderActivity.class);
                // Request code 123 must match the check in onActivityResult, or the selected
                // orders are dropped.
                startActivityForResult(intent, 123);
                hideKeyB();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (isEdit()) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirming closes the activity and drops all entered data; cancelling only dismisses the
     * dialog and keeps the form.
     */
    private void showDialog() {
        final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
        txt_content.setText(R.string.order_conform);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.finish();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * True as soon as any one of type, text, QQ, phone or selected orders is present; false only
     * when all of them are empty.
     */
    private boolean isEdit() {
        String QQNum = mQQEt.getText().toString();
        String phontNum = mPhontEt.getText().toString();
        if (!StringUtils.isEmpty(typeId)) {
            return true;
        }
        if (mContentEt.getText().length() != 0) {
            return true;
        }
        if (!StringUtils.isEmpty(QQNum)) {
            return true;
        }
        if (!StringUtils.isEmpty(phontNum)) {
            return true;
        }
        if (mSelectOrderList.size()!=0){
            return true;
        }
        return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // The "selectOrder" extra must hold a serialized ArrayList of OrderListDataModel.
            ArrayList<OrderListDataModel> orderList = (ArrayList<OrderListDataModel>) data.getSerializableExtra("selectOrder");
            int seleOrdersSize = orderList.size();
            mSelectOrderList.clear();
            if (seleOrdersSize == 1) {
                mSelectOrderList.addAll(orderList);
                mOrderAdapter.notifyDataSetChanged();
            } else {
                mSelectOrderList.addAll(orderList);
                mOrderAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyB();
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "06300000000");
        String json = requestParams.formJsonString();
        requestParams.clear();
        return json;
    }

    /**
     * The token of mContentEt belongs to the activity window, so the keyboard is hidden whichever
     * field has focus.
     */
    void hideKeyB() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mContentEt.getWindowToken(), 0);
    }
}

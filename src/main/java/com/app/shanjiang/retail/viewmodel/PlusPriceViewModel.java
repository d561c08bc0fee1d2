/*
 * Lets a user raise prices for a single product, when a pid is passed, or for the whole shop at
 * once, when it is not. The first radio group picks a fixed rise or a custom value. The custom
 * choice reveals a second group that switches the input between a yuan amount and a percent, and
 * swaps which TextWatcher clamps the field. The OK button reads the type field and the input:
 * batch requests go through a confirm dialog, while single-product requests are sent directly. A
 * successful response sets RESULT_OK and finishes the activity. The constructor must run getParams
 * before initView, because the prompt is formatted with priceMin and priceMax.
 */
package com.app.shanjiang.retail.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RadioGroup;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailPlusPriceBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.CommonPopDialog;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class PlusPriceViewModel extends BaseViewModel<ActivityRetailPlusPriceBinding> {

    private AppCompatActivity mActivity;
    private String shopId;
    private String pid;
    private int priceMin;
    private int priceMax;
    private int type = 1;//1.20元 2.40元 3.另设价格
    /**
     * Both hints are built once in initView. A 12 dip size span over the whole text makes the hint
     * smaller than typed input. hint1 is shown in amount mode and hint2 in percent mode.
     */
    private SpannableString hint1;
    private SpannableString hint2;

    public PlusPriceViewModel(ActivityRetailPlusPriceBinding binding, AppCompatActivity activity, Intent data) {
        super(binding);
        this.mActivity = activity;
        getParams(data);
        initView();
    }

    /**
     * Without a "shopId" extra the activity is finished, but initView still runs afterwards with
     * shopId and pid null and both bounds 0. When the extras are present, absent bounds default to
     * 10 and 300. A missing "pid" leaves pid null, which the click handler treats as batch mode.
     */
    private void getParams(Intent data) {
        if (data != null && data.hasExtra("shopId")) {
            shopId = data.getStringExtra("shopId");
            pid = data.getStringExtra("pid");
            priceMax = data.getIntExtra("priceMax", 300);
            priceMin = data.getIntExtra("priceMin", 10);
        } else {
            mActivity.finish();
        }
    }

    private void initView() {
        hint1 = new SpannableString(mActivity.getString(R.string.retail_plus_prompt_1));
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(12, true);
        // The second AbsoluteSizeSpan argument true means the 12 is in dip, so the hint scales
        // with screen density.
        hint1.setSpan(ass1, 0, hint1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint2 = new SpannableString(mActivity.getString(R.string.retail_plus_prompt_2));
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(12, true);
        hint2.setSpan(ass2, 0, hint2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The field starts in amount mode, so hint1 and priceChange are installed here, matching
        // what rg2 sets for rb_price.
        binding.etInput.setHint(new SpannedString(hint1));
        binding.rgType1.setOnCheckedChangeListener(rg1);
        binding.rgType2.setOnCheckedChangeListener(rg2);
        binding.etInput.addTextChangedListener(priceChange);
        binding.btnOk.setOnClickListener(plusPriceOnClick);
        // With the default bounds this prompt is formatted with 10 and 300.
        binding.setShow(mActivity.getString(R.string.retail_plus_prompt_3, priceMin, priceMax));
    }

    /**
     * Sets type and shows the input controls only for the custom option. Choosing a fixed option
     * again hides them, but the text already typed and the rgType2 choice stay as they were.
     */
    private RadioGroup.OnCheckedChangeListener rg1 = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rb_plus_10:
                type = 1;
                showOther(false);
                break;
            case R.id.rb_plus_20:
                type = 2;
                showOther(false);
                break;
            case R.id.rb_plus_other:
                type = 3;
                showOther(true);
                break;
        }
    };

    private void showOther(boolean show) {
        if (show) {
            binding.llInput.setVisibility(View.VISIBLE);
            binding.tvPrompt.setVisibility(View.VISIBLE);
            binding.rgType2.setVisibility(View.VISIBLE);
        } else {
            binding.llInput.setVisibility(View.GONE);
            binding.tvPrompt.setVisibility(View.GONE);
            binding.rgType2.setVisibility(View.GONE);
        }
    }

    /**
     * Both watchers are removed before setText("") so that clearing does not run either clamp, and
     * then exactly one is added back. Removing a watcher that is not attached does nothing.
     * Clearing also stops a value from crossing units; for example, 150 typed as yuan would be
     * over the percent limit.
     */
    private RadioGroup.OnCheckedChangeListener rg2 = (group, checkedId) -> {
        if (checkedId == R.id.rb_price) {
            binding.tvPrompt.setText(mActivity.getString(R.string.retail_plus_prompt_3, priceMin, priceMax));
            binding.etInput.removeTextChangedListener(this.percentChange);
            binding.etInput.removeTextChangedListener(this.priceChange);
            binding.etInput.setText("");
            binding.etInput.setHint(hint1);
            binding.tvPriceKey.setVisibility(View.VISIBLE);
            binding.tvPricePercent.setVisibility(View.GONE);
            binding.etInput.addTextChangedListener(this.priceChange);
        } else {
            binding.tvPrompt.setText(R.string.retail_plus_prompt_4);
            binding.etInput.removeTextChangedListener(this.priceChange);
            binding.etInput.removeTextChangedListener(this.percentChange);
            binding.etInput.setText("");
            binding.etInput.setHint(hint2);
            binding.tvPriceKey.setVisibility(View.GONE);
            binding.tvPricePercent.setVisibility(View.VISIBLE);
            binding.etInput.addTextChangedListener(this.percentChange);
        }
    };

    private TextWatcher priceChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable.toString())) {
                return;
            }
            // Setting the text re-enters afterTextChanged with priceMax itself, which is not
            // greater, so the clamp stops after one round. For example, with a maximum of 300,
            // typing 3005 leaves 300 and shows one toast.
            if (Integer.parseInt(editable.toString()) > priceMax) {
                //超过最大值
                binding.etInput.setText("" + priceMax);
                ToastUtils.showToast(mActivity.getString(R.string.retail_toast_input_max, priceMax));
            }
        }
    };

    private TextWatcher percentChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable.toString())) {
                return;
            }
            int input = Integer.parseInt(editable.toString());
            // An input of 0 clears the field. The re-entry sees empty text and returns early, and
            // 0 fails the check below, so only one toast appears.
            if (input <= 0) {
                //不能小于等于0
                binding.etInput.setText("");
                ToastUtils.showToast(R.string.retail_toast_input_0);
            }
            // An input of 150 becomes "100". On re-entry, 100 passes both checks, so nothing
            // changes again.
            if (input > 100) {
                //超过100%
                binding.etInput.setText("100");
                ToastUtils.showToast(R.string.retail_toast_input_100);
            }
        }
    };

    private View.OnClickListener plusPriceOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty or null pid selects batch mode through productsPlusPrice. Otherwise only
            // the product with this pid is raised, through productPlusPrice.
            if (TextUtils.isEmpty(pid)) {
                //批量加价
                if (type == 1) {
                    pop12(1);
                } else if (type == 2) {
                    pop12(2);
                } else {
                    // The lower bound priceMin is checked here on submit, not while typing, and
                    // only for a yuan amount, not for percent input.
                    String input = binding.etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showToast(R.string.retail_toast_input_empty);
                    } else {
                        // A checked rbPrice means the input is a yuan amount; otherwise it is a
                        // percent and only the watcher's 1 to 100 clamp applies.
                        if (binding.rbPrice.isChecked() && Integer.parseInt(input) < priceMin) {
                            binding.etInput.setText("");
                            ToastUtils.showToast(mActivity.getString(R.string.retail_toast_input_min, priceMin));
                        } else {
                            if (binding.rbPrice.isChecked()) {
                                CommonPopDialog.create(mActivity.getSupportFragmentManager())
                                        .setTitle("提示")
                                        .setBodyMessage("确认批量加价" + input + "元？")
                                        .titleIsBoldStyle(true)
                                        .setCancelContent(R.string.cancel)
                                        .setSureContent(R.string.sure)
                                        .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                // The type parameter sent is "1" for a yuan amount
                                                // and "2" for a percent, the same codes used by the
                                                // single-product branch below.
                                                productsPlusPrice(input, "1");
                                            }
                                        }).show();
                            } else {
                                CommonPopDialog.create(mActivity.getSupportFragmentManager())
                                        .setTitle("提示")
                                        .setBodyMessage("确认批量加价" + input + "%？")
                                        .titleIsBoldStyle(true)
                                        .setCancelContent(R.string.cancel)
                                        .setSureContent(R.string.sure)
                                        .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                productsPlusPrice(input, "2");
                                            }
                                        }).show();
                            }
                        }
                    }
                }
            } else {
                //单个加价
                if (type == 1) {
                    // Single-product fixed rises are sent at once with no confirm dialog. Type 1
                    // sends 20 and type 2 sends 40, both as amounts.
                    productPlusPrice("20", "1");
                } else if (type == 2) {
                    productPlusPrice("40", "1");
                } else {
                    String input = binding.etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showToast(R.string.retail_toast_input_empty);
                    } else {
                        if (binding.rbPrice.isChecked() && Integer.parseInt(input) < priceMin) {
                            binding.etInput.setText("");
                            ToastUtils.showToast(mActivity.getString(R.string.retail_toast_input_min, priceMin));
                        } else {
                            if (binding.rbPrice.isChecked()) {
                                productPlusPrice(input, "1");
                            } else {
                                productPlusPrice(input, "2");
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * The user, shop and goods ids travel as headers, while rise and type go in the params map.
     * The type parameter shadows the field of the same name. A result of "1" shows a success
     * toast, sets RESULT_OK and finishes; any other result shows the server message and keeps the
     * screen open.
     */
    private void productPlusPrice(String rise, String type) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("user_id", MainApp.getAppInstance().getUser_id());
        headerMap.put("shopId", shopId);
        headerMap.put("goodsId", pid);
        Map<String, String> params = new HashMap<>();
        params.put("rise", rise);
        params.put("type", type);
        RxHttpUtils.createApi(ApiService.class).productPlusPrice(headerMap, params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {

                    @Override
                    protected void onSuccess(Object t) {
                        handleResponse((BaseResponce) t);
                    }

                    protected void handleResponse(BaseResponce response) {
                        if ("1".equals(response.getResult())) {
                            ToastUtils.showToast(R.string.retail_toast_plus_success);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * This is the batch form of productPlusPrice. It sends no goodsId header, so the rise is
     * applied per shop rather than per product; the response is handled the same way.
     */
    private void productsPlusPrice(String rise, String type) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("user_id", MainApp.getAppInstance().getUser_id());
        headerMap.put("shopId", shopId);
        Map<String, String> params = new HashMap<>();
        params.put("rise", rise);
        params.put("type", type);
        RxHttpUtils.createApi(ApiService.class).productsPlusPrice(headerMap, params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {

                    @Override
                    protected void onSuccess(Object t) {
                        handleResponse((BaseResponce) t);
                    }

                    protected void handleResponse(BaseResponce response) {
                        if ("1".equals(response.getResult())) {
                            ToastUtils.showToast(R.string.retail_toast_plus_success);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * An is20 value of 1 gives "20", and any other value gives "40". That string is used for both
     * the dialog text and the rise, and the type is always "1" (amount).
     */
    private void pop12(int is20) {
        CommonPopDialog.create(mActivity.getSupportFragmentManager())
                .setTitle("提示")
                .setBodyMessage("确认批量加价" + (is20 == 1 ? "20" : "40") + "元？")
                .titleIsBoldStyle(true)
                .setCancelContent(R.string.cancel)
                .setSureContent(R.string.sure)
                .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        productsPlusPrice(is20 == 1 ? "20" : "40", "1");
                    }
                }).show();
    }
}

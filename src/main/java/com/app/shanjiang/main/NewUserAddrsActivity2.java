/*
 * Shows the user's shipping addresses from the server and lets them pick one as the default, add,
 * edit or delete entries, and hands the picked address back to the caller through the activity
 * result. The loaded rows live in one list of string maps that the adapter shares by reference, so
 * removals made in the adapter are also seen by the activity methods that index into it. Tapping a
 * row marks it as default locally, sends an edit request, and on success builds the result intent;
 * when the caller passed "isOrder" the screen then closes. Adding and editing both go through
 * request code 200, which clears and reloads the list.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.UserAddressDetailActivity;
import com.app.shanjiang.view.dialog.CommonPopDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewUserAddrsActivity2 extends BaseActivity {
    /**
     * Single-choice list of address rows, bound to an adapter that is replaced on every reload.
     */
    private ListView listview;
    private ImageView text_no;
    private AddressAdapter addsAdapter;
    /**
     * Id of the row whose "default" flag is "1"; set while parsing and when a row is made default,
     * and compared against the deleted id to decide whether a new default is needed.
     */
    private String defautAddressId;
    /**
     * Address id the caller currently has selected; only when it is non-empty does
     * onActivityResult forward changed address data to the caller.
     */
    private String selectedAddressId;
    /**
     * Backing rows keyed by snake_case names ("address_id", "city_text", "default", ...); the
     * adapter holds this same list object.
     */
    private List<HashMap<String, Object>> addressList;
    Context context;

    @Override
    protected void clearData() {
        addressList = null;
        addsAdapter = null;
        listview = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = NewUserAddrsActivity2.this;
        setContentView(R.layout.useraddrs_view);
        TextView title = findViewById(R.id.title_tv);
        title.setText(getResources().getString(R.string.address_list_title));
        listview = findViewById(R.id.listView1);
        // 1 is ListView.CHOICE_MODE_SINGLE.
        listview.setChoiceMode(1);
        text_no = findViewById(R.id.text_no);
        addressList = new ArrayList<HashMap<String, Object>>();
        Intent intent = getIntent();
        // May be null when the caller sends no selection; later checks use TextUtils.isEmpty so
        // null and empty behave the same.
        selectedAddressId = intent.getStringExtra("selectedAddressId");
        addressList();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redraws before the request; setDefaultAdress then marks the tapped row "1" at
                // once, ahead of the server reply.
                addsAdapter.notifyDataSetChanged();
                setDefaultAdress(position, true);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at 10 entries; the size is that of the currently loaded rows.
                if (addressList.size() >= 10) {
                    Toast.makeText(context, getString(R.string.max_address), Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(NewUserAddrsActivity2.this, UserAddressDetailActivity.class);
                    intent.putExtra("add_address", true);
                    // The first address a user creates is asked to become the default.
                    if (addressList.size() == 0) {
                        intent.putExtra("set_default", true);
                    }
                    // Request code 200 makes onActivityResult reload the list when the detail
                    // screen returns RESULT_OK.
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    /**
     * Makes the row at position the default. With refreshAdapter true (a row tap) the row is
     * marked "1" immediately and the screen may close after success; with false (after a deletion)
     * the mark is applied only once the server accepts the change.
     */
    private void setDefaultAdress(int position, boolean refreshAdapter) {
        // With no rows, an empty string is returned as "addressInfo" rather than the String[] the
        // normal path sends, so the caller can tell there is no address.
        if (addressList == null || addressList.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("addressInfo", "");
            setResult(RESULT_OK, intent);
            if (refreshAdapter && getIntent().getBooleanExtra("isOrder", false)) {
                finish();
            }
            return;
        }
        // Guards an index past the end, e.g. deleting the last of three rows calls this with
        // position 2 while only two rows remain, so nothing is promoted.
        if (addressList.size() <= position) {
            return;
        }

        // Clears every local default flag before setting the new one, so at most one row shows as
        // current.
        for (HashMap<String, Object> item : addressList) {
            if (item.containsKey("default")) {
                item.put("default", "0");
            }
        }

        HashMap<String, Object> hashMap = addressList.get(position);
        if (refreshAdapter) {
            hashMap.put("default", "1");// 1 设置默认
        }

        // Recorded before the request, so a later delete compares against this id even if the edit
        // then fails.
        defautAddressId = (String) hashMap.get("address_id");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("address_id", hashMap.get("address_id"));
        map.put("consignee", hashMap.get("consignee"));
        // The edit request always sends country "1" and default "1"; the other fields are copied
        // unchanged from the row, so the only intended change is the default flag.
        map.put("country", "1");
        map.put("province", hashMap.get("province"));
        map.put("city", hashMap.get("city"));
        map.put("district", hashMap.get("district"));
        map.put("address", hashMap.get("address"));
        map.put("mobile", hashMap.get("mobile"));
        map.put("best_time", hashMap.get("best_time"));
        map.put("default", "1");// 1 设置默认
        Map<String, Object> parmas = new HashMap<String, Object>();

        RxHttpUtils.createApi(ApiService.class)
                .editAddress(map, parmas)
                .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleEditResult((BaseResponce) o);
                    }

                    protected void handleEditResult(BaseResponce result) {
                        // Anything other than result "1" leaves the local flags as they were set
                        // above and builds no result intent.
                        if (!"1".equals(result.getResult())) {
                            return;
                        }
                        // Puts the chosen address into the activity result before any finish()
                        // below, so the caller receives it.
                        setSelectedAddress(position);
                        if (refreshAdapter) {
                            if (getIntent().getBooleanExtra("isOrder", false)) {
                                finish();
                            } else if (addsAdapter != null) {
                                addsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // In the delete path the row is marked only here, after the server
                            // accepts it.
                            hashMap.put("default", "1");// 1 设置默认
                            if (addsAdapter != null) {
                                addsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        super.doOnError(errorMsg);
                    }
                });

    }

    /**
     * Returns the row at position as the result: extra "addressId" plus "addressInfo", a String[]
     * ordered consignee, full address, mobile, best time.
     */
    private void setSelectedAddress(int position) {
        Intent intent = new Intent();
        HashMap<String, Object> item = addressList.get(position);
        String city = item.get("city_text").toString();
        // An empty city text contributes nothing to the joined address.
        if (Util.isEmpty(city)) {
            city = "";
        }
        // Parts are joined with no separator, e.g. province "A", city "B", district "C", address
        // "D" gives "ABCD".
        String address = (String) item.get("province_text") +
                city + item.get("district_text") + item.get("address");
        String[] addressInfo = new String[]{
                (String) item.get("consignee"),
                address,
                (String) item.get("mobile"),
                (String) item.get("best_time")
        };
        intent.putExtra("addressId", (String) item.get("address_id"));
        intent.putExtra("addressInfo", addressInfo);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 200 is the add/edit request code; only a RESULT_OK return triggers the reload.
        if (requestCode == 200 && resultCode == RESULT_OK) {//添加、编辑地址
            // addressList() appends to this list, so it is emptied first; the redraw keeps the
            // adapter in step with the emptied list while the new request is pending.
            addressList.clear();
            if (addsAdapter != null) {
                addsAdapter.notifyDataSetChanged();
            }
            updateAdapter();
            String addressId = intent.getStringExtra("addressId");
            // Forwards data only if the caller has a selection and either the edited address is
            // that selection or the new address was made the default.
            if (!TextUtils.isEmpty(selectedAddressId)) {
                boolean setDefault = intent.getBooleanExtra("set_default", false);
                if (selectedAddressId.equals(addressId) || setDefault) {//默认地址信息有更新
                    Intent result = new Intent();
                    // The String[] from the detail screen is passed straight through, so the
                    // caller receives the same "addressId"/"addressInfo" extras that
                    // setSelectedAddress would produce.
                    String[] addressInfos = intent.getStringArrayExtra("addressInfo");
                    result.putExtra("addressId", addressId);
                    result.putExtra("addressInfo", addressInfos);
                    setResult(RESULT_OK, result);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Requests only page 1 of the user's addresses and appends each parsed row to addressList;
     * callers must clear the list first if it already holds rows.
     */
    private void addressList() {
        final View loadingView = findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("nowpage", "1");
        RxHttpUtils.createApi(ApiService.class)
                .getUsrAddress4Json(map)
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver(NewUserAddrsActivity2.this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleAddressList((String) o);
                    }

                    protected void handleAddressList(String result) {
                        // The loading view is hidden only on success.
                        loadingView.setVisibility(View.GONE);
                        try {
                            JSONObject rsjson = new JSONObject(result);
                            int totals = rsjson.getInt("totals");
                            // A zero total shows the empty view and detaches the adapter instead
                            // of showing an empty list.
                            if (totals == 0) {
                                text_no.setVisibility(View.VISIBLE);
                                listview.setAdapter(null);
                                return;
                            }
                            text_no.setVisibility(View.GONE);
                            // With a non-zero total but result other than "1", the empty view is
                            // hidden yet no adapter is set.
                            if ("1".equals(rsjson.getString("result"))) {
                                JSONArray ydata = rsjson.getJSONArray("data");
                                for (int i = 0; i < ydata.length(); i++) {
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    JSONObject jsondata = ydata.getJSONObject(i);
                                    // JSON keys are camelCase; rows are stored under snake_case
                                    // keys, and the later lookups in this class use those.
                                    map.put("address_id", jsondata.getString("addressId"));
                                    map.put("user_id", jsondata.getString("userId"));
                                    map.put("consignee", jsondata.getString("consignee"));
                                    map.put("province", jsondata.getString("province"));
                                    map.put("city", jsondata.getString("city"));
                                    map.put("district", jsondata.getString("district"));
                                    map.put("province_text", jsondata.getString("provinceText"));
                                    map.put("city_text", jsondata.getString("cityText"));
                                    map.put("district_text", jsondata.getString("districtText"));
                                    map.put("address", jsondata.getString("address"));
                                    map.put("mobile", jsondata.getString("mobile"));
                                    map.put("best_time", jsondata.getString("bestTime"));
                                    map.put("default", jsondata.getString("default"));
                                    // "default" must be numeric text; the last row with 1 becomes
                                    // defautAddressId.
                                    int addrDefault = Integer.valueOf(jsondata.getString("default").toString());
                                    if (addrDefault == 1) {
                                        defautAddressId = jsondata.getString("addressId");
                                    }

                                    addressList.add(map);
                                }
                                // A new adapter is made on every load, wrapping the same
                                // addressList object.
                                addsAdapter = new AddressAdapter(NewUserAddrsActivity2.this.context, addressList);
                                listview.setAdapter(addsAdapter);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Public entry point that reloads; it appends, so the list must be cleared first.
     */
    public void updateAdapter() {
        addressList();
    }

    /**
     * Renders each address row with a default indicator and edit/delete actions; it reads and
     * removes entries of the activity's shared list.
     */
    public class AddressAdapter extends BaseAdapter {

        Context context;
        LayoutInflater layoutInflater;
        List<HashMap<String, Object>> addsList;
        int flag;
        ImageView item_check;

        public AddressAdapter(Context context, List<HashMap<String, Object>> allAddress) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
            this.addsList = allAddress;
        }

        @Override
        public int getCount() {
            return addsList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated on every call; convertView is never reused.
            convertView = layoutInflater.inflate(R.layout.address_item,
                    null);
            TextView choose_iv = (TextView) convertView.findViewById(R.id.choose_iv);
            TextView name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            TextView mobile_tv = (TextView) convertView.findViewById(R.id.mobile_tv);
            TextView full_address_tv = (TextView) convertView.findViewById(R.id.full_address_tv);
            TextView best_time_tv = (TextView) convertView.findViewById(R.id.best_time_tv);
            TextView edit_tv = (TextView) convertView.findViewById(R.id.edit_tv);
            TextView delete_tv = (TextView) convertView.findViewById(R.id.delete_tv);

            // Row state comes from the "default" string: 1 shows the selected icon and
            // current-address text, anything else the unselected icon and the set-as-current
            // prompt.
            int addrDefault = Integer.valueOf(addsList.get(position).get("default").toString());
            if (addrDefault == 1) {
                Drawable drawableLeft = getResources().getDrawable(R.drawable.comment_selecte);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or nothing would show.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                choose_iv.setCompoundDrawables(drawableLeft, null, null, null);
                choose_iv.setText(R.string.current_address);
            } else {
                choose_iv.setText(R.string.set_current_address);
                Drawable drawableLeft = getResources().getDrawable(R.drawable.comment_noselecte);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                choose_iv.setCompoundDrawables(drawableLeft, null, null, null);
            }

            HashMap<String, Object> item = addsList.get(position);
            mobile_tv.setText(item.get("mobile").toString());
            // Name, address and best time are filled only when non-empty; otherwise those views
            // keep their layout defaults.
            if (!Util.isEmpty(item.get("consignee").toString())) {
                name_tv.setText(String.format(getResources().getString(R.string.reject_consignee), item.get("consignee").toString()));
            }
            if (!Util.isEmpty(item.get("address").toString())) {
                String city = item.get("city_text").toString();
                if (Util.isEmpty(city)) {
                    city = "";
                }
                String destAddress = item.get("province_text").toString() + city +
                        item.get("district_text").toString() + item.get("address").toString();
                full_address_tv.setText(String.format(getResources().getString(R.string.reject_address), destAddress));
            }
            if (!Util.isEmpty(item.get("best_time").toString())) {
                best_time_tv.setText(String.format(getResources().getString(R.string.reject_best_time), item.get("best_time").toString()));
            }

            //编辑
            edit_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Opens the detail screen for this row's id with request code 200, so a
                    // successful edit reloads the whole list.
                    Intent intent = new Intent(context, UserAddressDetailActivity.class);
                    HashMap<String, Object> map = addsList.get(position);
                    intent.putExtra("address_id", map.get("address_id").toString());
                    startActivityForResult(intent, 200);
                }
            });

            //删除
            delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    del_dialog(position);
                }
            });
            return convertView;
        }

        /**
         * 删除收货地址
         *
         **/
        private void del_dialog(final int position) {
            CommonPopDialog.create(getSupportFragmentManager())
                    .setTitle("提示")
                    .setBodyMessage("是否确认删除？")
                    .titleIsBoldStyle(true)
                    .setCancelContent(R.string.cancel)
                    .setSureContent(R.string.sure)
                    .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            String addressId = null;
                            // The bounds check guards a position that no longer exists; then
                            // addressId stays null and nothing is removed locally.
                            if (addsList.size() > position) {
                                addressId = addsList.get(position).get("address_id").toString();
                                addsList.remove(position);
                                AddressAdapter.this.notifyDataSetChanged();
                            }
                            // When the list becomes empty, the empty view is shown.
                            if (addsList.size() == 0) {
                                text_no.setVisibility(View.VISIBLE);
                            }
                            // Sent whether or not a row was removed locally; with an out-of-range
                            // position the id is null.
                            del_address(addressId);
                            // Removing the default shifts the next row into the same index, and
                            // that row is then made default, e.g. deleting index 1 of four rows
                            // promotes the row that was at index 2.
                            if (addressId != null && addressId.equals(defautAddressId)) {
                                setDefaultAdress(position, false);
                            } else {//删除的addressId不是默认，如果当前的地址列表不为空，则返回addressList.get(0)
                                if (addressList != null && !addressList.isEmpty()) {
                                    setSelectedAddress(0);
                                }
                            }
                        }
                    })
                    .show();
        }

        /**
         * Deletes the address on the server; on success it shows the server's message and redraws,
         * without reloading the list.
         */
        private void del_address(String addressId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("address_id", addressId);

            RxHttpUtils.createApi(ApiService.class)
                    .delUsrAddress(map)
                    .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                    .subscribe(new CommonObserver(NewUserAddrsActivity2.this) {
                        @Override
                        protected void onSuccess(Object o) {
                            handleDeleteResult((BaseResponce) o);
                        }

                        protected void handleDeleteResult(BaseResponce result) {
                            if (result != null && result.success()) {
                                Toast.makeText(AddressAdapter.this.context, result.getMessage(), Toast.LENGTH_SHORT).show();
                                AddressAdapter.this.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    public String getCurrentPageCode() {
        // Builds a JSON string holding this screen's page code; the params are cleared after
        // serializing, since only the string is returned.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "06000000000");
        String accessInfo = requestParams.formJsonString();
        requestParams.clear();
        return accessInfo;
    }
}

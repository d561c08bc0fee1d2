/*
 * Backs the add-or-edit delivery address screen, with one bound UserAddressDetailBean as the state
 * that every dialog and request reads and writes. In add mode the constructor starts a blank bean;
 * in edit mode the bean stays null until the detail request returns, and until then both dialogs
 * do nothing. A three-wheel dialog, filled from the local region DAO, picks province, city and
 * district: scroll and change listeners pass each choice down to the child wheel, and the area
 * level rebuilds the full area name. saveAddressDetail checks the form, sends an add or edit
 * request, and on success passes the address id and a summary back through a callback Intent.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.dao.CbdChinaRegionDao;
import com.app.shanjiang.databinding.ActivityUserAddressDetailBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.adapter.BestTimeAdapter;
import com.app.shanjiang.user.adapter.RegionAdapter;
import com.app.shanjiang.user.model.UserAddressBean;
import com.app.shanjiang.user.model.UserAddressDetailBean;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.app.shanjiang.wheel.OnWheelChangedListener;
import com.app.shanjiang.wheel.OnWheelScrollListener;
import com.app.shanjiang.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：个人中心添加收货地址逻辑实现
 **/

public class UserAddressDetailViewModel extends BaseViewModel<ActivityUserAddressDetailBinding> {

    /**
     * Region levels; getId is the region type passed to findByRegionType, and the placeholder rows
     * use the same 1, 2 and 3.
     */
    public enum RegionType {
        PROVICE(1), CITY(2), AREA(3);

        private int type;

        RegionType(int type) {
            this.type = type;
        }

        public int getId() {
            return this.type;
        }
    }

    private CustomDialog bestTimeDialog;
    private CustomDialog chooseAreaDialog;
    /**
     * Set once from the intent; it chooses between the add and edit requests, and in add mode the
     * id returned by the server replaces addressId.
     */
    private boolean addAddress = false;
    private boolean setDefault = false;
    /**
     * True from the start to the end of a scroll on any wheel; while it is set, change listeners
     * skip their update, so each scroll updates once, when it finishes.
     */
    private boolean scrolling = false;
    /**
     * Set when any wheel finishes scrolling and cleared when the area dialog is cancelled; while
     * false, a non-scroll update restores the wheels from the bean's saved ids instead of reading
     * the wheel positions.
     */
    private boolean isChange = false;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;
    /**
     * Each list starts with a placeholder row whose id is -1, so index 0 on a wheel means nothing
     * is chosen yet.
     */
    private List<CbdChinaRegion> proviceList;
    private List<CbdChinaRegion> cityList;
    private List<CbdChinaRegion> areaList;

    private Context mContext;
    private CbdChinaRegionDao regionDao;
    private UserAddressDetailBean addressDetail;
    private CustomDialog progressDialog;
    private ActivityUserAddressDetailBinding binding;
    private String addressId;

    /**
     * Reads the "add_address" and "set_default" extras; in edit mode it shows the loading view and
     * requests the address named by "address_id".
     */
    public UserAddressDetailViewModel(ActivityUserAddressDetailBinding binding, Intent intent) {
        super(binding);
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        addAddress = intent.getBooleanExtra("add_address", false);
        setDefault = intent.getBooleanExtra("set_default", false);
        if (addAddress) {
            addressDetail = new UserAddressDetailBean();
            binding.setModel(addressDetail);
        } else {
            addressId = intent.getStringExtra("address_id");
            beginRefreshing();
            setUserAddressDetail(addressId);
        }
    }

    /**
     * 保存用户地址
     *
     * @param callback
     */
    public void saveAddressDetail(SaveAddressDetailCallback callback) {
        // checkInputEdit has already shown a toast for the first rule that failed.
        if (!checkInputEdit()) {
            return;
        }
        // Region ids go in paramsMap, turned into strings by adding ""; the trimmed free-text
        // fields go in bodyMap.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("country", "1");
        paramsMap.put("province", addressDetail.getProvince() + "");
        paramsMap.put("city", addressDetail.getCity() + "");
        paramsMap.put("district", addressDetail.getDistrict());
        Map<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("consignee", addressDetail.getConsignee().trim());
        bodyMap.put("address", addressDetail.getAddress().trim());
        bodyMap.put("mobile", addressDetail.getMobile().trim());
        bodyMap.put("best_time", addressDetail.getBestTime().trim());
        // Builds the progress dialog on first use and reuses it after that; progressDialogDismiss
        // closes it.
        progressDialog = getProgressDialog();
        // In add mode the default flag comes from the intent's set_default; in edit mode it comes
        // from the bean's own default value, and address_id names the address being replaced.
        if (addAddress) {
            if (setDefault) {
                paramsMap.put("default", "1");
            } else {
                paramsMap.put("default", "0");
            }
            // Both the add and edit branches send their success response to update, so the result
            // handling is the same for each.
            RxHttpUtils.createApi(ApiService.class).addAddress(paramsMap, bodyMap).compose(CommonTransformer.<BaseResponce>switchSchedulers())
                    .subscribe(new CommonObserver<BaseResponce>(mContext) {
                        @Override
                        protected void onSuccess(BaseResponce responce) {
                            handleResponse(responce);
                        }

                        protected void handleResponse(BaseResponce responce) {
                            UserAddressDetailViewModel.this.update(callback, responce);
                        }
                    });
        } else {
            paramsMap.put("address_id", addressId);
            paramsMap.put("default", addressDetail.getDefaultValue() + "");
            RxHttpUtils.createApi(ApiService.class).editAddress(paramsMap, bodyMap)
                    .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                    .subscribe(new CommonObserver<BaseResponce>(mContext) {
                        @Override
                        protected void onSuccess(BaseResponce responce) {
                            handleResponse(responce);
                        }

                        protected void handleResponse(BaseResponce responce) {
                            UserAddressDetailViewModel.this.update(callback, responce);
                        }
                    });
        }
    }

    /**
     * A null response is ignored and a failed one shows the server message; on success, in add
     * mode, the response data is taken as the new address id.
     */
    private void update(SaveAddressDetailCallback callback, BaseResponce responce) {
        if (responce != null) {
            if (responce.success()) {
                if (addAddress) {
                    addressId = responce.getData();
                }
                if (callback != null) {

                    Intent intent = new Intent();
                    // Summary passed back to the caller: [0] consignee, [1] full area name
                    // followed by the street address with no separator, [2] trimmed mobile, [3]
                    // trimmed best time.
                    String[] addressInfo = new String[4];
                    addressInfo[0] = addressDetail.getConsignee();
                    addressInfo[1] = addressDetail.getFullAreaName() + addressDetail.getAddress();
                    addressInfo[2] = addressDetail.getMobile().trim();
                    addressInfo[3] = addressDetail.getBestTime().trim();
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("addressInfo", addressInfo);
                    // Sends back the intent's set_default flag, even in edit mode, where the
                    // request used the bean's default value instead.
                    intent.putExtra("set_default", setDefault);
                    callback.callback(intent);
                }
            } else {
                Toast.makeText(mContext, responce.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 最佳配送时间
     */
    public void showBestTimeDialog() {
        // No bean exists yet in edit mode before the detail arrives.
        if (addressDetail == null) {
            return;
        }
        // The dialog is built only once; picking a row closes it and stores that string from
        // R.array.delivery_date as the bean's best time.
        if (bestTimeDialog == null) {
            bestTimeDialog = new CustomDialog(mContext,
                    R.style.Theme_dialog);
            bestTimeDialog.setContentView(R.layout.listview_dialog);
            bestTimeDialog.setCancelable(true);
            ListView listView = (ListView) bestTimeDialog.findViewById(R.id.listView2);
            String[] dateArr = mContext.getResources().getStringArray(R.array.delivery_date);
            listView.setAdapter(new BestTimeAdapter(mContext, dateArr));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bestTimeDialog.dismiss();
                    String bestTime = (String) parent.getAdapter().getItem(position);
                    addressDetail.setBestTime(bestTime);
                }
            });
        }
        bestTimeDialog.show();
    }

    /**
     * 打开选择位置菜单
     */
    public void openChooseAreaDialog() {
        // Same guard as the best-time dialog: nothing to fill in before the bean exists.
        if (addressDetail == null) {
            return;
        }
        // The wheels, the DAO and the province list are set up only on the first showing; later
        // showings only reselect the province wheel.
        if (chooseAreaDialog == null) {
            chooseAreaDialog = new CustomDialog(mContext, R.style.Theme_dialog);
            chooseAreaDialog.setContentView(R.layout.listview_dialog1);
            chooseAreaDialog.setCancelable(true);
            provinceWheel = (WheelView) chooseAreaDialog.findViewById(R.id.province);
            provinceWheel.setVisibleItems(3);
            cityWheel = (WheelView) chooseAreaDialog.findViewById(R.id.city);
            cityWheel.setVisibleItems(3);
            areaWheel = (WheelView) chooseAreaDialog.findViewById(R.id.area);
            areaWheel.setVisibleItems(3);

            regionDao = MainApp.getDaoSession(mContext).getCbdChinaRegionDao();
            proviceList = getProviceList();
            provinceWheel.setViewAdapter(new RegionAdapter(mContext, getProviceList()));
            // -1 stands for the placeholder parent, so the city and area wheels start with only
            // their placeholder row until a province is chosen.
            cityWheel.setViewAdapter(new RegionAdapter(mContext, getCityList(-1)));
            areaWheel.setViewAdapter(new RegionAdapter(mContext, getAreaList(-1)));
            provinceWheel.setCurrentItem(0);
            cityWheel.setCurrentItem(0);
            areaWheel.setCurrentItem(0);

            // The listeners are attached after the first selections above, so anything those calls
            // report reaches no listener.
            provinceWheel.addChangingListener(new RegionChangedListener(RegionType.PROVICE));
            provinceWheel.addScrollingListener(new RegionScrollListener(RegionType.PROVICE));
            cityWheel.addChangingListener(new RegionChangedListener(RegionType.CITY));
            cityWheel.addScrollingListener(new RegionScrollListener(RegionType.CITY));
            areaWheel.addChangingListener(new RegionChangedListener(RegionType.AREA));
            areaWheel.addScrollingListener(new RegionScrollListener(RegionType.AREA));
            // Cancelling drops the user-scroll state, so the next updates restore the wheels from
            // the bean's saved ids.
            chooseAreaDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    isChange = false;
                }
            });
        }
        // getCurrentItem gives 0, the placeholder, when the saved province id is not in the list,
        // for example -1 on a new address.
        provinceWheel.setCurrentItem(getCurrentItem(proviceList, addressDetail.getProvince()));
        chooseAreaDialog.show();
    }

    /**
     * Updates one level. Restore mode (not scrolling and isChange false) selects the rows that
     * match the ids saved in the bean. Pick mode reads the row under the wheel, writes its id and
     * name into the bean and reloads the child list. Only the area level rebuilds the full area
     * name.
     */
    private void updateChooseAreaData(WheelView wheel, RegionType regionType, boolean scrolling) {
        if (regionType == RegionType.PROVICE) {
            if (proviceList == null || proviceList.isEmpty()) {
                return;
            }
            // Restore: the province wheel is already on the saved province, so this sets its text,
            // loads that province's cities and selects the saved city.
            if (!scrolling && !isChange) { // 首次使用wheel
                int currentItem = getCurrentItem(proviceList, addressDetail.getProvince());
                addressDetail.setProvinceText(proviceList.get(currentItem).getRegionName());
                cityList = getCityList(addressDetail.getProvince());
                cityWheel.setViewAdapter(new RegionAdapter(mContext, cityList));
                cityWheel.setCurrentItem(getCurrentItem(cityList, addressDetail.getCity()));
            } else {
                // Choosing the placeholder row stores province -1; getCityList(-1) then holds only
                // the placeholder, and checkInputEdit later rejects -1.
                CbdChinaRegion province = proviceList.get(wheel.getCurrentItem());
                int provinceId = province.getRegionId();
                addressDetail.setProvinceText(province.getRegionName());
                addressDetail.setProvince(provinceId);
                cityList = getCityList(provinceId);
                cityWheel.setViewAdapter(new RegionAdapter(mContext, cityList));
                // Centres the new city wheel: with 7 rows (placeholder plus 6) it selects index 3;
                // with 1 or 2 rows it selects 0, the placeholder.
                if (cityList.size() > 2) {
                    cityWheel.setCurrentItem(cityList.size() / 2);
                } else {
                    cityWheel.setCurrentItem(0);
                }
            }
        } else if (regionType == RegionType.CITY) {
            if (cityList == null || cityList.isEmpty()) {
                return;
            }
            if (!scrolling && !isChange) { // 首次使用wheel
                areaList = getAreaList(addressDetail.getCity());
                areaWheel.setViewAdapter(new RegionAdapter(mContext, areaList));
                int currentItem = getCurrentItem(cityList, addressDetail.getCity());
                addressDetail.setCityText(cityList.get(currentItem).getRegionName());
                // The district is kept as a string id, so it is parsed to match it against the
                // area rows' integer ids.
                int area = getCurrentItem(areaList, Integer.parseInt(addressDetail.getDistrict()));
                areaWheel.setCurrentItem(area);
            } else {
                CbdChinaRegion city = cityList.get(wheel.getCurrentItem());
                int cityId = city.getRegionId();
                addressDetail.setCityText(city.getRegionName());
                addressDetail.setCity(cityId);
                // A new city replaces the area list, and the area wheel goes back to its
                // placeholder; the bean's district is only written by the next area update.
                areaList = getAreaList(cityId);
                areaWheel.setViewAdapter(new RegionAdapter(mContext, areaList));
                areaWheel.setCurrentItem(0);
            }
        } else if (regionType == RegionType.AREA) {
            if (areaList == null || areaList.isEmpty()) {
                return;
            }
            // After a scroll, the row under the wheel wins; the placeholder row stores district
            // "-1", which the form check treats as not chosen.
            if (scrolling) {
                CbdChinaRegion area = areaList.get(wheel.getCurrentItem());
                addressDetail.setDistrictText(area.getRegionName());
                addressDetail.setDistrict(String.valueOf(area.getRegionId()));
            } else {
                // Restores the saved district; an empty district clears the text and stores "-1".
                if (!TextUtils.isEmpty(addressDetail.getDistrict())) {
                    int currentItem = getCurrentItem(areaList, Integer.parseInt(addressDetail.getDistrict()));
                    addressDetail.setDistrictText(areaList.get(currentItem).getRegionName());
                    addressDetail.setDistrict(String.valueOf(areaList.get(currentItem).getRegionId()));
                } else {
                    addressDetail.setDistrictText("");
                    addressDetail.setDistrict("-1");
                }
            }
            // The full name is rebuilt only here, so a province or city change shows in it only
            // after an area update.
            setViewFullAreaName();
        }
    }

    /**
     * Joins the province, city and district texts, leaving out the city for ids that
     * isMunicipality matches; for example P, C and D give "PCD", or "PD" for a municipality id.
     */
    private void setViewFullAreaName() {
        StringBuilder builder = new StringBuilder(addressDetail.getProvinceText());
        if (!isMunicipality(addressDetail.getProvince())) {
            builder.append(addressDetail.getCityText());
        }
        builder.append(addressDetail.getDistrictText());
        addressDetail.setFullAreaName(builder.toString());
    }

    /**
     * Linear scan that returns the last index whose region id equals value, or 0 (the placeholder)
     * when none matches; for example, ids [-1, 11, 12] with value 12 give 2, and value 99 gives 0.
     */
    private int getCurrentItem(List<CbdChinaRegion> array, int value) {
        int currentItem = 0;
        int size = array.size();
        for (int i = 0; i < size; i++) {
            if (array.get(i).getRegionId().equals(value)) {
                currentItem = i;
            }
        }
        return currentItem;
    }

    @NonNull
    private List<CbdChinaRegion> getProviceList() {
        // Placeholder first, then every row of the province type from the DAO.
        List<CbdChinaRegion> proviceList = new ArrayList<>(0);
        proviceList.add(createChooseItemEntity(RegionType.PROVICE));
        proviceList.addAll(regionDao.findByRegionType(RegionType.PROVICE.getId()));
        return proviceList;
    }

    @NonNull
    private List<CbdChinaRegion> getCityList(int pid) {
        List<CbdChinaRegion> cityList = new ArrayList<>(0);
        cityList.add(createChooseItemEntity(RegionType.CITY));
        // Only the placeholder parent -1 skips the query; a pid of 0 still asks the DAO for
        // children.
        if (pid > -1) {
            cityList.addAll(getChildData(pid));
        }
        return cityList;
    }

    @NonNull
    private List<CbdChinaRegion> getAreaList(int pid) {
        List<CbdChinaRegion> areaList = new ArrayList<>(0);
        areaList.add(createChooseItemEntity(RegionType.AREA));
        // Stricter than the city check: both 0 and -1 give only the placeholder.
        if (pid > 0) {
            areaList.addAll(getChildData(pid));
        }
        return areaList;
    }

    /**
     * Placeholder row with id and parent -1, a name from the string resources, and the type of its
     * level.
     */
    @NonNull
    private CbdChinaRegion createChooseItemEntity(RegionType regionType) {
        CbdChinaRegion entity = new CbdChinaRegion();
        entity.setParentId(-1);
        entity.setRegionId(-1);
        if (RegionType.PROVICE == regionType) {
            entity.setRegionName(mContext.getString(R.string.province));
            entity.setRegionType(1);
        } else if (RegionType.CITY == regionType) {
            entity.setRegionName(mContext.getString(R.string.city));
            entity.setRegionType(2);
        } else if (RegionType.AREA == regionType) {
            entity.setRegionName(mContext.getString(R.string.area));
            entity.setRegionType(3);
        }
        return entity;
    }

    private List<CbdChinaRegion> getChildData(int parentId) {
        // Rows whose parent id is parentId, read from the local region DAO.
        return (ArrayList<CbdChinaRegion>) regionDao.findByRegions(parentId);
    }

    /**
     * Checks the rules in order and shows a toast only for the first one that fails. It reads the
     * text shown in the views: consignee at least 2 characters after trimming, a region chosen,
     * address at least 5 characters, mobile exactly 11 characters (only the length is checked), a
     * delivery time chosen. Only the last rule reads the bean's ids, where any -1 means the region
     * was not fully chosen.
     */
    private boolean checkInputEdit() {
        if (binding.nameEditText.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_addressor), Toast.LENGTH_SHORT).show();
        } else if (binding.nameEditText.getText().toString().trim().length() < 2) {
            Toast.makeText(mContext, mContext.getString(R.string.error_addressor), Toast.LENGTH_SHORT).show();
        } else if (binding.regionChooseTv.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_area), Toast.LENGTH_SHORT).show();
        } else if (binding.addressEditText.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_address), Toast.LENGTH_SHORT).show();
        } else if (binding.addressEditText.getText().toString().trim().length() < 5) {
            Toast.makeText(mContext, mContext.getString(R.string.input_address), Toast.LENGTH_SHORT).show();
        } else if (binding.mobileEditText.getText().toString().trim().length() != 11) {
            Toast.makeText(mContext, mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
        } else if (binding.deliveryTimeViewTv.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_date), Toast.LENGTH_SHORT).show();
        } else if (addressDetail.getProvince() == -1 || addressDetail.getCity() == -1 || "-1".equals(addressDetail.getDistrict())) {
            Toast.makeText(mContext, R.string.select_add, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Not cancelable, with the commit message; the same dialog is returned on every call.
     */
    private CustomDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(mContext);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(mContext.getString(R.string.loading_commit));
        }
        return progressDialog;
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void progressDialogDismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void beginRefreshing() {
        binding.loading.beginLoading();
    }

    public void endRefreshing() {
        binding.loading.loadingCompleted();
    }

    /**
     * Ends the loading view when a response arrives or when the failure action is clicked. A
     * successful response replaces the bean and builds its full area name before binding it, so
     * the region text shows at once; a failed response leaves the bean as it was.
     */
    public void setUserAddressDetail(String addressId) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("address_id", addressId);
        RxHttpUtils.createApi(ApiService.class).addrdetail(paramsMap)
                .compose(CommonTransformer.<UserAddressBean>switchSchedulers())
                .subscribe(new CommonObserver<UserAddressBean>(mContext) {
                    @Override
                    protected void onSuccess(UserAddressBean addressBean) {
                        handleAddressBean(addressBean);
                    }

                    protected void handleAddressBean(UserAddressBean addressBean) {
                        endRefreshing();
                        if (addressBean != null && addressBean.success()) {
                            addressDetail = addressBean.getData();
                            if (addressDetail != null) {
                                setViewFullAreaName();
                                binding.setModel(addressDetail);
                            }
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        endRefreshing();
                    }
                });
    }

    /**
     * Start sets the shared scrolling flag; finish sets isChange, clears scrolling, then runs a
     * pick-mode update for this wheel's level.
     */
    private class RegionScrollListener implements OnWheelScrollListener {

        private RegionType regionType;

        public RegionScrollListener(RegionType regionType) {
            this.regionType = regionType;
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {
            scrolling = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // isChange is set before the update, so change events caused by the updates that
            // follow also read wheel positions instead of restoring the saved ids.
            isChange = true;
            scrolling = false;
            updateChooseAreaData(wheel, regionType, true);
        }
    }

    private class RegionChangedListener implements OnWheelChangedListener {

        private RegionType regionType;

        public RegionChangedListener(RegionType regionType) {
            this.regionType = regionType;
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The scroll-finish handler already updates after a scroll; outside a scroll the
            // update runs with scrolling false, which is restore mode until isChange is set.
            if (!scrolling) {
                updateChooseAreaData(wheel, regionType, false);
            }
        }
    }

    /**
     * Drops references but does not dismiss any dialog; a later openChooseAreaDialog builds the
     * dialog again and fetches the DAO again, because chooseAreaDialog is null.
     */
    public void onDestroy() {
        regionDao = null;
        areaList = null;
        cityList = null;
        proviceList = null;
        bestTimeDialog = null;
        progressDialog = null;
        chooseAreaDialog = null;
    }

    /**
     * Receives an Intent with the extras addressId, addressInfo (four strings) and set_default.
     */
    public interface SaveAddressDetailCallback {
        void callback(Intent data);
    }

    /**
     * True for four fixed province ids, whose city text setViewFullAreaName leaves out.
     */
    private boolean isMunicipality(int province) {
        return province == 110000 || province == 120000 || province == 310000 || province == 500000;
    }

}

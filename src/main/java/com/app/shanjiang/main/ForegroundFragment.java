/*
 * Shows a single-column list of topic banners fetched from the server for one tag, and opens a
 * topic screen when a row is tapped. newInstance stores the tag in the arguments, and onCreateView
 * reads it back, inflates the layout once, installs ForegroundAdapter and calls
 * loadForegroundSpecial. The success handler replaces the goods list and notifies the adapter,
 * which reads goods directly for its count, items and row data. The retry and load-more paths go
 * back into the same request, and handlerNetError resets the inherited headOrFoot state.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ImageLoaderFragment2;
import com.app.shanjiang.model.ForegroundBean;
import com.app.shanjiang.model.ForegroundItemBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForegroundFragment extends ImageLoaderFragment2 {

    /**
     * Request value for the "tag" parameter; it is set in onCreateView, so loadForegroundSpecial
     * must not run before that.
     */
    private String tag;
    /**
     * The title is stored with putSerializable and read back in onCreateView with getString, which
     * returns it because the stored value is a String.
     */
    public static ForegroundFragment newInstance(String title){
        ForegroundFragment fragment = new ForegroundFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", title);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Backing list for ForegroundAdapter; each successful load replaces it as a whole rather than
     * appending to it.
     */
    private List<ForegroundItemBean> goods = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fragment created without newInstance has no arguments, so getArguments() returns null
        // and this line throws NullPointerException.
        tag = getArguments().getString("tag");
        // On a repeat call the cached view may still sit in its old container; it is detached first,
        // because Android throws if a view that already has a parent is added again. Returning
        // here skips init() and the reload, so the rows already loaded are kept.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        } else {
            view = inflater.inflate(R.layout.foreground_special_view, container,
                    false);
        }

        // The adapter exists before the first load, because the load's success handler calls
        // notifyDataSetChanged on it.
        imagerLoaderAdapter = new ForegroundAdapter();
        init();
        // One column, so each banner spans the full screen width that the adapter uses for its
        // size calculations.
        gridView.setNumColumns(1);
        loadForegroundSpecial();
        return view;
    }


    /**
     * Sends only the tag, with no page number, so every call fetches the same full set. A null
     * bean, or one whose success() is false, leaves goods and the refresh header unchanged.
     */
    public void loadForegroundSpecial(){
        Map<String, String> map = new HashMap<>();
        map.put("tag",tag);
        RxHttpUtils.createApi(ApiService.class)
                .foregroundSpecial(map).compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity,layoutLoading) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleBean((ForegroundBean) o);
                    }
                    protected void handleBean(ForegroundBean bean){
                        if (bean!=null) {
                            if (bean.success()) {
                                mPullToRefreshView.onHeaderRefreshComplete();
                                headOrFoot = 0;
                                // The field is reassigned rather than filled, which works because
                                // the adapter reads goods on every call; notifyDataSetChanged must
                                // follow any such reassignment.
                                goods = bean.getData();
                                imagerLoaderAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        handlerNetError();
                        loadForegroundSpecial();
                    }
                });
    }

    @Override
    public void handlerNetError() {
        if (headOrFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else if (headOrFoot == 2) {
            scrollEndLoad();
        }
        headOrFoot = 0;
    }

    @Override
    public void loadMorePage() {
        imagerLoaderAdapter.clear();
        loadForegroundSpecial();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The bean comes from the adapter, so it is the same object as goods.get(position); a null
        // item opens nothing.
        ForegroundItemBean goodBean = (ForegroundItemBean) parent.getAdapter().getItem(position);
        if (goodBean != null) {
            Intent intent = new Intent(mActivity, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", goodBean.getSpecialId());
            intent.putExtra("fromType", "聚合专题");
            // SINGLE_TOP reuses a SpecialGoodsActivity that is already at the top of the task
            // instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }



    /**
     * initView always builds a new row, and rebuildView reuses a recycled row; bindItem's tag
     * tells it whether that row already shows the current bean.
     */
    class ForegroundAdapter extends ImageLoaderAdapter {
        int padding = Util.dip2px(null, 6);

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The row height is getSpecialHeight(width, wh) plus 5dp of top padding. The main image
         * gets the special height and the corner icon 40dp less. For example, if getSpecialHeight
         * gives 400 and dip2px gives 15 for 5 and 120 for 40, the row is 415 tall and the corner
         * icon is 280.
         */
        @Override
        public View initView(int position, View convertView, ViewGroup parent) {
            ForegroundItemBean bean = goods.get(position);

            // Inflates a fresh row every time and ignores convertView, so reuse happens only
            // through rebuildView.
            final View view = View.inflate(getActivity(), R.layout.gs_item_img, null);
            view.setPadding(0, Util.dip2px(getActivity(), 5), 0, 0);
            view.setVisibility(View.VISIBLE);
            int screenWidth = MainApp.getAppInstance().getScreenWidth();
            int screenHeight = MainApp.getAppInstance().getSpecialHeight(screenWidth, bean.getWh());
            view.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(), screenHeight + Util.dip2px(null, 5)));
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) ((ImageView) view.findViewById(R.id.imageView1)).getLayoutParams();
            RelativeLayout.LayoutParams cornerImgParams = (RelativeLayout.LayoutParams) ((ImageView) view.findViewById(R.id.corner_icon)).getLayoutParams();
            cornerImgParams.width = screenWidth;
            cornerImgParams.height = screenHeight - Util.dip2px(null, 40);
            imgParams.width = screenWidth;
            imgParams.height = screenHeight;
            bindItem(bean, view);
            return view;
        }

        @Override
        public View rebuildView(int position, View convertView, ViewGroup parent) {
            ForegroundItemBean bean = goods.get(position);
            // bindItem stores the bean the row last displayed as its tag.
            Object rebuildBean = convertView.getTag();
            if (rebuildBean instanceof ForegroundItemBean) {
                // This is an identity check. The same object only needs its size refreshed,
                // because its images are already bound; an equal but distinct object takes the
                // full rebind branch.
                if (bean == (ForegroundItemBean) rebuildBean) {
                    int screenWidth = MainApp.getAppInstance().getScreenWidth();
                    int screenHeight = MainApp.getAppInstance().getSpecialHeight(screenWidth, bean.getWh());
                    convertView.getLayoutParams().height = screenHeight + Util.dip2px(null, 5);
                    convertView.getLayoutParams().width = screenWidth;
                    return convertView;
                } else {
                    // A different bean needs all the sizes from initView recomputed; requestLayout
                    // applies the changed params before the rebind.
                    int screenWidth = MainApp.getAppInstance().getScreenWidth();
                    int screenHeight = MainApp.getAppInstance().getSpecialHeight(screenWidth, bean.getWh());
                    convertView.getLayoutParams().height = screenHeight + Util.dip2px(null, 5);
                    convertView.getLayoutParams().width = screenWidth;
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) ((ImageView) convertView.findViewById(R.id.imageView1)).getLayoutParams();
                    RelativeLayout.LayoutParams cornerImgParams = (RelativeLayout.LayoutParams) ((ImageView) convertView.findViewById(R.id.corner_icon)).getLayoutParams();
                    cornerImgParams.width = screenWidth;
                    cornerImgParams.height = screenHeight - Util.dip2px(null, 40);
                    imgParams.width = screenWidth;
                    imgParams.height = screenHeight;
                    convertView.requestLayout();
                    bindItem(bean, convertView);
                    return convertView;
                }
            } else {
                // A view without a bean tag cannot be matched to a row, so a new one is built.
                return initView(position, convertView, parent);
            }
        }

        @Override
        public void updateView(int position, View view) {
            // Fully transparent background, so the list background shows between rows.
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        /**
         * The tag is set before anything else so that rebuildView can recognise this row later.
         * The bar is shown only when flashDown is non-empty; when it is hidden, the title and
         * sale-time texts keep whatever a recycled row held.
         */
        void bindItem(ForegroundItemBean item, View convertView) {
            convertView.setTag(item);

            ImageView imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
            ImageView cornerIcon = (ImageView) convertView.findViewById(R.id.corner_icon);
            APIManager.loadUrlImage(item.getImgUrl(), imageView1);
            APIManager.loadUrlImage(item.getCornerIcon(), cornerIcon);
            View special_bar_layout = convertView.findViewById(R.id.special_bar_layout);
            TextView special_name_tv = (TextView) convertView.findViewById(R.id.special_name_tv);
            TextView sale_time_tv = (TextView) convertView.findViewById(R.id.sale_time_tv);
            if (Util.isEmpty(item.getFlashDown())) {
                special_bar_layout.setVisibility(View.GONE);
            } else {
                special_bar_layout.setVisibility(View.VISIBLE);
                special_name_tv.setText(item.getTitle());
                sale_time_tv.setText(item.getSaleTime());
            }
        }

        @Override
        public List<ForegroundItemBean> dataProvider() {
            return goods;
        }

    }
}

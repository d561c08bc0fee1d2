/*
 * Shows the user's recently viewed goods as a pull-to-refresh list inside a tabbed favorites
 * screen, and lets the user clear it after a confirmation dialog. onActivityCreated wires the
 * views and loads the list through getHistory, which runs again on pull refresh, on a failure
 * retry and after a successful clear. Each result refills historylist in place; that list drives
 * the adapter, the empty layout, the pull-refresh rule and the host's clear action text. The
 * action button and text belong to the host activity and are updated through notifyTabSelectChange
 * when the third tab is current.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.HistoryAdapter;
import com.app.shanjiang.data.HistoryData;
import com.app.shanjiang.data.HistoryInfo;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览
 */
public class LookHistoryFragment extends BaseFavorFragment implements IsCanRefresh,
        PullToRefreshView.OnHeaderRefreshListener {

    private LinearLayout mEmptyLayout;
    private ListView listView;
    private HistoryAdapter historyadapter;
    /**
     * Shared with HistoryAdapter and the item click listener; it is only cleared and refilled,
     * never replaced, so both always see the current data.
     */
    private List<HistoryInfo> historylist = new ArrayList<>();
    private ActivityFavorBinding parentBinding;
    /**
     * Set to 1 by onHeaderRefresh so the next result ends the pull-refresh header, then reset to 0
     * by that result.
     */
    private int isFoot;
    private Context context;
    private ImageView btnAction;
    private TextView txtAction;
    private PullToRefreshView mPullToRefreshView;
    private View view = null;
    /**
     * Size of the last successful load; isCanRefresh reads it.
     */
    private int totalNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The host screen's binding is found from the container on every call; getHistory reads
        // the tab layout from this binding.
        parentBinding = DataBindingUtil.findBinding(container);
        if (view != null) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflated once; later calls detach and return this same view.
            view = inflater.inflate(R.layout.history_view, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so view is already set here; each run sets
        // the listeners again and reloads the list.
        initView();
        initListener();
        getHistory();
    }

    private void initView() {
        context = getActivity();
        // Looked up in the host activity's layout, not in this fragment's view.
        btnAction = getActivity().findViewById(R.id.btn_action);
        txtAction = getActivity().findViewById(R.id.text_action);
        listView = view.findViewById(R.id.history_lv);

        mEmptyLayout = view.findViewById(R.id.empty_layout_include);
        ((ImageView) view.findViewById(R.id.empty_image))
                .setImageResource(R.drawable.profile_zuji_empty);
        ((TextView) view.findViewById(R.id.txt_title)).setText(getActivity().getString(R.string.look_history));
        mPullToRefreshView = view.findViewById(R.id.history_sv);
        // This fragment is both the refresh listener and the rule for when pulling is allowed.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setIsCanRefresh(this);
    }

    private void initListener() {
        listView.setOnItemClickListener(new HistoryItemClickListener());
        view.findViewById(R.id.look_goods_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.look_goods_tv:
                MainApp.getAppInstance().goHome();
                break;
        }
    }

    /**
     * 获取最近浏览列表
     */
    public void getHistory() {
        // The loading view is passed to both the scheduler transformer and the observer.
        View loadingView = view.findViewById(R.id.loading);
        RxHttpUtils.createApi(ApiService.class)
                .getHistoryTrail()
                .compose(CommonTransformer.switchSchedulers(loadingView))
                .subscribe(new CommonObserver<HistoryData>(context, loadingView) {
                    @Override
                    protected void onSuccess(HistoryData data) {
                        handleHistoryData(data);
                    }

                    @Override
                    public void onFailureClick() {
                        // A failure click repeats the same request.
                        getHistory();
                    }

                    protected void handleHistoryData(HistoryData result) {
                        // The header is ended only when this load came from a pull refresh.
                        if (isFoot == 1) {
                            mPullToRefreshView.onHeaderRefreshComplete();
                        }
                        isFoot = 0;
                        if (result != null) {
                            if (result.success()) {
                                // The list is cleared and refilled in place because the adapter
                                // holds this same list, so notifyDataSetChanged is enough while
                                // the adapter stays attached.
                                historylist.clear();
                                if (result.getGoods() != null) {
                                    historylist.addAll(result.getGoods());
                                }
                                totalNum = historylist.size();
                                // An empty result shows the empty layout, detaches the adapter and
                                // returns before the tab check, so the host's action views are not
                                // updated on this path.
                                if (totalNum == 0) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    listView.setAdapter(null);
                                    return;
                                }
                                mEmptyLayout.setVisibility(View.GONE);
                                // Three cases: the first load creates and attaches the adapter, a
                                // load after an empty result reattaches it, and otherwise the
                                // attached adapter is just notified.
                                if (historyadapter == null) {
                                    historyadapter = new HistoryAdapter(getActivity(), historylist);
                                    listView.setAdapter(historyadapter);
                                } else if (listView.getAdapter() == null) {
                                    listView.setAdapter(historyadapter);
                                } else {
                                    historyadapter.notifyDataSetChanged();
                                }
                                // Index 2 is the third tab; only while it is current does this
                                // fragment update the host's action views.
                                if (parentBinding.favorTabLayout.getCurrentTab() == 2) {//第三个tab显示的时候，需要手动刷新tab显示状态
                                    notifyTabSelectChange();
                                }
                            }
                        }
                    }
                });
    }

    private class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
            // The clicked position indexes historylist directly, and the goods id is sent along
            // with a page label.
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("fromPage", "历史记录");
            intent.putExtra("GoodsDetailActivity_gsId", historylist.get(index).getGoodsId());
            // SINGLE_TOP reuses a detail activity already at the top of the stack instead of
            // stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * 清空最近浏览列表
     */
    public void delAll() {
        // On success the list is reloaded, and the empty layout is shown and the clear text hidden
        // at once rather than after the reload returns.
        RxHttpUtils.createApi(ApiService.class)
                .clearHistory()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<HistoryData>(context) {
                    @Override
                    protected void onSuccess(HistoryData data) {
                        handleClearResult(data);
                    }

                    protected void handleClearResult(HistoryData data) {
                        if (data != null && data.success()) {
                            getHistory();
                            Toast.makeText(getActivity(), "最近浏览清除成功", Toast.LENGTH_SHORT).show();
                            mEmptyLayout.setVisibility(View.VISIBLE);
                            txtAction.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The base error handling runs first, then the clear-failure toast.
                        super.onError(errorMsg);
                        Toast.makeText(getActivity(), "最近浏览清除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void notifyDeleteStatusChange() {
        // A delete request from the host always goes through the confirmation dialog.
        showDeleteDialog();
    }

    public void showDeleteDialog() {
        // The confirm button clears the list and closes the dialog; the cancel button only closes
        // it.
        final Dialog dialog = new CustomDialog(getContext(), R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        ((TextView) dialog.findViewById(R.id.txt_content)).setText
                (getContext().getString(R.string.history_delete_hint));
        final TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
        TextView sureButton = dialog.findViewById(R.id.btn_sure);
        dialog.show();
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                delAll();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void notifyTabSelectChange() {
        // btnAction stays invisible in both branches; only the clear text appears, and only when
        // there are items to clear.
        if (historylist == null || historylist.isEmpty()) {
            txtAction.setVisibility(View.GONE);
            btnAction.setVisibility(View.INVISIBLE);
        } else {
            txtAction.setVisibility(View.VISIBLE);
            txtAction.setText(getString(R.string.clear_empty));
            btnAction.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean isCanRefresh() {
        // Pulling is allowed only when the last load had no items: totalNum 0 returns true, 5
        // returns false.
        return totalNum == 0;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Marks the load as a pull refresh so its result ends the header.
        isFoot = 1;
        getHistory();
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes the single page field to a JSON string and clears the params before returning
        // that string.
        RequestParams params = new RequestParams();
        params.put("page", "04400000000");
        String send = params.formJsonString();
        params.clear();
        return send;
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }
}

/*
 * Drives a search screen that shows saved search history, server-provided hot keywords and a
 * two-column grid of guessed goods. The constructor reads the launch intent and seeds the keyword
 * from a default key. It wires the grid's show/hide toggle and fills the history tags from the
 * local keyword store. It then chains two requests: hot keywords first, and guessed goods only
 * after a successful hot keyword response. Tapping a history or hot tag, or submitting typed text,
 * sets the observable keyword and hands it to the data view model bound to the same layout, which
 * runs the actual search; only typed searches are written back into the history store.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdKeyword;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.model.KeywordBean;
import com.app.shanjiang.mall.model.KeywordListBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * Items are MallGoodsInfoBean entries drawn with item_goods_info; the inherited items list is what
 * loadGuessLikeGoodsData appends to.
 */
public class MallHistorySearchViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityHistorySearchBinding> {

    /**
     * Caps two things: the count passed to findByKeywords when reading history, and the stored
     * length of a typed keyword, so a 14-character input is saved as its first 10 characters.
     */
    public final int limitNumer = 10;//最大限制个数
    /**
     * Current search text, set from the default key, from tag taps and from typed searches before
     * each search starts.
     */
    public ObservableField<String> keyword = new ObservableField<>();

    private Context mContext;
    private ActivityHistorySearchBinding binding;
    private String defaultKey, sex;
    private JumpPageData.FromType mFromType;
    /**
     * True once the keyword came from the default key or a tag tap; searchKeyword never changes
     * it, so a typed search keeps whatever value it already had.
     */
    private boolean clickKeyword = false;

    /**
     * Reads the "sex", "default_key" and "from_type" extras; a missing from_type leaves mFromType
     * null, which only means from_trend is not sent.
     */
    public MallHistorySearchViewModel(ActivityHistorySearchBinding dataBinding, Intent intent) {
        super(R.layout.item_goods_info);
        Intent i = intent;
        sex = i.getStringExtra("sex");
        defaultKey = i.getStringExtra("default_key");
        // A non-empty default key pre-fills the keyword and is flagged like a tapped tag.
        if (!TextUtils.isEmpty(defaultKey)) {
            keyword.set(defaultKey);
            setClickKeyword(true);
        }
        mFromType = (JumpPageData.FromType) i.getSerializableExtra("from_type");

        binding = dataBinding;
        mContext = binding.getRoot().getContext();

        // Two columns with orientation 1 (vertical), not reversed.
        super.setLayoutManager(LayoutManagers.grid(2, 1, false));
        binding.guessGoodsRecycler.setHasFixedSize(true);
        binding.guessGoodsRecycler.setItemAnimator(new NoAlphaItemAnimator());

        // Flips the persisted show-guess-goods preference and mirrors it in the grid visibility
        // and the icon; setGuessLayout applies the same mapping at start-up, so the screen and the
        // stored flag agree.
        binding.headKeywordLayout.showHideIv.setOnClickListener(v -> {
            if (SharedSetting.isShowGuessGoods(MainApp.getAppInstance())) {
                binding.guessGoodsRecycler.setVisibility(View.GONE);
                binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_hide);
                SharedSetting.setShowGuessGoods(MainApp.getAppInstance(), false);
            } else {
                binding.guessGoodsRecycler.setVisibility(View.VISIBLE);
                binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_display);
                SharedSetting.setShowGuessGoods(MainApp.getAppInstance(), true);
            }
        });

        // Tags, listeners and the hot keyword request are set up before the stored visibility
        // preference is applied to the grid.
        initKeywordLayout();
        setGuessLayout(binding);
    }

    private void setGuessLayout(ActivityHistorySearchBinding binding) {
        if (SharedSetting.isShowGuessGoods(MainApp.getAppInstance())) {
            binding.guessGoodsRecycler.setVisibility(View.VISIBLE);
            binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_display);
        } else {
            binding.guessGoodsRecycler.setVisibility(View.GONE);
            binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_hide);
        }
    }

    public boolean isClickKeyword() {
        return clickKeyword;
    }

    public void setClickKeyword(boolean clickKeyword) {
        this.clickKeyword = clickKeyword;
    }

    /**
     * Both tag listeners do the same thing: resolve the tapped text, set it as the keyword, hide
     * the keyboard, flag it as clicked, refresh the layout and call actionSearch. Unlike
     * searchKeyword, they do not add the keyword to the history store.
     */
    private void initKeywordLayout() {
        initKeywordDatas();

        binding.headKeywordLayout.keywordFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection set resolves to "", and that empty string is still set and
                // passed to actionSearch.
                String selectKey = getSelectedKeyword(selectPosSet, binding.headKeywordLayout.keywordFlowlayout, false);
                getKeyword().set(selectKey);
                Util.hidekeyboard(mContext, binding.searchCompleteTv);
                clickKeyword = true;
                binding.headKeywordLayout.keywordFlowlayout.onChanged();
                binding.getDataViewModel().actionSearch(selectKey);
            }
        });
        // Starts the asynchronous request before the hot listener is attached; the hot adapter is
        // set later, when the response arrives.
        loadHotKeywordData();
        binding.headKeywordLayout.hotKeywordFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                String selectKey = getSelectedKeyword(selectPosSet, binding.headKeywordLayout.hotKeywordFlowlayout, true);
                getKeyword().set(selectKey);
                Util.hidekeyboard(mContext, binding.searchCompleteTv);
                clickKeyword = true;
                binding.headKeywordLayout.hotKeywordFlowlayout.onChanged();
                binding.getDataViewModel().actionSearch(selectKey);
            }
        });
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(ObservableField<String> keyword) {
        this.keyword = keyword;
    }

    public void endRefreshing() {
        binding.dataLayout.loading.loadingCompleted();
    }
    //历史记录
    private void initKeywordDatas() {
        binding.headKeywordLayout.historyLayout.setVisibility(View.VISIBLE);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        List<CbdKeyword> cbdKeywords = getKeyWords();
        if (cbdKeywords == null || cbdKeywords.isEmpty()) {
            binding.headKeywordLayout.historyLayout.setVisibility(View.GONE);
            return;
        }
        // Each tag is inflated from history_keyword_tv with attachToRoot false and carries its
        // CbdKeyword as the view tag.
        TagAdapter<CbdKeyword> keywordAdapter = new TagAdapter<CbdKeyword>(cbdKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, CbdKeyword entity) {
                return createKeywordView(parent, position, entity);
            }

            public View createKeywordView(FlowLayout parent, int position, CbdKeyword entity) {
                TextView tv = (TextView) inflater.inflate(R.layout.history_keyword_tv,
                        binding.headKeywordLayout.keywordFlowlayout, false);
                tv.setTag(entity);
                tv.setText(entity.getKeyword());
                return tv;
            }
        };
        binding.headKeywordLayout.keywordFlowlayout.setAdapter(keywordAdapter);
    }
    //热门搜索
    private void initHotKeywordDatas(List<KeywordBean> keywordList) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        if (keywordList == null || keywordList.isEmpty()) {
            binding.headKeywordLayout.hotHistoryLayout.setVisibility(View.GONE);
            return;
        }
        binding.headKeywordLayout.hotHistoryLayout.setVisibility(View.VISIBLE);

        TagAdapter<KeywordBean> keywordAdapter = new TagAdapter<KeywordBean>(keywordList) {
            @Override
            public View getView(FlowLayout parent, int position, KeywordBean entity) {
                return createHotKeywordView(parent, position, entity);
            }
            public View createHotKeywordView(FlowLayout parent, int position, KeywordBean entity) {
                TextView tv = (TextView) inflater.inflate(R.layout.history_keyword_tv, binding.headKeywordLayout.keywordFlowlayout, false);
                tv.setTag(entity);
                tv.setText(entity.getName());
                // Color.parseColor accepts forms such as #RRGGBB; a string it cannot parse throws
                // IllegalArgumentException while the tag view is being built.
                if (!TextUtils.isEmpty(entity.getFontColor())) {
                    tv.setTextColor(Color.parseColor(entity.getFontColor()));
                }
                return tv;
            }
        };
        binding.headKeywordLayout.hotKeywordFlowlayout.setAdapter(keywordAdapter);
    }

    private void loadHotKeywordData() {
        // The indicator started here is completed when the hot keyword request fails, or in
        // loadGuessLikeGoodsData once the guessed goods request returns.
        binding.dataLayout.loading.beginLoading();
        Map<String, String> map = new HashMap<>();
        // The sex filter is sent only when the intent supplied a non-empty value.
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        RxHttpUtils.createApi(ApiService.class).hotKeyword(map).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object model) {
                KeywordListBean keywordList = (KeywordListBean) model;
                handleHotKeywordList(keywordList);
            }

            protected void handleHotKeywordList(KeywordListBean response) {
                // Failure stops the chain here, so guessed goods load only after hot keywords
                // succeed.
                if (response == null || !response.success()) {
                    endRefreshing();
                    return;
                }
                initHotKeywordDatas(response.getKeywords());
                loadGuessLikeGoodsData();
            }
        });
    }

    /**
     * Sends from_trend=1 only when the screen was opened from TREND; unlike the hot keyword
     * request, no sex filter is sent.
     */
    private void loadGuessLikeGoodsData() {
        Map<String, String> map = new HashMap<>();
        if (mFromType == JumpPageData.FromType.TREND) {
            map.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class).GuessLike(map).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object model) {
                MallGoodsListBean listBean = (MallGoodsListBean) model;
                handleGuessLikeGoodsList(listBean);
            }

            protected void handleGuessLikeGoodsList(MallGoodsListBean response) {
                // Posts the work to the UI thread before touching items and the loading view.
                ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null || !response.success()) {
                            endRefreshing();
                            return;
                        }
                        if (response.getGoodsList() != null) {
                            // Appends rather than replaces; the chain starts only from the
                            // constructor, so the grid holds a single batch.
                            items.addAll(response.getGoodsList());
                        }
                        endRefreshing();//隐藏动画
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, View itemView, MallGoodsInfoBean item) {
        if(item != null) {
            Intent i = new Intent(mContext, GoodsDetailActivity.class);
            i.putExtra("fromPage", "搜索");
            i.putExtra("GoodsDetailActivity_gsId", String.valueOf(item.getGoodsId()));
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(i);
        }
    }

    /**
     * Trims the typed text, so whitespace-only input becomes "" and the overload ignores it.
     */
    public void searchKeyword() {
        String key = binding.searchCompleteTv.getText().toString().trim();
        searchKeyword(key);
    }

    /**
     * Stores the keyword in history (truncated by createKeywordEntity), sets it as the current
     * keyword, then searches with it; null or empty input does nothing.
     */
    public void searchKeyword(String selectKey) {
        if(!TextUtils.isEmpty(selectKey)) {
            Util.hidekeyboard(mContext, binding.searchCompleteTv);
            createKeywordEntity(selectKey);
            getKeyword().set(selectKey);
            binding.getDataViewModel().actionSearch(getKeyword().get());
        }
    }

    /**
     * Returns the text of the first index the set yields. isHot selects the adapter element type,
     * so it must match the layout passed in: true for hot keywords and false for history.
     */
    private String getSelectedKeyword(Set<Integer> selectPosSet, TagFlowLayout flowlayout, boolean isHot) {
        if (selectPosSet == null || selectPosSet.isEmpty()) {
            return "";
        }
        if (isHot) {
            TagAdapter<KeywordBean> keywordAdapter = flowlayout.getAdapter();
            for (int index : selectPosSet) {
                KeywordBean keywordEntity = keywordAdapter.getItem(index);
                return keywordEntity.getName();
            }
        } else {
            TagAdapter<CbdKeyword> keywordAdapter = flowlayout.getAdapter();
            for (int index : selectPosSet) {
                CbdKeyword entity = keywordAdapter.getItem(index);
                return entity.getKeyword();
            }
        }

        return null;
    }

    // 删除所有搜索记录
    public void deleteALLKeywords() {
        MainApp.getDaoSession(mContext).getCbdKeywordDao().deleteAll();
        binding.headKeywordLayout.keywordFlowlayout.setAdapter(new TagAdapter(new ArrayList<>()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                return null;
            }
        });
        binding.headKeywordLayout.keywordFlowlayout.getAdapter().notifyDataChanged();
        binding.headKeywordLayout.historyLayout.setVisibility(View.GONE);
    }

    private List<CbdKeyword> getKeyWords() {
        List<CbdKeyword> keywords = MainApp.getDaoSession(mContext).getCbdKeywordDao().findByKeywords(limitNumer);
        return keywords;
    }

    /**
     * Truncates before inserting; for example, "summer dresses sale" (19 characters) is stored as
     * "summer dre". searchKeyword ignores the returned insert result.
     */
    private boolean createKeywordEntity(String keyword) {
        int len = keyword.length();
        if (len > limitNumer) {
            len = limitNumer;
        }
        boolean insertSuc = MainApp.getDaoSession(mContext).getCbdKeywordDao().insertKeyword(keyword.substring(0, len));
        return insertSuc;
    }

}

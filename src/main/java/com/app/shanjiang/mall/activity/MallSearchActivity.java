/*
 * Runs a keyword search screen in which three view models share one binding and the launching
 * intent. The history view model runs the search and tracks keyword taps. The keyword view model
 * switches between history keys and guessed keywords as the text changes. The data view model
 * handles results, sorting, the stock toggle, pull-to-refresh and paging. Input is capped at 10
 * characters, and Enter with non-blank text starts a search. The favourites button asks for login
 * first and opens the goods favourites screen once login succeeds.
 */
package com.app.shanjiang.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.KeywordViewModel;
import com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel;
import com.app.shanjiang.mall.viewmodel.SearchDataViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.common.LoginHolder;

public class MallSearchActivity extends SwipeBackBaseActivity implements View.OnKeyListener,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        ViewOnClickListener,
        SearchTextView.ClearCallBack{
    /**
     * Request code for the login started from the like button. onActivityResult checks against it.
     */
    public static final int LIKE=104;
    private ActivityHistorySearchBinding binding;

    /**
     * Each start overload puts "sex". The others add "default_key" or "from_type", which the view
     * models can read through getIntent.
     */
    public static void start(Context context,String sex) {
        Intent intent=new Intent();
        intent.putExtra("sex",sex);
        intent.setClass(context, MallSearchActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context,String sex,String defaultKey){
        Intent intent=new Intent();
        intent.putExtra("sex",sex);
        intent.putExtra("default_key",defaultKey);
        intent.setClass(context, MallSearchActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context,String sex,JumpPageData.FromType fromType){
        Intent intent=new Intent();
        intent.putExtra("sex",sex);
        intent.putExtra("from_type",fromType);
        intent.setClass(context, MallSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_search);
        binding.setViewModel(new MallHistorySearchViewModel(binding, getIntent()));
        binding.setKeyViewModel(new KeywordViewModel(binding, getIntent()));
        binding.setDataViewModel(new SearchDataViewModel(binding, getIntent()));
        initListener();
        // Forces the three bound view models into the views at once instead of on the next frame.
        binding.executePendingBindings();
    }

    private void initListener() {
        binding.setListener(this);
        binding.searchCompleteTv.setOnKeyListener(this);
        // The clear callback is registered through a static setter and unregistered in onDestroy.
        // The null checks in the callbacks cover calls after binding is nulled.
        SearchTextView.setClearCallBack(this);
        // Caps the field at 10 characters, whether typed or set in code.
        binding.searchCompleteTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.searchCompleteTv.addTextChangedListener(new SearchTextWatcher());
        // When focus comes back with non-blank text, the guesses are reloaded from the untrimmed
        // content.
        binding.searchCompleteTv.setOnFocusChangeListener((view, hasFocus)->{
                if (hasFocus) {
                    String content = binding.searchCompleteTv.getText().toString();
                    if (!TextUtils.isEmpty(content.trim())) {
                        binding.getKeyViewModel().loadGuessKeyWord(content);
                    }
                }
        });
        binding.dataLayout.goodsSpecialLayout.setDelegate(this);
    }


    @Override
    public void onClick(View v) {
        // The id is read before super.onClick, so the base handling runs ahead of the branches
        // below.
        int i = v.getId();
        super.onClick(v);
        if (i == R.id.clear_keyword_iv) {
            binding.getViewModel().deleteALLKeywords();
        } else if (i == R.id.search_cancel_tv) {
            Util.hidekeyboard(this, binding.searchCompleteTv);
            finish();
        } else if (i == R.id.chooseType) {
            binding.getDataViewModel().setDropDownVisibiliy();
        } else if (i == R.id.show_stock_tv) {
            binding.getDataViewModel().setShowStock();
        } else if (i == R.id.sort_choose_btn) {
            binding.getDataViewModel().showDialog();
        } else if (i == R.id.mask) {
            binding.getDataViewModel().setDropDownVisibiliy();
        } else if (i == R.id.like_btn) {
            // Without login, login is launched with LIKE. Success reaches startFavActivity through
            // the callback. onActivityResult also calls it when LIKE comes back with RESULT_OK.
            if (!Util.getLoginStatus(this)) {
                LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                    @Override
                    public void onLoginSuccess() {
                        startFavActivity();
                    }
                }).startLoginActivity(LIKE);
            } else {
                startFavActivity();
            }
        } else if (i == R.id.list_top_btn) {
            // Jumps the result list back to its first item.
            binding.dataLayout.goodsSpecailRecycler.scrollToPosition(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static slot so it no longer refers to this activity.
        SearchTextView.setClearCallBack(null);
        // Any exception from hiding the keyboard is swallowed. If hidekeyboard throws, binding is
        // left non-null.
        try {
            Util.hidekeyboard(this,binding.searchCompleteTv);
            binding=null;
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of Enter is handled, so the matching ACTION_UP cannot search a second
        // time. Text such as "   " trims to empty, shows the hint, and returns false, so the key
        // event is not consumed.
        if ((KeyEvent.KEYCODE_ENTER == keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(binding.searchCompleteTv.getText().toString().trim())) {
                Toast.makeText(this, getString(R.string.keyword_empty_hint), Toast.LENGTH_SHORT).show();
                return false;
            }
            binding.getViewModel().searchKeyword();
            return true;
        }
        return false;
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // text set by tapping a keyword should not trigger a guess lookup
            if (binding.getViewModel().isClickKeyword()){
                // The flag is reset so that only the one change caused by a tap is skipped.
                binding.getViewModel().setClickKeyword(false);
                return;
            }
            // Blank text shows history only when no characters were inserted (count 0, as on
            // deletion). Typing one space into an empty field gives count 1, so loadGuessKeyWord("
            // ") runs.
            if (TextUtils.isEmpty(s.toString().trim()) && count == 0) {
                binding.getKeyViewModel().visibleHistoryKeys();
            } else {
                binding.getKeyViewModel().loadGuessKeyWord(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void clearAllUi() {
        // Called by SearchTextView through the static callback, possibly after onDestroy has
        // nulled binding.
        if(binding!=null && binding.getDataViewModel()!=null)
            binding.getDataViewModel().clearKeyword();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if(binding!=null && binding.getDataViewModel()!=null)
            binding.getDataViewModel().refreshingData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Passes on the data view model's answer and returns false when the binding or the data
        // view model is gone.
        if(binding!=null && binding.getDataViewModel()!=null)
            return binding.getDataViewModel().loadMoreData();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Second route to favourites after a login started with LIKE.
        if(resultCode==RESULT_OK && requestCode==LIKE){
                startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startFavActivity(){
        Intent intent = new Intent(this, FavorActivity.class);
        // Passes FAVOR_GOODS as the "favor_type" extra of FavorActivity.
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        startActivity(intent);
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        // Default page code for an empty search. With a non-empty keyword, "page" is put again
        // with another code and the keyword goes in as content_id.
        params.put("page", "02600000000");
        if(binding!=null && binding.getDataViewModel()!=null) {
            String keyWord = binding.getDataViewModel().getKeyword();
            if(!TextUtils.isEmpty(keyWord)){
                params.put("page", "07200000000");
                params.put("content_id", keyWord);
            }
        }
        String pageCode = params.formJsonString();
        params.clear();
        return pageCode;
    }
}

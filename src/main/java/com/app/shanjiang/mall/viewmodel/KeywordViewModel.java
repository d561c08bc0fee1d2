/*
 * Drives the keyword-suggestion list on the search screen. Each call to loadGuessKeyWord clears
 * the list, shows the suggestion recycler in place of the data layout and fetches suggestions for
 * the typed text. Responses that arrive after a newer request has started are dropped.
 * visibleHistoryKeys hides the suggestions again. A click strips HTML tags from the suggestion's
 * name and passes the plain text to the binding's search view model.
 */
package com.app.shanjiang.mall.viewmodel;

import android.text.TextUtils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.model.KeywordBean;
import com.app.shanjiang.mall.model.KeywordListBean;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeywordViewModel extends BaseRecyclerViewModel<KeywordBean,ActivityHistorySearchBinding> {

    private static final String REGEX_HTML = "<[^>]+>";
    private ActivityHistorySearchBinding binding;
    private String sex;
    private Context mContext;
    /**
     * Counts suggestion requests so that each response can tell whether it is still the latest
     * one.
     */
    private int guessRequestId;
    public KeywordViewModel(ActivityHistorySearchBinding binding,Intent intent) {
        super(R.layout.item_keyword);
        this.binding = binding;
        sex = intent.getStringExtra("sex");
        mContext = binding.getRoot().getContext();
        // Draws 1dp horizontal dividers in the divider colour, using a 13dp value as the last
        // constructor argument.
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                UITool.dip2px(mContext, 1.0f), mContext.getResources().getColor(R.color.divider_color),
                UITool.dip2px(mContext,13.0f));
        setItemDecoration(divider);
    }

    public void visibleHistoryKeys(){
        binding.getDataViewModel().showCoordLayoutView(true);
        binding.dataLayout.getRoot().setVisibility(View.GONE);
        binding.guessKeyRecycler.setVisibility(View.GONE);
    }


    public void loadGuessKeyWord(String keyword){
        items.clear();
        // The id is captured for the async callback. Suppose calls 1 and 2 are made in turn and
        // the response to call 1 arrives after call 2 has started. Its requestId is 1 while
        // guessRequestId is 2, so its keywords are not added.
        final int requestId = ++guessRequestId;
        binding.getDataViewModel().showCoordLayoutView(false);
        binding.dataLayout.getRoot().setVisibility(View.GONE);
        binding.guessKeyRecycler.setVisibility(View.VISIBLE);
        Map<String,String> map = new HashMap<>();
        map.put("keyword",keyword);
        // sex comes from the launching intent and may be absent, so it is only sent when it is
        // non-empty.
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        RxHttpUtils.createApi(ApiService.class).guessKeyword(map).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                KeywordListBean bean = (KeywordListBean) o;
                addKeywords(bean);
            }

            protected void addKeywords(KeywordListBean bean){
                if(requestId == guessRequestId && bean != null && bean.success()){
                    items.addAll(bean.getKeywords());
                }

            }
        });
    }

    /**
     * A click hides nothing itself. It flags the search as a click and searches the tag-free name.
     */
    @Override
    public void onItemClick(View view, int position, View itemView, KeywordBean item) {
        if(item != null){
            binding.getViewModel().setClickKeyword(true);
            binding.getViewModel().searchKeyword(getRelaceHtmlValue(item));
        }

    }

    /**
     * Removes every "<...>" tag, case-insensitively. For example "<font color=red>ab</font>c"
     * becomes "abc".
     */
    @NonNull
    private String getRelaceHtmlValue(KeywordBean item) {
        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(item.getName());
        return m_html.replaceAll("");
    }
}

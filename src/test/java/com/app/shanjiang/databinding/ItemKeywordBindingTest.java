package com.app.shanjiang.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.app.shanjiang.mall.model.KeywordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data-binding glue: item_keyword is inflated through DataBindingUtil, which finds its binding
 * class by the layout's tag, and the keyword set as the model variable (21) shows as text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemKeywordBindingTest {

    @Test
    public void keywordModelShowsAsText() {
        ItemKeywordBinding binding = ItemKeywordBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        KeywordBean keyword = new KeywordBean();
        keyword.setName("<font color='#ff0000'>连衣裙</font>");
        assertTrue(binding.setVariable(21, keyword));
        binding.executePendingBindings();

        assertSame(keyword, binding.getModel());
        assertEquals("连衣裙", ((TextView) binding.getRoot()).getText().toString());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}

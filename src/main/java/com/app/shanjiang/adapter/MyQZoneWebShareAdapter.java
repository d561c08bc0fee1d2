/*
 * Restyles the share SDK's QQ Zone web share header after the superclass builds it: a centered,
 * colored title, a header background, a hidden second child view and a custom back icon.
 */
package com.app.shanjiang.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.tencent.qzone.QZoneWebShareAdapter;

import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;

public class MyQZoneWebShareAdapter extends QZoneWebShareAdapter {
	// 重写该方法让设置我们自己的头布局
	@Override
	public void onCreate() {
		super.onCreate();
		// 设置标题文字
		TextView tvTitle = getTitleLayout().getTvTitle();
		tvTitle.setText("QQ空间");
		tvTitle.setTextColor(getActivity().getResources().getColor(R.color.text_brown));
		tvTitle.setGravity(Gravity.CENTER);
		// With centered gravity, a 48dp right padding shifts the title's center 24dp to the left.
		tvTitle.setPadding(0, 0, Util.dip2px(getActivity(),48), 0);
		// 设置整个头布局的背景
		getTitleLayout().setBackgroundResource(R.color.title_bg);
		// 隐藏头布局的第二个子视图
		getTitleLayout().getChildAt(1).setVisibility(View.INVISIBLE);
		// 设置返回按钮的图标
		getTitleLayout().getBtnBack().setImageResource(R.drawable.sele_tit_back);
	}
}

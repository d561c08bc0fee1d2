/*
 * Lists the top-level categories on the left, with one selected index drawn in the highlight
 * colour, the chosen background and the pressed icon. Other rows get the default colour, a plain
 * background and the normal icon. updataSelectPosition and updataData change the state and call
 * notifyDataSetChanged so the list redraws. The selected index is not reset by updataData, so if
 * it is past the new array's end no row is highlighted.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.net.APIManager;

/**
 * 左侧Item的Adapter
 */
public class ClassifyLeftAdapter extends BaseAdapter {

	private DataClassify[] classifys;
	private Context context;
	private int selectPosition;

	public ClassifyLeftAdapter(DataClassify[] classifys, Context context,
			int selectPosition) {
		this.classifys = classifys;
		this.context = context;
		this.selectPosition = selectPosition;
	}

	@Override
	public int getCount() {
		return classifys.length;
	}

	public void updataSelectPosition(int position) {
		selectPosition = position;
		notifyDataSetChanged();
	}

	public void updataData(DataClassify[] classifys) {
		this.classifys = classifys;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return classifys[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ClassifyLeftHolder holder = null;
		// Views are looked up once when a row is inflated and kept in its tag; a recycled row
		// reads them back from the tag.
		if (convertView == null) {
			holder = new ClassifyLeftHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_lv_classify, null);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.item_classify_type);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.item_classify_icon);
			holder.backgroundView = convertView
					.findViewById(R.id.item_classify_bg);
			convertView.setTag(holder);
		} else {
			holder = (ClassifyLeftHolder) convertView.getTag();
		}

		holder.typeText.setText(classifys[position].catName);
		// Each branch sets text colour, background and icon, so a recycled row takes the look of
		// its new position instead of keeping the previous one.
		if (position == selectPosition) {
			holder.typeText.setTextColor(Color.parseColor("#ef485a"));
			holder.backgroundView
					.setBackgroundResource(R.drawable.classify_item_left_choose_bg);
            APIManager.loadUrlImage(classifys[position].catPressIcon,holder.iconImage);
		} else {
			holder.typeText.setTextColor(Color.parseColor("#3e3e3e"));
			holder.backgroundView.setBackgroundColor(Color.parseColor("#f8f7f7"));
            APIManager.loadUrlImage(classifys[position].catIcon,holder.iconImage);
		}
		return convertView;
	}

	class ClassifyLeftHolder {
		TextView typeText;
		ImageView iconImage;
		View backgroundView;
	}
}

/*
 * Lists the sub-categories on the right and highlights the chosen one. selectLeftPositionTem holds
 * the left group whose items are shown, set by the constructor and updateData. selectLeftPosition
 * records which left group the chosen right row belongs to, copied from selectLeftPositionTem in
 * updateSelectPositon. A row is highlighted only while both match. For example, after construction
 * with left 2 and right 1, row 1 is red. updateData(…, 3) clears the highlight, and updateData(…,
 * 2) brings it back.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataClassify;

/**
 * 右侧Item的Adapter
 */
public class CassifyRightAdapter extends BaseAdapter {

	private DataClassify[] dataClassify;
	private Context context;
	private int selectLeftPosition, selectRightPosition;
	private int selectLeftPositionTem;

	public CassifyRightAdapter(DataClassify[] classifys, Context context,
			int selectLeftPosition, int selectRightPosition) {
		this.selectLeftPosition = selectLeftPosition;
		this.selectLeftPositionTem = selectLeftPosition;
		this.selectRightPosition = selectRightPosition;
		dataClassify = classifys;
		this.context = context;
	}
	public void updateSelectPositon(int position) {
		selectLeftPosition = selectLeftPositionTem;
		selectRightPosition = position;
		notifyDataSetChanged();
	}
	public void updateData(DataClassify[] dataClassify, int selectLeftPosition ) {
		this.dataClassify = dataClassify;
		selectLeftPositionTem = selectLeftPosition;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataClassify.length;
	}

	@Override
	public Object getItem(int position) {
		return dataClassify[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		CassifyRightHolder holder = null;
		if (convertView == null) {
			holder = new CassifyRightHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_search_classify, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_search_classify_content);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_search_classify_content);
			holder.lineView = convertView.findViewById(R.id.item_search_classify_line);
			convertView.setTag(holder);
		} else {
			holder = (CassifyRightHolder) convertView.getTag();
		}

		holder.nameText.setText(dataClassify[position].catName);
		// Both branches set the text and line colours because convertView is recycled and may
		// still carry an earlier row's highlight.
		if (selectLeftPositionTem == selectLeftPosition && selectRightPosition == position) {
			holder.nameText.setTextColor(Color.parseColor("#ef485a"));
			holder.lineView.setBackgroundColor(Color.parseColor("#ef485a"));
		}else {
			holder.nameText.setTextColor(Color.parseColor("#3e3e3e"));
			holder.lineView.setBackgroundColor(Color.parseColor("#d4d4d4"));
		}
		// The last row's divider is hidden; INVISIBLE keeps its height, so the last row matches
		// the others.
		if (position == dataClassify.length - 1) {
			holder.lineView.setVisibility(View.INVISIBLE);
		}else {
			holder.lineView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class CassifyRightHolder {
		private TextView nameText;
		private View lineView;
	}

}

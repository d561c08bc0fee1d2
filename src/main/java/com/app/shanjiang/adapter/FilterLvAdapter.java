/*
 * Binds an array of DataFilter attribute groups to a list in which each row shows a group name and
 * a grid of options. Each group keeps its selection in three parallel lists: selectPosition for
 * grid indices, selectTypeId and selectNameForTypeId. Grid clicks edit these lists in place and
 * refresh the row's FilterGvAdapter. For linkage groups, a click also calls the registered
 * OnClickUpdateAttriteTypeData, whose owner can pass new groups to updateData. The two getSelect
 * methods turn the selections into query-string fragments.
 */
package com.app.shanjiang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataFilter;
import com.app.shanjiang.ui.CustomFilterGridVeiw;

public class FilterLvAdapter extends BaseAdapter{
	class ViewHolder{
		private CustomFilterGridVeiw filterGrid;
		private TextView text;
	}
	private Context context;
	private DataFilter[] dfs;
	private boolean isAttention; //为 true 时每个属性只保留一个选中项
	/**
	 * Clears each group's selections and marks grid index 0, so every row starts with its first
	 * option highlighted; selectTypeId and selectNameForTypeId stay empty until a click.
	 */
	public FilterLvAdapter(Context context, DataFilter[] dfs, boolean isAtten){
		this.context = context;
		this.dfs = dfs;
		this.isAttention = isAtten;

		for (int i = 0; i< dfs.length; i++){
			dfs[i].selectTypeId.clear();
			dfs[i].selectNameForTypeId.clear();
			dfs[i].selectPosition.clear();
			dfs[i].selectPosition.add(0);
		}
	}

	private OnClickUpdateAttriteTypeData mOnClickUpdateAttriteTypeData;

	public void setOnClickUpdateAttriteTypeData(OnClickUpdateAttriteTypeData onClickUpdateAttriteTypeData) {
		mOnClickUpdateAttriteTypeData = onClickUpdateAttriteTypeData;
	}

	public void resetSelected(){
		for (int i = 0; i< dfs.length; i++){
			dfs[i].selectTypeId.clear();
			dfs[i].selectNameForTypeId.clear();
			dfs[i].selectPosition.clear();
			dfs[i].selectPosition.add(0);

		}
		notifyDataSetChanged();
	}

	/**
	 * Matches each new group to a current one by type. A linkage group takes over the old group's
	 * list objects, so its selection survives the reload. Any other matched group gets index 0 and
	 * its first id and name appended, which needs typeId and typeName to hold at least one entry.
	 * Unmatched groups keep their lists as given.
	 */
	public DataFilter[] updateData(DataFilter[] df){
		for (int i = 0; i< df.length; i++) {

			for (int j = 0; j < dfs.length; j++) {
				if (df[i].type == dfs[j].type) {
					if (dfs[j].isLinkage) {
						df[i].selectPosition = dfs[j].selectPosition;
						df[i].selectNameForTypeId = dfs[j].selectNameForTypeId;
						df[i].selectTypeId = dfs[j].selectTypeId;
					} else {
						df[i].selectPosition.add(0);
						df[i].selectTypeId.add(df[i].typeId[0]);
						df[i].selectNameForTypeId.add(df[i].typeName[0]);
					}
				}
			}
		}

		dfs = df;
		this.notifyDataSetChanged();
		return dfs;
	}

	public int getCount() {
		return dfs.length;
	}

	public Object getItem(int arg0) {
		return dfs[arg0];
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_filter,null);

			viewHolder.filterGrid = (CustomFilterGridVeiw)convertView.findViewById(R.id.item_lv_filter_choose_gv);
			viewHolder.text = (TextView)convertView.findViewById(R.id.item_lv_filter_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		viewHolder.text.setText(dfs[position].name);

		// A fresh grid adapter is built on each bind over the same selectPosition list the click
		// handler edits.
		final FilterGvAdapter fg = new FilterGvAdapter(context, dfs[position].typeName, dfs[position].selectPosition);
		viewHolder.filterGrid.setAdapter(fg);

		viewHolder.filterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int which, long arg3) {
				if (isAttention) {
					dfs[position].selectPosition.clear();
					dfs[position].selectNameForTypeId.clear();
					dfs[position].selectPosition.add(which);
					dfs[position].selectNameForTypeId.add(dfs[position].typeName[which]);
				} else {
					// Deselecting never leaves a group empty: if the clicked index was the only
					// one, index 0 is added first. Example: [2] and a click on 2 gives [2, 0] and
					// then [0].
					if (dfs[position].selectPosition.contains(which)) {
						if (which != 0) {
							if (dfs[position].selectPosition.size() == 1) {
								dfs[position].selectPosition.add(0);
								dfs[position].selectTypeId.add(dfs[position].typeId[0]);
								dfs[position].selectNameForTypeId.add(dfs[position].typeName[0]);
							}
							// The Object cast makes remove drop the value which, not the element
							// at index which.
							dfs[position].selectPosition.remove((Object)which);
							dfs[position].selectTypeId.remove(dfs[position].typeId[which]);
							dfs[position].selectNameForTypeId.remove(dfs[position].typeName[which]);
						} else {
							// Index 0 can be deselected only while other indices are selected too;
							// as the sole entry, clicking it changes nothing.
							if (dfs[position].selectPosition.size() != 1){
								dfs[position].selectPosition.remove((Object)which);
								dfs[position].selectTypeId.remove(dfs[position].typeId[which]);
								dfs[position].selectNameForTypeId.remove(dfs[position].typeName[which]);
							}

						}
			    	}else{

						if (!dfs[position].isMultiple) {
							dfs[position].selectPosition.clear();
							dfs[position].selectTypeId.clear();
							dfs[position].selectNameForTypeId.clear();

							dfs[position].selectPosition.add(which);
							dfs[position].selectTypeId.add(dfs[position].typeId[which]);
							dfs[position].selectNameForTypeId.add(dfs[position].typeName[which]);

						} else {
							// In multi-choice groups index 0 excludes the others: choosing it
							// clears them, and choosing any other index drops 0. Example: [0],
							// click 2 gives [2], then click 3 gives [2, 3].
							if (which == 0) {
								dfs[position].selectPosition.clear();
								dfs[position].selectTypeId.clear();
								dfs[position].selectNameForTypeId.clear();
							} else {
								if (dfs[position].selectPosition.contains(0)) {
									dfs[position].selectPosition.remove((Object) 0);
									dfs[position].selectTypeId.remove(dfs[position].typeId[0]);
									dfs[position].selectNameForTypeId.remove(dfs[position].typeName[0]);
								}

							}

							dfs[position].selectPosition.add(which);
							dfs[position].selectTypeId.add(dfs[position].typeId[which]);
							dfs[position].selectNameForTypeId.add(dfs[position].typeName[which]);
						}
					}
				}

				fg.updateData(dfs[position].typeName, dfs[position].selectPosition);
				// The listener call is skipped when none was set.
				if (dfs[position].isLinkage && mOnClickUpdateAttriteTypeData != null) {
					mOnClickUpdateAttriteTypeData.updateData();
				}
			}
		});
		return convertView;
	}

	@SuppressLint("NewApi")
	public String getSelectFilterData(){
		// In attention mode only the first group counts, giving the id at its first selected
		// index, or an empty string when nothing is selected.
		if (isAttention) {
			return dfs[0].selectPosition.size() > 0
					? "" + dfs[0].typeId[dfs[0].selectPosition.get(0)]
					: "";
		}

		StringBuilder sb = null;
		StringBuilder sbType = null;
		for (int i = 0; i < dfs.length; i ++) {
			if (dfs[i].selectTypeId.size() == 0 || dfs[i].selectTypeId.get(0).isEmpty()){
				continue;
			} 

			if (sb == null){
				sbType = new StringBuilder("&attr_type=");
				sb = new StringBuilder("&attr_type_id=");
			}
			
			// The first contributing group is written without a separator; later ones get a bar in
			// both builders. Example: type 5 with ids 1 and 2, then type 7 with id 3, gives
			// "&attr_type=5|7&attr_type_id=1,2|3".
			if (sbType.length() == "&attr_type=".length()){
				sbType.append(dfs[i].type);
				int size = dfs[i].selectTypeId.size();
				for (int j = 0; j < size; j++){
					if (j == 0) sb.append(dfs[i].selectTypeId.get(j));
					else sb.append("," + dfs[i].selectTypeId.get(j));
				}
			}else{
				sbType.append("|");
				sbType.append(dfs[i].type);

				sb.append("|");

				int size = dfs[i].selectTypeId.size();
				for (int j = 0; j < size; j++){
					if (j == 0) sb.append(dfs[i].selectTypeId.get(j));
					else sb.append("," + dfs[i].selectTypeId.get(j));
				}
			}
		}
		
		return sb == null?"":sbType.append(sb).toString();
	}

	public String getSelectAttriteTypeData(){
		if (isAttention) {
			return dfs[0].selectPosition.size() > 0
					? "" + dfs[0].typeId[dfs[0].selectPosition.get(0)]
					: "";
		}
		StringBuilder sb = null;
		StringBuilder sbType = null;
		for (int i = 0; i < dfs.length; i ++) {
			if (dfs[i].selectTypeId.size() == 0 || dfs[i].selectTypeId.get(0).isEmpty()){
				continue;
			}

			// Scanning stops at the first selected group that is not a linkage group, and only the
			// group at index 0 is written.
			if (!dfs[i].isLinkage) {
				break;
			}

			if (sb == null){
				sbType = new StringBuilder("&attr_type=");
				sb = new StringBuilder("&attr_type_id=");
			}
			
			if (i == 0){
				sbType.append(dfs[i].type);
				int size = dfs[i].selectTypeId.size();
				for (int j = 0; j < size; j++){
					if (j == 0) sb.append(dfs[i].selectTypeId.get(j));
					else sb.append("," + dfs[i].selectTypeId.get(j));
				}
			}
		}

		return sb == null?"":sbType.append(sb).toString();
	}

	public interface OnClickUpdateAttriteTypeData {
		void updateData();
	}
}

/*
 * A goods filter dialog that lists attribute types through GoodsAttributeTypeAdapter. Each time
 * the dialog starts, it re-inflates its layout and window settings and hands the current datas to
 * the adapter. Close resets the adapter with false and dismisses. Reset restores the adapter's
 * defaults and redraws every row. Finish checks the price range, records the selected positions,
 * and builds a GoodsSelectedAttributeBean from the joined attribute strings and the price bounds.
 * It passes that bean to the finish listener and then dismisses.
 */
package com.app.shanjiang.mall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.adapter.GoodsAttributeTypeAdapter;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;

import java.util.List;

public class GoodsFilterDialog extends Dialog implements View.OnClickListener{

	/**
	 * Must be an Activity, because init casts it to reach the window manager.
	 */
	private Context mContext;
	
	private OnFinishClickListener mOnFinishClickListener;
	
	private OnAttriteTypeItemClickListener mOnAttriteTypeItemClickListener;
	
	public interface OnFinishClickListener {
        void onFinishClick(GoodsSelectedAttributeBean seletedAttributeBean);
    }
	
	public interface OnAttriteTypeItemClickListener {
		void onItemClick();
	}
	
	/**顶部关闭按钮*/
	private TextView headCancel;
	
	private Button resetBtn, finishBtn;
	
	private ListView attributeTypeList;
	
	private GoodsAttributeTypeAdapter attriTypeAdapter;
	
	/**
	 * A list given to setDatas only reaches the adapter at the next onStart.
	 */
	private List<AttributeTypeBean> datas;
	
	public GoodsFilterDialog(Context context, List<AttributeTypeBean> datas) {
		super(context);
		this.mContext = context;
		this.datas = datas;
	}
	
	public GoodsFilterDialog(Context context, int themeResId, List<AttributeTypeBean> datas) {
		super(context, themeResId);
		this.mContext = context;
		this.datas = datas;
	}
	
	public void setDatas(List<AttributeTypeBean> datas) {
		this.datas = datas;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// init runs on every start, so the content view and its child views are rebuilt each time
		// the dialog is shown.
		init();
	}
	
	public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        mOnFinishClickListener = onFinishClickListener;
    }
	
	public void setOnAttriteTypeItemClickListener(OnAttriteTypeItemClickListener onAttriteTypeItemClickListener) {
		this.mOnAttriteTypeItemClickListener = onAttriteTypeItemClickListener;
	}
	
	public void init(){
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_filter, null);
		this.setContentView(view);
		
		// Throws ClassCastException if the dialog was built with a non-Activity context.
		WindowManager m = ((Activity) mContext).getWindowManager();
        Window window = getWindow();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        
        Display defaultDisplay = m.getDefaultDisplay();
        // Fills the display: the window attributes are sized to the default display's width and
        // height.
        p.width = defaultDisplay.getWidth();
        p.height = defaultDisplay.getHeight();
        window.setWindowAnimations(R.style.anim_pop_bottombar);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		p.alpha = 0.98f;
        initViews(view);
        
        initListener();
        
        getWindow().getAttributes().gravity = Gravity.CENTER;
        
        // The adapter is created on the first start and reused afterwards, getting the latest
        // datas and a refresh.
        if (attriTypeAdapter == null) {
        	attriTypeAdapter = new GoodsAttributeTypeAdapter(mContext, datas);
		} else {
			attriTypeAdapter.setDatas(datas);
			attriTypeAdapter.notifyDataSetChanged();
		}
        attributeTypeList.setAdapter(attriTypeAdapter);
	}
	
	private void initListener() {
		headCancel.setOnClickListener(this);
		finishBtn.setOnClickListener(this);
		resetBtn.setOnClickListener(this);
	}
	
	protected void initViews(View view){
		headCancel = (TextView) view.findViewById(R.id.dialog_head_cancel);
		
		resetBtn = (Button) view.findViewById(R.id.reset_btn);
		
		finishBtn = (Button) view.findViewById(R.id.finish_btn);
		
		attributeTypeList = (ListView) view.findViewById(R.id.dialog_filter_lv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_head_cancel:
			attriTypeAdapter.setDefaultSelected(false);
			if (isShowing()) {
				dismiss();
			}
			break;
		case R.id.reset_btn:
			// The boolean setter is called before the no-arg reset. notifyDataSetInvalidated then
			// makes the ListView rebuild every row rather than only rebind them.
			attriTypeAdapter.setDefaultSelected(true);
			attriTypeAdapter.setDefaultSelected();
			
			attriTypeAdapter.notifyDataSetInvalidated();
			break;
		case R.id.finish_btn:
			// Runs before the prices are read below, so the values sent to the listener reflect
			// whatever proofPriceRange adjusts.
			attriTypeAdapter.proofPriceRange();
			
			attriTypeAdapter.setCurrentSelectedPositions();
			if (mOnFinishClickListener != null) {
				GoodsSelectedAttributeBean seletedAttributeBean = getSeletedAttributeBean();
				// getSeletedAttributeBean returns null when datas is null or empty. Creating a
				// bean here means the listener still receives the price bounds.
				if (seletedAttributeBean == null) {
					seletedAttributeBean = new GoodsSelectedAttributeBean();
				}
				seletedAttributeBean.setHighestPrice(attriTypeAdapter.getHighestPrice());
				seletedAttributeBean.setMinimumPrice(attriTypeAdapter.getMinimumPrice());
				mOnFinishClickListener.onFinishClick(seletedAttributeBean);
			}
			// Dismisses even when no finish listener is set.
			dismiss();
			break;
		}
	}
	
	/***
	 * get the attributes
	 * 		attribute-type
	 * 		attribute-name=value1|value2
	 * @return the selected attributes, or null when there are no attribute types
	 */
	public GoodsSelectedAttributeBean getSeletedAttributeBean() {
		// Types whose ids are null or empty are skipped. endPos counts the types kept, so a "|"
		// goes before every kept type except the first. For example, A with ids "1", B with "" and
		// C with "3" give types "A|C" and values "1|3".
		if (datas != null && !datas.isEmpty()) {
			GoodsSelectedAttributeBean bean = new GoodsSelectedAttributeBean();
			StringBuilder typeStr = new StringBuilder();
			StringBuilder nameValueStr = new StringBuilder();
			AttributeTypeBean attr = null;
			String attrValue = null;
			int size = datas.size();
			for (int i = 0, endPos = 0; i < size; i++) {
				attr = datas.get(i);
				attrValue = attr.getAttriTypeIds();
				if (attrValue == null || "".equals(attrValue)) {
					continue;
				}
				endPos++;
				if (endPos > 1 && endPos <= size) {
					typeStr.append("|");
					nameValueStr.append("|");
				}
				typeStr.append(attr.getType());
				nameValueStr.append(attrValue);
			}
			// When nothing is selected, the bean returns with its attribute type and name-value
			// fields left unset.
			if (nameValueStr.length() == 0) {
				return bean;
			}
			bean.setAttributeType(typeStr.toString());
			bean.setAttributeNameValue(nameValueStr.toString());
			
			return bean;
		}
		return null;
	}
	
	@Override
	public void show() {
		super.show();
	}
	
	
}

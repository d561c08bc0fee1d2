/*
 * Renders each brand in a grid cell with its icon, a like label and a progress bar filled to its
 * like count out of its maximum. Tapping the icon opens SpecialGoodsActivity. Tapping the label
 * sends a like request through flashBrand. On success the brand is marked liked, its count goes up
 * locally and the grid is redrawn. The brand list is held by reference and can be replaced through
 * setData. The FragmentManager is kept only to show a notice dialog, once per install setting, the
 * first time a like is sent.
 */
package com.app.shanjiang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BrandData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.ui.AlertDialogFragment;
import com.app.shanjiang.util.SharedSetting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeBrandGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<BrandData> brandList;
	private FragmentManager fm;
	/**
	 * When true, cells use the already-liked style unless they are down or full, and taps on the
	 * label do nothing.
	 */
	private boolean isFromMyLikeBrandActivity = false;

	public LikeBrandGridAdapter(Context context, List<BrandData> list, FragmentManager fg, boolean isFrom) {
		mContext = context;
		brandList = list;
		fm = fg;
		this.isFromMyLikeBrandActivity = isFrom;
	}

	/**
	 * Only swaps the reference and does not redraw, so the caller must call notifyDataSetChanged
	 * afterwards.
	 */
	public void setData(List<BrandData> data) {
		brandList = data;
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid; getItem has no such guard.
		return brandList == null ? 0 : brandList.size();
	}

	@Override
	public BrandData getItem(int arg0) {
		return brandList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int arg0, View arg1, ViewGroup arg2) {
		GridViewHolder holder;
		if (arg1 == null) {
			arg1 = LayoutInflater.from(mContext).inflate(R.layout.like_brand_item, null);
			holder = new GridViewHolder();
			holder.icon = (ImageView) arg1.findViewById(R.id.img_iv);
			holder.progressBar = (ProgressBar) arg1.findViewById(R.id.pb);
			holder.likeText = (TextView) arg1.findViewById(R.id.like_tv);
			arg1.setTag(holder);
		} else {
			holder = (GridViewHolder) arg1.getTag();
		}
		BrandData data = getItem(arg0);
		holder.icon.setLayoutParams(UIHelper.getLikeBrandPicHeight());
		// Skips the load when the ImageView's tag already equals this brand's icon URL, so a
		// recycled cell for the same brand is not reloaded; a null tag always loads.
		if (holder.icon.getTag() == null || !holder.icon.getTag().toString().equals(data.getBrandIcon())) {
			APIManager.loadUrlImage(data.getBrandIcon(), holder.icon);
		}

		// A new listener is made on every bind, so it always targets the brand now shown in this
		// possibly recycled cell.
		holder.icon.setOnClickListener(new SpecialGoodsClickListener(arg0));
		
		// Only a brand that is not liked, shown outside the my-likes mode, gets the partial bar;
		// every other case gets the full-bar drawable.
		if (!data.isLike() && !isFromMyLikeBrandActivity) {
			holder.likeText.setText(mContext.getResources().getString(R.string.dianzan_shandian));
			holder.likeText.setTextColor(Color.parseColor("#3b0303"));
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.like_brand_pb_horizontal));
		} else {
			holder.likeText.setText(mContext.getResources().getString(R.string.dianzan_already));
			holder.likeText.setTextColor(Color.parseColor("#999999"));
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.like_brand_pb_horizontal_full));
		}
		// The down state wins over the full state. For example, likeNum 50 with max 50 takes the
		// full branch unless isDown is set. When neither applies the drawable stays null, which
		// clears any icon left by a recycled cell.
		Drawable drawable = null;
		if (data.getIsDown()) {//即将下线
			drawable = mContext.getResources().getDrawable(R.drawable.down);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.likeText.setText(mContext.getResources().getString(R.string.dianzan_flashing));
			holder.likeText.setTextColor(Color.parseColor("#fa6f5b"));
			holder.progressBar.setVisibility(View.INVISIBLE);//即将下线的时候不显示点赞的进度条
			holder.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.like_brand_pb_horizontal));
		} else if (data.getLikeNum() >= data.getMax()) {//点赞满了的时候
			drawable = mContext.getResources().getDrawable(R.drawable.collection_full);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.likeText.setText(mContext.getResources().getString(R.string.dianzan_complete));
			holder.likeText.setTextColor(Color.parseColor("#fa6f5b"));
			holder.progressBar.setVisibility(View.GONE);//点赞满了的时候不显示点赞的进度条
			holder.progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.like_brand_pb_horizontal));
		}
		holder.likeText.setCompoundDrawables(drawable, null, null, null);

		holder.likeText.setOnClickListener(new LikeClickListener(arg0));
		// Max is set before progress because ProgressBar clamps progress to the current max. A
		// recycled cell with max 10 would otherwise cap a new progress of 30 at 10.
		holder.progressBar.setMax(data.getMax());
		holder.progressBar.setProgress(data.getLikeNum());
		return arg1;
	}

	/**
	 * Holds the brand and an action decided when the cell is bound. actionType is "add" only if
	 * the brand was not liked at that time; otherwise it stays null.
	 */
	private class LikeClickListener implements View.OnClickListener {
		BrandData brand;
		String actionType;

		public LikeClickListener(int position) {
			brand = getItem(position);
			if (!brand.isLike()) {
				actionType = "add";// 点赞
			}
		}

		@Override
		public void onClick(View arg0) {
			if (isFromMyLikeBrandActivity) {
				return;
			}
			if (!Util.getLoginStatus(mContext)) {
				// Assumes mContext is an Activity; the login flow replaces the request.
				LoginHolder.newInstance((Activity) mContext).startLoginActivity();
				return;
			}
			if (brand.isLike()) {
				Toast.makeText(mContext, R.string.brand_like_hint, Toast.LENGTH_SHORT).show();
				return;
			}
			// The flag is saved before the dialog opens, so the notice appears only once, and the
			// request still goes ahead.
			if(!SharedSetting.isShowBrand(mContext)){
				SharedSetting.setShowBrand(mContext, true);
				showNoticeDialog();
			}
			Map<String, String> map = new HashMap<String, String>();
			// An empty "a" value is sent when the listener was built while the brand was liked but
			// the brand is not liked at click time.
			if (TextUtils.isEmpty(actionType)) {
				map.put("a", "");
			} else {
				map.put("a", actionType);
			}
			map.put("brand_id", brand.getBrandId());
			RxHttpUtils.createApi(ApiService.class).flashBrand(map)
					.compose(CommonTransformer.<BaseBean>switchSchedulers())
					.subscribe(new CommonObserver<BaseBean>(mContext) {
						@Override
						protected void onSuccess(BaseBean baseBean) {
							handleResult(baseBean);
						}
						protected void handleResult(BaseBean rebate) {
							// A null response is ignored. The server message is shown as a toast
							// whether or not the request succeeded, but local state changes only
							// on success.
							if (rebate != null) {
								if (rebate.success()) {
									if ("add".equals(actionType)) {
										brand.setIsLike(true);
										// The count is updated locally rather than reloaded. For
										// example, 49 becomes 50, and with a max of 50 the next
										// bind shows the full state.
										brand.setLikeNum(brand.getLikeNum() + 1);
									}
									notifyDataSetChanged();
								}
								Toast.makeText(mContext, rebate.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
					});
		}

	}


	/**
	 * Shows the notice dialog through the FragmentManager given at construction, under the tag
	 * "likeBrand".
	 */
	private void showNoticeDialog() {
		AlertDialogFragment alert = AlertDialogFragment.newInstance(2.0F);
		alert.setHintContent("品牌开售绝不错过");
		alert.setButtonName("打开消息提醒");
		alert.show(fm, "likeBrand");
	}

	static class GridViewHolder {
		ImageView icon;
		ProgressBar progressBar;
		TextView likeText;
	}

	/**
	 * 跳转到品牌底页
	 */
	private class SpecialGoodsClickListener implements View.OnClickListener {
		String brandId;
		String brandName;
		String specialId;
		boolean isDown;

		/**
		 * Copies the brand fields at bind time, so later edits to the BrandData do not change
		 * where a tap leads.
		 */
		public SpecialGoodsClickListener(int position) {
			BrandData data = getItem(position);
			brandId = data.getBrandId();
			brandName = data.getBrandName();
			specialId = data.getSpecialId();
			isDown = data.getIsDown();
		}

		@Override
		public void onClick(View arg0) {
			Intent intent;
			// A non-empty specialId opens the page for that id with isBrand false. Otherwise the
			// brand page opens, keyed by brandId, with the brand name as title and the down flag.
			if (!Util.isEmpty(specialId)) {
				intent = new Intent(mContext, SpecialGoodsActivity.class);
				intent.putExtra("SpecialGoodsActivity_isBrand", false);
				intent.putExtra("SpecialGoodsActivity_gsId", specialId);
			} else {
				intent = new Intent(mContext, SpecialGoodsActivity.class);
				intent.putExtra("fromType", "聚赞");
				intent.putExtra("SpecialGoodsActivity_isBrand", true);
				intent.putExtra("isDown", isDown);
				intent.putExtra("SpecialGoodsActivity_gsId", brandId);
				intent.putExtra("SpecialGoodsActivity_title", brandName);
			}
			// SINGLE_TOP reuses an instance that is already at the top of the stack instead of
			// stacking a duplicate.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mContext.startActivity(intent);
		}

	}
}

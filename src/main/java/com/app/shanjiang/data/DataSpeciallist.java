/*
 * Serializable record of one feed entry with only public fields and no methods, so callers fill
 * and read it directly; goods nests a list of HomeGoodsBean items.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.HomeGoodsBean;

import java.io.Serializable;
import java.util.List;

public class DataSpeciallist implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	public int type; // 1 图片  2 专场 3 文章 4 分享[每日好物(超链接)]
	public String linkId; // 链接传 对应url  图片传gs_id
	public String imgUrl;
	public String spId;
	public String spTitle;
	public String topImg;
	public String saleTime;
	public String wh; 
	public String salePoint; 

	public String share_title; 
	public String share_content;

	public String title;
	public String activeUrl; // 图片广告连接
	public String viewType;  // 传 110 走else 否则走整形
	public List<HomeGoodsBean> goods;

	public String cornerIcon;//角标地址
	public boolean is_visible_url;//是否显示地址，false显示

	//标记是否隐藏当前的view
	public boolean hideView;

	public boolean wxMini;
	public String wxMiniPath;

	public boolean emptyGoods;
	public boolean isWapShare;
}

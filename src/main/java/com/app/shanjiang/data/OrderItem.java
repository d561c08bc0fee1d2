/*
 * One goods line of an order or cart: the chosen goods, its quantity, spec and size or color
 * choice, and whether it is selected. clone gives a copy for editing. createCabCart and
 * updateCabCart turn the item into a CbdCart record for the local cart, and the update variant
 * also carries keyId.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.dao.CbdCart;
import com.app.shanjiang.main.MainApp;

import java.io.Serializable;
import java.util.Arrays;

/******
 * 订单商品列表
 * ********/
public class OrderItem implements Serializable {
	public long keyId; // key id

	public String gsId; // 商品ID
	public String gsImgSmallUrl; // 图片URL
	public String gsDesc; // 商品描述
	public int num; // 购买数量
	/**
	 * specId, sizeIndex and colorIndex start at -1 until a choice is set; the two indexes are
	 * later stored as the text "-1".
	 */
	public int specId = -1; // 属性ID
	public int[] cl_sizes; // 类型属性集合
	public int[] cl_colors; // 颜色属性集合
	public int sizeIndex = -1; // 尺寸属性
	public int colorIndex = -1; // 颜色属性
	public String source; // cart-购物车 buyNow-立即购买
	public boolean isSele = true; // 是否被选中
	public String size; // 尺寸属性
	public String color; // 颜色属性
	public String chooseSpecImagUrl; // 选中的商品属性URl
	public boolean history = false; // 点击历史订单进入的商品规格选择页面,修改此属性通过添加购物车方式直接购物车生成一条记录.
	public String getSource() {
		return source;
	}

	public int saleType; //代购商品类型 支持试穿 1尚未开售，2限时抢购，3过季等商品

	@Override
	public OrderItem clone() {
		OrderItem item = new OrderItem();
		item.keyId = this.keyId;
		item.gsId = this.gsId;
		item.gsDesc = this.gsDesc;
		item.gsImgSmallUrl = this.gsImgSmallUrl;
		item.sizeIndex = this.sizeIndex;
		item.colorIndex = this.colorIndex;
		item.num = this.num;
		item.specId = this.specId;
		item.isSele = this.isSele;
		item.source = this.source;
		// Each attribute array is copied into a new array, so changes to the clone's arrays do not
		// reach this item; size, color, chooseSpecImagUrl, history and saleType are left at their
		// defaults in the copy.
		if (cl_sizes != null) {
			item.cl_sizes = new int[this.cl_sizes.length];
			System.arraycopy(this.cl_sizes, 0, item.cl_sizes, 0, this.cl_sizes.length);
		}
		if (cl_colors != null) {
			item.cl_colors = new int[this.cl_colors.length];
			System.arraycopy(this.cl_colors, 0, item.cl_colors, 0, this.cl_colors.length);
		}
		return item;
	}

	/**
	 * 生成本地购物车记录
	 */
	public CbdCart createCabCart(){
		return createCabCart(false);
	}

	/**
	 * 生成本地购物车记录，isupdate 为 true 时带上 keyId
	 */
	private CbdCart createCabCart(boolean isupdate) {
		CbdCart cart = new CbdCart();
		if(isupdate){
			cart.setId(keyId);
		}
		// Integer.parseInt throws NumberFormatException when gsId is null or not a decimal
		// integer.
		cart.setGoodsId(Integer.parseInt(gsId));
		cart.setGoodsName(gsDesc);
		cart.setImgUrl(gsImgSmallUrl);
		cart.setColor(String.valueOf(colorIndex));
		cart.setNum(num);
		cart.setSize(String.valueOf(sizeIndex));
		cart.setSpecId(specId);
		cart.setSource(source);
		cart.setUserId(MainApp.getAppInstance().getUser_id());
		// The boolean selection is stored as 1 or 0.
		cart.setIsSele(isSele ? 1 : 0);
		return cart;
	}

	/**
	 * 更新本地
	 */
	public CbdCart updateCabCart(){
		return createCabCart(true);
	}


	@Override
	public String toString() {
		return "OrderItem [gsId=" + gsId + ", gsImgSmallUrl=" + gsImgSmallUrl + ", gsDesc=" + gsDesc + ", num=" + num
				+ ", specId=" + specId + ", cl_sizes=" + Arrays.toString(cl_sizes) + ", cl_colors="
				+ Arrays.toString(cl_colors) + ", sizeIndex=" + sizeIndex + ", colorIndex=" + colorIndex + ", source="
				+ source + ", isSele=" + isSele + "]";
	}

}

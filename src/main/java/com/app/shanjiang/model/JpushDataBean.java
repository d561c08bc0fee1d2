/*
 * Holds an integer type code and five optional String fields for an activity url, goods id, order
 * number, special id and return number. The accessor names keep the underscores, so introspected
 * property names such as goods_id match the field names.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class JpushDataBean implements Serializable {
    /**
     * Reads 0 until set; the String fields stay null unless the source supplies them.
     */
    private int type;
    private String activity_url;
    private String goods_id;
    private String order_no;
    private String special_id;
    private String return_no;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getReturn_no() {
        return return_no;
    }

    public void setReturn_no(String return_no) {
        this.return_no = return_no;
    }
}

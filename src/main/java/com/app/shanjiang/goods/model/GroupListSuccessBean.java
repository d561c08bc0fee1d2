/*
 * Response wrapper adding a list of MarqueeGroupModel entries to the inherited result, message and
 * page code.
 */
package com.app.shanjiang.goods.model;

import com.app.shanjiang.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GroupListSuccessBean extends BaseBean {

    private List<MarqueeGroupModel> data;

    @Override
    public String toString() {
        return "GroupListSuccessBean{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", pageCode='" + pageCode + '\'' +
                '}';
    }

    /**
     * Never returns null. A missing list yields a new empty ArrayList that is not stored, so
     * adding to it leaves data unchanged.
     */
    public List<MarqueeGroupModel> getItems() {
        if (data==null){
            return new ArrayList<MarqueeGroupModel>();
        }
        return data;
    }

    public void setItems(List<MarqueeGroupModel> data) {
        this.data = data;
    }

    /**
     * Returns the raw field, which may be null; setItems and setData write the same field.
     */
    public List<MarqueeGroupModel> getData() {
        return data;
    }

    public void setData(List<MarqueeGroupModel> data) {
        this.data = data;
    }
}

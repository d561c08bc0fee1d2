/*
 * Wraps the verification-code response: BaseBean supplies the shared fields, and the inner
 * DataBean holds a single imageData string, reached as getData().getImageData().
 */
package com.app.shanjiang.retail.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;

/**
 * 接口 version/Retail/getWxVerCode 的返回数据
 */
public class WeChatCodeBean extends BaseBean {
    /**
     * Null until set; check it before reading imageData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String imageData;

        public String getImageData() {
            return imageData;
        }

        public void setImageData(String imageData) {
            this.imageData = imageData;
        }

    }
}

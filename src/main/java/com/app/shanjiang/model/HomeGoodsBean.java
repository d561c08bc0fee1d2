package com.app.shanjiang.model;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {
    private String goodsId;
    private String img640url;
    private int type;
    private boolean more;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImg640url() {
        return img640url;
    }

    public void setImg640url(String img640url) {
        this.img640url = img640url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}

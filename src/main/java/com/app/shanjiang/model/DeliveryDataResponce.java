package com.app.shanjiang.model;

import java.io.Serializable;

public class DeliveryDataResponce extends BaseBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public static class DataDeliveryData implements Serializable {

        public static class ItemDate implements Serializable {

            private String img120url;
            private String goodsName;
            private String price;
            private String spec;

            public String getImg120url() {
                return img120url;
            }

            public void setImg120url(String img120url) {
                this.img120url = img120url;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

        }

        public static class StepDate implements Serializable {

            private String time;
            private String text;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

        }

    }
}

/*
 * Describes a delivery: data wraps one DataDeliveryData that holds the delivery name and inner
 * number, a time value, a check flag, the items as ItemDate entries and the steps as StepDate
 * entries. Reading an item's count walks data, then item, then spec, then num. Every object or
 * list on that path stays null if it was not set, so each level needs a null check.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Order/express 的返回数据
 */
public class DeliveryDataResponce extends BaseBean {
    private DeliveryDataResponce.DataDeliveryData data;

    public DeliveryDataResponce.DataDeliveryData getData() {
        return data;
    }

    public void setData(DeliveryDataResponce.DataDeliveryData data) {
        this.data = data;
    }

    public static class DataDeliveryData implements Serializable {

        /**
         * This is a primitive boolean, so it reads false when not set.
         */
        private boolean check;
        private String deliveryName;
        private String deliveryInnerNo;
        /**
         * This is an int, so a missing value reads as 0, and the unit of this number is not fixed
         * here.
         */
        private int deliveryTime;
        private List<DeliveryDataResponce.DataDeliveryData.ItemDate> item;
        /**
         * Steps are kept in the order of the list as set, and nothing here sorts them. Because
         * time is text, a string sort would compare characters rather than times.
         */
        private List<DeliveryDataResponce.DataDeliveryData.StepDate> step;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryInnerNo() {
            return deliveryInnerNo;
        }

        public void setDeliveryInnerNo(String deliveryInnerNo) {
            this.deliveryInnerNo = deliveryInnerNo;
        }

        public int getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(int deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public List<DeliveryDataResponce.DataDeliveryData.ItemDate> getItem() {
            return item;
        }

        public void setItem(List<DeliveryDataResponce.DataDeliveryData.ItemDate> item) {
            this.item = item;
        }

        public List<DeliveryDataResponce.DataDeliveryData.StepDate> getStep() {
            return step;
        }

        public void setStep(List<DeliveryDataResponce.DataDeliveryData.StepDate> step) {
            this.step = step;
        }

        public static class ItemDate implements Serializable {

            private String img120url;
            private String goodsName;
            /**
             * The price is a float, so a value such as 19.9 is held as the nearest float. It
             * prints back as 19.9, but sums of several prices can drift.
             */
            private float price;
            /**
             * The count sits one level down inside spec, so a missing spec object leaves num
             * unreachable, while a present spec without num reads 0.
             */
            private SpecBean spec;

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

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public SpecBean getSpec() {
                return spec;
            }

            public void setSpec(SpecBean spec) {
                this.spec = spec;
            }

            public static class SpecBean implements Serializable {

                private int num;

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

            }

        }

        /**
         * Each step pairs a time string with its text, and both stay null when absent.
         */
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

/*
 * Plain public-field value object. The constructor fills the four strings and leaves type at 0
 * unless the sender assigns it afterwards.
 */
package com.app.shanjiang.event;

/**
 * 续费弹窗（RenewalsFragment）选中的会员档位，经 EventBus 发出；type 为弹窗的来源，订阅者只处理自己的来源
 */
public class MemberTypeEvent {

    public String memberType;

    public String yearType;

    public String price;

    public String explain;

    public int type;

    public MemberTypeEvent(String memberType, String yearType, String price, String explain) {
        this.memberType = memberType;
        this.yearType = yearType;
        this.price = price;
        this.explain = explain;
    }
}

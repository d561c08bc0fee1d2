/*
 * Response wrapper that adds a list of ReNewListBean entries, one boolean flag and two text fields
 * to BaseBean's fields, with plain accessors only.
 */
package com.app.shanjiang.model;

import java.util.List;

/**
 * 接口 version/Member/getTempMember、version/Member/tempMember 的返回数据
 */
public class RenewwalsBean extends BaseBean {
    /**
     * Null until set, so callers check for null before iterating.
     */
    private List<ReNewListBean> renewList;
    /**
     * Primitive, so it reads false when nothing sets it.
     */
    private boolean renew;
    private String renewContent;
    private String centerContent;

    public List<ReNewListBean> getRenewList() {
        return renewList;
    }

    public void setRenewList(List<ReNewListBean> renewList) {
        this.renewList = renewList;
    }

    public boolean isRenew() {
        return renew;
    }

    public void setRenew(boolean renew) {
        this.renew = renew;
    }

    public String getRenewContent() {
        return renewContent;
    }

    public void setRenewContent(String renewContent) {
        this.renewContent = renewContent;
    }

    public String getCenterContent() {
        return centerContent;
    }

    public void setCenterContent(String centerContent) {
        this.centerContent = centerContent;
    }
}

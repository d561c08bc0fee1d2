/*
 * Wraps a list of nested entries, each a compayId and compayName string pair, on top of whatever
 * BaseBean carries. All access goes through plain getters and setters, with no copying or null
 * handling.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class LogisticsListBean extends BaseBean implements Serializable {

    /**
     * Stays null until setLogistics is called. The getter hands back the stored list itself, so
     * edits to it reach this bean.
     */
    private List<LogisticBean> logistics;

    public List<LogisticBean> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<LogisticBean> logistics) {
        this.logistics = logistics;
    }

    public static class LogisticBean implements Serializable {
        private String compayId;
        private String compayName;

        public String getCompayId() {
            return compayId;
        }

        public void setCompayId(String compayId) {
            this.compayId = compayId;
        }

        public String getCompayName() {
            return compayName;
        }

        public void setCompayName(String compayName) {
            this.compayName = compayName;
        }
    }

}

/*
 * Carries a list of CbdApi request log entries on top of BaseUploadEvent, and while unset
 * getRequestLogs returns a fresh empty list that is not stored.
 */
package com.galnovel.statistics.bean;

import com.galnovel.statistics.dao.CbdApi;

import java.util.ArrayList;
import java.util.List;

public class RequestLogBean extends BaseUploadEvent {

    private List<CbdApi> requestLogs;

    public List<CbdApi> getRequestLogs() {
        return requestLogs == null ? new ArrayList<CbdApi>() : requestLogs;
    }

    public void setRequestLogs(List<CbdApi> requestLogs) {
        this.requestLogs = requestLogs;
    }

}

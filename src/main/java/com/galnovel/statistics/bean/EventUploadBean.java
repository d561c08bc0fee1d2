/*
 * Wraps a list of ConvertAnaysls records on top of BaseUploadEvent, and while the field is null
 * getEvent_record returns a new, unstored empty list instead of null.
 */
package com.galnovel.statistics.bean;

import java.util.ArrayList;
import java.util.List;

public class EventUploadBean extends BaseUploadEvent {

    private List<ConvertAnaysls> event_record;

    public List<ConvertAnaysls> getEvent_record() {
        return event_record == null ? new ArrayList<ConvertAnaysls>() : event_record;
    }

    public void setEvent_record(List<ConvertAnaysls> event_record) {
        this.event_record = event_record;
    }

}

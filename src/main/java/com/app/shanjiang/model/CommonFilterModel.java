/*
 * Pairs any value T with a choose flag, so one list of wrappers can track selection for any filter
 * type.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class CommonFilterModel<T> implements Serializable {
    private boolean choose;
    private T data;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

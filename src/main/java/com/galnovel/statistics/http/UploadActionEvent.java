/*
 * Implementers receive one EventUploadBean batch, and no outcome is returned to the caller.
 */
package com.galnovel.statistics.http;

import com.galnovel.statistics.bean.EventUploadBean;

/**
 * 批量上传本地保存的事件
 */
public interface UploadActionEvent {
    void actionUpload(EventUploadBean bean);
}

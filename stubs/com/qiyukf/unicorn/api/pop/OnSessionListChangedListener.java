package com.qiyukf.unicorn.api.pop;

import java.util.List;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): told when
 * sessions change or are deleted.
 */
public interface OnSessionListChangedListener {
    void onSessionUpdate(List<Session> sessions);

    void onSessionDelete(String contactId);
}

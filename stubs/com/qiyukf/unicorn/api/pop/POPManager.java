package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): the list
 * of chat sessions with shops. No chat service is reached, so there are no sessions; listeners are
 * kept as the SDK keeps them.
 */
public class POPManager {
    private static final List<OnSessionListChangedListener> listeners = new ArrayList<>();

    public static List<Session> getSessionList() {
        return new ArrayList<>();
    }

    /** register true adds the listener, false removes it. */
    public static void addOnSessionListChangedListener(OnSessionListChangedListener listener, boolean register) {
        if (register) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            listeners.remove(listener);
        }
    }

    /** The shop behind a session; null, since there are no sessions. */
    public static ShopInfo getShopInfo(String shopId) {
        return null;
    }

    public static void clearUnreadCount(String shopId) {
    }

    public static void deleteSession(String shopId, boolean clearMsgHistory) {
    }
}

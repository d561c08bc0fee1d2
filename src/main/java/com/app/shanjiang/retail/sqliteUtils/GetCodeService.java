/*
 * For each product id passed in its start intent, this service asks the server for a code image
 * for the given shop. It then stores the returned image data in the local table through
 * WeChatDBUtils. Requests run asynchronously, and their results arrive in observer callbacks.
 * Those callbacks may send one repeat request per shop and product.
 */
package com.app.shanjiang.retail.sqliteUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.retail.model.WeChatCodeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GetCodeService extends Service {

    private static final String TAG = "GetCodeService";
    /**
     * Holds "shopId|pid" keys for requests that have already been repeated. Set.add returns false
     * for a key already present, which blocks a second retry. The set lives as long as this
     * service instance and is shared by all of its start commands.
     */
    private final Set<String> retriedRequests = new HashSet<>();
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate: " );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: " );
        // Requests start only when both extras are present. In both branches stopSelf is called
        // once the loop has issued the requests, without waiting for their results.
        if (intent.hasExtra("pids")&&intent.hasExtra("shopId")) {
            String shop_id = intent.getStringExtra("shopId");
            ArrayList<String> pids = intent.getStringArrayListExtra("pids");
            Log.e(TAG, "onStartCommand: has pids"+pids );
            for (String pid : pids) {
                getImageStr(shop_id, pid);
            }
            stopSelf();
        }else {
            stopSelf();
        }
        // Returns the start mode chosen by the Service base class.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends shopId and goodsId as request parameters and runs the call through CommonTransformer's
     * schedulers. Example: if the request for shop "S" and pid "A" fails, "S|A" is added and the
     * request is sent again. If it fails a second time, add returns false and no further request
     * is made.
     */
    private void getImageStr(final String shopId, final String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("goodsId", pid);
        RxHttpUtils.createApi(ApiService.class).getWxVerCode(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(GetCodeService.this.getBaseContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        saveCode((WeChatCodeBean) data);
                    }

                    // Stores the code on success, otherwise requests it again
                    protected void saveCode(WeChatCodeBean data) {
                        // Only result "1" counts as success. Any other result requests the same
                        // ids again, at most once per shop and product.
                        if ("1".equals(data.getResult())) {
                            // Only the pid and the image data are passed on. The stored sid comes
                            // from MainApp's current shop id at insert time, not from shopId.
                            DBVo dbVo = new DBVo(pid,data.getData().getImageData());
                            WeChatDBUtils.insert(dbVo);
                            Log.e(TAG, "onStartCommand: insert" );
                        } else if (retriedRequests.add(shopId + "|" + pid)) {
                            getImageStr(shopId,pid);
                        }
                    }
                });
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Sends two click-count requests to the server: a mall banner click carrying the banner id, and a
 * mall entrance click with no parameters. Each call builds the API through RxHttpUtils, switches
 * schedulers with CommonTransformer and subscribes with a CommonObserver that ignores the result
 * body. getInstance lazily builds one shared object on the application context. The context is
 * kept in a static field that every constructor call overwrites.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtils {

    public static StatisticsUtils mUtilsInstance;
    public static Context mContext;

    public StatisticsUtils(Context context) {
        this.mContext=context;
    }

    public static StatisticsUtils newInstance(Context context) {
        return new StatisticsUtils(context);
    }

    /**
     * The first call creates the instance on the application context; later calls return that same
     * object without touching the context again.
     */
    public static StatisticsUtils getInstance() {
        if (mUtilsInstance==null){
            mUtilsInstance=StatisticsUtils.newInstance(MainApp.getAppInstance());
        }
        return mUtilsInstance;
    }

    /**
     * mall广告统计接口
     */
    public void mallBrannerLog(String brannerId) {
        Map<String,String> map=new HashMap<>();
        map.put("brannrId",brannerId);
        RxHttpUtils.createApi(ApiService.class).mallBannerClick(map)
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                    }
                });
    }

    /**
     * mall入口统计
     */
    public void mallEntranceLog() {
        RxHttpUtils.createApi(ApiService.class).mallClick()
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                    }
                });
    }


}

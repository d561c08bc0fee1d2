/*
 * Reports how long the app was used by sending the stored start and end times to the server, then
 * starts a new timing period. submitUserTime decides whether a period is reported, and loadUseTime
 * performs the upload. The context is kept in a static field shared by all instances and
 * overwritten by each constructor.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class UseTimeUtils {

    public static Context mContext;

    public UseTimeUtils(Context context) {
        this.mContext=context;
    }

    public static UseTimeUtils newInstance(Context context) {
        return new UseTimeUtils(context);
    }

    public void submitUserTime() {
        String scope = MainApp.getAppInstance().getScope();
        if (!Util.isEmpty(scope)) {
            long startTime = SharedSetting.getStartTime(mContext);
            long endTime = SharedSetting.getEndTime(mContext);
            // Only a period whose stored end is later than its start is reported. Equal or earlier
            // times, or an empty scope, leave everything untouched.
            if (endTime > startTime) {
                //属于真正使用过app操作
                loadUseTime();
                long code = System.currentTimeMillis();
                MainApp.getAppInstance().setScopeCode(code);//统计时长一个周期结束，开始新的计算
                SharedSetting.setStartTime(mContext, code);
                // Clearing the scope makes repeated calls do nothing until a new scope is set.
                MainApp.getAppInstance().setScope(null);
            }
        }
    }

    public void loadUseTime() {
        try {
            if (mContext==null){
                mContext = MainApp.getAppInstance().getApplicationContext();
            }

            long startTime = SharedSetting.getStartTime(mContext);
            long endTime = SharedSetting.getEndTime(mContext);
            Map<String, String> map = new HashMap<>();
            // Times are sent in whole seconds, so 1500000123456 ms becomes "1500000123".
            map.put("start_time", startTime / 1000 + "");
            map.put("end_time", endTime / 1000 + "");

            RxHttpUtils.createApi(ApiService.class).useTime(map)
                    .compose(CommonTransformer.<BaseBean>switchSchedulers())
                    .subscribe(new CommonObserver<BaseBean>(mContext) {
                        @Override
                        protected void onSuccess(BaseBean data) {
                            if (data != null) {
                                data.success();
                            }
                        }
                    });

        } catch (Exception e) {
            Logger.e(e.getMessage(),e);
        }
    }
}

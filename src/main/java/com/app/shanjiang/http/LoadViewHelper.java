/*
 * Toggles a loading view and an optional dialog around a network request. showLoadAnimation
 * reveals both, and hideLoadView hides the view, stops its animation and dismisses the dialog.
 * showFailurePage turns the same view into a clickable error page. The view and dialog arguments
 * may each be null and are then skipped.
 */
package com.app.shanjiang.http;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.ui.CustomClipLoading;
import com.orhanobut.logger.Logger;

public class LoadViewHelper {

    public static void showLoadAnimation(View customclipLoadView, Dialog switchingDialog) {

        //*------------------------------start 添加 加载中动画-----------------------*//*
        if (null != customclipLoadView)
            customclipLoadView.setVisibility(View.VISIBLE);

        //*------------------------------start 添加 加载对话框	-----------------------*//*
        if (null != switchingDialog)
            switchingDialog.show();
    }

    public static void hideLoadView(View customclipLoadView, Dialog switchingDialog) {
        if (null != customclipLoadView) {
            customclipLoadView.setVisibility(View.GONE);
            // The cast fails for a plain View. That ClassCastException is caught and logged, so
            // any View can be passed.
            try {
                //停止动画
                CustomClipLoading clipLoading = (CustomClipLoading) customclipLoadView;
                clipLoading.stop();
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
        if (null != switchingDialog) {
            // Any exception thrown by dismiss is logged instead of propagated, so hiding never
            // throws to the caller.
            try {
                switchingDialog.dismiss();
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }

    public static void showFailurePage(Context context, View customclipLoadView, final View.OnClickListener listener) {
        if (null != customclipLoadView) {
            // On failure the view stays visible. Only the animation stops, and the progress images
            // are hidden below.
            customclipLoadView.setVisibility(View.VISIBLE);
            try {
                //停止动画
                CustomClipLoading clipLoading = (CustomClipLoading) customclipLoadView;
                clipLoading.stop();
            } catch (Exception e) {
                // 非 CustomClipLoading 时忽略
            }
            ImageView Timeout = (ImageView) customclipLoadView.findViewById(R.id.text_Timeout);
            // The whole view becomes clickable, forwarding each tap to listener, only when the
            // timeout image exists inside it.
            if (null != Timeout) {
                Timeout.setVisibility(View.VISIBLE);
                customclipLoadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                    }
                });
            }
            ImageView ivProgress = (ImageView) customclipLoadView.findViewById(R.id.iv_progress);
            ivProgress.setVisibility(View.GONE);
            ImageView progressBg = (ImageView) customclipLoadView.findViewById(R.id.progress_bg);
            progressBg.setVisibility(View.GONE);
        }
    }


}

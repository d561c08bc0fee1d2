/*
 * Builds URLs for in-app web pages. addCommonParameters adds a user_id query parameter when it is
 * absent and appends the shared API parameter string. Unless the URL contains the "extend" marker
 * tested by isNewFrameH5, it then turns the query into slash-separated path segments.
 * addStaticParameters only tags a URL with os=android.
 */
package com.app.shanjiang.util;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;

public class WebViewUtils {

    public static final String NEW_FRAME_H5_SIGN = "extend";

    /**
     * URL 加公共参数
     * @param url 原地址
     */
    public static String addCommonParameters(String url){
        // Null or empty input yields an empty string, not the shared parameters on their own.
        if (StringUtils.isEmpty(url)) {
            return "";
        }
    	if(!containUserIdParams(url)){
            // A missing user id is sent as the literal text null.
            String userId = StringUtils.isEmpty(MainApp.getAppInstance().getUser_id()) ? "null" : MainApp.getAppInstance().getUser_id();
        	if(url.endsWith("?") || url.endsWith("&")){
                url = url + "user_id=" + userId;
        	} else{
        		if(url.contains("?")){
        			url = url + "&user_id=" + userId;
        		} else{
            		url = url + "?user_id=" + userId;
        		}
        	}
    	}
    	url = url + APIManager.parmsAddString(MainApp.getAppInstance(), true);
        if (!isNewFrameH5(url)) {
            url = url.replace("&", "/").replace("?", "/").replace("=", "/");
        }

        return url;
    }

    public static boolean isNewFrameH5(String url){
        if(StringUtils.isEmpty(url)){
            return false;
        } else {
            // Matches the marker anywhere in the URL, including the host, path or query.
            return url.contains(NEW_FRAME_H5_SIGN);
        }
    }
    
    /**
     * URL 加静态页面参数
     * @param url 原地址
     */
    public static String addStaticParameters(String url){
    	// The url must not be null.
    	if(url.contains("?")){
			url = url + "&os=android";
		} else{
			url = url + "?os=android";
		}
    	return url;
    }
    
    /**
     * 判断url是否包含userId参数
     */
    public static boolean containUserIdParams(String url){
    	// Counts user_id only as a key right after ? or &, so xuser_id= does not match.
    	return url.contains("?user_id=") || url.contains("&user_id=");
    }    
    
    /**
     * 判断是否是静态页面
     */
    public static boolean isStaticWebPage(String pageUrl){
    	if(StringUtils.isEmpty(pageUrl)){
    		return false;
    	} else{
    		return pageUrl.contains(".html");
    	}
    }
}

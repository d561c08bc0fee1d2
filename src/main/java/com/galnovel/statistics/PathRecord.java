/*
 * Keeps one shared, lazily created list of the pages a user has passed through, as TracePathInfo
 * entries, and turns their titles into one path string. addPath applies the rules: a first page
 * that is not "首页" gets "首页" put in front of it, a "首页" entry is followed by a "推荐" entry, and a
 * revisited class name cuts the list back to that page. removePath pops only the newest entry, and
 * getFullPath joins the titles.
 */
package com.galnovel.statistics;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.LinkedList;

public final class PathRecord {
    private static PathRecord sInstance;
    private static final String JOINER = "$_$";

    private PathRecord() {
    }

    /**
     * Ordered from oldest to newest; contains and indexOf compare class names only, through
     * TracePathInfo.equals.
     */
    private LinkedList<TracePathInfo> mPathList = new LinkedList<>();

    public static final PathRecord getInstance() {
        if (sInstance == null) {
            sInstance = new PathRecord();
        }
        return sInstance;
    }

    /**
     * Example on an empty list, adding a "商品详情" page: the recursive home call adds "首页", that
     * call's tail step adds "推荐", and then this entry is appended, giving 首页, 推荐, 商品详情.
     */
    public void addPath(TracePathInfo pathInfo) {
        if (pathInfo == null || isEmpty(pathInfo.getmPageTitleName()))
            return;
        if (mPathList.isEmpty()) {
            if (!pathInfo.getmPageTitleName().equals("首页")) {
                addHomeActivityPath();//默认将首页加入路径
            }
            if (mPathList.isEmpty() || !pathInfo.getmPageTitleName().equals(mPathList.getLast().getmPageTitleName())) {
                mPathList.add(pathInfo);
            }
        } else {
            // A class name already in the list counts as a revisit even when the title differs.
            if (mPathList.contains(pathInfo)) {
                resetPathWhenRepeat(pathInfo);
            } else {
                if (pathInfo.getmPageTitleName().equals("推荐")//推荐只能紧跟在首页之后
                        && !mPathList.getLast().getmPageTitleName().equals("首页")) {
                    return;
                } else {
                    // The list itself is left unchanged here; only the incoming object is altered.
                    if (pathInfo.getmPageTitleName().equals(mPathList.getLast().getmPageTitleName())) {//相同标题的元素进行合并,沿用上一个元素的类名
                        pathInfo.setmPageClazzName(mPathList.getLast().getmPageClazzName());
                    } else {
                        mPathList.add(pathInfo);
                    }
                }
            }
        }
        // Runs after a "首页" entry is added or found again; whether the nested "推荐" entry is kept
        // follows the same rules as any other call.
        if (pathInfo.getmPageTitleName().equals("首页")) {//不论任何情况如果存在首页,都需要添加推荐路径
            addPath(new TracePathInfo(getHomeFragmentName(), "推荐"));
        }
    }

    private void addHomeActivityPath() {
        addPath(new TracePathInfo(getLauncherActivity(), "首页"));
    }

    public void startRecommendPath(int position) {
        addPath(new TracePathInfo(getPerformClassName(), "推荐商品"));
    }

    public void removeRecommendPath(int position) {
        removePath(new TracePathInfo(getPerformClassName(), "推荐商品"));
    }

    public void removePath(TracePathInfo pathInfo) {
        if (pathInfo == null
                || TextUtils.isEmpty(pathInfo.getmPageTitleName())
                || mPathList == null
                || mPathList.isEmpty())
            return;
        // Only the newest entry can be removed, and only when its class name matches; an older
        // match stays in place.
        if (mPathList.getLast().equals(pathInfo)) {
            mPathList.removeLast();
        }
    }

    private void resetPathWhenRepeat(TracePathInfo pathInfo) {//除商品详情、推荐商品、店铺外，重复时移除重复元素及其之后的路径
        int index = mPathList.indexOf(pathInfo);
        if (!pathInfo.isGoodsDetailPage() && !pathInfo.isRecommentPage() && !pathInfo.isShopHomePage()) {
            // Example: for the list 首页, 推荐, X, a revisit of the class at index 1 removes indexes 1
            // and 2, leaving 首页, and the new entry is then appended.
            removePathAfterRepeat(index, mPathList.size() - 1);
        }
        if (mPathList.isEmpty() || !pathInfo.getmPageTitleName().equals(mPathList.getLast().getmPageTitleName())) {
            mPathList.add(pathInfo);
        }
    }

    /**
     * Removes indexes from through to, inclusive, by deleting at index from once per entry,
     * because later entries shift down after each removal.
     */
    private void removePathAfterRepeat(int from, int to) {
        LinkedList<Integer> removes = new LinkedList<>();
        for (int i = from; i <= to; i++) {
            removes.add(i);
        }
        for (int i = 0; i < removes.size(); i++) {
            mPathList.remove(from);
        }
    }

    public String getFullPath() {
        StringBuffer fullPath = new StringBuffer();
        if (mPathList.isEmpty()) return "";
        for (TracePathInfo pathInfo : mPathList) {
            fullPath.append(pathInfo.getmPageTitleName()).append(JOINER);
        }
        // Drops the trailing joiner, which is 3 characters long, so 首页 and 推荐 give 首页$_$推荐.
        if (fullPath.length() > 3)
            fullPath.delete(fullPath.length() - 3, fullPath.length());
        Logger.d("==fullPath==:" + fullPath.toString());
        return fullPath.toString();
    }

    /**
     * 判断是否为空（null、"null"或空白）
     */
    private boolean isEmpty(String tString) {
        if (tString == null) {
            return true;
        } else if (tString.equalsIgnoreCase("null")) {
            return true;
        } else if (tString.trim().length() == 0) {
            return true;
        }
        return false;
    }

    private String getHomeFragmentName() {
        return "com.taojj.module.goods.fragment.HomeFragment";
    }

    private String getLauncherActivity() {
        return "com.app.shanjiang.main.HomeActivity";
    }

    private String getPerformClassName() {
        return "com.app.shanjing.main.PerformPage";
    }

}

/*
 * Response body that carries the list of scenes, each one a SceneModel.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

/**
 * 接口 version/Trend/trendScene 的返回数据
 */
public class BrandSceneModel extends BaseBean {
    private List<SceneModel> sceneList;

    public List<SceneModel> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<SceneModel> sceneList) {
        this.sceneList = sceneList;
    }
}

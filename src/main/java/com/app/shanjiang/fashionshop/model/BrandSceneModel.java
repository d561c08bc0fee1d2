package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.model.BaseBean;
import java.io.Serializable;
import java.util.List;

public class BrandSceneModel extends BaseBean implements Serializable {
    private List<SceneModel> sceneList;

    public List<SceneModel> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<SceneModel> sceneList) {
        this.sceneList = sceneList;
    }
}

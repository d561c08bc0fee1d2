/*
 * Observable scene entry with an id, a name, a lastOne flag and a select flag. Only select is
 * bindable, and setSelect notifies BR.select, so bound views redraw when the selection changes;
 * the other setters push no updates.
 */
package com.app.shanjiang.fashionshop.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;
import java.io.Serializable;

public class SceneModel extends BaseObservable implements Serializable {
    private boolean select;
    private String sceneId;
    private boolean lastOne;
    private String sceneName;

    @Bindable
    public boolean isSelect() {
        return select;
    }

    /**
     * Notifies even when the value is unchanged.
     */
    public void setSelect(boolean select) {
        this.select = select;
        notifyPropertyChanged(BR.select);
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public boolean isLastOne() {
        return lastOne;
    }

    public void setLastOne(boolean lastOne) {
        this.lastOne = lastOne;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}

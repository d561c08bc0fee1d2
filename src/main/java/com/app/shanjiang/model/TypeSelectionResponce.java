/*
 * Response model holding a list of AttrType groups. Each group has a name, an int type, two
 * boolean flags and its own list of AttrValue options. Each AttrValue carries an id and two
 * display strings. The classes only hold data; no selection state is kept here.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Mall/typeSelection 的返回数据
 */
public class TypeSelectionResponce extends BaseBean {
    private List<TypeSelectionResponce.AttrType> data;

    public List<TypeSelectionResponce.AttrType> getData() {
        return data;
    }

    public void setData(List<TypeSelectionResponce.AttrType> data) {
        this.data = data;
    }

    /**
     * One group in data. multiple and linkage are plain booleans that default to false when unset,
     * and any behaviour they switch on is implemented outside this class.
     */
    public static class AttrType implements Serializable {

        private String name;
        private int type;
        private boolean multiple;
        private boolean linkage;
        private List<TypeSelectionResponce.AttrValue> values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isMultiple() {
            return multiple;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        public boolean isLinkage() {
            return linkage;
        }

        public void setLinkage(boolean linkage) {
            this.linkage = linkage;
        }

        public List<TypeSelectionResponce.AttrValue> getValues() {
            return values;
        }

        public void setValues(List<TypeSelectionResponce.AttrValue> values) {
            this.values = values;
        }

    }

    /**
     * One option inside a group. typeId is a String, so comparing ids needs equals rather than ==.
     */
    public static class AttrValue implements Serializable {

        private String typeId;
        private String typeName;
        /**
         * A second name kept beside typeName; both are stored unchanged.
         */
        private String typePressName;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypePressName() {
            return typePressName;
        }

        public void setTypePressName(String typePressName) {
            this.typePressName = typePressName;
        }

    }
}

package com.app.shanjiang.data;

import java.io.Serializable;
import java.util.List;

public class DataFilter implements Serializable {
    public List<String> selectTypeId;
    public List<String> selectNameForTypeId;
    public List<Integer> selectPosition;
    public int type;
    public boolean isLinkage;
    public String[] typeId;
    public String[] typeName;
    public String name;
    public boolean isMultiple;
    public String[] typePressName;
}

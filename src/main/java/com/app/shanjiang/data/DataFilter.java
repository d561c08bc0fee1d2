/*
 * Holds one filter attribute. typeId, typeName and typePressName are equal-length arrays filled by
 * ParseJsonData, while the three select lists start empty and the parser does not touch them.
 */
package com.app.shanjiang.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataFilter implements Serializable {
    public List<String> selectTypeId = new ArrayList<>();
    public List<String> selectNameForTypeId = new ArrayList<>();
    public List<Integer> selectPosition = new ArrayList<>();
    public int type;
    public boolean isLinkage;
    public String[] typeId;
    public String[] typeName;
    public String name;
    public boolean isMultiple;
    public String[] typePressName;
}

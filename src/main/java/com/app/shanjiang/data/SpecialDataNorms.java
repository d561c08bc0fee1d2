/*
 * Serializable holder for one special: its id and name, an action flag, its cart events and an
 * array of goods norms, all as public fields with no logic.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.CartEventBean;
import java.io.Serializable;
import java.util.List;

public class SpecialDataNorms implements Serializable {
    public String specialId;
    public String specialName;
    public boolean action;
    public List<CartEventBean> events;
    public DataGoodsNorms[] goodsNorms;
}

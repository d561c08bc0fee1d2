package com.app.shanjiang.fashionshop.model;

import java.io.Serializable;

public class GoodsSortModel implements Serializable {

}

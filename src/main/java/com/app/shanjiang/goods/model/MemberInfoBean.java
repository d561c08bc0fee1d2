package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {

}

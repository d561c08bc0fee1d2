package com.app.shanjiang.model;

import java.io.Serializable;

public class TypeSelectionResponce extends BaseBean implements Serializable {

}

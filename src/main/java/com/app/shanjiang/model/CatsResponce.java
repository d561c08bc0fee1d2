package com.app.shanjiang.model;

import java.io.Serializable;

public class CatsResponce extends BaseBean implements Serializable {

}

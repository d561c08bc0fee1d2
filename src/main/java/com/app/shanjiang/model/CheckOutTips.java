/*
 * Declares a serializable type with no fields, so its instances carry no data.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class CheckOutTips implements Serializable {

}

/*
 * Empty Serializable class with no fields or methods, so its instances carry no data.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class Wealth implements Serializable {

}

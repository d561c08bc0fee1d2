/*
 * Serializable class with no fields or methods, so it carries no data.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class UserLogisticsBean implements Serializable {

}

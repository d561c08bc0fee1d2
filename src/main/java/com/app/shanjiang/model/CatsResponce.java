/*
 * Adds no fields of its own, so only BaseBean's status fields are available.
 */
package com.app.shanjiang.model;

public class CatsResponce extends BaseBean {

}

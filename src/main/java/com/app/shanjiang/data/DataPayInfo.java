/*
 * Holds the payment fields of one order as plain strings.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataPayInfo implements Serializable {
    public String order_info;
    public String order_no;
    public String type;
    public String pay_no;
    public String req;
}

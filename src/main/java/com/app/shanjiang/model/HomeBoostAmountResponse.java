/*
 * Declares HomeBoostAmount, a serializable nested type with no fields or methods, inside a
 * BaseBean subclass.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class HomeBoostAmountResponse extends BaseBean {
    public static class HomeBoostAmount implements Serializable {



    }
}

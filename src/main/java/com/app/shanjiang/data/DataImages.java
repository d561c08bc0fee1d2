/*
 * Holds the image URL strings of one goods item, as built by parseDataImages.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataImages implements Serializable {
    public String[] imgUrl;
}

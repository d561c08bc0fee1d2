/*
 * Holds the title, content, id and image URL used for sharing, plus the wxMini flag and
 * wxMiniPath.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataShare implements Serializable {
    public String share_title;
    public String share_content;
    public String shId;
    public String shImgUrl;
    public boolean wxMini;
    public String wxMiniPath;
}

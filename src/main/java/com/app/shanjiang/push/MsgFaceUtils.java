/*
 * Two parallel arrays: the name at each index pairs with the drawable at the same index.
 */
package com.app.shanjiang.push;

import com.app.shanjiang.R;

/**
 * 推送消息里的表情：消息中的 "[名称]" 换成同一下标的图片
 */
public class MsgFaceUtils {

    /**
     * Must keep the same length and order as faceImgNames.
     */
    public static final int[] faceImgs = {
            R.drawable.msg_face_smile,
            R.drawable.msg_face_laugh,
            R.drawable.msg_face_love,
            R.drawable.msg_face_clap,
            R.drawable.msg_face_gift,
            R.drawable.msg_face_red_packet,
    };

    public static final String[] faceImgNames = {
            "[微笑]",
            "[大笑]",
            "[爱心]",
            "[鼓掌]",
            "[礼物]",
            "[红包]",
    };
}

package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): the look
 * of the chat screen.
 */
public class UICustomization {
    public int avatarShape;
    public String leftAvatar;
    public String rightAvatar;
    public int msgItemBackgroundLeft;
    public int msgItemBackgroundRight;
    public int msgBackgroundColor;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public float textMsgSize;
}

package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): the
 * power-saving settings, left at their defaults by the app.
 */
public class SavePowerConfig {
}

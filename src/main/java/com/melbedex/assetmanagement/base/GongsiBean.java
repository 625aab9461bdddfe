package com.melbedex.assetmanagement.base;

/**
 * A company of the company tree: its id and name.
 */
public class GongsiBean extends ZiChanZhuangTaiBean {
}

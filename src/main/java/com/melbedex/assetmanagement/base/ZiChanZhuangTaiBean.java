/*
 * A plain id and name pair with getters and setters; GongsiBean extends it unchanged, so a company
 * carries the same two fields.
 */
package com.melbedex.assetmanagement.base;

/**
 * One choice of a fixed picker list: the code sent and the name shown.
 */
public class ZiChanZhuangTaiBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

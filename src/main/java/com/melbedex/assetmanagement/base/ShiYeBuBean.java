/*
 * Flat record of one unit's details, mixing loosely typed Object fields with strings, one int and
 * one boolean. Each field has a plain getter and setter, with no checks or derived values. No
 * field carries @SerializedName, so a name-based mapping such as Gson's default must find keys
 * spelled exactly like the fields, e.g. dept_ID or fdel_FLAG, not DEPT_ID.
 */
package com.melbedex.assetmanagement.base;

public class ShiYeBuBean {

    /**
     * Typed as Object, so a Gson parse stores whatever the JSON holds: a map for an object, a list
     * for an array, a Double for a number, a String, or null. Callers must check the type before
     * casting.
     */
    private Object target;
    private Object dept;
    private Object subDept;
    /**
     * Defaults to false when the key is absent, so false alone does not show that the key was
     * sent.
     */
    private boolean hasDept;
    private Object treeurl;
    private String name;
    /**
     * Both IDs are strings, so comparing a dept_ID with a parent_ID needs equals, not ==.
     */
    private String dept_ID;
    private String parent_ID;
    private String fdel_FLAG;
    /**
     * Object like target, unlike the other f-prefixed fields, which are strings; the same
     * check-before-cast rule applies.
     */
    private Object fdept_CODE;
    private String fcreate_DATE;
    private String fphone;
    private String ffile_URL;
    private String fis_SHOW;
    private String fcreate_BY;
    /**
     * An int, so a missing value reads as 0 and cannot be told apart from an explicit 0. With
     * Gson, a non-numeric JSON string here makes the parse fail.
     */
    private int fsort;
    private String fupdate_BY;
    private String fremark;
    private String faddress;
    /**
     * Province, city and county are separate strings; nothing here joins them or checks them
     * against faddress.
     */
    private String province;
    private String city;
    private String county;
    private String fupdate_DATE;

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public Object getDept() {
        return dept;
    }

    public void setDept(Object dept) {
        this.dept = dept;
    }

    public Object getSubDept() {
        return subDept;
    }

    public void setSubDept(Object subDept) {
        this.subDept = subDept;
    }

    /**
     * The is prefix makes bean-style tools see a boolean property named hasDept.
     */
    public boolean isHasDept() {
        return hasDept;
    }

    public void setHasDept(boolean hasDept) {
        this.hasDept = hasDept;
    }

    public Object getTreeurl() {
        return treeurl;
    }

    public void setTreeurl(Object treeurl) {
        this.treeurl = treeurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDept_ID() {
        return dept_ID;
    }

    public void setDept_ID(String dept_ID) {
        this.dept_ID = dept_ID;
    }

    public String getParent_ID() {
        return parent_ID;
    }

    public void setParent_ID(String parent_ID) {
        this.parent_ID = parent_ID;
    }

    public String getFdel_FLAG() {
        return fdel_FLAG;
    }

    public void setFdel_FLAG(String fdel_FLAG) {
        this.fdel_FLAG = fdel_FLAG;
    }

    public Object getFdept_CODE() {
        return fdept_CODE;
    }

    public void setFdept_CODE(Object fdept_CODE) {
        this.fdept_CODE = fdept_CODE;
    }

    public String getFcreate_DATE() {
        return fcreate_DATE;
    }

    public void setFcreate_DATE(String fcreate_DATE) {
        this.fcreate_DATE = fcreate_DATE;
    }

    public String getFphone() {
        return fphone;
    }

    public void setFphone(String fphone) {
        this.fphone = fphone;
    }

    public String getFfile_URL() {
        return ffile_URL;
    }

    public void setFfile_URL(String ffile_URL) {
        this.ffile_URL = ffile_URL;
    }

    public String getFis_SHOW() {
        return fis_SHOW;
    }

    public void setFis_SHOW(String fis_SHOW) {
        this.fis_SHOW = fis_SHOW;
    }

    public String getFcreate_BY() {
        return fcreate_BY;
    }

    public void setFcreate_BY(String fcreate_BY) {
        this.fcreate_BY = fcreate_BY;
    }

    public int getFsort() {
        return fsort;
    }

    public void setFsort(int fsort) {
        this.fsort = fsort;
    }

    public String getFupdate_BY() {
        return fupdate_BY;
    }

    public void setFupdate_BY(String fupdate_BY) {
        this.fupdate_BY = fupdate_BY;
    }

    public String getFremark() {
        return fremark;
    }

    public void setFremark(String fremark) {
        this.fremark = fremark;
    }

    public String getFaddress() {
        return faddress;
    }

    public void setFaddress(String faddress) {
        this.faddress = faddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getFupdate_DATE() {
        return fupdate_DATE;
    }

    public void setFupdate_DATE(String fupdate_DATE) {
        this.fupdate_DATE = fupdate_DATE;
    }
}

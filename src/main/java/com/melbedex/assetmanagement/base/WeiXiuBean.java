/*
 * Holds a Gson-mapped response made of a result string and a list of VarList records. Each record
 * gives an amount, a URL, state fields, ownership identifiers and audit data such as creator and
 * update time. Gson fills every field by reflection: the upper-case JSON keys are bound through
 * @SerializedName, while username and companyName bind by their own names. The class only stores
 * and returns values and does no parsing, validation or defaulting, so any field the response
 * omits stays null, or 0.0 for the amount.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeiXiuBean {

    /**
     * Stored as raw text that nothing here interprets, so callers compare it against whatever
     * values the server sends.
     */
    private String result;
    /**
     * Null rather than empty when the response has no varList key; the getter returns the list
     * itself, so changes made through it affect this object.
     */
    private List<VarList> varList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<VarList> getVarList() {
        return varList;
    }

    public void setVarList(List<VarList> varList) {
        this.varList = varList;
    }

    /**
     * Static so Gson can create entries with the implicit no-argument constructor, without needing
     * an enclosing WeiXiuBean.
     */
    public static class VarList {
        /**
         * Primitive double: a missing AMOUNT reads as 0.0 and cannot be told apart from a real
         * zero amount.
         */
        @SerializedName("AMOUNT")
        private double amount;
        @SerializedName("URL")
        private String url;
        /**
         * MAINTENANCE_STATE and STATE are separate keys held in separate fields, so setting one
         * never changes the other.
         */
        @SerializedName("MAINTENANCE_STATE")
        private String maintenanceState;
        @SerializedName("ID")
        private String id;
        @SerializedName("DEPT_ID")
        private String deptId;
        @SerializedName("STATE")
        private String state;
        @SerializedName("DEPARTMENT_NAME")
        private String departmentName;
        @SerializedName("USER_ID")
        private String userId;
        @SerializedName("COMPANY_ID")
        private String companyId;
        @SerializedName("DEL_FLAG")
        private String delFlag;
        @SerializedName("CREATE_BY")
        private String createBy;
        @SerializedName("CREATE_DATE")
        private String createDate;
        @SerializedName("NOTES")
        private String notes;
        @SerializedName("PARENT_ID")
        private String parentId;
        @SerializedName("UPDATE_DATE")
        private String updateDate;
        @SerializedName("UPDATE_BY")
        private String updateBy;
        private String username;
        private String companyName;

        /**
         * Accessors are named after the JSON keys rather than the fields; the annotation strings,
         * not these method names, decide which key Gson reads.
         */
        public String getMAINTENANCE_STATE() {
            return maintenanceState;
        }

        public void setMAINTENANCE_STATE(String maintenanceState) {
            this.maintenanceState = maintenanceState;
        }

        public String getDEPT_ID() {
            return deptId;
        }

        public void setDEPT_ID(String deptId) {
            this.deptId = deptId;
        }

        public String getDEPARTMENT_NAME() {
            return departmentName;
        }

        public void setDEPARTMENT_NAME(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getUPDATE_DATE() {
            return updateDate;
        }

        public void setUPDATE_DATE(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUPDATE_BY() {
            return updateBy;
        }

        public void setUPDATE_BY(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getSTATE() {
            return state;
        }

        public void setSTATE(String state) {
            this.state = state;
        }

        public String getUSER_ID() {
            return userId;
        }

        public void setUSER_ID(String userId) {
            this.userId = userId;
        }

        public String getDEL_FLAG() {
            return delFlag;
        }

        public void setDEL_FLAG(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getURL() {
            return url;
        }

        public void setURL(String url) {
            this.url = url;
        }

        public String getPARENT_ID() {
            return parentId;
        }

        public void setPARENT_ID(String parentId) {
            this.parentId = parentId;
        }

        public String getNOTES() {
            return notes;
        }

        public void setNOTES(String notes) {
            this.notes = notes;
        }

        public String getCREATE_DATE() {
            return createDate;
        }

        public void setCREATE_DATE(String createDate) {
            this.createDate = createDate;
        }

        public double getAMOUNT() {
            return amount;
        }

        public void setAMOUNT(double amount) {
            this.amount = amount;
        }

        public String getCREATE_BY() {
            return createBy;
        }

        public void setCREATE_BY(String createBy) {
            this.createBy = createBy;
        }

        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }

        public String getCOMPANY_ID() {
            return companyId;
        }

        public void setCOMPANY_ID(String companyId) {
            this.companyId = companyId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}

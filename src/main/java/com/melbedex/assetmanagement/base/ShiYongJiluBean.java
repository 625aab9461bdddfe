/*
 * Holds a response made of a result string and a list of VarList records about the use of an item.
 * Each record gives IDs for the owning and using company, department, business division and user,
 * plus display names, model, state and type. The nested class only stores values. Most fields map
 * from upper-case JSON keys through @SerializedName, but five (companyName, companyNames,
 * materielName, username, usernames) have none and so match only keys spelled like the field
 * names. Unlike PanchaBean in the same package, it carries no page data.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiYongJiluBean {

    /**
     * Kept as text, with no check on its value.
     */
    private String result;
    /**
     * Null if the payload lacks varList, so check before looping.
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
     * One record. Paired fields such as DEPT_ID and USE_DEPT_ID, or COMPANY_ID and USE_COMPANY_ID,
     * are set independently; nothing here keeps them consistent.
     */
    public static class VarList {
        @SerializedName("DEPT_ID")
        private String dEPT_ID;
        @SerializedName("DEPARTMENT_NAME")
        private String dEPARTMENT_NAME;
        /**
         * The annotation string must equal the key as sent, letter for letter; when an annotation
         * is present, the field name itself plays no part in matching.
         */
        @SerializedName("USE_BUSINESS_DIVSION_ID")
        private String uSE_BUSINESS_DIVSION_ID;
        /**
         * DEPARTMENT_NAMES and DEPARTMENT_NAME are separate keys and fields; setting one never
         * changes the other.
         */
        @SerializedName("DEPARTMENT_NAMES")
        private String dEPARTMENT_NAMES;
        /**
         * No annotation, so only a key named companyName fills it. Gson ignores a COMPANY_NAME key
         * by default, which would leave this null.
         */
        private String companyName;
        @SerializedName("USE_DEPT_ID")
        private String uSE_DEPT_ID;
        @SerializedName("ITEM_MODEL")
        private String iTEM_MODEL;
        @SerializedName("STATE")
        private String sTATE;
        @SerializedName("USER_ID")
        private String uSER_ID;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        /**
         * Like companyName, it maps only from a key of the same name and is independent of it.
         */
        private String companyNames;
        @SerializedName("PARENT_ID")
        private String pARENT_ID;
        @SerializedName("BUSINESS_DIVSION_ID")
        private String bUSINESS_DIVSION_ID;
        @SerializedName("USE_USER_ID")
        private String uSE_USER_ID;
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        @SerializedName("USE_COMPANY_ID")
        private String uSE_COMPANY_ID;
        /**
         * Unannotated, so it is matched by the exact key materielName.
         */
        private String materielName;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        /**
         * Record ID string, separate from USER_ID and USE_USER_ID.
         */
        @SerializedName("ID")
        private String iD;
        @SerializedName("USE_TYPE")
        private String uSE_TYPE;
        @SerializedName("COMPANY_ID")
        private String cOMPANY_ID;
        /**
         * username and usernames are unannotated and independent, matched by their own exact
         * names.
         */
        private String username;
        private String usernames;

        public String getDEPT_ID() {
            return dEPT_ID;
        }

        public void setDEPT_ID(String dEPT_ID) {
            this.dEPT_ID = dEPT_ID;
        }

        public String getDEPARTMENT_NAME() {
            return dEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String dEPARTMENT_NAME) {
            this.dEPARTMENT_NAME = dEPARTMENT_NAME;
        }

        /**
         * The getter keeps the key's spelling, so callers use the same name as the JSON.
         */
        public String getUSE_BUSINESS_DIVSION_ID() {
            return uSE_BUSINESS_DIVSION_ID;
        }

        public void setUSE_BUSINESS_DIVSION_ID(String uSE_BUSINESS_DIVSION_ID) {
            this.uSE_BUSINESS_DIVSION_ID = uSE_BUSINESS_DIVSION_ID;
        }

        public String getDEPARTMENT_NAMES() {
            return dEPARTMENT_NAMES;
        }

        public void setDEPARTMENT_NAMES(String dEPARTMENT_NAMES) {
            this.dEPARTMENT_NAMES = dEPARTMENT_NAMES;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUSE_DEPT_ID() {
            return uSE_DEPT_ID;
        }

        public void setUSE_DEPT_ID(String uSE_DEPT_ID) {
            this.uSE_DEPT_ID = uSE_DEPT_ID;
        }

        public String getITEM_MODEL() {
            return iTEM_MODEL;
        }

        public void setITEM_MODEL(String iTEM_MODEL) {
            this.iTEM_MODEL = iTEM_MODEL;
        }

        public String getSTATE() {
            return sTATE;
        }

        public void setSTATE(String sTATE) {
            this.sTATE = sTATE;
        }

        public String getUSER_ID() {
            return uSER_ID;
        }

        public void setUSER_ID(String uSER_ID) {
            this.uSER_ID = uSER_ID;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.dEL_FLAG = dEL_FLAG;
        }

        public String getCompanyNames() {
            return companyNames;
        }

        public void setCompanyNames(String companyNames) {
            this.companyNames = companyNames;
        }

        public String getPARENT_ID() {
            return pARENT_ID;
        }

        public void setPARENT_ID(String pARENT_ID) {
            this.pARENT_ID = pARENT_ID;
        }

        public String getBUSINESS_DIVSION_ID() {
            return bUSINESS_DIVSION_ID;
        }

        public void setBUSINESS_DIVSION_ID(String bUSINESS_DIVSION_ID) {
            this.bUSINESS_DIVSION_ID = bUSINESS_DIVSION_ID;
        }

        public String getUSE_USER_ID() {
            return uSE_USER_ID;
        }

        public void setUSE_USER_ID(String uSE_USER_ID) {
            this.uSE_USER_ID = uSE_USER_ID;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        public String getUSE_COMPANY_ID() {
            return uSE_COMPANY_ID;
        }

        public void setUSE_COMPANY_ID(String uSE_COMPANY_ID) {
            this.uSE_COMPANY_ID = uSE_COMPANY_ID;
        }

        public String getMaterielName() {
            return materielName;
        }

        public void setMaterielName(String materielName) {
            this.materielName = materielName;
        }

        public String getCREATE_BY() {
            return cREATE_BY;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public String getUSE_TYPE() {
            return uSE_TYPE;
        }

        public void setUSE_TYPE(String uSE_TYPE) {
            this.uSE_TYPE = uSE_TYPE;
        }

        public String getCOMPANY_ID() {
            return cOMPANY_ID;
        }

        public void setCOMPANY_ID(String cOMPANY_ID) {
            this.cOMPANY_ID = cOMPANY_ID;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsernames() {
            return usernames;
        }

        public void setUsernames(String usernames) {
            this.usernames = usernames;
        }
    }
}

/*
 * Holds a Gson-parsed reply whose top level carries a result string and an array of row objects,
 * each row becoming one VarList. Gson fills the fields directly by reflection, so the accessors
 * play no part in parsing. The JSON keys come from the field names or from their SerializedName
 * values. Rows are plain holders: nothing here validates, converts or links them, so any meaning
 * of the codes they carry lies with callers.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaoFeiBean {

    /**
     * Read from the key "result" under the Gson instance's field naming policy, which by default
     * is the field name itself; a JSON number or boolean there arrives as its text, e.g. 1 becomes
     * "1".
     */
    private String result;
    /**
     * Stays null when the reply has no varList key or sets it to null, so callers must check
     * before iterating; an empty JSON array gives an empty list instead.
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
     * Keeps Object's identity equals and hashCode, unlike the row type in AssetBean. Two
     * instances with the same ID are therefore distinct in sets and to contains(). This type is
     * also not Serializable.
     */
    public static class VarList {

        /**
         * Each SerializedName pins the exact upper-case JSON key, so a Java field can be renamed
         * without changing what is parsed, but the annotation text must match the reply's key
         * exactly, case included.
         */
        @SerializedName("MAINTENANCE_STATE")
        private String mAINTENANCE_STATE;
        @SerializedName("DEPT_ID")
        private String dEPT_ID;
        @SerializedName("DEPARTMENT_NAME")
        private String dEPARTMENT_NAME;
        /**
         * Unlike its neighbours this field has no SerializedName, so its key is derived from the
         * field name under the Gson naming policy; renaming the field stops it being filled.
         */
        private String companyName;
        @SerializedName("UPDATE_DATE")
        private String uPDATE_DATE;
        @SerializedName("UPDATE_BY")
        private String uPDATE_BY;
        @SerializedName("ITEM_MODEL")
        private String iTEM_MODEL;
        @SerializedName("STATE")
        private String sTATE;
        @SerializedName("USER_ID")
        private String uSER_ID;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName("URL")
        private String uRL;
        @SerializedName("ID")
        private String iD;
        @SerializedName("NAME")
        private String nAME;
        @SerializedName("PARENT_ID")
        private String pARENT_ID;
        @SerializedName("BAOFEI_TYPE")
        private String bAOFEI_TYPE;
        @SerializedName("NOTES")
        private String nOTES;
        /**
         * A primitive double: a missing or null key leaves 0.0, so zero cannot be told apart from
         * absent, while a quoted number such as "3.5" is still read as 3.5 and non-numeric text
         * makes the parse fail.
         */
        @SerializedName("WHD")
        private double wHD;
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        /**
         * Follows the same primitive rules as WHD: an absent or null amount reads as 0.0, so a sum
         * over rows counts such rows as zero.
         */
        @SerializedName("AMOUNT")
        private double aMOUNT;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        @SerializedName("COMPANY_ID")
        private String cOMPANY_ID;

        /**
         * Like companyName, this field is matched by its own name rather than an annotation, so
         * under the default policy the reply must use this exact lower-case key for it to be set.
         */
        private String username;

        /**
         * Gson reads and writes the fields, not these accessors, so renaming an accessor has no
         * effect on parsing; only field names and annotations decide which keys are filled.
         */
        public String getMAINTENANCE_STATE() {
            return mAINTENANCE_STATE;
        }

        public void setMAINTENANCE_STATE(String mAINTENANCE_STATE) {
            this.mAINTENANCE_STATE = mAINTENANCE_STATE;
        }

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

        public String getUPDATE_DATE() {
            return uPDATE_DATE;
        }

        public void setUPDATE_DATE(String uPDATE_DATE) {
            this.uPDATE_DATE = uPDATE_DATE;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUPDATE_BY() {
            return uPDATE_BY;
        }

        public void setUPDATE_BY(String uPDATE_BY) {
            this.uPDATE_BY = uPDATE_BY;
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

        public String getURL() {
            return uRL;
        }

        public void setURL(String uRL) {
            this.uRL = uRL;
        }

        public String getNAME() {
            return nAME;
        }

        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        public String getPARENT_ID() {
            return pARENT_ID;
        }

        public void setPARENT_ID(String pARENT_ID) {
            this.pARENT_ID = pARENT_ID;
        }

        public String getBAOFEI_TYPE() {
            return bAOFEI_TYPE;
        }

        public void setBAOFEI_TYPE(String bAOFEI_TYPE) {
            this.bAOFEI_TYPE = bAOFEI_TYPE;
        }

        public String getNOTES() {
            return nOTES;
        }

        public void setNOTES(String nOTES) {
            this.nOTES = nOTES;
        }

        public double getWHD() {
            return wHD;
        }

        public void setWHD(double wHD) {
            this.wHD = wHD;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        public double getAMOUNT() {
            return aMOUNT;
        }

        public void setAMOUNT(double aMOUNT) {
            this.aMOUNT = aMOUNT;
        }

        public String getCREATE_BY() {
            return cREATE_BY;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        /**
         * The ID is kept as text, so an ID the server sends as a number becomes its decimal
         * string, and matching rows by ID must use String.equals on this value.
         */
        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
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
    }
}

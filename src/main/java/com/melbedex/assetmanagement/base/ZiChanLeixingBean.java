/*
 * Holds a Gson-mapped response with a result string and a list of VarList records, each pairing a
 * TYPE_NAME and CODES with an id, a note and audit fields. Gson fills every record field through
 * @SerializedName key bindings, and the class only stores and returns values, leaving absent keys
 * as null.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZiChanLeixingBean {

    private String result;
    /**
     * Null when varList is missing; the getter returns this list itself, so callers share it and
     * can change it.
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
     * Static so Gson can build entries with the implicit no-argument constructor. Every field is a
     * String, so a missing key reads as null, never as a number.
     */
    public static class VarList {
        @SerializedName("TYPE_NAME")
        private String typeName;
        @SerializedName("CREATE_DATE")
        private String createDate;
        @SerializedName("ID")
        private String id;
        @SerializedName("CREATE_BY")
        private String createBy;
        @SerializedName("DEL_FLAG")
        private String delFlag;
        @SerializedName("NOTE")
        private String note;
        @SerializedName("CODES")
        private String codes;

        public String getCREATE_DATE() {
            return createDate;
        }

        public void setCREATE_DATE(String createDate) {
            this.createDate = createDate;
        }

        public String getCODES() {
            return codes;
        }

        public void setCODES(String codes) {
            this.codes = codes;
        }

        public String getCREATE_BY() {
            return createBy;
        }

        public void setCREATE_BY(String createBy) {
            this.createBy = createBy;
        }

        public String getDEL_FLAG() {
            return delFlag;
        }

        public void setDEL_FLAG(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }

        public String getTYPE_NAME() {
            return typeName;
        }

        public void setTYPE_NAME(String typeName) {
            this.typeName = typeName;
        }

        public String getNOTE() {
            return note;
        }

        public void setNOTE(String note) {
            this.note = note;
        }
    }
}

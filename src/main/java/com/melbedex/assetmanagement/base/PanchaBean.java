/*
 * Holds one paged list response: a result string, a Page describing the paging, and a list of
 * VarList rows whose JSON keys are upper-case names. The nested types only store values and have
 * no logic beyond getters and setters, so whatever fills them decides what ends up here. The
 * @SerializedName annotations suggest Gson does that filling. Page in turn nests Pd, which carries
 * showCount, PANCHA_ID and currentPage again as strings. Fields missing from the payload keep Java
 * defaults: null for references, 0 for ints and false for the boolean.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PanchaBean {

    /**
     * Status text from the response, kept as given; nothing in this class checks or interprets its
     * value.
     */
    private String result;
    private Page page;
    /**
     * Null when the payload has no varList key, so callers should check before iterating; an empty
     * JSON array gives an empty list instead.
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

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class VarList {
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        @SerializedName("PANCHA_ID")
        private String pANCHA_ID;
        @SerializedName("NOTE")
        private String nOTE;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        @SerializedName("YEAR_DATE")
        private String yEAR_DATE=null;
        @SerializedName("STATE")
        private String sTATE=null;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName("TITLE")
        private String tITLE;
        @SerializedName("ID")
        private String iD;
        @SerializedName("URL")
        private String uRL;
        @SerializedName("PARENT_ID")
        private String pARENT_ID;

        /**
         * Getter names follow the key's spelling, e.g. getCREATE_DATE for CREATE_DATE, not the
         * field's lower-case first letter.
         */
        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        public String getPANCHA_ID() {
            return pANCHA_ID;
        }

        public void setPANCHA_ID(String pANCHA_ID) {
            this.pANCHA_ID = pANCHA_ID;
        }

        public String getNOTE() {
            return nOTE;
        }

        public void setNOTE(String nOTE) {
            this.nOTE = nOTE;
        }

        public String getCREATE_BY() {
            return cREATE_BY;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getYEAR_DATE() {
            return yEAR_DATE;
        }

        public void setYEAR_DATE(String yEAR_DATE) {
            this.yEAR_DATE = yEAR_DATE;
        }

        public String getSTATE() {
            return sTATE;
        }

        public void setSTATE(String sTATE) {
            this.sTATE = sTATE;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.dEL_FLAG = dEL_FLAG;
        }

        public String getTITLE() {
            return tITLE;
        }

        public void setTITLE(String tITLE) {
            this.tITLE = tITLE;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public String getURL() {
            return uRL;
        }

        public void setURL(String uRL) {
            this.uRL = uRL;
        }

        public String getPARENT_ID() {
            return pARENT_ID;
        }

        public void setPARENT_ID(String pARENT_ID) {
            this.pARENT_ID = pARENT_ID;
        }
    }

    /**
     * Paging data. The int fields have no annotation, so a name-based reader must find keys named
     * exactly totalPage, currentPage and so on. A missing key leaves the field at 0, so a
     * currentPage of 0 cannot be told apart from an absent value.
     */
    public static class Page {

        private int totalPage;
        private int totalResult;
        private int currentPage;
        private int currentResult;
        /**
         * Stored and returned as given; nothing in this class reads it.
         */
        private boolean entityOrField;
        /**
         * The three pageStr variants are independent strings; setting one never changes the
         * others.
         */
        private String pageStr;
        private String pageStrSimplify;
        private String pageStrSimplify2;
        /**
         * Null if the payload omits pd.
         */
        private Pd pd;
        /**
         * An int here, while Pd.showCount is a String, so the same count can appear in two types.
         */
        private int showCount;

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getCurrentResult() {
            return currentResult;
        }

        public void setCurrentResult(int currentResult) {
            this.currentResult = currentResult;
        }

        public boolean isEntityOrField() {
            return entityOrField;
        }

        public void setEntityOrField(boolean entityOrField) {
            this.entityOrField = entityOrField;
        }

        public String getPageStr() {
            return pageStr;
        }

        public void setPageStr(String pageStr) {
            this.pageStr = pageStr;
        }

        public String getPageStrSimplify() {
            return pageStrSimplify;
        }

        public void setPageStrSimplify(String pageStrSimplify) {
            this.pageStrSimplify = pageStrSimplify;
        }

        public String getPageStrSimplify2() {
            return pageStrSimplify2;
        }

        public void setPageStrSimplify2(String pageStrSimplify2) {
            this.pageStrSimplify2 = pageStrSimplify2;
        }

        public Pd getPd() {
            return pd;
        }

        public void setPd(Pd pd) {
            this.pd = pd;
        }

        public static class Pd {

            private String showCount;
            @SerializedName("PANCHA_ID")
            private String pANCHA_ID;
            private String currentPage;

            public String getShowCount() {
                return showCount;
            }

            public void setShowCount(String showCount) {
                this.showCount = showCount;
            }

            public String getPANCHA_ID() {
                return pANCHA_ID;
            }

            public void setPANCHA_ID(String pANCHA_ID) {
                this.pANCHA_ID = pANCHA_ID;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }
        }
    }
}

/*
 * Describes the JSON of an asset list reply so Gson can map it onto objects: a result string, one
 * Page of paging counters that may carry a Pd echoing request values, and a list of VarList rows.
 * The classes hold no logic beyond accessors, except that VarList defines equality and hashing by
 * ID alone and carries a checked flag, so rows can be gathered in hash-based sets where one entry
 * stands for each ID. Nothing here validates the values; whatever the reply holds is stored as
 * sent.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for the asset list response: result, a Page of paging data and the rows in varList.
 * Gson uses the implicit no-argument constructor, so any absent key leaves its field at the Java
 * default, and varList is null rather than empty.
 */
public class AssetBean {

    /**
     * Stored as sent; this class attaches no meaning to any value, so callers decide what counts
     * as success.
     */
    private String result;
    /**
     * Null when the reply has no page object, so callers reading the counters must check it first.
     */
    private Page page;
    /**
     * Gson builds the list in the order of the JSON array, so an empty array gives an empty list
     * and only an absent or null key gives null.
     */
    private List<VarList> varList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<VarList> getVarList() {
        return varList;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show through this
     * bean.
     */
    public void setVarList(List<VarList> varList) {
        this.varList = varList;
    }

    /**
     * Returns the same Page object the bean holds, so setters called on it change this bean's
     * paging data.
     */
    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Gson matches by field name, not by declaration order, so the counters declared further down,
     * below the accessors, are filled exactly like showCount.
     */
    public static class Page {

        /**
         * The paging counters are primitives, so any counter missing from the response reads as 0.
         * A totalPage of 0 cannot be told apart from an absent one.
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

        /**
         * The counters are stored as sent and no relation between them is enforced, so a
         * currentPage larger than totalPage is kept unchanged.
         */
        private int totalResult;

        /**
         * Like PRICE, each int counter also accepts a numeric string such as "3"; a fraction such
         * as 2.5 or non-numeric text makes the whole parse throw.
         */
        private int totalPage;

        private int currentPage;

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

        /**
         * currentResult is read from the reply like the others; it is never derived here from
         * currentPage and showCount.
         */
        private int currentResult;
        /**
         * A missing key reads as false, which cannot be told apart from a real false.
         */
        private boolean entityOrField;
        /**
         * The three page strings stay null when absent, unlike the counters, which fall back to 0.
         */
        private String pageStr;
        private String pageStrSimplify;
        private String pageStrSimplify2;
        /**
         * Null when the response has no pd object.
         */
        private Pd pd;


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

        /**
         * Holds showCount and currentPage as Strings, unlike the ints in Page. Gson fills a String
         * field from either a JSON string or a JSON number, so "10" and 10 both arrive as the text
         * 10.
         */
        public static class Pd {

            /**
             * Parsed independently of the Page counters with the same names, so the two copies can
             * disagree and nothing here reconciles them.
             */
            private String showCount;
            private String currentPage;
            /**
             * Null when the key is absent; as a String it keeps whatever text the reply gives.
             */
            private String userId;

            public String getShowCount() {
                return showCount;
            }

            public void setShowCount(String showCount) {
                this.showCount = showCount;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * One asset row. It implements Serializable so a row can go through Java serialization; every
     * field is a String, double or boolean, so the whole object can be written.
     */
    public static class VarList implements Serializable {

        /**
         * Unannotated fields are matched by their own name, so these upper-case names are the JSON
         * keys, and renaming one stops it being filled. They already claim keys such as
         * GSCOMPANY_ID, so no annotation in this class may reuse those names, or Gson rejects the
         * class for declaring the same JSON name twice.
         */
        private String GSCOMPANY_ID;
        /**
         * Keeps the DIVSION spelling; since the field name is the key, the reply must spell it the
         * same way for the value to arrive.
         */
        private String GSBUSINESS_DIVSION_ID;
        /**
         * A String, so a value sent as text keeps any leading zeros or letters.
         */
        private String TYPE_NUMBER;
        /**
         * These camel-case fields are filled only when the JSON carries a key of exactly the same
         * name; otherwise they stay null.
         */
        private String gsCompanyName;
        /**
         * companyName and companyNames are separate keys; each getter returns only its own field,
         * so one never stands in for the other when missing.
         */
        private String companyName;
        private String companyNames;
        private String typeName;
        /**
         * The same holds for username, username1 and usernames: three independent fields, each
         * null unless its own key is present.
         */
        private String username;
        private String username1;
        private String usernames;
        /**
         * Annotated fields read the upper-case key named in the annotation. The Java field name
         * plays no part in parsing, so the field can be renamed, but the annotation text must
         * match the key exactly, spelling included.
         */
        @SerializedName("ID")
        private String iD;
        /**
         * When Gson writes a row back to JSON it uses the same names, so NAME and the other
         * annotated keys round-trip unchanged, while unannotated fields such as checked are
         * written under their Java names.
         */
        @SerializedName("NAME")
        private String nAME;
        @SerializedName("ITEM_MODEL")
        private String iTEM_MODEL;
        @SerializedName("MANU")
        private String mANU;
        @SerializedName("SOURCE")
        private String sOURCE;
        /**
         * A missing or null PRICE leaves this at 0.0, so an absent price and a real zero look the
         * same. Gson also accepts a numeric string such as "12.5", but any other text makes
         * parsing fail.
         */
        @SerializedName("PRICE")
        private double pRICE;
        /**
         * Has no annotation, so it is read only from a key spelled pRICE1 and stays 0.0 otherwise.
         */
        private double pRICE1;
        @SerializedName("USER_ID")
        private String uSER_ID;
        @SerializedName("STATE")
        private String sTATE;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        /**
         * Dates here are kept as the raw text of the reply; no parsing or time-zone handling
         * happens in this class, so any comparison needs the caller to parse them first.
         */
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        @SerializedName("UPDATE_BY")
        private String uPDATE_BY;
        @SerializedName("UPDATE_DATE")
        private String uPDATE_DATE;
        @SerializedName("NOTE")
        private String nOTE;
        @SerializedName("BUSINESS_DIVSION_ID")
        private String bUSINESS_DIVSION_ID;
        @SerializedName("COMPANY_ID")
        private String cOMPANY_ID;
        /**
         * Held as a String; Gson stores a JSON number or boolean here as its text, such as true or
         * 1.
         */
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName("DEL_BY")
        private String dEL_BY;
        @SerializedName("DEL_DATE")
        private String dEL_DATE;
        /**
         * The USE_ group of IDs is kept apart from the plain COMPANY_ID, BUSINESS_DIVSION_ID and
         * DEPT_ID fields; each is filled only from its own key and neither group is copied into
         * the other.
         */
        @SerializedName("USE_USER_ID")
        private String uSE_USER_ID;
        @SerializedName("USE_COMPANY_ID")
        private String uSE_COMPANY_ID;
        @SerializedName("USE_BUSINESS_DIVSION_ID")
        private String uSE_BUSINESS_DIVSION_ID;
        @SerializedName("USE_DEPT_ID")
        private String uSE_DEPT_ID;
        @SerializedName("USE_TYPE")
        private String uSE_TYPE;
        @SerializedName("CODE")
        private String cODE;
        @SerializedName("DATE_STATE")
        private String dATE_STATE;
        @SerializedName("GQ_DATE")
        private String gQ_DATE;
        /**
         * Follows the same rule as PRICE: a missing or null value reads as 0.0, and non-numeric
         * text fails the parse.
         */
        @SerializedName("WHD")
        private double wHD;
        /**
         * XJD, NOW_PRICE and XJ_PRICE are doubles as well, so each reads 0.0 when missing and
         * rejects non-numeric text.
         */
        @SerializedName("XJD")
        private double xJD;
        @SerializedName("END_DATE")
        private String eND_DATE;
        @SerializedName("TYPE_ID")
        private String tYPE_ID;
        /**
         * DEPARTMENT_NAME and DEPARTMENT_NAMES are separate keys, filled independently like the
         * company and user name pairs.
         */
        @SerializedName("DEPARTMENT_NAME")
        private String dEPARTMENT_NAME;
        @SerializedName("DEPARTMENT_NAMES")
        private String dEPARTMENT_NAMES;
        @SerializedName("DEPT_ID")
        private String dEPT_ID;
        @SerializedName("PAY_DATE")
        private String pAY_DATE;
        /**
         * Stored as plain text; nothing here checks its form.
         */
        @SerializedName("URL")
        private String uRL;
        /**
         * Stored independently of PRICE and pRICE1; nothing here derives one price from another.
         */
        @SerializedName("NOW_PRICE")
        private double nOW_PRICE;
        @SerializedName("XJ_PRICE")
        private double xJ_PRICE;
        @SerializedName("GQ_STATE")
        private String gQ_STATE;

        /**
         * Not part of equals or hashCode, so setting or clearing it never changes which set or map
         * entry the row matches. It is read from a "checked" key if the JSON has one, and is false
         * otherwise.
         */
        private boolean checked;

        public String getGSCOMPANY_ID() {
            return GSCOMPANY_ID;
        }

        public void setGSCOMPANY_ID(String GSCOMPANY_ID) {
            this.GSCOMPANY_ID = GSCOMPANY_ID;
        }

        public String getGSBUSINESS_DIVSION_ID() {
            return GSBUSINESS_DIVSION_ID;
        }

        public void setGSBUSINESS_DIVSION_ID(String GSBUSINESS_DIVSION_ID) {
            this.GSBUSINESS_DIVSION_ID = GSBUSINESS_DIVSION_ID;
        }

        public String getTYPE_NUMBER() {
            return TYPE_NUMBER;
        }

        public void setTYPE_NUMBER(String TYPE_NUMBER) {
            this.TYPE_NUMBER = TYPE_NUMBER;
        }

        public String getGsCompanyName() {
            return gsCompanyName;
        }

        public void setGsCompanyName(String gsCompanyName) {
            this.gsCompanyName = gsCompanyName;
        }

        /**
         * Two rows are equal exactly when their IDs are equal as strings, case and spaces
         * included; for example "7" matches "7" but not " 7".
         */
        @Override
        public boolean equals(Object o) {
            // Returns at once for the same instance, before any cast or field read.
            if (this == o) {
                return true;
            }
            // Uses instanceof rather than a class comparison, so a subclass instance with the same
            // ID also compares equal.
            if (!(o instanceof VarList)) {
                // Reached as well when o is null, since null is never an instance of any class, so
                // equals(null) returns false.
                return false;
            }
            VarList varList = (VarList) o;
            // Equality rests on ID alone, so two rows with the same ID are equal whatever their
            // other fields or checked flag hold. All rows whose ID is null are equal to one
            // another, so a hash set keeps only one of them.
            return Objects.equals(iD, varList.iD);
        }

        @Override
        public int hashCode() {
            // Must stay in step with equals, so only ID feeds the hash. For a null ID Objects.hash
            // returns 31; for "7" it returns 31 + "7".hashCode() = 31 + 55 = 86. Changing ID while
            // the row is in a hash set or used as a map key leaves it under the wrong hash.
            return Objects.hash(iD);
        }

        /**
         * The flag lives on the row object and is written by Java serialization with the other
         * fields, so every holder of this instance, and a copy made by serializing it, sees the
         * same selection.
         */
        public boolean isChecked() {
            return checked;
        }

        /**
         * Can be flipped while the row sits in a hash set, since it plays no part in the hash.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public double getpRICE1() {
            return pRICE1;
        }

        public void setpRICE1(double pRICE1) {
            this.pRICE1 = pRICE1;
        }

        public String getUsername1() {
            return username1;
        }

        public void setUsername1(String username1) {
            this.username1 = username1;
        }

        public String getDEPARTMENT_NAME() {
            return dEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String dEPARTMENT_NAME) {
            this.dEPARTMENT_NAME = dEPARTMENT_NAME;
        }

        public double getXJ_PRICE() {
            return xJ_PRICE;
        }

        public void setXJ_PRICE(double xJ_PRICE) {
            this.xJ_PRICE = xJ_PRICE;
        }

        public String getUSE_BUSINESS_DIVSION_ID() {
            return uSE_BUSINESS_DIVSION_ID;
        }

        public void setUSE_BUSINESS_DIVSION_ID(String uSE_BUSINESS_DIVSION_ID) {
            this.uSE_BUSINESS_DIVSION_ID = uSE_BUSINESS_DIVSION_ID;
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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getDATE_STATE() {
            return dATE_STATE;
        }

        public void setDATE_STATE(String dATE_STATE) {
            this.dATE_STATE = dATE_STATE;
        }

        public String getPAY_DATE() {
            return pAY_DATE;
        }

        public void setPAY_DATE(String pAY_DATE) {
            this.pAY_DATE = pAY_DATE;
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

        public String getUSER_ID() {
            return uSER_ID;
        }

        public void setUSER_ID(String uSER_ID) {
            this.uSER_ID = uSER_ID;
        }

        public String getSTATE() {
            return sTATE;
        }

        public void setSTATE(String sTATE) {
            this.sTATE = sTATE;
        }

        public String getEND_DATE() {
            return eND_DATE;
        }

        public void setEND_DATE(String eND_DATE) {
            this.eND_DATE = eND_DATE;
        }

        public String getURL() {
            return uRL;
        }

        public void setURL(String uRL) {
            this.uRL = uRL;
        }

        public String getGQ_DATE() {
            return gQ_DATE;
        }

        public void setGQ_DATE(String gQ_DATE) {
            this.gQ_DATE = gQ_DATE;
        }

        public String getCompanyNames() {
            return companyNames;
        }

        public void setCompanyNames(String companyNames) {
            this.companyNames = companyNames;
        }


        public String getBUSINESS_DIVSION_ID() {
            return bUSINESS_DIVSION_ID;
        }

        public void setBUSINESS_DIVSION_ID(String bUSINESS_DIVSION_ID) {
            this.bUSINESS_DIVSION_ID = bUSINESS_DIVSION_ID;
        }

        public double getWHD() {
            return wHD;
        }

        public void setWHD(double wHD) {
            this.wHD = wHD;
        }

        public String getDEL_BY() {
            return dEL_BY;
        }

        public void setDEL_BY(String dEL_BY) {
            this.dEL_BY = dEL_BY;
        }

        public double getXJD() {
            return xJD;
        }

        public void setXJD(double xJD) {
            this.xJD = xJD;
        }

        public String getNOTE() {
            return nOTE;
        }

        public void setNOTE(String nOTE) {
            this.nOTE = nOTE;
        }

        public String getUSE_COMPANY_ID() {
            return uSE_COMPANY_ID;
        }

        public void setUSE_COMPANY_ID(String uSE_COMPANY_ID) {
            this.uSE_COMPANY_ID = uSE_COMPANY_ID;
        }

        public String getUsernames() {
            return usernames;
        }

        public void setUsernames(String usernames) {
            this.usernames = usernames;
        }

        public String getID() {
            return iD;
        }

        /**
         * Changing ID changes both equality and the hash, so remove the row from any hash-based
         * collection before calling this and add it back afterwards.
         */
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

        public double getNOW_PRICE() {
            return nOW_PRICE;
        }

        public void setNOW_PRICE(double nOW_PRICE) {
            this.nOW_PRICE = nOW_PRICE;
        }

        public String getDEPT_ID() {
            return dEPT_ID;
        }

        public void setDEPT_ID(String dEPT_ID) {
            this.dEPT_ID = dEPT_ID;
        }

        public double getPRICE() {
            return pRICE;
        }

        public void setPRICE(double pRICE) {
            this.pRICE = pRICE;
        }

        public String getDEPARTMENT_NAMES() {
            return dEPARTMENT_NAMES;
        }

        public void setDEPARTMENT_NAMES(String dEPARTMENT_NAMES) {
            this.dEPARTMENT_NAMES = dEPARTMENT_NAMES;
        }

        public String getUPDATE_BY() {
            return uPDATE_BY;
        }

        public void setUPDATE_BY(String uPDATE_BY) {
            this.uPDATE_BY = uPDATE_BY;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.dEL_FLAG = dEL_FLAG;
        }

        public String getDEL_DATE() {
            return dEL_DATE;
        }

        public void setDEL_DATE(String dEL_DATE) {
            this.dEL_DATE = dEL_DATE;
        }

        public String getNAME() {
            return nAME;
        }

        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        public String getUSE_USER_ID() {
            return uSE_USER_ID;
        }

        public void setUSE_USER_ID(String uSE_USER_ID) {
            this.uSE_USER_ID = uSE_USER_ID;
        }

        public String getCODE() {
            return cODE;
        }

        public void setCODE(String cODE) {
            this.cODE = cODE;
        }

        public String getTYPE_ID() {
            return tYPE_ID;
        }

        public void setTYPE_ID(String tYPE_ID) {
            this.tYPE_ID = tYPE_ID;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        public String getMANU() {
            return mANU;
        }

        public void setMANU(String mANU) {
            this.mANU = mANU;
        }

        public String getSOURCE() {
            return sOURCE;
        }

        public void setSOURCE(String sOURCE) {
            this.sOURCE = sOURCE;
        }

        public String getCREATE_BY() {
            return cREATE_BY;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getGQ_STATE() {
            return gQ_STATE;
        }

        public void setGQ_STATE(String gQ_STATE) {
            this.gQ_STATE = gQ_STATE;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

    }
}

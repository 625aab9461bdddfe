/*
 * Holds a Gson-mapped response carrying a result string, one Pd record and a list of ListAll
 * records. Pd gathers the attributes of a single item: codes, names, dates kept as strings,
 * several prices and the WHD and XJD numbers as doubles, plus ownership identifiers. ListAll holds
 * a smaller set of rows, each with a DEPARTMENT_NAME, company, creator, creation date, delete flag
 * and id. Gson fills all three types by reflection and binds the upper-case JSON keys through
 * @SerializedName; the classes do nothing beyond storing and returning values.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//封装的数据对象
public class ZIchanbean {

    /**
     * Raw status text from the response; this class does not interpret it.
     */
    private String result;
    /**
     * A single nested object, not a list. It is null when the response has no pd key, so callers
     * must check it before reading any price or date.
     */
    private Pd pd;
    /**
     * Null rather than empty when listAll is absent; the getter hands back this same list, not a
     * copy.
     */
    private List<ListAll> listAll;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Pd getPd() {
        return pd;
    }

    public void setPd(Pd pd) {
        this.pd = pd;
    }

    public List<ListAll> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAll> listAll) {
        this.listAll = listAll;
    }

    /**
     * Static so Gson can create it without an enclosing ZIchanbean and run its implicit
     * no-argument constructor.
     */
    public static class Pd {
        @SerializedName("CODE")
        private String code;
        @SerializedName("GQ_STATE")
        private String gqState;
        @SerializedName("MANU")
        private String manu;
        /**
         * The dates END_DATE, PAY_DATE, GQ_DATE and CREATE_DATE stay strings exactly as sent, so
         * any date comparison needs the caller to parse them in the server's format first.
         */
        @SerializedName("END_DATE")
        private String endDate;
        @SerializedName("STATE")
        private String state;
        @SerializedName("ITEM_MODEL")
        private String itemModel;
        @SerializedName("PAY_DATE")
        private String payDate;
        @SerializedName("USER_ID")
        private String userId;
        @SerializedName("URL")
        private String url;
        /**
         * nowPrice, whd, xjd, price and xjPrice are primitive doubles, so each reads as 0.0, never
         * null, when its key is missing. For example, PRICE 1200.5 with NOW_PRICE absent gives
         * getPRICE() 1200.5 and getNOW_PRICE() 0.0.
         */
        @SerializedName("NOW_PRICE")
        private double nowPrice;
        @SerializedName("TYPE_ID")
        private String typeId;
        @SerializedName("DATE_STATE")
        private String dateState;
        @SerializedName("WHD")
        private double whd;
        @SerializedName("XJD")
        private double xjd;
        @SerializedName("COMPANY_ID")
        private String companyId;
        @SerializedName("CREATE_DATE")
        private String createDate;
        @SerializedName("PRICE")
        private double price;
        @SerializedName("XJ_PRICE")
        private double xjPrice;
        @SerializedName("DEL_FLAG")
        private String delFlag;
        @SerializedName("NAME")
        private String name;
        @SerializedName("SOURCE")
        private String source;
        @SerializedName("ID")
        private String id;
        @SerializedName("GQ_DATE")
        private String gqDate;
        @SerializedName("DEPT_ID")
        private String deptId;
        @SerializedName("CREATE_BY")
        private String createBy;
        @SerializedName("USE_TYPE")
        private String useType;
        private String companyName;

        /**
         * Accessors are named after the JSON keys; the annotation strings, not these method names,
         * decide what Gson reads.
         */
        public double getXJ_PRICE() {
            return xjPrice;
        }

        public void setXJ_PRICE(double xjPrice) {
            this.xjPrice = xjPrice;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDATE_STATE() {
            return dateState;
        }

        public void setDATE_STATE(String dateState) {
            this.dateState = dateState;
        }

        public String getPAY_DATE() {
            return payDate;
        }

        public void setPAY_DATE(String payDate) {
            this.payDate = payDate;
        }

        public String getITEM_MODEL() {
            return itemModel;
        }

        public void setITEM_MODEL(String itemModel) {
            this.itemModel = itemModel;
        }

        public String getUSER_ID() {
            return userId;
        }

        public void setUSER_ID(String userId) {
            this.userId = userId;
        }

        public String getSTATE() {
            return state;
        }

        public void setSTATE(String state) {
            this.state = state;
        }

        public String getEND_DATE() {
            return endDate;
        }

        public void setEND_DATE(String endDate) {
            this.endDate = endDate;
        }

        public String getURL() {
            return url;
        }

        public void setURL(String url) {
            this.url = url;
        }

        public String getGQ_DATE() {
            return gqDate;
        }

        public void setGQ_DATE(String gqDate) {
            this.gqDate = gqDate;
        }

        public double getWHD() {
            return whd;
        }

        public void setWHD(double whd) {
            this.whd = whd;
        }

        public double getXJD() {
            return xjd;
        }

        public void setXJD(double xjd) {
            this.xjd = xjd;
        }

        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }

        public String getUSE_TYPE() {
            return useType;
        }

        public void setUSE_TYPE(String useType) {
            this.useType = useType;
        }

        public String getCOMPANY_ID() {
            return companyId;
        }

        public void setCOMPANY_ID(String companyId) {
            this.companyId = companyId;
        }

        public double getNOW_PRICE() {
            return nowPrice;
        }

        public void setNOW_PRICE(double nowPrice) {
            this.nowPrice = nowPrice;
        }

        public String getDEPT_ID() {
            return deptId;
        }

        public void setDEPT_ID(String deptId) {
            this.deptId = deptId;
        }

        public double getPRICE() {
            return price;
        }

        public void setPRICE(double price) {
            this.price = price;
        }

        public String getDEL_FLAG() {
            return delFlag;
        }

        public void setDEL_FLAG(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getNAME() {
            return name;
        }

        public void setNAME(String name) {
            this.name = name;
        }

        public String getCODE() {
            return code;
        }

        public void setCODE(String code) {
            this.code = code;
        }

        public String getTYPE_ID() {
            return typeId;
        }

        public void setTYPE_ID(String typeId) {
            this.typeId = typeId;
        }

        public String getCREATE_DATE() {
            return createDate;
        }

        public void setCREATE_DATE(String createDate) {
            this.createDate = createDate;
        }

        public String getMANU() {
            return manu;
        }

        public void setMANU(String manu) {
            this.manu = manu;
        }

        public String getSOURCE() {
            return source;
        }

        public void setSOURCE(String source) {
            this.source = source;
        }

        public String getCREATE_BY() {
            return createBy;
        }

        public void setCREATE_BY(String createBy) {
            this.createBy = createBy;
        }

        public String getGQ_STATE() {
            return gqState;
        }

        public void setGQ_STATE(String gqState) {
            this.gqState = gqState;
        }
    }

    /**
     * Shares the simple name ListAll with the record in UserIntegralAndBalanceInfor1 but is a
     * separate type, so write ZIchanbean.ListAll when both are in scope.
     */
    public static class ListAll {
        /**
         * All six keys are annotated, so every field here binds to an upper-case JSON key, and any
         * key the response omits leaves its field null.
         */
        @SerializedName("DEPARTMENT_NAME")
        private String departmentName;
        @SerializedName("COMPANY_ID")
        private String companyId;
        @SerializedName("CREATE_BY")
        private String createBy;
        @SerializedName("CREATE_DATE")
        private String createDate;
        @SerializedName("DEL_FLAG")
        private String delFlag;
        @SerializedName("ID")
        private String id;

        public String getDEPARTMENT_NAME() {
            return departmentName;
        }

        public void setDEPARTMENT_NAME(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getCREATE_DATE() {
            return createDate;
        }

        public void setCREATE_DATE(String createDate) {
            this.createDate = createDate;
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

        public String getCOMPANY_ID() {
            return companyId;
        }

        public void setCOMPANY_ID(String companyId) {
            this.companyId = companyId;
        }
    }
}

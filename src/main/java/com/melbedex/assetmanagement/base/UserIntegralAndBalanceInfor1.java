/*
 * Holds a Gson-mapped response whose one top-level list carries a ListAll record per entry, and
 * each record exposes card, balance and integral values through plain getters and setters. Gson
 * fills the fields by reflection and matches the upper-case JSON keys through @SerializedName, so
 * Java field names can change freely but the annotation strings cannot. Nothing here validates or
 * converts values: amounts arrive as String or double exactly as declared, and callers parse the
 * strings themselves. Two pairs of accessors share a single field each, so the object holds less
 * state than its method count suggests.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIntegralAndBalanceInfor1 {

    private List<ListAll> listAll;

    /**
     * Returns the held list itself rather than a copy, so adding or removing entries through the
     * result changes this object.
     */
    public List<ListAll> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAll> listAll) {
        this.listAll = listAll;
    }

    /**
     * One record of the list. It is static so Gson can build it with the implicit no-argument
     * constructor, and running that constructor is what lets the field initializers below take
     * effect.
     */
    public static class ListAll {
        @SerializedName("MELBEDEX_TPT")
        private String melbedexTpt;
        @SerializedName("MELBEDEX_MARGIN")
        private String melbedexMargin;
        /**
         * Starts as the string "0.0" rather than null, so a response that omits INTEGRAL still
         * yields a parseable value; an explicit JSON null replaces it with null because the field
         * is a reference type.
         */
        @SerializedName("INTEGRAL")
        private String integral="0.0";
        /**
         * Same default as integral: the "0.0" survives only when the BALANCE key is missing from
         * the response.
         */
        @SerializedName("BALANCE")
        private String balance="0.0";
        /**
         * As a primitive double this is never null, and the explicit 0.0 equals the default Java
         * would assign anyway, so a missing OBEAN_AMOUNT reads as zero.
         */
        @SerializedName("OBEAN_AMOUNT")
        private double obeanAmount=0.0;
        @SerializedName("WITHDRAWAL_LIMIT")
        private String withdrawalLimit;
        @SerializedName("ACTIVATION_BY")
        private String activationBy;
        @SerializedName("GIVING_AMOUNT")
        private String givingAmount;
        @SerializedName("DEL_FLAG")
        private String delFlag;
        @SerializedName("CARD_TYPE")
        private String cardType;
        /**
         * Primitive doubles such as this one, ydayIntegral and mzkje read as 0.0 when their key is
         * absent, and callers cannot tell that apart from a real zero.
         */
        @SerializedName("SCORE_INTEGRAL")
        private double scoreIntegral;
        @SerializedName("CARD_NUMBER")
        private String cardNumber;
        @SerializedName("PARENT_ID")
        private String parentId;
        @SerializedName("IS_NOT_ACTIVATION")
        private String isNotActivation;
        @SerializedName("PERIOD_VALIDITY")
        private String periodValidity;
        @SerializedName("CREATE_DATE")
        private String createDate;
        @SerializedName("ORIGINAL_AMOUNT")
        private String originalAmount;
        @SerializedName("CARD_PASSWORD")
        private String cardPassword;
        @SerializedName("CREATE_BY")
        private String createBy;
        @SerializedName("START")
        private String start;
        @SerializedName("ID")
        private String id;
        @SerializedName("ACTIVATION_DATE")
        private String activationDate;
        @SerializedName("YDAYINTEGRAL")
        private double ydayIntegral;
        @SerializedName("IS_NOT_BINDING")
        private String isNotBinding;
        @SerializedName("MZKJE")
        private double mzkje;
        private String okjdk;
        private String isrealnamecard;

        /**
         * Accessor names do not follow the field names: this pair reads and writes melbedexTpt,
         * the field mapped from MELBEDEX_TPT.
         */
        public String getoBRAO_TPT() {
            return melbedexTpt;
        }

        public void setoBRAO_TPT(String melbedexTpt) {
            this.melbedexTpt = melbedexTpt;
        }

        public String getoBRAO_MARGIN() {
            return melbedexMargin;
        }

        public void setoBRAO_MARGIN(String melbedexMargin) {
            this.melbedexMargin = melbedexMargin;
        }

        /**
         * getiNTEGRAL/setiNTEGRAL and getINTEGRAL/setINTEGRAL below both touch the same integral
         * field, so a value set through either pair is what the other returns.
         */
        public String getiNTEGRAL() {
            return integral;
        }

        public void setiNTEGRAL(String integral) {
            this.integral = integral;
        }

        /**
         * getbALANCE/setbALANCE and getBALANCE/setBALANCE share the balance field in the same way,
         * and both see its "0.0" default.
         */
        public String getbALANCE() {
            return balance;
        }

        public void setbALANCE(String balance) {
            this.balance = balance;
        }

        /**
         * Returns the primitive value, so no null check is needed even when the response lacked
         * OBEAN_AMOUNT.
         */
        public double getoBEAN_AMOUNT() {
            return obeanAmount;
        }

        public void setoBEAN_AMOUNT(double obeanAmount) {
            this.obeanAmount = obeanAmount;
        }

        public String getWITHDRAWAL_LIMIT() {
            return withdrawalLimit;
        }

        public void setWITHDRAWAL_LIMIT(String withdrawalLimit) {
            this.withdrawalLimit = withdrawalLimit;
        }

        public String getACTIVATION_BY() {
            return activationBy;
        }

        public void setACTIVATION_BY(String activationBy) {
            this.activationBy = activationBy;
        }

        public String getGIVING_AMOUNT() {
            return givingAmount;
        }

        public void setGIVING_AMOUNT(String givingAmount) {
            this.givingAmount = givingAmount;
        }

        public String getDEL_FLAG() {
            return delFlag;
        }

        public void setDEL_FLAG(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCARD_TYPE() {
            return cardType;
        }

        public void setCARD_TYPE(String cardType) {
            this.cardType = cardType;
        }

        /**
         * Reads the same field as getiNTEGRAL, including its "0.0" default when INTEGRAL was not
         * sent.
         */
        public String getINTEGRAL() {
            return integral;
        }

        public void setINTEGRAL(String integral) {
            this.integral = integral;
        }

        public double getSCORE_INTEGRAL() {
            return scoreIntegral;
        }

        public void setSCORE_INTEGRAL(double scoreIntegral) {
            this.scoreIntegral = scoreIntegral;
        }

        public String getCARD_NUMBER() {
            return cardNumber;
        }

        public void setCARD_NUMBER(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        /**
         * Reads the same field as getbALANCE; writing through setbALANCE changes what this
         * returns.
         */
        public String getBALANCE() {
            return balance;
        }

        public void setBALANCE(String balance) {
            this.balance = balance;
        }

        public String getPARENT_ID() {
            return parentId;
        }

        public void setPARENT_ID(String parentId) {
            this.parentId = parentId;
        }

        public String getIS_NOT_ACTIVATION() {
            return isNotActivation;
        }

        public void setIS_NOT_ACTIVATION(String isNotActivation) {
            this.isNotActivation = isNotActivation;
        }

        public String getPERIOD_VALIDITY() {
            return periodValidity;
        }

        public void setPERIOD_VALIDITY(String periodValidity) {
            this.periodValidity = periodValidity;
        }

        public String getCREATE_DATE() {
            return createDate;
        }

        public void setCREATE_DATE(String createDate) {
            this.createDate = createDate;
        }

        public String getORIGINAL_AMOUNT() {
            return originalAmount;
        }

        public void setORIGINAL_AMOUNT(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public String getCARD_PASSWORD() {
            return cardPassword;
        }

        public void setCARD_PASSWORD(String cardPassword) {
            this.cardPassword = cardPassword;
        }

        public String getCREATE_BY() {
            return createBy;
        }

        public void setCREATE_BY(String createBy) {
            this.createBy = createBy;
        }

        public String getSTART() {
            return start;
        }

        public void setSTART(String start) {
            this.start = start;
        }

        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }

        public String getACTIVATION_DATE() {
            return activationDate;
        }

        public void setACTIVATION_DATE(String activationDate) {
            this.activationDate = activationDate;
        }

        public String getOkjdk() {
            return okjdk;
        }

        public void setOkjdk(String okjdk) {
            this.okjdk = okjdk;
        }

        public String getIsrealnamecard() {
            return isrealnamecard;
        }

        public void setIsrealnamecard(String isrealnamecard) {
            this.isrealnamecard = isrealnamecard;
        }

        public double getYDAYINTEGRAL() {
            return ydayIntegral;
        }

        public void setYDAYINTEGRAL(double ydayIntegral) {
            this.ydayIntegral = ydayIntegral;
        }

        public String getIS_NOT_BINDING() {
            return isNotBinding;
        }

        public void setIS_NOT_BINDING(String isNotBinding) {
            this.isNotBinding = isNotBinding;
        }

        public double getMZKJE() {
            return mzkje;
        }

        public void setMZKJE(double mzkje) {
            this.mzkje = mzkje;
        }
    }

}

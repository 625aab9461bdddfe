/*
 * Holds one page of check rows: result carries the status text, page.totalResult the row count
 * across all pages, and varList the rows of this page only.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The checks of an asset (materielpachaList), each joined with the asset's name and maker.
 */
public class Zichanpanchabean {

    private String result;
    private Page page;
    private List<VarList> varList;

    public String getResult() {
        return result;
    }

    public Page getPage() {
        return page;
    }

    public List<VarList> getVarList() {
        return varList;
    }

    public static class Page {
        private int totalResult;

        public int getTotalResult() {
            return totalResult;
        }
    }

    public static class VarList implements Serializable {
        @SerializedName("ID")
        private String iD;
        @SerializedName("PARENT_ID")
        private String pARENT_ID;
        @SerializedName("NAME")
        private String nAME;
        @SerializedName("MANU")
        private String mANU;
        @SerializedName("YEAR_DATE")
        private String yEAR_DATE;
        /**
         * A numeric state code kept as a string; YiPanChaFragment parses it to choose the label it
         * shows.
         */
        @SerializedName("STATE")
        private String sTATE;

        public String getID() {
            return iD;
        }

        public String getPARENT_ID() {
            return pARENT_ID;
        }

        public String getNAME() {
            return nAME;
        }

        public String getMANU() {
            return mANU;
        }

        public String getYEAR_DATE() {
            return yEAR_DATE;
        }

        public String getSTATE() {
            return sTATE;
        }
    }
}

/*
 * Holds the login answer: flag tells success apart, and data holds the user's account, access,
 * company, department and display values.
 */
package com.melbedex.assetmanagement.util;

/**
 * The answer of appLogin: flag "0" with the user's data, or another flag.
 */
public class LoginInfor {
    private String flag;
    private Data data;

    public String getFlag() {
        return flag;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String username;
        private String dataAccess;
        private String WORD_SSSYB_COM;
        private String COMPANY_ID;
        private String DEPT_ID;
        private String userId;
        private String name;

        public String getUsername() {
            return username;
        }

        public String getDataAccess() {
            return dataAccess;
        }

        public String getWORD_SSSYB_COM() {
            return WORD_SSSYB_COM;
        }

        public String getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public String getDEPT_ID() {
            return DEPT_ID;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds the number of assets in each of nine states under objDate, and nothing here sets them, so
 * they are filled only from outside.
 */
package com.melbedex.assetmanagement.base;

/**
 * Asset counts per state 0..8 (dataTjAndMaterielStateType).
 */
public class StateBean {

    private ObjDate objDate;

    public ObjDate getObjDate() {
        return objDate;
    }

    /**
     * Nine separate fields rather than a list, so each state's count has its own getter,
     * getNumber0 for state 0 up to getNumber8 for state 8. The counts stay strings, so callers
     * must parse them before summing or drawing them.
     */
    public static class ObjDate {
        private String number0;
        private String number1;
        private String number2;
        private String number3;
        private String number4;
        private String number5;
        private String number6;
        private String number7;
        private String number8;

        public String getNumber0() {
            return number0;
        }

        public String getNumber1() {
            return number1;
        }

        public String getNumber2() {
            return number2;
        }

        public String getNumber3() {
            return number3;
        }

        public String getNumber4() {
            return number4;
        }

        public String getNumber5() {
            return number5;
        }

        public String getNumber6() {
            return number6;
        }

        public String getNumber7() {
            return number7;
        }

        public String getNumber8() {
            return number8;
        }
    }
}

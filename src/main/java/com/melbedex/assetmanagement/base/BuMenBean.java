/*
 * Holds the department list of an answer: each ListAll row pairs a department's ID with its
 * DEPARTMENT_NAME, and the fields have no setters, so they are filled only from outside.
 */
package com.melbedex.assetmanagement.base;

import java.util.List;

/**
 * The departments of a company (materiellistAll).
 */
public class BuMenBean {

    private List<ListAll> listAll;

    public List<ListAll> getListAll() {
        return listAll;
    }

    public static class ListAll {
        private String ID;
        private String DEPARTMENT_NAME;

        public String getID() {
            return ID;
        }

        public String getDEPARTMENT_NAME() {
            return DEPARTMENT_NAME;
        }
    }
}

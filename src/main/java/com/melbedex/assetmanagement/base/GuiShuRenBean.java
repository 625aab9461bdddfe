/*
 * Holds the people of a department from an answer: each ListAll row pairs a user_id with a name,
 * and the fields have no setters, so they are filled only from outside.
 */
package com.melbedex.assetmanagement.base;

import java.util.List;

/**
 * The people of a department (materuserlistAll).
 */
public class GuiShuRenBean {

    private List<ListAll> listAll;

    public List<ListAll> getListAll() {
        return listAll;
    }

    public static class ListAll {
        private String user_id;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }
    }
}

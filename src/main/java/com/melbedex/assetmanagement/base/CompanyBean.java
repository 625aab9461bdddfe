/*
 * Holds a company record that Gson decodes from JSON. Upper-case keys such as CITY or FSORT are
 * bound to fields through @SerializedName, and the other keys (id, name, pId, dept, checked,
 * target, treeurl, nodes) are bound by their Java field names. Each record can carry a nodes list,
 * and the same field set is repeated in four nested static classes. CompanyBean's nodes hold
 * Nodes, whose nodes hold Nodes1, then Nodes2, then Nodes3, giving four typed levels of children.
 * Below Nodes3 the list is untyped, so deeper entries arrive as Gson's generic maps and lists. The
 * classes contain only getters and setters that read or write the fields directly, and instances
 * share no state.
 */
package com.melbedex.assetmanagement.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the decoded tree. Gson builds it through the implicit no-argument constructor, so every
 * field starts at its Java default (null, 0 or false) and keeps that value when the JSON omits the
 * key.
 */
public class CompanyBean {

    /**
     * The JSON key and the Java name differ in the case of the first letter. Without this
     * annotation, Gson's default naming would look for a key "cITY" and leave the field null.
     * Every annotated field in this class and in the nested classes depends on the same mapping,
     * so renaming a field is harmless but changing an annotation string breaks decoding of that
     * key.
     */
    @SerializedName("CITY")
    private String cITY;
    @SerializedName("COUNTY")
    private String cOUNTY;
    /**
     * No annotation, so the key must be spelled exactly "id"; a key "ID" or "Id" would leave this
     * null, because Gson matches names case-sensitively.
     */
    private String id;
    @SerializedName("FADDRESS")
    private String fADDRESS;
    @SerializedName("FCREATE_BY")
    private String fCREATE_BY;
    /**
     * Stored as the raw text from the server; nothing here parses or checks it, so callers that
     * need a date must parse it themselves and handle whatever format arrives.
     */
    @SerializedName("FCREATE_DATE")
    private String fCREATE_DATE;
    /**
     * Held as a string rather than a boolean, so callers compare the text that was sent; nothing
     * in this class maps it to true or false.
     */
    @SerializedName("FDEL_FLAG")
    private String fDEL_FLAG;
    @SerializedName("FDEPT_CODE")
    private String fDEPT_CODE;
    @SerializedName("FFILE_URL")
    private String fFILE_URL;
    @SerializedName("FIS_SHOW")
    private String fIS_SHOW;
    @SerializedName("FPHONE")
    private String fPHONE;
    @SerializedName("FREMARK")
    private String fREMARK;
    /**
     * The only numeric field in the record. Gson accepts a JSON number or a quoted integer, so 7
     * and "7" both give 7. A missing key or a JSON null leaves it at 0, so an absent value cannot
     * be told apart from an explicit 0. A fractional or non-numeric value such as 2.5 or "x" makes
     * the whole parse fail with a JsonSyntaxException, not just this field.
     */
    @SerializedName("FSORT")
    private int fSORT;
    @SerializedName("FUPDATE_BY")
    private String fUPDATE_BY;
    @SerializedName("FUPDATE_DATE")
    private String fUPDATE_DATE;
    private String name;
    /**
     * Matched by its exact field name, so only the key "pId" fills it; "pid" or "PID" leaves it
     * null.
     */
    private String pId;
    @SerializedName("PROVINCE")
    private String pROVINCE;
    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON. An object becomes a map,
     * an array a list, a string a String, a boolean a Boolean, and a number a Double under Gson's
     * default number handling. Callers must check the type before casting.
     */
    private Object dept;
    /**
     * A primitive, so a missing key or a JSON null leaves it false. Gson also accepts the strings
     * "true" and "false" here and reads them as booleans.
     */
    private boolean checked;
    private String target;
    private String treeurl;

    /**
     * Accessor names use the upper-case key while the field keeps a lower-case first letter. Gson
     * reads and writes the fields by reflection and never calls these methods, so logic added to
     * an accessor would not run during decoding.
     */
    public String getCITY() {
        return cITY;
    }

    public void setCITY(String CITY) {
        this.cITY = CITY;
    }

    public String getCOUNTY() {
        return cOUNTY;
    }

    public void setCOUNTY(String COUNTY) {
        this.cOUNTY = COUNTY;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFADDRESS() {
        return fADDRESS;
    }

    public void setFADDRESS(String FADDRESS) {
        this.fADDRESS = FADDRESS;
    }

    public String getFCREATE_BY() {
        return fCREATE_BY;
    }

    public void setFCREATE_BY(String FCREATE_BY) {
        this.fCREATE_BY = FCREATE_BY;
    }

    public String getFCREATE_DATE() {
        return fCREATE_DATE;
    }

    public void setFCREATE_DATE(String FCREATE_DATE) {
        this.fCREATE_DATE = FCREATE_DATE;
    }

    public String getFDEL_FLAG() {
        return fDEL_FLAG;
    }

    public void setFDEL_FLAG(String FDEL_FLAG) {
        this.fDEL_FLAG = FDEL_FLAG;
    }

    public String getFDEPT_CODE() {
        return fDEPT_CODE;
    }

    public void setFDEPT_CODE(String FDEPT_CODE) {
        this.fDEPT_CODE = FDEPT_CODE;
    }

    public String getFFILE_URL() {
        return fFILE_URL;
    }

    public void setFFILE_URL(String FFILE_URL) {
        this.fFILE_URL = FFILE_URL;
    }

    public String getFIS_SHOW() {
        return fIS_SHOW;
    }

    public void setFIS_SHOW(String FIS_SHOW) {
        this.fIS_SHOW = FIS_SHOW;
    }

    public String getFPHONE() {
        return fPHONE;
    }

    public void setFPHONE(String FPHONE) {
        this.fPHONE = FPHONE;
    }

    public String getFREMARK() {
        return fREMARK;
    }

    public void setFREMARK(String FREMARK) {
        this.fREMARK = FREMARK;
    }

    public int getFSORT() {
        return fSORT;
    }

    public void setFSORT(int FSORT) {
        this.fSORT = FSORT;
    }

    public String getFUPDATE_BY() {
        return fUPDATE_BY;
    }

    public void setFUPDATE_BY(String FUPDATE_BY) {
        this.fUPDATE_BY = FUPDATE_BY;
    }

    public String getFUPDATE_DATE() {
        return fUPDATE_DATE;
    }

    public void setFUPDATE_DATE(String FUPDATE_DATE) {
        this.fUPDATE_DATE = FUPDATE_DATE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getPROVINCE() {
        return pROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.pROVINCE = PROVINCE;
    }

    /**
     * Returns the stored reference itself, so a map or list obtained here is the same object the
     * record holds, and changing it changes the record.
     */
    public Object getDept() {
        return dept;
    }

    public void setDept(Object dept) {
        this.dept = dept;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only stores the flag; nothing in this class reacts to the change or passes it to the child
     * nodes, so each level's checked value is independent.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns null, not an empty list, when the JSON had no "nodes" key. For example, {"id":"1"}
     * gives null while {"id":"1","nodes":[]} gives an empty list, so callers must check for null
     * before iterating.
     */
    public List<Nodes> getNodes() {
        return nodes;
    }

    /**
     * Keeps the caller's list reference without copying it, so later additions to that list show
     * up through getNodes.
     */
    public void setNodes(List<Nodes> nodes) {
        this.nodes = nodes;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTreeurl() {
        return treeurl;
    }

    public void setTreeurl(String treeurl) {
        this.treeurl = treeurl;
    }

    /**
     * Declared after the accessors, which neither Java nor Gson cares about. The element type
     * Nodes is what tells Gson to decode each JSON child object into a Nodes instance instead of a
     * generic map.
     */
    private List<Nodes> nodes ;

    /**
     * First child level of the tree. It is static, so Gson can create it with its own no-argument
     * constructor and needs no enclosing CompanyBean. Tracing {"id":"a","nodes":[{"id":"b"}]}, the
     * root's getNodes().get(0).getId() returns "b", and that child's getNodes() returns null
     * because its JSON had no nodes key.
     */
    public static class Nodes {

        @SerializedName("CITY")
        private String cITY;
        @SerializedName("COUNTY")
        private String cOUNTY;
        private String id;
        @SerializedName("FADDRESS")
        private String fADDRESS;
        @SerializedName("FCREATE_BY")
        private String fCREATE_BY;
        @SerializedName("FCREATE_DATE")
        private String fCREATE_DATE;
        @SerializedName("FDEL_FLAG")
        private String fDEL_FLAG;
        @SerializedName("FDEPT_CODE")
        private String fDEPT_CODE;
        @SerializedName("FFILE_URL")
        private String fFILE_URL;
        @SerializedName("FIS_SHOW")
        private String fIS_SHOW;
        @SerializedName("FPHONE")
        private String fPHONE;
        @SerializedName("FREMARK")
        private String fREMARK;
        /**
         * Each child keeps its own FSORT. The order of a nodes list is the order of the JSON
         * array, and nothing here sorts the children by this value.
         */
        @SerializedName("FSORT")
        private int fSORT;
        @SerializedName("FUPDATE_BY")
        private String fUPDATE_BY;
        @SerializedName("FUPDATE_DATE")
        private String fUPDATE_DATE;
        private String name;
        private String pId;
        @SerializedName("PROVINCE")
        private String pROVINCE;
        /**
         * Decoded independently of the parent's dept, so one level may hold a map while the level
         * above or below holds null or a string.
         */
        private Object dept;
        private boolean checked;
        private String target;
        private String treeurl;

        public String getCITY() {
            return cITY;
        }

        public void setCITY(String CITY) {
            this.cITY = CITY;
        }

        public String getCOUNTY() {
            return cOUNTY;
        }

        public void setCOUNTY(String COUNTY) {
            this.cOUNTY = COUNTY;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFADDRESS() {
            return fADDRESS;
        }

        public void setFADDRESS(String FADDRESS) {
            this.fADDRESS = FADDRESS;
        }

        public String getFCREATE_BY() {
            return fCREATE_BY;
        }

        public void setFCREATE_BY(String FCREATE_BY) {
            this.fCREATE_BY = FCREATE_BY;
        }

        public String getFCREATE_DATE() {
            return fCREATE_DATE;
        }

        public void setFCREATE_DATE(String FCREATE_DATE) {
            this.fCREATE_DATE = FCREATE_DATE;
        }

        public String getFDEL_FLAG() {
            return fDEL_FLAG;
        }

        public void setFDEL_FLAG(String FDEL_FLAG) {
            this.fDEL_FLAG = FDEL_FLAG;
        }

        public String getFDEPT_CODE() {
            return fDEPT_CODE;
        }

        public void setFDEPT_CODE(String FDEPT_CODE) {
            this.fDEPT_CODE = FDEPT_CODE;
        }

        public String getFFILE_URL() {
            return fFILE_URL;
        }

        public void setFFILE_URL(String FFILE_URL) {
            this.fFILE_URL = FFILE_URL;
        }

        public String getFIS_SHOW() {
            return fIS_SHOW;
        }

        public void setFIS_SHOW(String FIS_SHOW) {
            this.fIS_SHOW = FIS_SHOW;
        }

        public String getFPHONE() {
            return fPHONE;
        }

        public void setFPHONE(String FPHONE) {
            this.fPHONE = FPHONE;
        }

        public String getFREMARK() {
            return fREMARK;
        }

        public void setFREMARK(String FREMARK) {
            this.fREMARK = FREMARK;
        }

        public int getFSORT() {
            return fSORT;
        }

        public void setFSORT(int FSORT) {
            this.fSORT = FSORT;
        }

        public String getFUPDATE_BY() {
            return fUPDATE_BY;
        }

        public void setFUPDATE_BY(String FUPDATE_BY) {
            this.fUPDATE_BY = FUPDATE_BY;
        }

        public String getFUPDATE_DATE() {
            return fUPDATE_DATE;
        }

        public void setFUPDATE_DATE(String FUPDATE_DATE) {
            this.fUPDATE_DATE = FUPDATE_DATE;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPId() {
            return pId;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public String getPROVINCE() {
            return pROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.pROVINCE = PROVINCE;
        }

        public Object getDept() {
            return dept;
        }

        public void setDept(Object dept) {
            this.dept = dept;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Returns the second-level children typed as Nodes1. A null result means the JSON for this
         * child had no nodes key, which is common at the leaves.
         */
        public List<Nodes1> getNodes() {
            return nodes;
        }

        public void setNodes(List<Nodes1> nodes) {
            this.nodes = nodes;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTreeurl() {
            return treeurl;
        }

        public void setTreeurl(String treeurl) {
            this.treeurl = treeurl;
        }

        /**
         * The element type Nodes1 drives decoding of the next level down; a JSON object in this
         * array that lacks some keys still becomes a Nodes1, with those fields left at their
         * defaults.
         */
        private List<Nodes1> nodes ;

        /**
         * Second child level, reached from the root as getNodes().get(i).getNodes().get(j). Each
         * getNodes call on that path can return null, and each index must be in range. The field
         * names and key mapping match the outer levels, so a JSON subtree decodes the same way
         * here as one level up.
         */
        public static class Nodes1 {

            @SerializedName("CITY")
            private String cITY;
            @SerializedName("COUNTY")
            private String cOUNTY;
            private String id;
            @SerializedName("FADDRESS")
            private String fADDRESS;
            @SerializedName("FCREATE_BY")
            private String fCREATE_BY;
            @SerializedName("FCREATE_DATE")
            private String fCREATE_DATE;
            @SerializedName("FDEL_FLAG")
            private String fDEL_FLAG;
            @SerializedName("FDEPT_CODE")
            private String fDEPT_CODE;
            @SerializedName("FFILE_URL")
            private String fFILE_URL;
            @SerializedName("FIS_SHOW")
            private String fIS_SHOW;
            @SerializedName("FPHONE")
            private String fPHONE;
            @SerializedName("FREMARK")
            private String fREMARK;
            /**
             * As at the outer levels, a JSON null or missing FSORT leaves 0 here, and a
             * non-integer value aborts the parse of the whole document, not just this node.
             */
            @SerializedName("FSORT")
            private int fSORT;
            @SerializedName("FUPDATE_BY")
            private String fUPDATE_BY;
            @SerializedName("FUPDATE_DATE")
            private String fUPDATE_DATE;
            private String name;
            private String pId;
            @SerializedName("PROVINCE")
            private String pROVINCE;
            private Object dept;
            /**
             * Starts false for every decoded Nodes1; a checked value set on an ancestor does not
             * reach it through any code in this class.
             */
            private boolean checked;
            private String target;
            private String treeurl;

            public String getCITY() {
                return cITY;
            }

            public void setCITY(String CITY) {
                this.cITY = CITY;
            }

            public String getCOUNTY() {
                return cOUNTY;
            }

            public void setCOUNTY(String COUNTY) {
                this.cOUNTY = COUNTY;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFADDRESS() {
                return fADDRESS;
            }

            public void setFADDRESS(String FADDRESS) {
                this.fADDRESS = FADDRESS;
            }

            public String getFCREATE_BY() {
                return fCREATE_BY;
            }

            public void setFCREATE_BY(String FCREATE_BY) {
                this.fCREATE_BY = FCREATE_BY;
            }

            public String getFCREATE_DATE() {
                return fCREATE_DATE;
            }

            public void setFCREATE_DATE(String FCREATE_DATE) {
                this.fCREATE_DATE = FCREATE_DATE;
            }

            public String getFDEL_FLAG() {
                return fDEL_FLAG;
            }

            public void setFDEL_FLAG(String FDEL_FLAG) {
                this.fDEL_FLAG = FDEL_FLAG;
            }

            public String getFDEPT_CODE() {
                return fDEPT_CODE;
            }

            public void setFDEPT_CODE(String FDEPT_CODE) {
                this.fDEPT_CODE = FDEPT_CODE;
            }

            public String getFFILE_URL() {
                return fFILE_URL;
            }

            public void setFFILE_URL(String FFILE_URL) {
                this.fFILE_URL = FFILE_URL;
            }

            public String getFIS_SHOW() {
                return fIS_SHOW;
            }

            public void setFIS_SHOW(String FIS_SHOW) {
                this.fIS_SHOW = FIS_SHOW;
            }

            public String getFPHONE() {
                return fPHONE;
            }

            public void setFPHONE(String FPHONE) {
                this.fPHONE = FPHONE;
            }

            public String getFREMARK() {
                return fREMARK;
            }

            public void setFREMARK(String FREMARK) {
                this.fREMARK = FREMARK;
            }

            public int getFSORT() {
                return fSORT;
            }

            public void setFSORT(int FSORT) {
                this.fSORT = FSORT;
            }

            public String getFUPDATE_BY() {
                return fUPDATE_BY;
            }

            public void setFUPDATE_BY(String FUPDATE_BY) {
                this.fUPDATE_BY = FUPDATE_BY;
            }

            public String getFUPDATE_DATE() {
                return fUPDATE_DATE;
            }

            public void setFUPDATE_DATE(String FUPDATE_DATE) {
                this.fUPDATE_DATE = FUPDATE_DATE;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPId() {
                return pId;
            }

            public void setPId(String pId) {
                this.pId = pId;
            }

            public String getPROVINCE() {
                return pROVINCE;
            }

            public void setPROVINCE(String PROVINCE) {
                this.pROVINCE = PROVINCE;
            }

            public Object getDept() {
                return dept;
            }

            public void setDept(Object dept) {
                this.dept = dept;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Returns the third-level children typed as Nodes2, or null when the key was absent.
             */
            public List<Nodes2> getNodes() {
                return nodes;
            }

            public void setNodes(List<Nodes2> nodes) {
                this.nodes = nodes;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public String getTreeurl() {
                return treeurl;
            }

            public void setTreeurl(String treeurl) {
                this.treeurl = treeurl;
            }

            /**
             * Typed as Nodes2, so children at this depth are still full beans with accessors
             * rather than maps.
             */
            private List<Nodes2> nodes ;

            /**
             * Third child level, reached as getNodes().get(i).getNodes().get(j).getNodes().get(k)
             * from the root. Its fields and annotations match the levels above, so any change to
             * the key mapping has to be made at every level, or a key will decode at one depth and
             * be lost at another.
             */
            public static class Nodes2 {

                @SerializedName("CITY")
                private String cITY;
                @SerializedName("COUNTY")
                private String cOUNTY;
                private String id;
                @SerializedName("FADDRESS")
                private String fADDRESS;
                @SerializedName("FCREATE_BY")
                private String fCREATE_BY;
                @SerializedName("FCREATE_DATE")
                private String fCREATE_DATE;
                @SerializedName("FDEL_FLAG")
                private String fDEL_FLAG;
                @SerializedName("FDEPT_CODE")
                private String fDEPT_CODE;
                @SerializedName("FFILE_URL")
                private String fFILE_URL;
                @SerializedName("FIS_SHOW")
                private String fIS_SHOW;
                @SerializedName("FPHONE")
                private String fPHONE;
                @SerializedName("FREMARK")
                private String fREMARK;
                @SerializedName("FSORT")
                private int fSORT;
                @SerializedName("FUPDATE_BY")
                private String fUPDATE_BY;
                @SerializedName("FUPDATE_DATE")
                private String fUPDATE_DATE;
                private String name;
                private String pId;
                @SerializedName("PROVINCE")
                private String pROVINCE;
                private Object dept;
                /**
                 * Left false when absent, the same as the other levels; the primitive type means
                 * it can never be null, unlike the String flags beside it.
                 */
                private boolean checked;
                private String target;
                private String treeurl;

                public String getCITY() {
                    return cITY;
                }

                public void setCITY(String CITY) {
                    this.cITY = CITY;
                }

                public String getCOUNTY() {
                    return cOUNTY;
                }

                public void setCOUNTY(String COUNTY) {
                    this.cOUNTY = COUNTY;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFADDRESS() {
                    return fADDRESS;
                }

                public void setFADDRESS(String FADDRESS) {
                    this.fADDRESS = FADDRESS;
                }

                public String getFCREATE_BY() {
                    return fCREATE_BY;
                }

                public void setFCREATE_BY(String FCREATE_BY) {
                    this.fCREATE_BY = FCREATE_BY;
                }

                public String getFCREATE_DATE() {
                    return fCREATE_DATE;
                }

                public void setFCREATE_DATE(String FCREATE_DATE) {
                    this.fCREATE_DATE = FCREATE_DATE;
                }

                public String getFDEL_FLAG() {
                    return fDEL_FLAG;
                }

                public void setFDEL_FLAG(String FDEL_FLAG) {
                    this.fDEL_FLAG = FDEL_FLAG;
                }

                public String getFDEPT_CODE() {
                    return fDEPT_CODE;
                }

                public void setFDEPT_CODE(String FDEPT_CODE) {
                    this.fDEPT_CODE = FDEPT_CODE;
                }

                public String getFFILE_URL() {
                    return fFILE_URL;
                }

                public void setFFILE_URL(String FFILE_URL) {
                    this.fFILE_URL = FFILE_URL;
                }

                public String getFIS_SHOW() {
                    return fIS_SHOW;
                }

                public void setFIS_SHOW(String FIS_SHOW) {
                    this.fIS_SHOW = FIS_SHOW;
                }

                public String getFPHONE() {
                    return fPHONE;
                }

                public void setFPHONE(String FPHONE) {
                    this.fPHONE = FPHONE;
                }

                public String getFREMARK() {
                    return fREMARK;
                }

                public void setFREMARK(String FREMARK) {
                    this.fREMARK = FREMARK;
                }

                public int getFSORT() {
                    return fSORT;
                }

                public void setFSORT(int FSORT) {
                    this.fSORT = FSORT;
                }

                public String getFUPDATE_BY() {
                    return fUPDATE_BY;
                }

                public void setFUPDATE_BY(String FUPDATE_BY) {
                    this.fUPDATE_BY = FUPDATE_BY;
                }

                public String getFUPDATE_DATE() {
                    return fUPDATE_DATE;
                }

                public void setFUPDATE_DATE(String FUPDATE_DATE) {
                    this.fUPDATE_DATE = FUPDATE_DATE;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPId() {
                    return pId;
                }

                public void setPId(String pId) {
                    this.pId = pId;
                }

                public String getPROVINCE() {
                    return pROVINCE;
                }

                public void setPROVINCE(String PROVINCE) {
                    this.pROVINCE = PROVINCE;
                }

                public Object getDept() {
                    return dept;
                }

                public void setDept(Object dept) {
                    this.dept = dept;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                /**
                 * Returns the fourth-level children typed as Nodes3, which is the deepest level
                 * decoded into a named class.
                 */
                public List<Nodes3> getNodes() {
                    return nodes;
                }

                public void setNodes(List<Nodes3> nodes) {
                    this.nodes = nodes;
                }

                public String getTarget() {
                    return target;
                }

                public void setTarget(String target) {
                    this.target = target;
                }

                public String getTreeurl() {
                    return treeurl;
                }

                public void setTreeurl(String treeurl) {
                    this.treeurl = treeurl;
                }

                /**
                 * The last typed children list. Its element type Nodes3 is the final place where
                 * the annotated keys are turned into bean fields.
                 */
                private List<Nodes3> nodes ;

                /**
                 * Fourth and deepest typed level. Unlike the classes above, its own nodes list has
                 * no named element type, so a tree five or more levels deep from the root stops
                 * being decoded into beans here.
                 */
                public static class Nodes3 {

                    @SerializedName("CITY")
                    private String cITY;
                    @SerializedName("COUNTY")
                    private String cOUNTY;
                    private String id;
                    @SerializedName("FADDRESS")
                    private String fADDRESS;
                    @SerializedName("FCREATE_BY")
                    private String fCREATE_BY;
                    @SerializedName("FCREATE_DATE")
                    private String fCREATE_DATE;
                    @SerializedName("FDEL_FLAG")
                    private String fDEL_FLAG;
                    @SerializedName("FDEPT_CODE")
                    private String fDEPT_CODE;
                    @SerializedName("FFILE_URL")
                    private String fFILE_URL;
                    @SerializedName("FIS_SHOW")
                    private String fIS_SHOW;
                    @SerializedName("FPHONE")
                    private String fPHONE;
                    @SerializedName("FREMARK")
                    private String fREMARK;
                    /**
                     * Still an int at this level, so 4 in the JSON reads back as 4. One level
                     * further down, the same key sits inside an untyped map and reads back as the
                     * Double 4.0.
                     */
                    @SerializedName("FSORT")
                    private int fSORT;
                    @SerializedName("FUPDATE_BY")
                    private String fUPDATE_BY;
                    @SerializedName("FUPDATE_DATE")
                    private String fUPDATE_DATE;
                    private String name;
                    private String pId;
                    @SerializedName("PROVINCE")
                    private String pROVINCE;
                    private Object dept;
                    private boolean checked;
                    private String target;
                    private String treeurl;
                    /**
                     * The wildcard leaves Gson only Object to decode into, so each element below
                     * this level becomes a generic map, not a Nodes3. The upper-case keys keep
                     * their JSON spelling there. Tracing {"FSORT":3,"id":"e"} as a fifth-level
                     * entry, the element is a map whose get("id") is "e" and whose get("FSORT") is
                     * the Double 3.0. Any deeper nodes inside it are nested lists of maps.
                     */
                    private List<?> nodes;

                    public String getCITY() {
                        return cITY;
                    }

                    public void setCITY(String CITY) {
                        this.cITY = CITY;
                    }

                    public String getCOUNTY() {
                        return cOUNTY;
                    }

                    public void setCOUNTY(String COUNTY) {
                        this.cOUNTY = COUNTY;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getFADDRESS() {
                        return fADDRESS;
                    }

                    public void setFADDRESS(String FADDRESS) {
                        this.fADDRESS = FADDRESS;
                    }

                    public String getFCREATE_BY() {
                        return fCREATE_BY;
                    }

                    public void setFCREATE_BY(String FCREATE_BY) {
                        this.fCREATE_BY = FCREATE_BY;
                    }

                    public String getFCREATE_DATE() {
                        return fCREATE_DATE;
                    }

                    public void setFCREATE_DATE(String FCREATE_DATE) {
                        this.fCREATE_DATE = FCREATE_DATE;
                    }

                    public String getFDEL_FLAG() {
                        return fDEL_FLAG;
                    }

                    public void setFDEL_FLAG(String FDEL_FLAG) {
                        this.fDEL_FLAG = FDEL_FLAG;
                    }

                    public String getFDEPT_CODE() {
                        return fDEPT_CODE;
                    }

                    public void setFDEPT_CODE(String FDEPT_CODE) {
                        this.fDEPT_CODE = FDEPT_CODE;
                    }

                    public String getFFILE_URL() {
                        return fFILE_URL;
                    }

                    public void setFFILE_URL(String FFILE_URL) {
                        this.fFILE_URL = FFILE_URL;
                    }

                    public String getFIS_SHOW() {
                        return fIS_SHOW;
                    }

                    public void setFIS_SHOW(String FIS_SHOW) {
                        this.fIS_SHOW = FIS_SHOW;
                    }

                    public String getFPHONE() {
                        return fPHONE;
                    }

                    public void setFPHONE(String FPHONE) {
                        this.fPHONE = FPHONE;
                    }

                    public String getFREMARK() {
                        return fREMARK;
                    }

                    public void setFREMARK(String FREMARK) {
                        this.fREMARK = FREMARK;
                    }

                    /**
                     * Reads the int decoded at this fourth level. For entries below it, callers
                     * must read the FSORT key from the element map and convert the Double
                     * themselves.
                     */
                    public int getFSORT() {
                        return fSORT;
                    }

                    public void setFSORT(int FSORT) {
                        this.fSORT = FSORT;
                    }

                    public String getFUPDATE_BY() {
                        return fUPDATE_BY;
                    }

                    public void setFUPDATE_BY(String FUPDATE_BY) {
                        this.fUPDATE_BY = FUPDATE_BY;
                    }

                    public String getFUPDATE_DATE() {
                        return fUPDATE_DATE;
                    }

                    public void setFUPDATE_DATE(String FUPDATE_DATE) {
                        this.fUPDATE_DATE = FUPDATE_DATE;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPId() {
                        return pId;
                    }

                    public void setPId(String pId) {
                        this.pId = pId;
                    }

                    public String getPROVINCE() {
                        return pROVINCE;
                    }

                    public void setPROVINCE(String PROVINCE) {
                        this.pROVINCE = PROVINCE;
                    }

                    public Object getDept() {
                        return dept;
                    }

                    public void setDept(Object dept) {
                        this.dept = dept;
                    }

                    /**
                     * The deepest level with a typed flag. Entries in the untyped list below carry
                     * checked, if present, as a map value of type Boolean, or no value at all.
                     */
                    public boolean isChecked() {
                        return checked;
                    }

                    public void setChecked(boolean checked) {
                        this.checked = checked;
                    }

                    /**
                     * Elements are whatever Gson produced for Object, usually maps. Casting one to
                     * Nodes3 or any other bean type throws ClassCastException, so callers must
                     * treat them as maps or convert them explicitly.
                     */
                    public List<?> getNodes() {
                        return nodes;
                    }

                    /**
                     * The wildcard lets a caller store any list here, including Nodes3 objects
                     * built in code. Reading it back still yields plain Object elements, so the
                     * caller has to know what type it put there.
                     */
                    public void setNodes(List<?> nodes) {
                        this.nodes = nodes;
                    }

                    public String getTarget() {
                        return target;
                    }

                    public void setTarget(String target) {
                        this.target = target;
                    }

                    /**
                     * Returns the string as decoded, with no check of its content; a missing key
                     * gives null.
                     */
                    public String getTreeurl() {
                        return treeurl;
                    }

                    public void setTreeurl(String treeurl) {
                        this.treeurl = treeurl;
                    }
                }
            }
        }
    }
}

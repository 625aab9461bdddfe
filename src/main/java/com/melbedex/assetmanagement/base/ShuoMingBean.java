/*
 * Holds four string values with getters, setters and a toString. The fields have package access
 * and no annotation, so a name-based reader matches the keys STATE, filepath, URL and NOTE
 * exactly.
 */
package com.melbedex.assetmanagement.base;

public class ShuoMingBean {
    String STATE;
    String filepath;
    String URL;
    String NOTE;

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    @Override
    public String toString() {
        // Leaves STATE out, so the returned string never shows it.
        return "ShuoMingBean{" +
                "filepath='" + filepath + '\'' +
                ", URL='" + URL + '\'' +
                ", NOTE='" + NOTE + '\'' +
                '}';
    }
}

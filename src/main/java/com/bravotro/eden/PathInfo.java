package com.bravotro.eden;

/**
 * Mutable path and value pair, returned in the list from EdenAssist.getPaths; both fields start as
 * null.
 */
public class PathInfo {

    private String path;
    private String value;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

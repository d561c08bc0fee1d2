/*
 * Serializable carrier of eight String fields with plain getters and setters. host, path,
 * encodedPath, query and dataString are stored as separate strings next to id, url and adSource.
 * Nothing here parses a URI or checks that these parts agree, so the code that fills the object
 * decides which fields are set and how they relate.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class SchemeBean implements Serializable {
    private String host;
    private String path;
    /**
     * Stored independently of path, so both forms can be held at once; nothing keeps the two in
     * step.
     */
    private String encodedPath;
    private String query;
    private String dataString;
    private String id;
    private String url;
    private String adSource;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEncodedPath() {
        return encodedPath;
    }

    public void setEncodedPath(String encodedPath) {
        this.encodedPath = encodedPath;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }
}

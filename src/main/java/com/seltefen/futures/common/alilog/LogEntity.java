/*
 * Holds one row of the LOG_ENTITY table as a plain mutable object, which LogEntityDao binds into
 * insert or update statements and fills back from a cursor. readEntity uses the all-args
 * constructor and passes the columns in table order. The no-args constructor lets a caller build
 * an entry with setters before it is inserted.
 */
package com.seltefen.futures.common.alilog;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One cached log group waiting for upload: where it goes (endpoint, project, logstore), when it
 * was made, and the log group as JSON. Row of the greenDAO table LOG_ENTITY (see LogEntityDao).
 */
@Entity
public class LogEntity {

    /**
     * Boxed Long so that a new entity can carry null. The DAO then leaves parameter 1 unbound,
     * AUTOINCREMENT picks the key, and updateKeyAfterInsert writes that key back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String endPoint;
    private String project;
    private String store;
    private String jsonString;
    /**
     * Also boxed, so a null timestamp is stored as SQL NULL. This happens because bindValues binds
     * only non-null values.
     */
    private Long timestamp;

    public LogEntity(Long id, String endPoint, String project, String store, String jsonString,
            Long timestamp) {
        this.id = id;
        this.endPoint = endPoint;
        this.project = project;
        this.store = store;
        this.jsonString = jsonString;
        this.timestamp = timestamp;
    }

    public LogEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getProject() {
        return this.project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getStore() {
        return this.store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getJsonString() {
        return this.jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}

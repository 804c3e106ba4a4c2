/*
 * A plain holder, with a getter and setter for each, of the two fields of an auth-service error
 * reply; the snake_case field names mirror the reply's keys.
 */
package com.seltefen.futures.user.model.bean;

/**
 * Error body of the auth service, e.g. {"error":"invalid_grant","error_description":"..."}.
 */
public class JwtErrorEntity {

    private String error;
    private String error_description;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}

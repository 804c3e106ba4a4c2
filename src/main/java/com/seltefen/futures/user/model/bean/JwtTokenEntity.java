package com.seltefen.futures.user.model.bean;

/**
 * Token endpoint reply. access_token starts as "" (not null): with no signed-in user that is the
 * token the trade sockets send.
 */
public class JwtTokenEntity {

    private String access_token = "";
    private String refresh_token;
    private int expires_in;
    private int refresh_expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public int getRefresh_expires_in() {
        return refresh_expires_in;
    }

    public void setRefresh_expires_in(int refresh_expires_in) {
        this.refresh_expires_in = refresh_expires_in;
    }
}

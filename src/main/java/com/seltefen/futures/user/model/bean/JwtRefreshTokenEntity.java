/*
 * Holds the claims of a decoded JWT refresh token for fastjson binding, mapped the same way as the
 * access token entity. It carries an aud claim but has no user profile fields and no grants.
 * Getters and setters only, with no checks on values or expiry.
 */
package com.seltefen.futures.user.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class JwtRefreshTokenEntity {

    /**
     * A single String, so the audience claim must arrive as one value to bind here.
     */
    private String aud;

    @JSONField(name = "auth_time")
    private int authTime;

    private String azp;

    /**
     * Expiry in seconds since the epoch under JWT conventions; it is only stored here.
     */
    private long exp;

    private long iat;

    private String iss;

    private String jti;

    private int nbf;

    private String scope;

    @JSONField(name = "session_state")
    private String sessionState;

    private String sub;

    private String typ;

    public String getAud() {
        return aud;
    }

    public int getAuthTime() {
        return authTime;
    }

    public String getAzp() {
        return azp;
    }

    public long getExp() {
        return exp;
    }

    public long getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getJti() {
        return jti;
    }

    public int getNbf() {
        return nbf;
    }

    public String getScope() {
        return scope;
    }

    public String getSessionState() {
        return sessionState;
    }

    public String getSub() {
        return sub;
    }

    public String getTyp() {
        return typ;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public void setAuthTime(int authTime) {
        this.authTime = authTime;
    }

    public void setAzp(String azp) {
        this.azp = azp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setIat(long iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSessionState(String sessionState) {
        this.sessionState = sessionState;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }


}

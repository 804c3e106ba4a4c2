/*
 * Holds the claims of a decoded JWT access token for fastjson binding. Claims with snake_case
 * names are mapped through @JSONField, and every other claim binds by its field name. Permissions
 * sit in the nested Grant object. There is no logic beyond getters and setters, so no value is
 * checked or converted here.
 */
package com.seltefen.futures.user.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class JwtAccessTokenEntity {

    private String acr;
    /**
     * Stored as an int, unlike exp and iat, which are long, so the incoming number must fit in 32
     * bits.
     */
    @JSONField(name = "auth_time")
    private int authTime;
    private String azp;
    private String email;
    @JSONField(name = "email_verified")
    private boolean emailVerified;
    /**
     * In JWT this claim is the expiry time in seconds since the epoch; nothing here compares it
     * with the clock.
     */
    private long exp;
    /**
     * Stays null when the token carries no grants object.
     */
    private Grant grants;
    /**
     * Issued-at time, in the same seconds unit as exp.
     */
    private long iat;
    private String id;
    private String iss;
    private String jti;
    private String mobile;
    /**
     * Kept as a String while emailVerified is a boolean, so the raw claim text is returned
     * unparsed.
     */
    private String mobileVerified;
    /**
     * Not-before time, held as an int like authTime.
     */
    private int nbf;
    @JSONField(name = "preferred_username")
    private String preferredUsername;
    private String scope;
    @JSONField(name = "session_state")
    private String sessionState;
    private String setname;
    private String sub;
    private String typ;
    private String username;

    public String getAcr() {
        return acr;
    }

    public int getAuthTime() {
        return authTime;
    }

    public String getAzp() {
        return azp;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the same field as isEmailVerified.
     */
    public boolean getEmailVerified() {
        return emailVerified;
    }

    public long getExp() {
        return exp;
    }

    public Grant getGrants() {
        return grants;
    }

    public long getIat() {
        return iat;
    }

    public String getId() {
        return id;
    }

    public String getIss() {
        return iss;
    }

    public String getJti() {
        return jti;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileVerified() {
        return mobileVerified;
    }

    public int getNbf() {
        return nbf;
    }

    public String getPreferredUsername() {
        return preferredUsername;
    }

    public String getScope() {
        return scope;
    }

    public String getSessionState() {
        return sessionState;
    }

    public String getSetname() {
        return setname;
    }

    public String getSub() {
        return sub;
    }

    public String getTyp() {
        return typ;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setAcr(String acr) {
        this.acr = acr;
    }

    public void setAuthTime(int authTime) {
        this.authTime = authTime;
    }

    public void setAzp(String azp) {
        this.azp = azp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setGrants(Grant grants) {
        this.grants = grants;
    }

    public void setIat(long iat) {
        this.iat = iat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileVerified(String mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    public void setPreferredUsername(String preferredUsername) {
        this.preferredUsername = preferredUsername;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSessionState(String sessionState) {
        this.sessionState = sessionState;
    }

    public void setSetname(String setname) {
        this.setname = setname;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * Static nested class, so fastjson can create it without an enclosing JwtAccessTokenEntity
     * instance.
     */
    public static class Grant {
        /**
         * Plain strings; nothing here links them to the app's Account objects.
         */
        private List<String> accounts;
        @JSONField(name = "expiry_date")
        private String expiryDate;
        private List<String> features;

        public List<String> getAccounts() {
            return accounts;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public List<String> getFeatures() {
            return features;
        }

        public void setAccounts(List<String> accounts) {
            this.accounts = accounts;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setFeatures(List<String> features) {
            this.features = features;
        }
    }
}

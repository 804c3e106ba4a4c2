/*
 * Bundles the credentials and client details for a login as seven strings. Nothing here validates,
 * trims or encodes them, so the JSON holds exactly what the setters were given.
 */
package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqLoginEntity {

    /**
     * aid goes out under the key aid, like every other field here, and a null aid leaves that key
     * out of the message.
     */
    private String aid;
    private String client_app_id;
    private String bid;
    private String user_name;
    /**
     * password is held as a plain String and written by getPassword under the key password, so the
     * text stays in this object for as long as the object is referenced.
     */
    private String password;
    private String client_system_info;
    private String client_mac_address;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getClient_app_id() {
        return client_app_id;
    }

    public void setClient_app_id(String client_app_id) {
        this.client_app_id = client_app_id;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClient_system_info() {
        return client_system_info;
    }

    public void setClient_system_info(String client_system_info) {
        this.client_system_info = client_system_info;
    }

    public String getClient_mac_address() {
        return client_mac_address;
    }

    public void setClient_mac_address(String client_mac_address) {
        this.client_mac_address = client_mac_address;
    }
}

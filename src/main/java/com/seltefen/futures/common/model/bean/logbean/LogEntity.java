/*
 * Collects the fields of one app log record: time, user agent, device details, account and broker,
 * the server_md and server_td URLs with their statuses, network and pack, and the message with its
 * level, topic, detail and outcome. Values are plain text except level, msg and msg_status. Those
 * are LogLevel, LogMsg and LogStatus, so only the enum constants can be set there. The object does
 * no formatting itself: it is filled through setters and then serialized. With fastjson's default
 * settings, a null field produces no key.
 */
package com.seltefen.futures.common.model.bean.logbean;

/**
 * One app log record; fastjson turns it into the log's key/value contents (enums by name).
 */
public class LogEntity {

    /**
     * Kept as text, so the caller chooses the time format. Nothing here checks it.
     */
    private String time;
    private String user_agent;
    private String account;
    private String broker;
    private String server_md_status;
    /**
     * The server_md_* and server_td_* pairs each hold a status and a URL as free text set by the
     * caller.
     */
    private String server_md_url;
    private String server_td_status;
    private String server_td_url;
    private String device_system_version;
    private String device_model;
    private String device_brand;
    /**
     * Enum-typed, so a record can only be info or error. fastjson writes the constant's name, so
     * LogLevel.error becomes "error".
     */
    private LogLevel level;
    /**
     * Restricted to the LogMsg constants. Any free-form wording goes in msg_detail instead.
     */
    private LogMsg msg;
    private String msg_detail;
    /**
     * Either succeed or fail. If it is left null, the outcome key is missing from the serialized
     * record.
     */
    private LogStatus msg_status;
    private String network;
    private String pack;
    /**
     * Free text with no length limit here. A long exception message is stored whole.
     */
    private String error_message;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBroker() {
        return broker;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public String getServer_md_status() {
        return server_md_status;
    }

    public void setServer_md_status(String server_md_status) {
        this.server_md_status = server_md_status;
    }

    public String getServer_md_url() {
        return server_md_url;
    }

    public void setServer_md_url(String server_md_url) {
        this.server_md_url = server_md_url;
    }

    public String getServer_td_status() {
        return server_td_status;
    }

    public void setServer_td_status(String server_td_status) {
        this.server_td_status = server_td_status;
    }

    public String getServer_td_url() {
        return server_td_url;
    }

    public void setServer_td_url(String server_td_url) {
        this.server_td_url = server_td_url;
    }

    public String getDevice_system_version() {
        return device_system_version;
    }

    public void setDevice_system_version(String device_system_version) {
        this.device_system_version = device_system_version;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getDevice_brand() {
        return device_brand;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public LogMsg getMsg() {
        return msg;
    }

    public void setMsg(LogMsg msg) {
        this.msg = msg;
    }

    public String getMsg_detail() {
        return msg_detail;
    }

    public void setMsg_detail(String msg_detail) {
        this.msg_detail = msg_detail;
    }

    public LogStatus getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(LogStatus msg_status) {
        this.msg_status = msg_status;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}

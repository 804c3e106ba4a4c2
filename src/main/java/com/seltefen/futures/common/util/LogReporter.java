/*
 * Turns app log events into records enriched with time, user agent, analysis id, broker, the state
 * and address of both market data and trade websockets, and device details. Each insertLogToDB
 * overload fills its own event fields and then hands off to saveLogEntity. saveLogEntity flattens
 * the record into a single log entry, wraps it in a log group JSON and stores it through
 * SLSDatabaseManager with the endpoint, project and log store set here.
 */
package com.seltefen.futures.common.util;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltefen.futures.common.alilog.SLSDatabaseManager;
import com.seltefen.futures.common.alilog.model.Log;
import com.seltefen.futures.common.alilog.model.LogGroup;
import com.seltefen.futures.common.model.bean.logbean.LogEntity;
import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum LogReporter {
    INSTANCE;

    /**
     * Public and mutable; each record picks these values up at the moment it is saved.
     */
    public String endpoint = "cn-shanghai.log.aliyuncs.com";
    public String project = "kq-xq";
    public String logStore = "kq-app-android";
    /**
     * Local time with milliseconds and zone name, formatted in the device locale.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.getDefault());
    private final DataManager sDataManager = DataManager.INSTANCE;

    private void saveLogEntity(LogEntity logEntity) {
        // One Date serves both the formatted time field and the entity timestamp, so the two
        // always agree.
        Date date = new Date();
        logEntity.setTime(mDateFormat.format(date));
        logEntity.setUser_agent(sDataManager.USER_AGENT);
        logEntity.setAccount(sDataManager.ANALYSE_ID);
        // Reads whichever trade client is current in WebSocketManager, which may be the blank
        // placeholder it holds before any traded account exists.
        logEntity.setBroker(WebSocketManager.INSTANCE.getTDWebSocketTraded().getBrokerId());
        logEntity.setServer_md_status(WebSocketManager.INSTANCE.getMDWebSocket().getReadyState());
        logEntity.setServer_md_url(WebSocketManager.INSTANCE.getMDWebSocket().getUri());
        logEntity.setServer_td_status(WebSocketManager.INSTANCE.getTDWebSocketTraded().getReadyState());
        logEntity.setServer_td_url(WebSocketManager.INSTANCE.getTDWebSocketTraded().getUri());
        logEntity.setDevice_system_version(Build.VERSION.RELEASE);
        logEntity.setDevice_model(Build.MODEL);
        logEntity.setDevice_brand(Build.BRAND);
        // Serialized here and parsed back in buildLogGroupJson just to walk the fields as
        // key/value pairs.
        String jsonString = JSON.toJSONString(logEntity);
        com.seltefen.futures.common.alilog.LogEntity entity = new com.seltefen.futures.common.alilog.LogEntity();
        entity.setEndPoint(endpoint);
        entity.setStore(logStore);
        entity.setProject(project);
        entity.setTimestamp(date.getTime());
        entity.setJsonString(buildLogGroupJson(jsonString));
        SLSDatabaseManager.getInstance().insertRecordIntoDB(entity);
    }

    /**
     * Overload for events that carry a network and a package value.
     */
    public void insertLogToDB(LogLevel logLevel, LogMsg logMsg, String network, String pack) {
        LogEntity logEntity = new LogEntity();
        logEntity.setLevel(logLevel);
        logEntity.setMsg(logMsg);
        logEntity.setNetwork(network);
        logEntity.setPack(pack);
        saveLogEntity(logEntity);
    }

    /**
     * Overload for events with detail, status and error text.
     */
    public void insertLogToDB(LogLevel logLevel, LogMsg logMsg, String details, LogStatus logStatus, String network, String errorMessage) {
        LogEntity logEntity = new LogEntity();
        logEntity.setLevel(logLevel);
        logEntity.setMsg(logMsg);
        logEntity.setMsg_detail(details);
        logEntity.setMsg_status(logStatus);
        logEntity.setNetwork(network);
        logEntity.setError_message(errorMessage);
        saveLogEntity(logEntity);
    }

    /**
     * Each top-level field becomes one string-valued content of a single Log; nested objects come
     * out as their JSON text.
     */
    private String buildLogGroupJson(String jsonString) {
        // Topic and source are fixed for every entry.
        LogGroup logGroup = new LogGroup("user log", "kq-app-android");
        Log message = new Log();
        JSONObject object = JSON.parseObject(jsonString);
        for (String key : object.keySet()) {
            message.PutContent(key, object.getString(key));
        }
        logGroup.PutLog(message);
        return logGroup.LogGroupToJsonString();
    }
}

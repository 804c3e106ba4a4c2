package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Posted when a user name or account id has been bound; MainActivity acts on actionType.
 */
public class BindSuccessEvent {

    private String actionType;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}

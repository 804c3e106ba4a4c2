/*
 * Mutable holder pairing a broker string with a validity flag, with plain getters and setters and
 * no checks.
 */
package com.seltefen.futures.user.model.bean;

public class Broker {
    private String broker;
    private boolean isValid;

    public String getBroker() {
        return broker;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}

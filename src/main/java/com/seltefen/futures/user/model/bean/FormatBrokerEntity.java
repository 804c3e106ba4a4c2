/*
 * Groups three Broker slots, left, center and right, under one title string. Plain getters and
 * setters with no validation, so each slot stays null until set and any mix of set and unset slots
 * is allowed.
 */
package com.seltefen.futures.user.model.bean;

public class FormatBrokerEntity {

    private Broker left;
    private Broker center;
    private Broker right;
    private String title;

    public Broker getCenter() {
        return center;
    }

    public Broker getLeft() {
        return left;
    }

    public Broker getRight() {
        return right;
    }

    public String getTitle() {
        return title;
    }

    public void setCenter(Broker center) {
        this.center = center;
    }

    public void setLeft(Broker left) {
        this.left = left;
    }

    public void setRight(Broker right) {
        this.right = right;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

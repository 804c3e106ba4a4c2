/*
 * Wraps one Status constant as an observable, serializable state that callers query through
 * boolean helpers instead of switching on the enum. Each helper compares the constant's own index
 * field rather than its ordinal, and isLogged treats TRADED and PASSED as signed in. Two wrappers
 * are equal when they hold the same constant. clone builds a new wrapper around that same
 * constant, so the copy compares equal to the original but has its own binding listeners.
 */
package com.seltefen.futures.me.model.bean;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Description: 账户状态。交易中、验证通过视为已登录，另有等待验证、验证失败、验证中三个状态
 **/
public class AccountStatus extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 20200902L;

    /**
     * 账户状态枚举
     */
    public enum Status {
        /**
         * The indexes 0 to 4 are the numbers the is… helpers test, so changing one here changes
         * which helper matches that constant.
         */
        TRADED("交易中", 0),
        PASSED("验证通过", 1),
        WAITED("等待验证", 2),
        FAILED("验证失败", 3),
        CHECKING("验证中", 4);
        private String name;
        private int index;

        Status(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Bindable
    private Status status;

    public AccountStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Returns the constant's display name field, not Enum.name(); for PASSED that is "验证通过". A
     * null status throws NullPointerException here and in every is… helper.
     */
    public String getStatusName() {
        return status.name;
    }

    public boolean isTraded() {
        return status.index == 0;
    }

    public boolean isPassed() {
        return status.index == 1;
    }

    public boolean isFailed() {
        return status.index == 3;
    }

    public boolean isWaited() {
        return status.index == 2;
    }

    public boolean isChecking() {
        return status.index == 4;
    }

    public boolean isLogged() {
        return status.index == 0 || status.index == 1;
    }

    public void setStatus(Status status) {
        this.status = status;
        notifyPropertyChanged(56);
    }

    @NonNull
    @Override
    public AccountStatus clone() {
        return new AccountStatus(this.status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Because the check requires the exact class, an instance of a subclass is never equal to
        // an AccountStatus, which keeps equals symmetric.
        if (!(AccountStatus.class == o.getClass())) return false;
        AccountStatus compare = (AccountStatus) o;
        return this.status == compare.status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(status);
    }
}

/*
 * Holds two lists side by side, commission entries and withdrawal entries, with plain getters and
 * setters; both stay null until set.
 */
package com.fendato.encryption.bean;

import java.util.List;

public class CWBean {
    private List<CommissionBean> commissions;
    private List<WithDrawBean> withdrawals;

    public List<CommissionBean> getCommissions() {
        return commissions;
    }

    public void setCommissions(List<CommissionBean> commissions) {
        this.commissions = commissions;
    }

    public List<WithDrawBean> getWithdrawals() {
        return withdrawals;
    }

    public void setWithdrawals(List<WithDrawBean> withdrawals) {
        this.withdrawals = withdrawals;
    }
}

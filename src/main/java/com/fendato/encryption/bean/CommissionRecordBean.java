package com.fendato.encryption.bean;

import java.util.List;

/**
 * Commissions credited to me from invitees' paid orders, per invite level (1 direct, 2 and 3 further down).
 */
public class CommissionRecordBean {
    private List<Commission01Bean> commission_01;
    private List<Commission02Bean> commission_02;
    private List<Commission03Bean> commission_03;

    public List<Commission01Bean> getCommission_01() {
        return commission_01;
    }

    public List<Commission02Bean> getCommission_02() {
        return commission_02;
    }

    public List<Commission03Bean> getCommission_03() {
        return commission_03;
    }

    public static class Commission01Bean {
        private String avter;
        private String realName;
        private String level;
        private double preMoney;
        private String preName;
        private String createTime;

        public String getAvter() {
            return avter;
        }

        public String getRealName() {
            return realName;
        }

        public String getLevel() {
            return level;
        }

        public double getPreMoney() {
            return preMoney;
        }

        public String getPreName() {
            return preName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /** A level-two row: the same fields as level one. */
    public static class Commission02Bean extends Commission01Bean {
    }

    /** A level-three row: the same fields as level one. */
    public static class Commission03Bean extends Commission01Bean {
    }
}

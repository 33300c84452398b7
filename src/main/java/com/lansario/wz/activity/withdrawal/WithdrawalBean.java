/*
 * Read-only bill record holding a title, a time as text, an amount as text and an int type flag.
 * It has getters only, with no setters and no constructor arguments.
 */
package com.lansario.wz.activity.withdrawal;

/**
 * 一条提现记录
 */
public class WithdrawalBean {

    private String title; //标题
    private String createTime; //时间
    private int billType; //0支出，其它收入
    private String number; //金额

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getBillType() {
        return billType;
    }

    public String getNumber() {
        return number;
    }
}

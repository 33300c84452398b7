/*
 * Carries the coin count a viewing report returns, read by the presenter.
 */
package com.lansario.wz.activity.home;

public class InsertArticleBean {

    private int sendCoin;

    public int getSendCoin() {
        return sendCoin;
    }

    public void setSendCoin(int sendCoin) {
        this.sendCoin = sendCoin;
    }


}

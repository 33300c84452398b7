/*
 * Stand-in for DialogUI's TieBean (com.dou361.dialogui.bean), written for this project: a small
 * stand-in with only the members the app calls.
 */
package com.dou361.dialogui.bean;

/**
 * One row of a bottom sheet: the text it shows.
 */
public class TieBean {

    private String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

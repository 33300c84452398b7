/*
 * Setter-only holder for the name, sex and age of a profile update; nothing in it reads the fields
 * back.
 */
package com.lansario.wz.activity.information;

/**
 * 修改个人信息提交的内容，转成json发送
 */
public class InformationBean {

    private String name;
    private String sex;
    private int age;

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }
}

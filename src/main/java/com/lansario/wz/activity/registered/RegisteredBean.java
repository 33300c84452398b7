/*
 * Setter-only registration payload: personal data, phone, invite code, region, shop owner, store
 * id and unionid. Nothing here reads the fields back. age is an int while both contracts pass age
 * as a String, so the caller parses it first, and a non-numeric value fails there rather than
 * here. store_id is a String here, whereas FindDeptByCodeBean and LoginBean hold the store id as
 * an int.
 */
package com.lansario.wz.activity.registered;

/**
 * 注册提交的内容，转成json发送
 */
public class RegisteredBean {

    private String name;
    private String sex;
    private int age;
    private String phone;
    private String invite_code; //邀请码
    private String provide_name; //省
    private String city_name; //市
    private String county_name; //区
    private String user_shopowner_userid; //店长id
    private String user_shopowner_name; //店长
    private String store_id; //门店id
    private String unionid;

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setProvide_name(String provide_name) {
        this.provide_name = provide_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setUser_shopowner_userid(String user_shopowner_userid) {
        this.user_shopowner_userid = user_shopowner_userid;
    }

    public void setUser_shopowner_name(String user_shopowner_name) {
        this.user_shopowner_name = user_shopowner_name;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}

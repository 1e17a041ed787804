/*
 * Holds the user profile: ids, nickname, avatar address, sex, height and weight, and a birth date
 * split into year, month and day. Every field sits behind a getter and setter that check nothing.
 * Ranges such as height in centimetres, sex as 0 or 1, or a month from 0 to 11 hold only if the
 * callers that set them keep them.
 */
package com.priraro.livefit.mvp.model.entity;

/**
 * 用户信息Entry
 * <p>
 * The app keeps a single profile, read back as row id 1.
 */
public class UserEntry {

    /**
     * A boxed Long that stays null until an id is assigned. The no-argument constructor leaves it
     * null.
     */
    private Long _id;           //id

    private String userId;      //用户Id

    private String nickName;    //昵称

    private String imgUrl;      //头像地址

    /**
     * Accepts any int. Values other than 0 and 1 are stored as they are given.
     */
    private int sex;            //性别 0女 1男

    private int height;         //身高 cm

    private int weight;         //体重 kg

    /**
     * Read together with birthMonth and birthDay to form the birth date. An impossible day, such
     * as 31 with month 1 (February), is not rejected here.
     */
    private int birthYear;      //出生年

    /**
     * Zero-based like Calendar.MONTH, so 0 is January.
     */
    private int birthMonth;     //出生月

    private int birthDay;       //出生日

    /**
     * Ten arguments in field order. birthMonth is zero-based here as well, so someone born in
     * March passes 2.
     */
    public UserEntry(Long _id, String userId, String nickName, String imgUrl,
            int sex, int height, int weight, int birthYear, int birthMonth,
            int birthDay) {
        this._id = _id;
        this.userId = userId;
        this.nickName = nickName;
        this.imgUrl = imgUrl;
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.birthYear = birthYear;
        this.birthMonth = birthMonth;
        this.birthDay = birthDay;
    }

    /**
     * Leaves _id and the strings null and every number 0, which readers treat as unset.
     */
    public UserEntry() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getBirthYear() {
        return this.birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public int getBirthMonth() {
        return this.birthMonth;
    }

    /**
     * Expects 0 to 11. A one-based value such as 12 for December is stored as it is and then no
     * longer matches Calendar.MONTH.
     */
    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public int getBirthDay() {
        return this.birthDay;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }
}

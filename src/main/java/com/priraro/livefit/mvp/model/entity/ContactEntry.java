package com.priraro.livefit.mvp.model.entity;

import java.util.Objects;

/**
 * 联系人Entry
 */
public class ContactEntry {

    private Long _id;           //id

    private String name;        //姓名

    private String number;      //电话号码

    /**
     * 1 means the contact is sent to the band, 0 that it is kept on the phone only.
     */
    private int status;         //是否发送到手环

    public ContactEntry(Long _id, String name, String number, int status) {
        this._id = _id;
        this.name = name;
        this.number = number;
        this.status = status;
    }

    /**
     * Leaves _id, name and number null and status 0.
     */
    public ContactEntry() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Two entries are the same contact when name and number match; _id and status are not
     * compared, so a freshly picked contact equals its stored copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactEntry)) return false;
        ContactEntry that = (ContactEntry) o;
        return Objects.equals(name, that.name) && Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, number);
    }
}

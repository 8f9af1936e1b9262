package com.by.yuquan.app.mobile;

/**
 * One row of the call log: name, number and the call's date as text (data).
 */
public class RecentCallsItemBean {
    private String name;
    private String phone;
    private String data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

package com.by.yuquan.app.mobile;

/**
 * A contact of the phone: name, number, the name shown (account) and its pinyin initials.
 */
public class GroupMemberBean {
    private String name;
    private String phone;
    private String account;
    private String pinyin = "#";
    private String contact_id;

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    /**
     * The index letter: the pinyin's first letter in upper case, "#" when it is not A-Z.
     */
    public String getFirstPinyin() {
        String first = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }
}

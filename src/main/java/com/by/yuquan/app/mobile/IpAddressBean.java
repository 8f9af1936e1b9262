/*
 * Plain data holder with public fields for a query string and city.
 */
package com.by.yuquan.app.mobile;

public class IpAddressBean {

    public String query;
    public String city;
}

package com.by.yuquan.app.shopinfo;

/**
 * Taobao / Tmall goods: the goods page of ShopBaseActivity for the goods of the "good" extra.
 */
public class ShopTaobaoInfoactivity extends ShopBaseActivity {
}

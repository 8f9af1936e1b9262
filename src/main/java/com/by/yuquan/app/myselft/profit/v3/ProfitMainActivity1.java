package com.by.yuquan.app.myselft.profit.v3;

/**
 * The second variant of the earnings overview, with the same views and handlers.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}

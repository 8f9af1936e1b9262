package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's orders: the menu of order kinds from the backend, or with "notmenu" the order lists
 * themselves. Keeps the platforms of the order filter and the chosen one for the order screens.
 */
public class MyOrderMainActivity extends BaseActivity {
    /**
     * The shopping platforms [{id, name}] from the backend; null until they are loaded.
     */
    public static ArrayList<HashMap> ORDER_TYPES;
    /**
     * The platform id chosen in the order filter, as text.
     */
    public static String ORDER_TYPE_INTO;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myordermainactivity_layout);
        final boolean notmenu = getIntent().getBooleanExtra("notmenu", false);
        if (notmenu) {
            switchFragment(R.id.order_container, new MyOrderMainFragment()).commitAllowingStateLoss();
        }
        MySelfService.getInstance(this).getOrderMenu(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                final HashMap data = map.get("data") instanceof HashMap ? (HashMap) map.get("data") : new HashMap();
                handler.post(() -> {
                    if (data.get("order_types") instanceof ArrayList) {
                        ORDER_TYPES = (ArrayList<HashMap>) data.get("order_types");
                    }
                    if (!notmenu) {
                        ArrayList menu = data.get("menu") instanceof ArrayList ? (ArrayList) data.get("menu") : new ArrayList();
                        switchFragment(R.id.order_container, new MyOrderMenuFragment(menu)).commitAllowingStateLoss();
                    }
                });
            }

            @Override
            public void fail(final HashMap map) {
                handler.post(() -> {
                    ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(map.get("msg")));
                    if (!notmenu) {
                        switchFragment(R.id.order_container, new MyOrderMenuFragment(new ArrayList())).commitAllowingStateLoss();
                    }
                });
            }
        }, this));
    }
}

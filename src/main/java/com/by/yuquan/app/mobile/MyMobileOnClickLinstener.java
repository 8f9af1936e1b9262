package com.by.yuquan.app.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.UserInfoUtils;

/**
 * A tap on a contact or call-log row, as on the dial pad's list: logged out, the login dialog
 * (确定 opens MyLoginSelectActivity); logged in, DialBackActivity with phone_name (default
 * "未备注联系人") and phone_number, or the toast "该用户电话为空" for an empty number.
 * The latitude is that of the dial pad's location check, which a stored latitude always passes.
 */
public class MyMobileOnClickLinstener implements View.OnClickListener {
    private final Context context;
    private final String phone;
    private final String name;
    private final String latitude;

    public MyMobileOnClickLinstener(Context context, String phone, String name, String latitude) {
        this.context = context;
        this.phone = phone;
        this.name = name;
        this.latitude = latitude;
    }

    @Override
    public void onClick(View view) {
        if (UserInfoUtils.getInstance(context).getUserInfo() == null) {
            new AlertDialog.Builder(context).setTitle("提示").setMessage("你还没有登录")
                    .setPositiveButton("确定", (dialog, which) ->
                            context.startActivity(new Intent(context, MyLoginSelectActivity.class)))
                    .setNegativeButton("取消", null)
                    .show();
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCenter(context, "该用户电话为空");
        } else {
            Intent intent = new Intent(context, DialBackActivity.class);
            intent.putExtra("phone_name", TextUtils.isEmpty(name) ? "未备注联系人" : name);
            intent.putExtra("phone_number", phone);
            context.startActivity(intent);
        }
    }
}

/*
 * getInstance keeps one MoveMenu per context and builds a new one when another context asks; each
 * instance adds its own button to that activity's content view. The constructor looks up the
 * params in AppApplication.HOMEN_CHILD_CONTENT, and when they are found it builds the button
 * hidden; setVisibility shows or hides it afterwards. The closed flag belongs to one instance, so
 * it holds only while the same context keeps asking.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

/**
 * The floating ad button over the activity, from the home contents' item "edit-move-menu"
 * (params {img, link}); without that item there is no button. Tapping it opens the link, its
 * "×" closes it for good.
 */
public class MoveMenu {
    private static MoveMenu instance;
    private final Context context;
    /**
     * Null when the home contents have no "edit-move-menu" item, which makes setVisibility do
     * nothing.
     */
    private View menu;
    /**
     * Set by the × tap; once it is true, setVisibility no longer shows the button.
     */
    private boolean closed;

    private MoveMenu(Context context) {
        this.context = context;
        Map params = findParams();
        if (params == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout layout = new FrameLayout(context);
        ImageView img = new ImageView(context);
        Glide.with(context).load(String.valueOf(params.get("img"))).into(img);
        img.setOnClickListener(v -> ActivityManager.getInstance().startActivity(context, (LinkedTreeMap) params.get("link")));
        // The picture is a 60dp square, for example 180px at density 3.
        layout.addView(img, new FrameLayout.LayoutParams((int) (60 * density), (int) (60 * density)));
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(v -> {
            closed = true;
            layout.setVisibility(View.GONE);
        });
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        // Placed at the bottom right, 80dp above the bottom edge.
        lp.bottomMargin = (int) (80 * density);
        layout.setVisibility(View.GONE);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(layout, lp);
        menu = layout;
    }

    public static synchronized MoveMenu getInstance(Context context) {
        // Contexts are compared by reference, so a different activity gets a fresh button that is
        // not closed.
        if (instance == null || instance.context != context) {
            instance = new MoveMenu(context);
        }
        return instance;
    }

    private static Map findParams() {
        if (AppApplication.HOMEN_CHILD_CONTENT == null) {
            return null;
        }
        for (Object item : AppApplication.HOMEN_CHILD_CONTENT) {
            // Each entry is read as a map, and the first one named "edit-move-menu" wins.
            if ("edit-move-menu".equals(((Map) item).get("name"))) {
                return (Map) ((Map) item).get("params");
            }
        }
        return null;
    }

    public void setVisibility(int visibility) {
        if (menu != null && !closed) {
            menu.setVisibility(visibility);
        }
    }

    /**
     * True once the user has closed the button.
     */
    public boolean getCloseStatus() {
        return closed;
    }
}

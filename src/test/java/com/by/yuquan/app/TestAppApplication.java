package com.by.yuquan.app;

import com.bumptech.glide.request.target.ViewTarget;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.UserInfoUtils;

import java.lang.reflect.Field;

/**
 * Robolectric starts the manifest's AppApplication through this subclass (found by its "Test"
 * name) before every test, all in one JVM, where a real device starts a new process. So what
 * the last start left in static fields is cleared first: Glide's ViewTarget refuses a second tag
 * id, and the singletons would keep the last test's context (and its preferences).
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        clear(ViewTarget.class, "tagId", null);
        clear(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        clear(UserInfoUtils.class, "instance", null);
        clear(LoginService.class, "instance", null);
        super.onCreate();
    }

    private static void clear(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.by.yuquan.app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric, with the app started as a fresh process would start it. Robolectric creates
 * AppApplication for every test in one class loader, so state that a process starts with is set
 * back first: Glide's view tag id (set once in AppApplication.onCreate) and the time of the last
 * accepted click (Robolectric's clock starts again with each test).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        reset(loader, "com.bumptech.glide.request.target.ViewTarget", "tagId", null);
        reset(loader, "com.bumptech.glide.request.target.ViewTarget", "isTagUsedAtLeastOnce", false);
        reset(loader, "com.by.yuquan.base.ClickUtils", "lastClickTime", -1000L);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void reset(ClassLoader loader, String className, String fieldName, Object value) throws Exception {
        Field field = loader.loadClass(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }
}

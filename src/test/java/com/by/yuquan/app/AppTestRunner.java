package com.by.yuquan.app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric, with the app started as a fresh process would start it. Robolectric creates
 * AppApplication for every test in one class loader, so state that a process sets once at start
 * (Glide's view tag id, set in AppApplication.onCreate) is cleared first.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> viewTarget = bootstrappedMethod.getDeclaringClass().getClassLoader()
                .loadClass("com.bumptech.glide.request.target.ViewTarget");
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = viewTarget.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : false);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}

/*
 * Checks the launch flow. WelComeActivity fetches the app config from a local backend, keeps parts
 * of it in AppApplication's static fields and opens the main screen. A second test checks that
 * reInitApp restarts the app at the launcher.
 */
package com.by.yuquan.app;

import android.content.Intent;

import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.by.yuquan.app.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void launcherLoadsTheConfigurationAndOpensTheMainScreen() throws Exception {
        // The reply carries a two-tab footer, one home child entry and user_config, and the
        // assertions after the launch read each of them back from AppApplication.
        TestBackend backend = new TestBackend().answer("/api/config/app", "{\"code\":\"0\",\"data\":{"
                + "\"footer\":{\"list\":[{\"name\":\"首页\",\"link\":{\"url\":\"/home\"}},{\"name\":\"电话\",\"link\":{\"url\":\"/mobile\"}}]},"
                + "\"home_child_content\":[{\"name\":\"edit-activity-alert\"}],\"user_config\":{\"PHONE_LOGIN_MODE\":\"1\"}}}");
        backend.start();
        assertEquals("wx0000000000000000", AppApplication.WX_APP_ID);
        // MALL_HOME still holds the default host and port although BASEURL was just replaced, so
        // it is built once at start-up from the original base.
        assertEquals("http://127.0.0.1:2018/mall/home", Url.getInstance().MALL_HOME);

        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Gson turned the nested JSON objects into LinkedTreeMap instances, hence the casts; this
        // reads the second tab's link url.
        List tabs = (List) AppApplication.FOOTERDATA.get("list");
        assertEquals("/mobile", ((LinkedTreeMap) ((LinkedTreeMap) tabs.get(1)).get("link")).get("url"));
        assertTrue(AppApplication.HOMEN_CHILD_CONTENT.get(0) instanceof LinkedTreeMap);
        assertEquals("1", AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"));
        backend.server.shutdown();
    }

    @Test
    public void reInitAppOpensTheLauncherInANewTask() {
        AppApplication.reInitApp();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelComeActivity.class.getName(), intent.getComponent().getClassName());
        // Exactly these two flags are set, so the launcher starts in a new task that replaces the
        // old back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }
}

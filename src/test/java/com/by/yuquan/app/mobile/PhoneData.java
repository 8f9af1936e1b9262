/*
 * A read-only ContentProvider registered under both the contacts and the call-log authorities,
 * plus static helpers that tests use around it. Tests fill CONTACTS and CALLS with contact and
 * call, call register, and then have query build a MatrixCursor whose columns follow the caller's
 * projection. The provider's only state is these static lists, and each query reads them at that
 * moment. The other helpers clear two app singletons, start a BackendServer from a JSON string
 * once the start-up address is in Url, poll the main looper until a condition holds, and search a
 * view tree for a text.
 */
package com.by.yuquan.app.mobile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's contacts and call log (a provider for com.android.contacts and call_log answering
 * from rows given by column name, "date DESC" applied), the backend stand-in on port 2018 with the
 * test's answers, a fresh app state, and waiting for answers that come on other threads.
 */
public class PhoneData extends ContentProvider {
    /**
     * Contact rows keyed by column name. The list is static so that every instance Robolectric
     * creates reads the rows the test added.
     */
    static final List<Map<String, Object>> CONTACTS = new ArrayList<>();
    /**
     * Call rows keyed by column name, shared with every instance in the same way as CONTACTS.
     */
    static final List<Map<String, Object>> CALLS = new ArrayList<>();
    /** The cursors handed out for the call log, to see that the reader closes them. */
    static final List<Cursor> CALL_CURSORS = new ArrayList<>();

    /**
     * One class serves both authorities, so query picks its rows by the uri's authority.
     */
    static void register() {
        Robolectric.setupContentProvider(PhoneData.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneData.class, CallLog.AUTHORITY);
    }

    /**
     * The keys match the column names a reader projects. A projected column that a row lacks comes
     * back null.
     */
    static void contact(String name, String number, int id) {
        Map<String, Object> row = new HashMap<>();
        row.put("display_name", name);
        row.put("data1", number);
        row.put("contact_id", id);
        CONTACTS.add(row);
    }

    /**
     * The date is boxed to a Long, which is the type query casts to when it sorts. The type is
     * always 1.
     */
    static void call(String name, String number, long date) {
        Map<String, Object> row = new HashMap<>();
        row.put("name", name);
        row.put("number", number);
        row.put("date", date);
        row.put("type", 1);
        CALLS.add(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Any authority other than contacts reads CALLS. The rows are copied so the sort below
        // does not reorder the shared list.
        List<Map<String, Object>> rows = new ArrayList<>(ContactsContract.AUTHORITY.equals(uri.getAuthority()) ? CONTACTS : CALLS);
        if ("date DESC".equals(sortOrder)) {
            // Sorts newest first by comparing b to a. For example, dates 100 and 300 come back as
            // 300, 100. Any other sortOrder keeps insertion order.
            rows.sort((a, b) -> Long.compare((Long) b.get("date"), (Long) a.get("date")));
        }
        // The cursor's columns are exactly the projection, in its order. Each row's values are
        // looked up by those names.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        // Only call-log cursors are kept, in the order they were handed out, so a test can check
        // each one afterwards.
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            CALL_CURSORS.add(cursor);
        }
        return cursor;
    }

    /** Robolectric's last Application lives on in the singletons that keep a context. */
    static void clearSingletons() throws ReflectiveOperationException {
        // Reflection clears a static field named "instance" on both classes. If either class lacks
        // that field, NoSuchFieldException propagates.
        for (Class<?> type : new Class<?>[]{UserInfoUtils.class, LoginService.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Writes the JSON to a temporary file and starts BackendServer on its fixed port. On a
     * BindException it sleeps 200 ms and tries again. The check i == 100 allows 101 attempts,
     * about 20 s, before the last BindException is rethrown.
     */
    static BackendServer backend(String json) throws Exception {
        File data = File.createTempFile("backend", ".json");
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; ; i++) {
            try {
                BackendServer server = new BackendServer(data.getPath(), BackendServer.PORT).start();
                // This waits until the start-up code has put the manifest's address into Url. A
                // timeout throws AssertionError, which the BindException catch does not take.
                waitFor(() -> "http://127.0.0.1:2018".equals(Url.getInstance().BASEURL));
                return server;
            } catch (BindException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /**
     * Runs at most 250 rounds of a 20 ms sleep followed by idling the main looper, about 5 s. The
     * assert re-checks once more, so a condition met during the last round still passes.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first view under root showing this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returns true so the provider counts as loaded. The write methods below change nothing
        // and return null or 0.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

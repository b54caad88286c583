package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.activity.MainActivity;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.fragment.MainFragment;
import com.zenvarix.sjsy.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the backend stand-in on the tests' own data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;
    /** The start, which can be left, come back to and made again. */
    protected ActivityController<MainActivity> app;
    /**
     * Every activity a test starts, finished afterwards so that none outlives the test.
     */
    private final List<Activity> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // SPUtils keeps its preferences across tests in one sandbox
        SPUtils.getInstance().clear(true);
        // Leaves no constants from an earlier test for the app to use.
        Constant.setConstantJson(null);
        serverUp();
    }

    protected void serverUp() throws Exception {
        // backend then refers to this newly started server and its data.
        backend = Backend.start("src/test/resources/backend.json");
    }

    /** The app's requests are refused from now on. */
    protected void serverDown() {
        backend.stop();
        // HTTP and HTTPS are sent through a proxy at loopback port 1, where connections are
        // refused.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
    }

    /** The server sends this loan of u2 with no status. */
    protected void noStatus(String loanId) {
        for (Backend.Loan loan : backend.user("13900000002").loans) {
            if (loanId.equals(loan.loanId)) loan.status = null;
        }
    }

    @After
    public void stopBackend() {
        // Finishes everything started through start or startApp.
        for (Activity activity : started) {
            activity.finish();
        }
        backend.stop();
    }

    /** Logs in as the backend's user of that phone, as LoginActivity leaves it. */
    protected static void login(String phone, String pwd, String id) {
        // Only id and phone are set; the rest of the stored user keeps its defaults.
        UserEntity user = new UserEntity();
        user.id = id;
        user.phone = phone;
        UserUtils.saveUser(user);
        SPUtils.getInstance().put("phone", phone);
        SPUtils.getInstance().put("pwd", pwd);
    }

    /** The backend answers on its own threads and the app posts the replies to the main looper. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 tries 20 ms apart, about 10 s of sleep before it fails. Idling first lets replies
        // that were already posted run before each check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        started.add(activity);
        return activity;
    }

    protected MainActivity startApp() throws Exception {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(app.get());
        waitFor(() -> app.get().findViewById(R.id.tv_copyright) != null);
        return app.get();
    }

    /** Back on the start from a screen that covered it, after its home tab has loaded. */
    protected void backToApp() throws Exception {
        // Waits until the devices grid has an adapter, meaning the home tab's reply has been
        // handled.
        final GridView phones = tab(app.get(), MainFragment.class).findViewById(R.id.devices_gv);
        waitFor(() -> phones.getAdapter() != null);
        // Pause then resume runs the start screen's onResume, as happens when a covering screen
        // closes.
        app.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the app's tab of that type. */
    protected static View tab(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The first fragment of that type wins; its view is null if it has none yet.
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The activity the app asked to start next, which must be of that type. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        // Each call takes one started intent off the queue, so checks must follow the order in
        // which screens were started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the activity the app asked to start next. */
    protected <T extends Activity> T openNext(Class<T> type) {
        // Built from the intent the app made, so its extras are exactly what the app passed.
        return start(type, nextStarted(type));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a stand-in logged under that tag, a line each. */
    protected static String logged(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Every entry ends with a newline, so two entries read "a\nb\n".
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row the list's adapter makes for that position. */
    protected static View row(ListView list, int position) {
        // Passing null as the view to reuse gives a newly made row, not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The shown view under root that shows exactly this text. */
    protected static View withText(View root, String text) {
        // A hidden view hides its whole subtree from the search.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match is returned.
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A click, then the main looper's turn that ButterKnife's debouncing needs between clicks. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

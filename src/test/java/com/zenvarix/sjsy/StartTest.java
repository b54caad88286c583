package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.zenvarix.sjsy.activity.LoanStepOneActivity;
import com.zenvarix.sjsy.activity.MainActivity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.request.LoanRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensTheHomeTabWithTheServerConstants() throws Exception {
        // The launcher activity comes from the package manager's launch intent, not from a class
        // name. The test therefore follows whichever activity the manifest marks as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Activity activity = start(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher);
        assertEquals(MainActivity.class, activity.getClass());
        // The asserts below cast and read views by id, so they run only once tv_copyright can be
        // found.
        waitFor(() -> activity.findViewById(R.id.tv_copyright) != null);
        // Pager index 0 and a checked tab_main together mean the home tab is showing.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(R.id.tab_main, ((RadioGroup) activity.findViewById(R.id.tab_rg)).getCheckedRadioButtonId());
        assertEquals("测试版权所有", text(activity.getWindow().getDecorView(), R.id.tv_copyright));
    }

    @Test
    public void backOnTheStartLeavesTheApp() throws Exception {
        MainActivity app = startApp();
        app.onBackPressed();
        assertTrue(app.isFinishing());
        // Leaving the app is checked three ways: the activity is finishing, the next started
        // activity has the home category, and Robolectric's shadow marks the current process as
        // killed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Each screen of the manifest finds its layout, its resources and its bindings.
     */
    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        login("13900000002", "222222", "u2");
        LoanEntity loan = new LoanEntity();
        loan.loanId = "L2";
        // GET_ACTIVITIES fills activities with each activity the manifest declares. Each one is
        // started in turn, so a new screen joins this check without changes here.
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // Each screen gets the same title and url extras. For value, LoanStepOneActivity gets
            // a LoanRequest and every other screen gets the LoanEntity with loanId L2.
            Intent intent = new Intent().putExtra("title", "标题").putExtra("url", "about:blank")
                    .putExtra("value", type == LoanStepOneActivity.class ? new LoanRequest() : loan);
            // info.name is the assert message, so a null decor view names its screen.
            assertNotNull(info.name, start(type, intent).getWindow().getDecorView());
        }
    }
}

package com.zenvarix.sjsy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.zenvarix.sjsy.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensTheHomeTabWithTheServerConstants() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Activity activity = start(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher);
        assertEquals(MainActivity.class, activity.getClass());
        waitFor(() -> activity.findViewById(R.id.tv_copyright) != null);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(R.id.tab_main, ((RadioGroup) activity.findViewById(R.id.tab_rg)).getCheckedRadioButtonId());
        assertEquals("测试版权所有", text(activity.getWindow().getDecorView(), R.id.tv_copyright));
    }
}

package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.tools.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherReachesHomeWithItsFirstTabShown() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        List<Activity> shown = StartApp.follow(launch, null);

        assertEquals(StartupActivity.class, shown.get(0).getClass());
        assertTrue(shown.get(0).isFinishing());
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        assertTrue(MainActivity.currentFragment instanceof GoodsFragment);
        assertTrue(MainActivity.currentFragment.isVisible());
        assertEquals(home, MainActivity.currentFragment.getActivity());
    }
}

/*
 * Resolves the launcher activity from the package manager, starts it with the launch intent,
 * checks its title, and follows its sign-in button to SignInActivity.
 */
package com.ralbenia.ghostsdegree.razorclamassistant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.ralbenia.ghostsdegree.razorclamassistant.ui.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void launcherShowsTitleAndOpensSignIn() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is taken from the manifest's launch intent, so changing the launcher entry
        // changes which screen this test checks.
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals("蛏子助理", text(start.getWindow().getDecorView(), R.id.lt_title));
        click(start, R.id.sa_signIn, SignInActivity.class);
    }
}

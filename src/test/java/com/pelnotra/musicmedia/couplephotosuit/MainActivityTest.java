/*
 * Checks that MainActivity is the package's launch entry and that its two buttons open
 * FrameActivity and MyCreation, the start button also clearing ShareActivity's static finish flag.
 */
package com.pelnotra.musicmedia.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsFramesAndMyCreation() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());

        // The flag is set first so the assertion below proves the start click resets it.
        ShareActivity.finishRequested = true;
        activity.findViewById(R.id.start).performClick();
        assertFalse(ShareActivity.finishRequested);
        assertEquals(FrameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity removes the intent it returns, so this call sees only this
        // click's intent.
        activity.findViewById(R.id.my_creation).performClick();
        assertEquals(MyCreation.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks under Robolectric that the app's own Application class is the one started, that it hands
 * itself to AppContext, and that salted hashing works once the app has started.
 */
package com.hihonor.audioaccessorymanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.HashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioAccessoryApplicationTest {
    @Test
    public void startGivesTheAppContextToTheParts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AudioAccessoryApplication);
        // assertSame, so AppContext must hold this very application object, not merely an equal
        // one.
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance().getContext());
        assertNotNull("the salt is made at the start", HashUtils.saltedSha256("12:34:56:78:9A:BC"));
    }
}

package com.hihonor.audioaccessorymanager;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.hihonor.commonutils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioAccessoryApplicationTest {
    @Test
    public void startGivesTheAppContextToTheParts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AudioAccessoryApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance().getContext());
    }
}

/*
 * Checks that Robolectric's application is the CardApplication instance and that a Runnable passed
 * to postWork runs.
 */
package com.selvelix.trafficmove;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardApplicationTest {

    @Test
    public void applicationStartsAndItsWorkThreadRunsPostedWork() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), CardApplication.getInstance());
        // Count of 1, so await returns true only once the posted work has run; false after five
        // seconds fails the test.
        CountDownLatch ran = new CountDownLatch(1);
        CardApplication.postWork(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}

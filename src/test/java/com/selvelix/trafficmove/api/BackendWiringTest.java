/*
 * Sends a real LoginRepository request to the local backend and checks both ends of it. The reply,
 * parsed into Root<LoginBean>, must carry the seeded account's token and user id. The request
 * recorded under /app/login must carry an AppKey, a Sign derived from its Nonce and Timestamp, and
 * the token saved in preferences as Access-Token.
 */
package com.selvelix.trafficmove.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.TestSupport;
import com.selvelix.trafficmove.api2.LoginRepository;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.utils.AppContextHolder;
import com.selvelix.trafficmove.utils.CryptoUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's repositories reach the backend through RetrofitHolder: signed requests, replies in the app's beans. */
@RunWith(RobolectricTestRunner.class)
public class BackendWiringTest {

    @Test
    public void aRepositoryCallIsSignedAndItsReplyFillsTheBean() {
        // Resets the backend data and the static click guards before the saved login is written.
        TestSupport.backend();
        TestSupport.savedLogin();
        // Read back before the call so the header can be compared with what the app itself stored.
        String saved = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "token", "");
        Root<LoginBean> root = new LoginRepository().requestRegister(StandInState.PHONE,
                CryptoUtils.md5(StandInState.PASSWORD), 0, 1, "device").toBlocking().single();
        StandInState.Account account = BackendStandIn.state().accounts.get(StandInState.PHONE);
        assertEquals(0, root.getCode());
        assertEquals(account.token, root.getData().getToken());
        assertEquals(account.userId, root.getData().getUserId());
        RecordedRequest r = BackendStandIn.LAST.get("/app/login");
        assertFalse(r.getHeader("AppKey").isEmpty());
        // The expected Sign is recomputed from the same salt text followed by the request's own
        // Nonce and Timestamp headers, so the check holds whatever values the app generated.
        assertEquals(AppContextHolder.sign("SIGN_SALT_PLACEHOLDER" + r.getHeader("Nonce") + r.getHeader("Timestamp")), r.getHeader("Sign"));
        assertEquals(saved, r.getHeader("Access-Token"));
    }
}

package com.app.shanjiang.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.user.common.UserInfoCache;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a phone to an account that has none (one signed in with a user name): the next start's
 * home page offers the binding page, as the start data asks it to (version/other/getStartData,
 * isBinding); against the shop's server the page refuses without a phone; with the code texted to
 * the phone (version/Users/getRegVerCode, bindingMobile) the phone is bound and the user signed in
 * with it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingUserTest {

    @Test
    public void theNextStartOffersABindingAndAPhoneIsBoundWithItsCode() throws Exception {
        MeTab.signedIn("lin_wx", "abc123");
        Shop.sameStartWork();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        Shop.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BindingUserActivity page = MeTab.next(home, BindingUserActivity.class);

        page.findViewById(R.id.binding_btn).performClick();
        assertEquals(page.getString(R.string.not_empty_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_phone)).setText("13900000009");
        page.findViewById(R.id.get_code_tv).performClick();
        AppServer.waitFor(() -> MeTab.store().find("smsCodes", "mobile", "13900000009") != null);
        ((EditText) page.findViewById(R.id.verifi_code)).setText(MeTab.store().find("smsCodes", "mobile", "13900000009").getString("code"));
        page.findViewById(R.id.binding_btn).performClick();
        AppServer.waitFor(page::isFinishing);
        assertEquals("13900000009", MeTab.store().find("users", "userId", "3").getString("mobile"));
        assertTrue(UserInfoCache.getInstance().isLogin(page));
        assertEquals("3", UserInfoCache.getInstance().getUserId(page));
    }
}

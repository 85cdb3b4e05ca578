/*
 * Opens two activities directly: MineActivity after logging in, and PlayActivity. For MineActivity
 * it waits for the user's nickname and checks the shown profile fields. It then taps each menu
 * entry from a table of view id and expected screen, checking the started intent, along with the
 * head view, the VIP view and the logout entry. For PlayActivity it waits for the cover image,
 * climbs up to the PrepareView that holds it, taps it and advances the looper until the player
 * reports it is playing.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.UserBean;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import phone.Phone;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Screens that nothing in the app starts, opened on their own. (MapTestActivity's map is
 * tapped in ChooseCityActivityTest; TestMapActivity2 and CicleMenuActivity only show their layout,
 * which ActivitiesOpenTest opens.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnstartedScreensTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The older profile screen shows the user and opens the screen of each menu entry. */
    @Test
    public void mineActivityShowsTheUserAndItsMenu() {
        Screens.loginAsSeedUser();
        MineActivity mine = Screens.open(MineActivity.class);
        // The profile arrives asynchronously, so the nickname is awaited before the other fields
        // are read.
        Screens.waitFor(() -> "林青".equals(Screens.text(mine, R.id.mineNickNameTv)));
        assertEquals("10000001", Screens.text(mine, R.id.mineNumber));
        assertEquals("13800000000", Screens.text(mine, R.id.mineMobileTv));
        assertEquals("续费会员", Screens.text(mine, R.id.mineOpenVipTv));
        // mineSHLL stays hidden for this user.
        assertEquals(View.GONE, mine.findViewById(R.id.mineSHLL).getVisibility());

        // Each pair is a view id and the class its tap must start; a new entry needs both.
        Object[][] entries = {{R.id.mineSearchImg, SearchActivity.class}, {R.id.mineVipLL, OpenVIPActivity.class},
                {R.id.mineADLL, ReleaseADActivity.class}, {R.id.mineBuyRe, StoreActivity.class},
                {R.id.mineFeedBackRe, FeedBackActivity.class}, {R.id.mineAboutRe, AboutUsActivity.class},
                {R.id.mineInComeLL, MyEarnActivity.class}, {R.id.mineMyAdLL, MyReleaseADActivity.class},
                {R.id.mineSCLL, MySubMaterialActivity.class}, {R.id.mineMyCollectLL, MyCollectActivity.class},
                {R.id.mineMyOrderLL, MyOrderActivity.class}, {R.id.mineMyAddressLL, MyReactiveAddressActivity.class},
                {R.id.minescLL, SupplementMaterialActivity.class}, {R.id.mineMyFeedBackLL, FeedBackListActivity.class}};
        for (Object[] entry : entries) {
            Screens.tap(mine, (Integer) entry[0]);
            Intent started = Screens.started();
            // A null intent is reported with the expected class in the message.
            assertNotNull("nothing started by " + entry[1], started);
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        Screens.tap(mine, R.id.mineHeadView);
        Intent edit = Screens.started();
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the loaded user as a Parcelable under "bean".
        assertEquals("林青", edit.<UserBean>getParcelableExtra("bean").getData().getNickname());
        Screens.tap(mine, R.id.mineOpenVipView);
        // The VIP view passes isVIP as true; the false default applies only when the extra is
        // absent.
        assertTrue(Screens.started().getBooleanExtra("isVIP", false));

        Screens.tap(mine, R.id.mineOutLL);
        Intent login = Screens.started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with the flag checks that CLEAR_TOP is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** The player shows the cover from the server and plays the video on a tap. */
    @Test
    public void playActivityShowsItsCoverAndPlaysTheVideo() {
        PlayActivity play = Screens.open(PlayActivity.class);
        Phone.playsMedia();
        ImageView cover = play.mVideoView.findViewById(R.id.thumb);
        Screens.waitFor(() -> cover.getDrawable() != null);

        ViewParent prepare = cover.getParent();
        // The cover sits somewhere inside the PrepareView, so the loop climbs parent by parent
        // until it reaches it.
        while (!(prepare instanceof PrepareView)) {
            prepare = prepare.getParent();
        }
        ((View) prepare).performClick();
        Screens.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so the player's callbacks can run and
            // its state can reach STATE_PLAYING.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return play.mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYING;
        });
    }
}

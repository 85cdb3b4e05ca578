package com.dorroro.greenpic.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.bean.WeChatCodeEvent;
import com.dorroro.greenpic.utils.Constant;
import com.dorroro.greenpic.utils.JsEchoApi;
import com.dorroro.greenpic.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchActsTest {
    @Rule public BackendRule backend = new BackendRule();
    String code;
    @Subscribe public void on(WeChatCodeEvent e) { code = e.getCode(); }

    static void settle() throws Exception { for (int i = 0; i < 40; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); } }

    @Test public void locate() throws Exception {
        Constant.setData("id", "1"); Constant.setData("token", "seed-token-13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER); l.setLatitude(30.25); l.setLongitude(120.16);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        a.getaddress("浙江省", "杭州市", "西湖区");
        ((TextView) a.findViewById(R.id.addNameEt)).setText("张三");
        ((TextView) a.findViewById(R.id.addMobileEt)).setText("13900000000");
        ((TextView) a.findViewById(R.id.addDetailEt)).setText("文三路1号");
        a.findViewById(R.id.addSaveBtn).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.addAreaLL).performClick();
        settle();
    }

    @Test public void bridge() throws Exception {
        Constant.setData("id", "1"); Constant.setData("token", "seed-token-13800000000");
        WebViewActivity2 a = Robolectric.buildActivity(WebViewActivity2.class, new Intent().putExtra("url", "http://127.0.0.1:18080/prod-api/page/agreement")).setup().get();
        JsEchoApi api = a.jsEchoApi;
        api.toAds("5"); settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyBontanyADDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
        api.toMenu(); settle();
        api.toPay("2", "7"); settle();
    }

    @Test public void wx() throws Exception {
        EventBus.getDefault().register(this);
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp r = new SendAuth.Resp(); r.errCode = 0; r.code = "abc";
        a.onResp(r);
        assertEquals("abc", code);
        assertTrue(a.isFinishing());
    }
}

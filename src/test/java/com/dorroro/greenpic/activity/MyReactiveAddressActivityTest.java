/*
 * Drives the receive-address screens end to end against the backend rule's store, with the seed
 * user logged in before each test. The first test gives Robolectric a granted location permission
 * and a GPS fix so the add screen can fill its region. It then adds, edits, sets as default and
 * deletes addresses, checking both the toasts and the rows in the store's addresses table. The
 * second test opens the order confirmation screen and follows its request into the address list.
 * It hands the tapped row's result back to the order by hand. The private helpers reach rows
 * through the list's RecyclerView and through the store by id.
 */
package com.dorroro.greenpic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorroro.greenpic.BackendRule;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.Screens;
import com.dorroro.greenpic.bean.MyReceiveAddressBean;
import com.dorroro.greenpic.bean.ProjectDetailBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Receive addresses listed, added (region from the location), edited, made default, deleted, chosen. */
@RunWith(RobolectricTestRunner.class)
public class MyReactiveAddressActivityTest {
    /**
     * Backend the screens send their requests to; address() reads its store to check what each
     * action wrote.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        // Runs before every test so requests go out as the seed user; manageAddresses finds two of
        // that user's addresses at the start.
        Screens.loginAsSeedUser();
    }

    @Test
    public void manageAddresses() {
        // The permission and the GPS fix are set before any screen opens, because the add screen's
        // region text is asserted to come from this location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location nanjing = new Location(LocationManager.GPS_PROVIDER);
        nanjing.setLatitude(32.05);
        nanjing.setLongitude(118.80);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(nanjing);

        MyReactiveAddressActivity list = Screens.open(MyReactiveAddressActivity.class);
        // Two addresses before anything is added, so the new one lands at position 2, after them.
        assertEquals(2, rows(list).getAdapter().getItemCount());

        // Add: the region comes from the location; the street is typed.
        Screens.tap(list, R.id.addAddressBtn);
        AddAddressActivity add = Screens.follow(AddAddressActivity.class);
        assertEquals("江苏省南京市玄武区", Screens.text(add, R.id.addAreaTv));
        Screens.type(add, R.id.addNameEt, "周明");
        Screens.type(add, R.id.addMobileEt, "13600000003");
        // Saving without a detail address is refused with a toast and the screen stays open, so
        // only the second save writes a row.
        Screens.tap(add, R.id.addSaveBtn);
        assertEquals("请输入详细地址", Screens.toast());
        Screens.type(add, R.id.addDetailEt, "中山路1号");
        Screens.tap(add, R.id.addSaveBtn);
        assertEquals("添加成功", Screens.toast());
        // A successful save finishes the add screen; the list is opened again rather than reused,
        // so the count of 3 comes from a new load.
        assertTrue(add.isFinishing());
        list = Screens.open(MyReactiveAddressActivity.class);
        assertEquals(3, rows(list).getAdapter().getItemCount());
        assertEquals("江苏省南京市玄武区中山路1号", rowText(list, 2, R.id.itemAddressTv));

        // Edit the first one.
        Screens.tapItem(rows(list), 0, R.id.itemEditLL);
        // The row's edit area opens the same add screen prefilled from that address; saving it
        // reports a change, and the store row with id 1 takes the new detail.
        AddAddressActivity edit = Screens.follow(AddAddressActivity.class);
        assertEquals("文三路90号东部软件园3号楼", Screens.text(edit, R.id.addDetailEt));
        Screens.type(edit, R.id.addDetailEt, "文三路100号");
        Screens.tap(edit, R.id.addSaveBtn);
        assertEquals("修改成功", Screens.toast());
        assertEquals("文三路100号", address(1).get("detailAddress").getAsString());

        // Make it the default, then delete the new one after the confirm dialog.
        list = Screens.open(MyReactiveAddressActivity.class);
        // Tapping the default icon on position 0 (id 1) sets its flag to 1, and id 2 ends with 0,
        // as the next two checks show.
        Screens.tapItem(rows(list), 0, R.id.itemIsDefaultImg);
        assertEquals("1", address(1).get("isDefault").getAsString());
        assertEquals("0", address(2).get("isDefault").getAsString());
        // Delete goes through the confirm dialog's positive button; settle() lets the request and
        // the list refresh run before the toast, the missing id 3 and the count back at 2 are
        // checked.
        Screens.tapItem(rows(list), 2, R.id.itemDeleteLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveBtn).performClick();
        Screens.settle();
        assertEquals("删除成功", Screens.toast());
        assertNull(address(3));
        assertEquals(2, rows(list).getAdapter().getItemCount());
    }

    /** Opened from an order, the list hands back the address tapped (the default is shown first). */
    @Test
    public void orderTakesTheChosenAddress() {
        // A short JSON reply parsed into the project bean is passed with a count of 1 to start the
        // confirm-order screen.
        ProjectDetailBean goods = new Gson().fromJson("{\"code\":200,\"data\":{\"id\":1,\"name\":\"银杏苗木\",\"price\":10,\"free\":0}}", ProjectDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BotanyConfimOrderActivity.class);
        intent.putExtra("projectDetailBean", goods);
        intent.putExtra("count", "1");
        BotanyConfimOrderActivity order = Screens.open(intent);
        // The order screen loads an address on its own, so this waits until that text is filled
        // before anything is tapped.
        Screens.waitFor(() -> !Screens.text(order, R.id.orderAddressTv).isEmpty());

        Screens.tap(order, R.id.orderAddressView);
        // started() gives the intent the order screen launched; the same intent is later passed to
        // receiveResult so the result answers that request.
        Intent request = Screens.started();
        MyReactiveAddressActivity choose = Screens.open(request);
        // Tapping row 0 returns RESULT_OK with the address under the bean extra; it is id 1, the
        // one shown first.
        Screens.tapItem(rows(choose), 0, R.id.itemRe);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        MyReceiveAddressBean.DataBean chosen = shadowOf(choose).getResultIntent().getParcelableExtra("bean");
        assertEquals(1, chosen.getId());
        // The result is delivered to the order screen by hand through its shadow, and settle()
        // lets it update the address line.
        shadowOf(order).receiveResult(request, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        Screens.settle();
        assertEquals("浙江省杭州市西湖区文三路90号东部软件园3号楼", Screens.text(order, R.id.orderAddressTv));
    }

    /**
     * Finds an address by id in the store's addresses table; the id is matched as a string, and
     * null comes back once the row is gone, as after the delete.
     */
    private JsonObject address(int id) {
        return backend.get().store().find("addresses", "id", String.valueOf(id));
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.listRecy);
    }

    /**
     * Scrolls first because a RecyclerView only binds holders near the visible range; waitFor
     * polls until the holder exists, so the last line does not read a null.
     */
    private static View row(Activity list, int position) {
        rows(list).scrollToPosition(position);
        Screens.waitFor(() -> rows(list).findViewHolderForAdapterPosition(position) != null);
        return rows(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView inside the row layout, or the cast fails.
     */
    private static String rowText(Activity list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}

package com.app.shanjiang.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The address list: the page asks the server for the user's addresses
 * (version/Address/getUsrAddress) and shows one row each, the default one marked; an address
 * chosen for an order is made the default (version/Address/editAddress) and handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    private MockWebServer server;
    private volatile String addresses;
    private final Queue<String> asked = new ConcurrentLinkedQueue<>();

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = AppServer.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getRequestLine());
                if (request.getRequestLine().contains("/version/Address/editAddress?")) {
                    return new MockResponse().setBody("{\"result\":\"1\",\"message\":\"\"}");
                }
                if (request.getRequestLine().contains("/version/Address/getUsrAddress?")) {
                    return new MockResponse().setBody(addresses);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private NewUserAddrsActivity open(Intent intent) throws InterruptedException {
        NewUserAddrsActivity page = Robolectric.buildActivity(NewUserAddrsActivity.class, intent).setup().get();
        View loading = page.findViewById(R.id.loading);
        AppServer.waitFor(() -> loading.getVisibility() == View.GONE);
        return page;
    }

    @Test
    public void theUsersAddressesAreListedWithTheDefaultMarked() throws Exception {
        addresses = "{\"result\":\"1\",\"data\":["
                + "{\"addressId\":\"11\",\"consignee\":\"张三\",\"mobile\":\"13800000001\",\"provinceText\":\"浙江\","
                + "\"cityText\":\"杭州\",\"districtText\":\"西湖区\",\"address\":\"文三路1号\",\"default\":\"0\"},"
                + "{\"addressId\":\"12\",\"consignee\":\"李四\",\"mobile\":\"13800000002\",\"provinceText\":\"上海\","
                + "\"cityText\":\"\",\"districtText\":\"浦东新区\",\"address\":\"世纪大道2号\",\"default\":\"1\"}]}";

        NewUserAddrsActivity page = open(null);

        ListView list = page.findViewById(R.id.listView1);
        ListAdapter rows = list.getAdapter();
        assertNotNull(rows);
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, list);
        View second = rows.getView(1, null, list);
        assertEquals("收货人：张三", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("13800000002", ((TextView) second.findViewById(R.id.mobile_tv)).getText().toString());
        assertTrue(((TextView) second.findViewById(R.id.full_address_tv)).getText().toString()
                .contains("上海浦东新区世纪大道2号"));
        assertEquals(page.getString(R.string.set_current_address),
                ((TextView) first.findViewById(R.id.choose_iv)).getText().toString());
        assertEquals(page.getString(R.string.current_address),
                ((TextView) second.findViewById(R.id.choose_iv)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.text_no).getVisibility());
    }

    @Test
    public void anAddressChosenForAnOrderBecomesTheDefaultAndGoesBackToTheOrder() throws Exception {
        addresses = "{\"result\":\"1\",\"data\":["
                + "{\"addressId\":\"11\",\"consignee\":\"张三\",\"mobile\":\"13800000001\",\"provinceText\":\"浙江\","
                + "\"province\":\"11\",\"city\":\"101\",\"district\":\"1001\",\"bestTime\":\"工作日\","
                + "\"cityText\":\"杭州\",\"districtText\":\"西湖区\",\"address\":\"文三路1号\",\"default\":\"0\"}]}";
        NewUserAddrsActivity page = open(new Intent().putExtra("isOrder", true));
        ListView list = page.findViewById(R.id.listView1);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppServer.waitFor(page::isFinishing);

        boolean madeDefault = false;
        for (String line : asked) {
            madeDefault |= line.contains("/version/Address/editAddress?") && line.contains("address_id=11")
                    && line.contains("default=1");
        }
        assertTrue(asked.toString(), madeDefault);
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("11", result.getStringExtra("addressId"));
        assertArrayEquals(new String[]{"张三", "浙江杭州西湖区文三路1号", "13800000001", "工作日"},
                result.getStringArrayExtra("addressInfo"));
    }

    @Test
    public void aFailedOrEmptyAnswerShowsTheEmptyPage() throws Exception {
        addresses = "{\"result\":\"0\",\"message\":\"请先登录\",\"data\":[]}";

        NewUserAddrsActivity page = open(null);

        assertNull(((ListView) page.findViewById(R.id.listView1)).getAdapter());
        assertEquals(View.VISIBLE, page.findViewById(R.id.text_no).getVisibility());
    }
}

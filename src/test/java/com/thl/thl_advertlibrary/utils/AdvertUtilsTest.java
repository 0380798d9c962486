package com.thl.thl_advertlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.thl.thl_advertlibrary.network.Fhad_HttpMethodUtils;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertUtilsTest {

    private static final String ADVERTS = "{\"code\":200,\"msg\":\"ok\",\"data\":["
            + "{\"advert_id\":1,\"advert_location\":\"banner\",\"advert_title\":\"banner1\"},"
            + "{\"advert_id\":2,\"advert_location\":\"quitmulti\",\"advert_param_2\":\"1\"},"
            + "{\"advert_id\":3,\"advert_location\":\"banner\",\"advert_title\":\"banner2\"},"
            + "{\"advert_id\":4,\"advert_location\":\"quitmulti\",\"advert_param_2\":\"61\"}]}";

    private HttpServer server;
    private String serverUrl;
    private String answer;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/advert/list", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        serverUrl = System.getProperty("server.url");
        System.setProperty("server.url", "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.setProperty("server.url", serverUrl);
    }

    /** J27/J28/J36: the fetched adverts are found by location, in server order; an empty location gives none. */
    @Test
    public void fetchedAdvertsAreFoundByLocation() throws Exception {
        assertNull(AdvertUtils.searchFirstAdvertByLocation("quitmulti"));

        answer = ADVERTS;
        Fhad_HttpMethodUtils.updateAdvert(context);
        waitFor(() -> AdvertUtils.searchFirstAdvertByLocation("quitmulti") != null);

        List<AdvertModel> banners = AdvertUtils.searchAdvertByLocation("banner");
        assertEquals(2, banners.size());
        assertEquals("banner1", banners.get(0).getAdvert_title());
        assertEquals("banner2", banners.get(1).getAdvert_title());
        assertEquals("1", AdvertUtils.searchFirstAdvertByLocation("quitmulti").getAdvert_param_2());
        assertTrue(AdvertUtils.searchAdvertByLocation("active").isEmpty());
        assertNull(AdvertUtils.searchFirstAdvertByLocation("mainadmulti"));
    }

    /** An error envelope from the server leaves the stored adverts as they were. */
    @Test
    public void errorAnswerKeepsStoredAdverts() throws Exception {
        answer = ADVERTS;
        Fhad_HttpMethodUtils.updateAdvert(context);
        waitFor(() -> AdvertUtils.searchFirstAdvertByLocation("quitmulti") != null);

        answer = "{\"code\":500,\"msg\":\"error\",\"data\":null}";
        Fhad_HttpMethodUtils.updateAdvert(context);
        waitFor(() -> ShadowLog.getLogsForTag("Fhad_HttpMethodUtils").size() > 0);

        assertEquals(2, AdvertUtils.searchAdvertByLocation("banner").size());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}

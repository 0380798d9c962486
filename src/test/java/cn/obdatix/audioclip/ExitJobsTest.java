package cn.obdatix.audioclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minotia.emptyproject.api.TestAppServer;
import com.thl.thl_advertlibrary.dialog.BackgroundAdvertDialog;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Exit the app: Back on the launcher's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestAppServer.start();
    }

    private static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void quitAdvert(String param2) {
        List<AdvertModel> adverts = new Gson().fromJson("[{\"advert_id\":28,\"advert_location\":\"quitmulti\","
                + "\"advert_type\":1,\"advert_param_2\":\"" + param2 + "\"}]", new TypeToken<List<AdvertModel>>() {
        }.getType());
        AdvertUtils.saveAdvertList(RuntimeEnvironment.getApplication(), adverts);
    }

    /**
     * With no quit advert, the first Back asks for a second one, which closes the app; so
     * with a quit advert of a type that the app doesn't show ("2").
     */
    @Test
    public void secondBackExits() {
        MainActivity main = start();
        main.onBackPressed();
        assertEquals("再点一次退出", Toasts.latest());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        quitAdvert("2");
        MainActivity other = start();
        other.onBackPressed();
        assertFalse(other.isFinishing());
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /**
     * A quit advert of the app's own ("1") shows on Back and closes the app when its countdown
     * ends, while its close button only hides it and the app stays; an SDK quit advert ("61")
     * can't be had here, which closes the app at once.
     */
    @Test
    public void quitAdvertClosesTheAppAfterwards() {
        quitAdvert("1");
        MainActivity main = start();
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BackgroundAdvertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(main.isFinishing());

        MainActivity closed = start();
        closed.onBackPressed();
        Dialog advert = ShadowDialog.getLatestDialog();
        advert.findViewById(R.id.fhad_iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(advert.isShowing());
        assertFalse(closed.isFinishing());

        quitAdvert("61");
        MainActivity second = start();
        second.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }
}

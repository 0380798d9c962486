package cn.obdatix.audioclip;

import cn.obdatix.audioclip.config.PreferenceConfig;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.RepositoryManager;
import com.selnovel.common.RootApplication;

/**
 * The app's Application: sets up what the code reads at run time, i.e. the app instance
 * (RootApplication, blankj Utils), the preferences of PreferenceConfig and the MVPArms app
 * component whose Retrofit services talk to the app server.
 */
public class AudioClipApplication extends RootApplication implements App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        PreferenceConfig.init(this);
        // The server base URL is the server_url setting; the system property server.url may point
        // it elsewhere (tests use a stand-in server on a free port).
        String serverUrl = System.getProperty("server.url", getString(R.string.server_url));
        appComponent = new AppComponent(new RepositoryManager(serverUrl));
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}

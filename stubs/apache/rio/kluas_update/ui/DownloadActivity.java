/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): the update screen. Shows the version, time and
 * description it is given and downloads the APK from AppUrl with OkHttp into the app's download
 * folder, checking the md5 when one is given; a failed download is reported on the screen. The
 * layout is built in code. */
package apache.rio.kluas_update.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import apache.rio.kluas_update.utils.Lg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadActivity extends Activity {
    private static final OkHttpClient sClient = new OkHttpClient();

    private TextView tvStatus;
    private ProgressBar progressBar;
    private Button btnDownload;
    private Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        final int versionCode = extras.getInt("VersionCode");
        final String appUrl = extras.getString("AppUrl");
        final String md5 = extras.getString("md5");
        String description = extras.getString("Description");

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tvVersion = new TextView(this);
        tvVersion.setTextSize(18);
        tvVersion.setText("发现新版本 V" + nonNull(extras.getString("Version")));
        root.addView(tvVersion);

        TextView tvTime = new TextView(this);
        tvTime.setText(nonNull(extras.getString("VersionTime")));
        root.addView(tvTime);

        TextView tvDescription = new TextView(this);
        tvDescription.setPadding(0, pad, 0, pad);
        // "|" separates the lines of the description.
        tvDescription.setText(nonNull(description).replace("|", "\n"));
        root.addView(tvDescription);

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);

        tvStatus = new TextView(this);
        root.addView(tvStatus);

        btnDownload = new Button(this);
        btnDownload.setText("立即更新");
        btnDownload.setGravity(Gravity.CENTER);
        btnDownload.setOnClickListener(v -> download(appUrl, md5, versionCode));
        root.addView(btnDownload);

        setContentView(root);
    }

    private void download(String appUrl, String md5, int versionCode) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        final File apk = new File(dir, getPackageName() + "_" + versionCode + ".apk");
        Request request;
        try {
            request = new Request.Builder().url(appUrl).build();
        } catch (RuntimeException e) {
            showFailure("下载地址无效");
            return;
        }
        btnDownload.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        tvStatus.setText("正在下载…");
        call = sClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Lg.e("download failed: " + e.getMessage());
                runOnUiThread(() -> showFailure("下载失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    save(body, apk);
                    if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(apk))) {
                        apk.delete();
                        throw new IOException("md5 mismatch");
                    }
                    runOnUiThread(() -> {
                        progressBar.setProgress(100);
                        tvStatus.setText("下载完成：" + apk.getAbsolutePath());
                    });
                } catch (IOException e) {
                    Lg.e("download failed: " + e.getMessage());
                    runOnUiThread(() -> showFailure("下载失败，请稍后重试"));
                }
            }
        });
    }

    private void save(ResponseBody body, File apk) throws IOException {
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    final int percent = (int) (done * 100 / total);
                    runOnUiThread(() -> progressBar.setProgress(percent));
                }
            }
        }
    }

    private static String md5Of(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private void showFailure(String message) {
        progressBar.setVisibility(View.GONE);
        tvStatus.setText(message);
        btnDownload.setEnabled(true);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}

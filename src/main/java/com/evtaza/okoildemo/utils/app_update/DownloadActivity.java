/*
 * Drives an update dialog through two layouts, confirm and downloading, using values read from the
 * launching intent in onCreate. A tvRetry click runs download on a new thread, which streams to
 * apkFile and posts progress and its result back through mainHandler; on success the main thread
 * shows the install button and opens the installer. The cancelled flag, set in onDestroy, is
 * shared by both threads: it ends the copy loop and drops a late result. With force set, the
 * dialog cannot be left by back, an outside touch or cancel.
 */
package com.evtaza.okoildemo.utils.app_update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.DownloadBinding;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.sylavel.baselibrary.util.Md5Util;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新对话框. First asks (title, update text, cancel unless forced, update), then downloads
 * the APK into the app's external files dir with a progress bar and starts the installer. A
 * failed download or a wrong MD5 posts MessageEvent(3) and closes the dialog; MainActivity shows
 * it again with the error.
 */
public class DownloadActivity extends Activity implements View.OnClickListener {

    private DownloadBinding binding;
    /**
     * Bound to the main looper so the download thread can post view updates and finish.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String url;
    private String appName;
    private String md5;
    private String description;
    private boolean force;

    private File apkFile;
    /**
     * Volatile because the main thread writes it and the download thread reads it.
     */
    private volatile boolean cancelled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        binding.setClickHandler(this);

        Intent intent = getIntent();
        // A missing URL is not rejected here; download then reports failure.
        url = intent.getStringExtra(DownloadLauncher.EXTRA_URL);
        appName = intent.getStringExtra(DownloadLauncher.EXTRA_APP_NAME);
        md5 = intent.getStringExtra(DownloadLauncher.EXTRA_MD5);
        description = intent.getStringExtra(DownloadLauncher.EXTRA_DESCRIPTION);
        force = intent.getBooleanExtra(DownloadLauncher.EXTRA_FORCE, false);

        binding.tvTitle.setText(intent.getStringExtra(DownloadLauncher.EXTRA_TITLE));
        binding.tvContent.setText(intent.getStringExtra(DownloadLauncher.EXTRA_MESSAGE));
        // Together with onBackPressed and setFinishOnTouchOutside(false), this leaves a forced
        // update no way to close the dialog.
        binding.tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.layoutConfirm.setVisibility(View.VISIBLE);
        binding.layoutDownloading.setVisibility(View.GONE);
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCancel) {
            finish();
        } else if (v == binding.tvRetry) {
            // Each tap starts a new thread and rewrites the same apkFile.
            startDownload();
        } else if (v == binding.tvInstall) {
            install();
        }
    }

    @Override
    public void onBackPressed() {
        if (!force) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super so the copy loop stops at its next chunk and the pending result post
        // does nothing; a partial file stays on disk.
        cancelled = true;
        super.onDestroy();
    }

    private void startDownload() {
        binding.layoutConfirm.setVisibility(View.GONE);
        binding.layoutDownloading.setVisibility(View.VISIBLE);
        binding.tvInstall.setVisibility(View.GONE);
        showProgress(0);

        // getExternalFilesDir gives null when external storage is unavailable, so the internal
        // cache dir is used.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        // The name is fixed per appName, for example appName "demo" gives demo.apk, so a retry
        // overwrites the earlier file.
        apkFile = new File(dir, (appName == null || appName.length() == 0 ? "update" : appName) + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download();
                // The result is handled on the main thread because views and finish must be
                // touched there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is already destroyed, so neither the failure event nor
                        // finish is sent.
                        if (cancelled) {
                            return;
                        }
                        if (ok) {
                            onDownloaded();
                        } else {
                            EventBus.getDefault().post(new MessageEvent(3));
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Runs off the main thread. True when the whole file arrived and its MD5 matches.
     */
    private boolean download() {
        if (url == null || url.length() == 0) {
            return false;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength gives -1 when the length is unknown; then no progress is shown and
            // the length check below is skipped.
            long total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                // Checked once per chunk, so cancelling waits for the current read to return.
                if (cancelled) {
                    return false;
                }
                out.write(buffer, 0, count);
                done += count;
                if (total > 0) {
                    // done*100 is a long, so large files don't overflow. Example: total 2,000,000
                    // and done 40,960 give 2. Posting only on a change caps progress updates at
                    // about 100.
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(percent);
                            }
                        });
                    }
                }
            }
            // Closed before hashing so every byte is on disk; nulled so finally doesn't close it
            // twice.
            out.close();
            out = null;
            // A body shorter than the announced length counts as failure.
            if (total > 0 && done != total) {
                return false;
            }
            // An empty or absent md5 skips the check; the comparison ignores case.
            return md5 == null || md5.length() == 0 || md5.equalsIgnoreCase(Md5Util.md5File(apkFile));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    private void showProgress(int percent) {
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(percent);
        // Example: description "Downloading " and 42 show "Downloading 42%".
        binding.tvProgress.setText((description == null ? "" : description) + percent + "%");
    }

    /**
     * The install button stays visible so the installer can be opened again if the user leaves it.
     */
    private void onDownloaded() {
        showProgress(100);
        binding.tvInstall.setVisibility(View.VISIBLE);
        install();
    }

    /**
     * 安装: hands the APK to the system installer, through the app's FileProvider from Android 7.
     */
    private void install() {
        // Also guards a tap on install before any file was written.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, CommonUtils.getFileProviderAuthority(this), apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("安装失败");
        }
        // A forced update keeps the dialog open so install can be tapped again.
        if (!force) {
            finish();
        }
    }
}

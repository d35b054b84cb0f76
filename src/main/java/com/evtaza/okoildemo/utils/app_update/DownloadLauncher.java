/*
 * Packs the update settings gathered by a Builder into an Intent for DownloadActivity and starts
 * it. A caller chains the Builder setters, calls build(), then startDownloadActivity(). The
 * launcher's fields are final and copied once from the Builder, so setter calls made on the
 * Builder after build() do not reach a launcher that already exists. The EXTRA_ keys are
 * package-private, so other classes in this package can read the extras back under the same names.
 */
package com.evtaza.okoildemo.utils.app_update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 版本更新: collects what the update dialog shows and opens {@link DownloadActivity}, which asks
 * the user, downloads the APK and starts its install.
 */
public class DownloadLauncher {

    /**
     * Intent extra keys. The reading side must use these same constants, because a key that does
     * not match reads back as null for strings.
     */
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_APP_NAME = "appName";
    static final String EXTRA_MD5 = "md5";
    static final String EXTRA_DESCRIPTION = "description";
    static final String EXTRA_FORCE = "force";

    private final Context context;
    private final String url;
    private final String title;
    private final String message;
    private final String appName;
    private final String md5;
    private final String description;
    private final boolean force;

    /**
     * Copies every Builder field once. The launcher keeps the Builder's Context reference for as
     * long as the launcher itself lives.
     */
    private DownloadLauncher(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.title = builder.title;
        this.message = builder.message;
        this.appName = builder.appName;
        this.md5 = builder.md5;
        this.description = builder.description;
        this.force = builder.force;
    }

    /**
     * Builds a fresh Intent on each call, so calling it twice opens the activity twice. Strings
     * that were never set go in as null extras, and force goes in as false.
     */
    public void startDownloadActivity() {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_APP_NAME, appName);
        intent.putExtra(EXTRA_MD5, md5);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.putExtra(EXTRA_FORCE, force);
        // The platform rejects starting an activity from a non-Activity Context, such as an
        // Application or Service, unless FLAG_ACTIVITY_NEW_TASK is set. An Activity context keeps
        // the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private String title;
        private String message;
        private String appName;
        private String md5;
        private String description;
        private boolean force;

        /**
         * The Context is the only required value. Every other field stays null or false until its
         * setter is called.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 安装包下载地址
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 更新内容
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Names the downloaded file: appName + ".apk".
         */
        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Expected MD5 of the APK; empty or null skips the check.
         */
        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        /**
         * Shown before the percentage while downloading.
         */
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * 强制更新: the dialog can't be cancelled or left with back.
         */
        public Builder setForce(boolean force) {
            this.force = force;
            return this;
        }

        /**
         * Nothing is validated here. A null url or appName is passed to the activity as it is.
         */
        public DownloadLauncher build() {
            return new DownloadLauncher(this);
        }
    }
}

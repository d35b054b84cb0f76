// Stand-in for the Tencent COS XML SDK's CosXmlService: putObject copies the source file to
// <filesDir>/cos/<bucket>/<cosPath> and answers with the copy's file:// URL. It is synchronous, so
// callers run it off the main thread.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {

    private static final String TAG = "CosXmlService";

    private final Context context;
    private final CosXmlServiceConfig config;

    /**
     * The credentialProvider argument is dropped and never read here, whereas the Tencent COS SDK
     * uses it to sign each request sent to COS.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config,
                         QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public PutObjectResult putObject(PutObjectRequest request)
            throws CosXmlClientException, CosXmlServiceException {
        if (request == null || TextUtils.isEmpty(request.getBucket()) || TextUtils.isEmpty(request.getCosPath())) {
            throw new CosXmlClientException("bucket and cosPath are required");
        }
        String srcPath = request.getSrcPath();
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile() || !src.canRead()) {
            throw new CosXmlClientException("cannot read source file: " + srcPath);
        }

        String cosPath = request.getCosPath();
        while (cosPath.startsWith("/")) {
            cosPath = cosPath.substring(1);
        }
        File bucketDir = new File(new File(context.getFilesDir(), "cos"), request.getBucket());
        File target = new File(bucketDir, cosPath);
        if (!isInside(bucketDir, target)) {
            throw new CosXmlClientException("bad cosPath: " + request.getCosPath());
        }

        try {
            copy(src, target);
        } catch (IOException e) {
            throw new CosXmlServiceException("cannot store object: " + e.getMessage(), e);
        }

        PutObjectResult result = new PutObjectResult();
        result.accessUrl = Uri.fromFile(target).toString();
        if (config != null && config.debuggable()) {
            Log.d(TAG, "put " + srcPath + " -> " + result.accessUrl
                    + " (appid " + config.appid() + ", region " + config.region() + ")");
        }
        return result;
    }

    private static void copy(File src, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        byte[] buffer = new byte[64 * 1024];
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static boolean isInside(File dir, File file) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}

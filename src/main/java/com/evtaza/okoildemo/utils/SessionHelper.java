package com.evtaza.okoildemo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 登录信息持久化。Each key is one file in the app's files dir holding one serialized object
 * (ObjectOutputStream), so values must be Serializable.
 */
public class SessionHelper {

    private static final String FILE_PREFIX = "session_";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";

    private static SessionHelper instance;

    private final Context context;

    private SessionHelper(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized SessionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SessionHelper(context);
        }
        return instance;
    }

    /**
     * 保存用户id和token
     */
    public void saveSession(String uid, String token) {
        saveObject(KEY_UID, uid);
        saveObject(KEY_TOKEN, token);
    }

    /**
     * Writes value under key, replacing what was there. A null value is written too, so a later
     * readObject gives null.
     */
    public void saveObject(String key, Object value) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(getFile(key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The object last saved under key, or null when nothing was saved or it can't be read back.
     */
    public Object readObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private File getFile(String key) {
        // A key is a file name, so path separators are replaced.
        return new File(context.getFilesDir(), FILE_PREFIX + String.valueOf(key).replace(File.separatorChar, '_'));
    }
}

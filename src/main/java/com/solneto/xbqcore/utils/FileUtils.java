package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    /*获取App的根目录*/
    public static File getAppRootDir() {
        // mkdir creates only this last directory, and its result is not checked.
        File rootDir = new File(Environment.getExternalStorageDirectory() + "/Fileviewer");
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        LogUtils.error("useTime", "getAPPFileRootPath：" + rootDir.getAbsolutePath());
        return rootDir;
    }

    /*创建文件*/
    public static File createFile(String subDirString, String file) {
        // getSubDir creates nested subdirectories with mkdirs. An existing file is left as it is
        // and still returned. Null comes back only on IOException.
        File subDir = getSubDir(subDirString);
        File outFile = new File(subDir, file);
        try {
            outFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            outFile = null;

        }
        return outFile;
    }

    /*获取子目录*/
    public static File getSubDir(String subDirString) {
        File subDir = new File(getAppRootDir(), subDirString);
        if (!subDir.exists()) {
            subDir.mkdirs();
        }
        return subDir;
    }

    /*
     * Java文件操作 复制文件
     * @param src 源文件
     * @param dst 目标文件存放地址
     * @return 成功返回0，失败返回-1
     */
    public static int copyFile(String src, String dst) {

        FileInputStream in = null;
        FileOutputStream out = null;
        // Returns 0 on success and -1 on any exception. An existing dst is overwritten.
        int result = 0;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            int c;
            byte buffer[] = new byte[1024];
            while ((c = in.read(buffer)) > 0) {
                out.write(buffer, 0, c);
            }

            // The finally block closes both streams again. A second close on these streams has no
            // effect.
            in.close();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    public static void scanMediaFile(Context context, String path) {
        try {
            // 通知图库更新
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Any error, such as a bad path, is only printed and not passed on.
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            scanIntent.setData(uri);
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getUserTxtFile(String path, String fileName, String time) {
        // Layout is root/<package>/<path>/<fileName>/<time>.txt. Example: path "a", fileName "b",
        // time "t" gives .../a/b/t.txt. createFile builds the same path, and the File is returned
        // even if creating it failed.
        File file = new File(getAppRootDir() + "/" + AppUtils.getPackageName() + "/" + path + "/" + fileName, time + ".txt");
        if (!file.exists()) {
            LogUtils.error("useNumber", "rootPathExists");
            createFile(AppUtils.getPackageName() + "/" + path + "/" + fileName, time + ".txt");
        }
        return file;
    }


    public static String readFileText(File f) {
        // A directory, or a file that cannot be opened, gives "". Lines are joined with no
        // separator, so "a\nb" reads as "ab". The default charset is used.
        String content = "";
        if (f.isDirectory()) {
            LogUtils.debug("TestFile", "The File doesn't not exist.");
        } else {
            try (InputStream instream = new FileInputStream(f)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null)
                    content += line;
            } catch (FileNotFoundException e) {
                LogUtils.debug("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                LogUtils.debug("TestFile", e.getMessage());
            }
        }
        return (content);

    }

    public static void writeTxtFile(String path, String fileName, String time, String txt) {
        try {
            File myFile = getUserTxtFile(path, fileName, time);
            // Written only while external storage is mounted. The file is created before this
            // check. Existing content is replaced using the default charset, and errors are only
            // logged.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try (FileOutputStream fOut = new FileOutputStream(myFile, false)) {
                    fOut.write(txt.getBytes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("useNumber", "useNumberWriteFile" + e.getMessage());
        }

    }
}

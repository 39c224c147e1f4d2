/*
 * Provides file helpers around an app folder on external storage. getAppRootDir and getSubDir
 * create folders on demand, and createFile and getUserTxtFile build on them so that writeTxtFile
 * can write text files and readFileText can read them back. Copies, stream writes and the name
 * helpers work on plain paths, and a media scan broadcast tells the gallery about new files.
 * deleteFile renames each file before removing it, and deleteRecursively walks a folder tree depth
 * first through deleteFile.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件工具类
 */
public class FileUtils {

    /*获取App的根目录*/
    public static File getAppRootDir() {
        // mkdir creates only this one folder, which sits directly under the external storage root.
        File rootDir = new File(Environment.getExternalStorageDirectory() + "/Fileviewer");
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        LogUtils.error("useTime", "getAPPFileRootPath：" + rootDir.getAbsolutePath());
        return rootDir;
    }

    /*创建文件*/
    public static File createFile(String subDirString, String file) {
        // getSubDir makes any missing folders, so only the file itself can be new here.
        File subDir = getSubDir(subDirString);
        File outFile = new File(subDir, file);
        try {
            // When the file already exists this returns false without an error, and the existing
            // file is returned as it is. Only an IOException yields null.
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

        // Returns 0 on success and -1 on any exception while opening, reading or writing. A
        // missing src gives -1, and an existing dst is overwritten.
        FileInputStream in = null;
        FileOutputStream out = null;
        int result = 0;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            int c;
            byte buffer[] = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop.
            while ((c = in.read(buffer)) > 0) {
                out.write(buffer, 0, c);
            }

            in.close();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        } finally {
            // Closing again in finally covers the paths where an exception skipped the closes
            // above.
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
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            scanIntent.setData(uri);
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getUserTxtFile(String path, String fileName, String time) {
        // The path is <app root>/<package name>/<path>/<fileName>/<time>.txt. For path "use",
        // fileName "n" and time "t" that gives .../<package name>/use/n/t.txt.
        File file = new File(getAppRootDir() + "/" + AppUtils.getPackageName() + "/" + path + "/" + fileName, time + ".txt");
        if (!file.exists()) {
            LogUtils.error("useNumber", "rootPathExists");
            // createFile gets the same relative folder and name, so the returned File points at
            // the file it creates. If creation fails, the File is still returned but does not
            // exist on disk.
            createFile(AppUtils.getPackageName() + "/" + path + "/" + fileName, time + ".txt");
        }
        return file;
    }


    public static String readFileText(File f) {
        String content = "";
        // A directory yields an empty string.
        if (f.isDirectory()) {
            LogUtils.debug("TestFile", "The File doesn't not exist.");
        } else {
            try (InputStream instream = new FileInputStream(f)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                // Line breaks are dropped, so a file with the lines "ab" and "cd" returns "abcd".
                // A missing or unreadable file returns whatever was read so far, possibly "".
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
            // getUserTxtFile runs first and creates the file even when storage is not mounted and
            // nothing gets written.
            File myFile = getUserTxtFile(path, fileName, time);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // false means overwrite, so the file ends up holding exactly txt, encoded in the
                // platform default charset.
                try (FileOutputStream fOut = new FileOutputStream(myFile, false)) {
                    fOut.write(txt.getBytes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("useNumber", "useNumberWriteFile" + e.getMessage());
        }

    }

    /**
     * 复制文件，完成后通知媒体库扫描新文件
     * @param oldFilePath 旧文件地址
     * @param newFilePath 新文件地址
     */
    public static void copyFile(Context context, String oldFilePath, String newFilePath) throws IOException {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            // Unlike the int variant, failures to open, read or write are thrown as IOException
            // once the finally block has closed the streams. The scan is sent only after the whole
            // file has been copied.
            fis = new FileInputStream(oldFilePath);
            fos = new FileOutputStream(newFilePath);
            byte[] buffered = new byte[1024];
            int length;
            while ((length = fis.read(buffered)) != -1) {
                fos.write(buffered, 0, length);
            }
            FileUtils.scanFile(context, newFilePath);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除一个文件
     * 删除前先把文件重命名为以当前时间戳命名的文件，再删除重命名后的文件。
     * @return 成功与否
     */
    public static boolean deleteFile(File file) {
        // A null file returns false without touching the disk. Otherwise the result is that of
        // deleting the renamed file, or the file itself when the rename fails.
        if (file != null) {
            // The new name is the current time in milliseconds, placed in the same folder, so
            // renameTo stays within one directory.
            String trashName = file.getParent() + File.separator + System.currentTimeMillis();
            File trashFile = new File(trashName);
            return file.renameTo(trashFile) ? trashFile.delete() : file.delete();
        }
        return false;
    }

    /**
     * 扫描文件到媒体库
     */
    public static void scanFile(Context context, String path) {
        try {
            Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scan.setData(Uri.fromFile(new File(path)));
            context.sendBroadcast(scan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获得文件的后缀名
     * @param fileName 文件名称
     * @return 后缀名
     */
    public static String getFileExtension(String fileName) {
        // The result keeps the dot: "a.tar.gz" gives ".gz" and "a" gives "". A leading dot also
        // counts, so ".bashrc" gives the whole name.
        int lastDotIndex = fileName.lastIndexOf(".");
        if (lastDotIndex != -1) {
            return fileName.substring(lastDotIndex);
        }
        return "";
    }

    /**
     * 获取文件后缀名（不含点）
     * @param fileName 文件名称（包含后缀名）
     * @return 不含点的后缀名
     */
    public static String getExtensionWithoutDot(String fileName) {
        // Returns the extension without the dot: "a.tar.gz" gives
        // "gz".
        int lastDotIndex = fileName.lastIndexOf(".");
        // A name with no dot gives "", and so does a name ending in a dot, such as "a.".
        if (lastDotIndex != -1) {
            return fileName.substring(lastDotIndex + 1);
        }
        return "";
    }

    /**
     * 获取文件名称
     * @param fileName 文件名称（包含后缀名）
     * @return 文件名称（不包含后缀名）
     */
    public static String getNameWithoutExtension(String fileName) {
        // Cuts at the last dot, so only the final extension is removed: "a.tar.gz" gives "a.tar".
        // A name with no dot is returned unchanged.
        int lastDotIndex = fileName.lastIndexOf(".");
        if (lastDotIndex != -1) {
            return fileName.substring(0, lastDotIndex);
        }
        return fileName;
    }
    /**
     * 把输入流写入文件
     * @param inputStream 输入流
     * @param filePath 文件路径
     */
    public static boolean writeStreamToFile(InputStream inputStream, String filePath) {
        int length;
        byte[] buffer = new byte[1024];
        // Creates or truncates the file at filePath. inputStream is read to its end but not closed
        // here, so the caller still owns it. Any IOException returns false and can leave a partial
        // file behind.
        try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
            while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deletePath(String filePath) {
        // A null or empty path is ignored.
        if (TextUtils.isEmpty(filePath)) return;
        deleteRecursively(new File(filePath));
    }

    /**
     * 递归删除文件或目录，每个文件都通过 deleteFile 先重命名再删除。
     */
    public static void deleteRecursively(File root) {
        // A missing path is a no-op.
        if (root == null || !root.exists()) return;
        // Children are deleted before their folder, so the folder is empty when deleteFile reaches
        // it. When listFiles returns null, the children are skipped.
        if (root.isDirectory()) {
            File[] files = root.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
        deleteFile(root);
    }

    /**
     * 获取合法的文件名称
     * @param dir  文件夹路径
     * @param file 文件名称
     * @return 合法的文件名称
     */
    public static String getAvailableFileName(String dir, String file) {
        // Returns file unchanged when dir holds nothing of that name. Otherwise it returns a
        // "_副本(n)" copy name that does not exist yet.
        File dirFile = new File(dir);
        File test = new File(dirFile, file);
        if (!test.exists()) {
            return file;
        }
        // 获取文件后缀名
        String suffix = FileUtils.getFileExtension(file);
        String name = getNameWithoutExtension(file);
        int i = 1;
        String newName = file;
        // The loop runs at least once, because newName starts as file, which exists here. "a.txt"
        // tries "a_副本(1).txt", then "(2)" and so on. "a_副本(3).txt" tries "(4)", then "(5)".
        // "a_副本.txt" tries "a_副本(1).txt".
        while (new File(dirFile, newName).exists()) {
            if (file.contains("_副本(")) {
                // 去掉副本后缀之后的部分
                String removeStr = file.substring(0, file.lastIndexOf("_副本("));
                // 获取（）里面的数字
                String str = file.substring(file.lastIndexOf("_副本(") + 4, file.indexOf(")", file.lastIndexOf("_副本(")));
                // 删除空格
                str = str.trim();
                // Integer.parseInt throws NumberFormatException when the text between the brackets
                // is not a number.
                newName = removeStr + "_副本" + "(" + (Integer.parseInt(str) + i) + ")" + suffix;
            } else if (name.contains("_副本")) {
                // The name already contains the copy marker without a number, so only "(i)" is
                // appended.
                newName = name + "(" + i + ")" + suffix;
            } else {
                newName = name + "_副本" + "(" + i + ")" + suffix;
            }
            i++;
        }
        return newName;
    }
}

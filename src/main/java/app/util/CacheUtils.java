/*
 * Measures and clears the app's internal and external cache directories. Both clearAppCache and
 * getTotalCacheSize always cover the internal cache dir. They cover the external cache dir only
 * when external storage reports MEDIA_MOUNTED. deleteDir and getDirSize walk a directory tree
 * recursively, and formatFileSize turns a byte total into a string rounded to two decimals.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import com.cyvitec.cloud_shop.app.App;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清除APP缓存工具类
 */

public class CacheUtils {

    /**
     * 清除本应用内部缓存及外部缓存目录
     *
     * @return 外部缓存是否删除成功
     */
    public static boolean clearAppCache(Context context) {

        //清除内部存储(/data/data/com.xxx.xxx/cache)
        deleteDir(context.getCacheDir());

        //清除外部存储(/mnt/sdcard/android/data/com.xxx.xxx/cache)
        boolean isDeleteExternal = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // When storage is not mounted, the external cache is skipped and the method returns false.
        // The result of the internal deletion is discarded either way.
        if (isDeleteExternal) {
            isDeleteExternal = deleteDir(context.getExternalCacheDir());
        }

        // The RxCache folder under the component's cache directory is created again after the
        // deletions, so it exists even if the wipe removed it.
        new File(App.getAppInstance().getAppComponent().cacheFile().getPath() + "/RxCache").mkdirs();

        return isDeleteExternal;
    }

    /**
     * 递归删除文件夹
     *
     * @param dir 需要删除的文件夹的所在
     * @return 是否成功
     */
    public static boolean deleteDir(File dir) {
        // Deletion is depth-first: children go before their parent, and the walk stops at the
        // first child that fails. That leaves the remaining entries in place and returns false. A
        // null dir returns false, and a plain file is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list() gives null when the directory cannot be read, and that counts as a failure.
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else {
            return dir != null && dir.delete();
        }
    }

    /**
     * 获取文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getDirSize(File file) throws Exception {
        long size = 0;
        try {
            // A null file or an unreadable directory makes this loop throw. The exception is
            // caught and the size counted so far is returned, so an unreadable subdirectory just
            // adds 0 to its parent.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getDirSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 根据文件大小返回相应带单位的字符串
     *
     * @param fileSize
     * @return
     */
    public static String formatFileSize(double fileSize) {
        // Each step divides by 1024 once more and rounds half up to two decimals. Trace: 2048
        // gives 2 here and about 0.0019 at the next step, so the result is "2.00KB". Anything
        // under 1024 returns "0.00M".
        double megaByte = fileSize / 1024;

        if (megaByte < 1) {
            return "0.00M";
        }
// 因为是以1024当计算单位，所以1MB = 1024KB
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
// 返回带两位小数且四舍五入的KB标识字符串
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB";
        }
// 因为是以1024当计算单位，所以1GB = 1024MB
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "M";
        }
        double petaBytes = teraBytes / 1024;
        if (petaBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(teraBytes));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB";
        }
        // Inputs of 1024 to the fourth power and above end in this last branch.
        BigDecimal result3 = new BigDecimal(petaBytes);
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB";
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        // The long total is widened to double when it is passed to formatFileSize. A null external
        // cache dir counts as 0 because getDirSize catches the failure.
        long data_cache = getDirSize(context.getCacheDir());

        boolean isDeleteExternal = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isDeleteExternal) {
            data_cache = data_cache + getDirSize(context.getExternalCacheDir());
        }

        return formatFileSize(data_cache);
    }

}

/*
 * Extracts every file entry of a ZIP stream into one output folder, creating that folder if it is
 * missing. Directory structure is flattened: only the part of each entry's name after its last
 * slash is kept.
 */
package com.dravator.app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.AdLogger;
import unnamed.LogUtils;

public class ZipUtils {
    /**
     * 从InputStream中读，解压到指定的文件夹
     * @param inputStream
     * @param outputDir
     * @throws IOException
     *
     * */
    public static void unzipFile(InputStream inputStream, String outputDir) throws IOException {
        File outDir = new File(outputDir);
        if(!outDir.exists()){
            outDir.mkdirs();
        }
//从上面创建的输入流中读取一个zip实体
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
        ZipEntry zipEntry = zipInputStream.getNextEntry();
//循环遍历数据
        byte[] buffer = new byte[1024 * 1024];
        int count = 0;
        while(zipEntry != null){
//如果是文件夹，不作处理
            if(!zipEntry.isDirectory()){
//获得文件名  实际名字
                String path = zipEntry.getName();
                // For example "a/b/c.txt" becomes "c.txt"; entries sharing a base name in
                // different folders end up as one file, the later entry overwriting the earlier.
                path = path.substring(path.lastIndexOf("/") + 1);
//字符串处理，找到最后一个/的为止，获得最后的名字
//生成需要的完整的途径+名字
                File file = new File(AdLogger.appendAndBuild(LogUtils.startBuilder(outputDir), File.separator, path));
//创建文件
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                // read returns -1 at the end of the current entry, so this loop copies exactly one
                // entry; the 1 MiB buffer is reused for all entries.
                while((count = zipInputStream.read(buffer)) > 0){
//0~count写入磁盘当中。
                    fileOutputStream.write(buffer, 0, count);
                }
                } finally {
                fileOutputStream.close();
                }
            }
//循环
            zipEntry = zipInputStream.getNextEntry();
        }
        } finally {
        // Closing the ZipInputStream also closes the caller's InputStream, including when
        // extraction fails partway.
        zipInputStream.close();
        }
    }

    /**
     * 从zip文件中读
     *
     * @param zipFile zip文件
     * @param outputDir 指定的文件夹
     *
     */
    public void unzipFile(String zipFile, String outputDir) throws IOException {
        unzipFile(new FileInputStream(zipFile), outputDir);
    }
}

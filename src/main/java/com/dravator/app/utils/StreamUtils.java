/*
 * Reads an InputStream to its end and decodes all of its bytes as one UTF-8 string.
 */
package com.dravator.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static String InputStream2String(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        String result = null;
        try{
            byteArrayOutputStream = new ByteArrayOutputStream();
            int len = 0;
            byte[] b = new byte[1024];
            // Bytes are gathered in chunks of up to 1024 and decoded only once at the end, so a
            // multi-byte character split across two reads still decodes correctly.
            while ((len = inputStream.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, len);
            }
            result = byteArrayOutputStream.toString("UTF-8");
        }catch (IOException e) {
            // On an IOException the method returns null; the input stream is never closed here, so
            // the caller keeps ownership of it.
            e.printStackTrace();
        }finally {
            if(byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return result;
    }
}

/*
 * Converts text to and from a Base64 string of its GZIP-compressed UTF-8 bytes, with all work done
 * in memory. ungzip reverses gzip, both map null or empty input to an empty string, and I/O
 * failures are rethrown as unchecked exceptions.
 */
package com.zenronix.gemini.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {

    /**
     * 方法说明: GZIP压缩  gzip压缩算法是LZ77算法和霍夫曼（Huffman）编码压
     * 缩方法经过整合、扬长避短得到的无损数据压缩算法，是目前广泛应用、 实
     * 用性强的数据压缩算法之一。表现出优秀的数据压缩性能和较高的执行效率。
     *
     * @param content
     * 待压缩内容
     * @return 压缩后的字符串
     */
    public static String gzip(String content) {
        // Empty input yields an empty string rather than the Base64 of an empty GZIP stream, and
        // ungzip's own empty check maps that back to empty.
        if (content == null || content.isEmpty()) {
            return "";
        }

        try {
            // 步骤1：创建字节输出流（内存缓冲区）
            try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                // 步骤2：包装成GZIP流并写入原始数据
                try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                    gzip.write(content.getBytes(StandardCharsets.UTF_8));
                    // finish writes the remaining deflated data and the GZIP trailer into out,
                    // because toByteArray below is read while the GZIP stream is still open;
                    // without it the Base64 would encode an incomplete stream.
                    gzip.finish(); // 确保完成压缩

                    // 步骤3：Base64编码输出压缩数据
                    return Base64.getEncoder().encodeToString(out.toByteArray());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to compress data", e);
        }
    }

    public static String ungzip(String compressedData) {
        if (compressedData == null || compressedData.isEmpty()) {
            return "";
        }

        // Input that is not valid Base64 makes the decoder throw IllegalArgumentException, which
        // is not caught here; valid Base64 that is not GZIP data fails in the GZIPInputStream
        // constructor and is wrapped below.
        try {
            // 步骤1：Base64解码
            try (ByteArrayInputStream in = new ByteArrayInputStream(
                    Base64.getDecoder().decode(compressedData))) {

                // 步骤2：创建GZIP解压流
                try (GZIPInputStream gunzip = new GZIPInputStream(in)) {

                    // 步骤3：读取解压数据
                    try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = gunzip.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                        return out.toString("UTF-8");
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to decompress data", e);
        }
    }
}

/*
 * Extracts every file entry of a zip archive into a target directory, creating parent folders as
 * needed. Directory entries are skipped, and so is any entry whose resolved path falls outside
 * that directory. Errors are printed, not thrown, so a failure can leave partial output behind.
 */
package com.raldetia.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtil {

	/**
	 * 解压缩zip
	 * 
	 * @param infile
	 *            需要解压的文件
	 * @param outfile
	 *            解压后的存放目录
	 */
	public static void unzip(String infile, String outfile) {
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(infile))) {
			// zin returns -1 at the end of each entry, so reads through bis stop there, and the
			// next getNextEntry moves on to the following entry.
			BufferedInputStream bis = new BufferedInputStream(zin);
			ZipEntry ze; // 每个zip条目的实例
			try {
				while ((ze = zin.getNextEntry()) != null) {
					if (ze.isDirectory()) {
						;
					} else {
						File zfile = new File(outfile, ze.getName());
						// 跳过解压目录之外的条目
						if (!zfile.getCanonicalPath().startsWith(
								new File(outfile).getCanonicalPath() + File.separator)) {
							continue;
						}
						if (!zfile.exists()) {
							File fdir = new File(zfile.getParent());
							// 创建文件夹
							fdir.mkdirs();
						}

						try (FileOutputStream fos = new FileOutputStream(zfile);
								BufferedOutputStream bos = new BufferedOutputStream(fos)) {
							int b;
							// Copies byte by byte; the buffers on both sides keep this from
							// hitting the stream for every byte.
							while ((b = bis.read()) != -1) {
								bos.write(b);
							}
						}
					}
				}
				bis.close();
				zin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

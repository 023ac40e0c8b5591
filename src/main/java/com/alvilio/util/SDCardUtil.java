/*
 * Chooses a storage path and measures its free space so callers can check whether a given number
 * of bytes fits. It uses external storage when it is mounted and the app cache directory
 * otherwise.
 */
package com.alvilio.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SDCardUtil {
	
	public static boolean isExsitSd(){
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			return true;
		}else{
			return false;
		}
	}
	
	@SuppressWarnings("deprecation")
	public static String getSdPath(Context ctx){
		File file=null;
		if(isExsitSd()){
			file=Environment.getExternalStorageDirectory();
		}else{
			file=ctx.getCacheDir();
		}
		return file.toString() + "/";
	}
	
	@SuppressWarnings("deprecation")
	public static long getSdSize(Context ctx){
		StatFs sf=new StatFs(getSdPath(ctx));
		long blockSize=sf.getBlockSize();
		long blockCount=sf.getAvailableBlocks();
		// Free bytes are block size times available blocks, e.g. 4096-byte blocks times 1000 free
		// blocks gives 4096000.
		return blockSize*blockCount;
	}
	
	public static boolean checkSdSize(Context ctx,long size){
		long actualSize=getSdSize(ctx);
		// The comparison is strict, so free space exactly equal to size returns false.
		if(actualSize>size){
			return true;
		}else{
			return false;
		}
	}
	
}

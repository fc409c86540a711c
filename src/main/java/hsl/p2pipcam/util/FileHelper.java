package hsl.p2pipcam.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads the files that alarm records point at.
 */
public class FileHelper {

	/**
	 * Decodes the image file at path; null where it can't be decoded.
	 */
	public static Bitmap decodeImage(String path) {
		return BitmapFactory.decodeFile(path);
	}
}

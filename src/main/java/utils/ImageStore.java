package utils;

public class ImageStore {
    // The last saved picture, set by EditActivity2.saveBitmap and shared by ShareActivity.
    public static String imagePath;
}

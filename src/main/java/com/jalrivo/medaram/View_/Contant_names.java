package com.jalrivo.medaram.View_;

public class Contant_names {
    // key for the image file path
    public static final String KEY_IMAGE_STORAGE_PATH = "image_path";

    public static final int MEDIA_TYPE_IMAGE = 1;

    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;


    // Gallery directory name
    public static final String GALLERY_DIRECTORY_NAME = "Hello Camera";

    // Image file extension
    public static final String IMAGE_EXTENSION = "jpg";

    public static final String AUTHORITY_APP = "com.jalrivo.medaram";

    // Bitmap sampling size
    public static final int BITMAP_SAMPLE_SIZE = 8;
}

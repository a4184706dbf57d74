/*
 * Holds the picture file most recently chosen for upload.
 */
package com.dorbedor.mobile.tas.profile;

import java.io.File;

public class ProfileData {
    public File pictureFile;
}

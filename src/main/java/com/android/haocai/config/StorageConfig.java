/*
 * Names the app folder, ending in a separator so file names can be appended directly.
 */
package com.android.haocai.config;

import java.io.File;

public class StorageConfig {

    public static final String appDirName = ".haoCai" + File.separator;//app主文件夹

}

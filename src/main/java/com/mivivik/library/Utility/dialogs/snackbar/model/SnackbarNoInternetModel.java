/*
 * Preset image snackbar for a lost connection, shown at top priority. Its title and description
 * are read from string resources through Tools.getApp() when it is constructed.
 */
package com.mivivik.library.Utility.dialogs.snackbar.model;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

public class SnackbarNoInternetModel extends SnackbarImageModel {

    public SnackbarNoInternetModel() {
        super();
        setImage(R.drawable.clock_icon);
        setBackgroundColor(R.color.ek_text_color);
        setTitle(Tools.getApp().getString(R.string.no_internet_connection));
        setDescription(Tools.getApp().getString(R.string.outdated_warning));
        setPriority(Priority.MOST_IMPORTANT);
    }
}

/*
 * Full-screen variant of the base dialog fragment that applies a no-background theme as it is
 * created. It gives subclasses an empty click handler to override and a lookup of the top
 * navigation bar in their layout.
 */
package com.mivivik.library.Core.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.R;

public class AppLibFullScreenDialogFragment extends AppLibDialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must be called here, before the dialog is built, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppLibThemeNoBg);
    }

    @Override
    public void onClick(View v) {

    }


    protected TopNavBar topBar(View view){
       return view.findViewById(R.id.topNavBar);
    }
}

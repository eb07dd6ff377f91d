/*
 * Shows a module's rules title, with a description that the arrow button expands and collapses. On
 * each resume the module data is fetched again. loadModule then either hides the whole view when
 * both texts are empty or shows the title collapsed. showTextDesc keeps showingLongDesc, the
 * description text, the arrow image and the title's line limit in step with each other.
 */
package com.mivivik.library.Modules.Regulation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;

public class RegulationFragment extends BaseModuleFragment<RegulationModule> implements View.OnClickListener {
    TextView headerTitle;
    TextView headerDesc;
    View mView;
    ImageButton arrowButton;
    /**
     * True while the description is expanded; onClick flips it through showTextDesc.
     */
    boolean showingLongDesc = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.module_regulation, container, false);
        headerTitle = mView.findViewById(R.id.l_header_title);
        headerDesc = mView.findViewById(R.id.l_header_desc);
        arrowButton = mView.findViewById(R.id.l_switch_details);
        arrowButton.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
    }

    @Override
    public void loadModule(final RegulationModule module, Exception error) {
        // A result with an error or a null module, or one that arrives while the fragment is not
        // added, is ignored, and the view stays as it was.
        if (module != null && isAdded() && error == null) {
            // show is true only when both texts are null or empty. In that case the root view is
            // hidden and no text is filled in.
            boolean show = Util.nullOrEmpty(module.rulesDescription) && Util.nullOrEmpty(module.rulesTitle);
            UI.visible(mView, !show);
            if(!show) {
                headerTitle.setText(module.rulesTitle);
                // Every successful load resets the view to the collapsed state.
                showTextDesc(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view == null)
            return;

        if (view.getId() == R.id.l_switch_details) {
            showTextDesc(!showingLongDesc);
        }
    }

    private void showTextDesc(boolean show) {
        showingLongDesc = show;
        UI.visible(headerDesc, show);
        // The description text is set only while expanded and cleared on collapse, together with a
        // title limit of 5 or 1 lines.
        if(showingLongDesc) {
            headerDesc.setText(module.rulesDescription);
            arrowButton.setImageResource(R.drawable.multi_disclosure_active);
            headerTitle.setMaxLines(5);
        } else {
            arrowButton.setImageResource(R.drawable.multi_disclosure_inactive);
            headerDesc.setText(null);
            headerTitle.setMaxLines(1);
        }
        headerTitle.invalidate();
    }
}

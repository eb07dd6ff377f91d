/*
 * Adds no behaviour of its own; the fragment picks it instead of the plain adapter when on the
 * categories special page.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;

public class MultiLevelReportingAdapter extends MultiLevelAdapter {
	public MultiLevelReportingAdapter (BaseModuleInfo module, BaseModuleFragment fragment) {
		super(module, fragment);
	}
}

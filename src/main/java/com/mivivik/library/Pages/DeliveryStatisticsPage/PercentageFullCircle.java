package com.mivivik.library.Pages.DeliveryStatisticsPage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The statistics tab's circle: a full disc with a filled wedge for its percentage, as Circle draws it.
 */
public class PercentageFullCircle extends Circle{

	public PercentageFullCircle(Context context, AttributeSet attrs){
		super(context, attrs);
	}
}

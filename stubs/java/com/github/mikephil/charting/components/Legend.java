// A stand-in for the unserved MPAndroidChart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

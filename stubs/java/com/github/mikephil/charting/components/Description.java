// A stand-in for the unserved MPAndroidChart chart description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

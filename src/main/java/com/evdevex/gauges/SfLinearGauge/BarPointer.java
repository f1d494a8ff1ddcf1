package com.evdevex.gauges.SfLinearGauge;

/**
 * A bar along the scale from its start to the pointer's value, strokeWidth thick.
 */
public class BarPointer extends LinearPointer {
}
